/*
 * Watches a view's touch events and, once a drag is mostly horizontal and at least the touch slop
 * long, starts a horizontal nested scroll and sets a holding flag. The press coordinates are
 * stored on ACTION_DOWN, so move distances are only meaningful after a down event. requestDisallow
 * sends a one-pixel horizontal nested scroll while holding. Up and cancel clear the flag and stop
 * the nested scroll, while reset only clears the flag.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class TouchSlopDetector {

  private final View view;
  private boolean holding;
  private final float touchSlop;
  private float downX;
  private float downY;

  public TouchSlopDetector(View view) {
    this(view, getTouchSlop(view));
  }

  TouchSlopDetector(View view, float touchSlop) {
    this.view = view;
    // Nested scrolling has to be enabled on the view; otherwise the later start and dispatch calls
    // have no effect.
    ViewCompat.setNestedScrollingEnabled(view, true);

    this.touchSlop = touchSlop;
  }

  public TouchSlopDetector(ViewPager view) {
    this(view, getTouchSlop(view));
  }

  /**
   * ViewConfiguration scales the slop to the display density; the int result is widened to float
   * in the constructor.
   */
  private static int getTouchSlop(View view) {
    Context context = view.getContext();
    ViewConfiguration configuration = ViewConfiguration.get(context);
    return configuration.getScaledTouchSlop();
  }

  public void requestDisallow(boolean left) {
    if (holding && left) {
      // Reports 1 pixel consumed on x and nothing else, and only when a horizontal hold has
      // started and the caller passes true.
      ViewCompat.dispatchNestedScroll(view, 0, 0, 1, 0, null);
    }
  }

  public void reset() {
    holding = false;
  }

  public void onTouchEvent(MotionEvent event) {
    switch(event.getAction()){
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        // With slop 8 and a press at (100,50), a move to (110,53) gives dx 10 and dy 3 and starts
        // holding. A move to (106,60) gives dx 6, which is below the slop, so nothing happens.
        if (!holding && dx >= touchSlop && dx > dy) {
          holding = true;
          ViewCompat.startNestedScroll(view, ViewCompat.SCROLL_AXIS_HORIZONTAL);
        }
        break;
      // One case covers both release actions, so every finished gesture ends the nested scroll.
      case MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP:
        holding = false;
        ViewCompat.stopNestedScroll(view);
        break;
    }
  }
}
