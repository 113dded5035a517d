/*
 * Drives TouchSlopDetector with synthetic touches on a view inside a FrameLayout whose
 * nested-scroll callbacks append to seen. Move distances are written relative to the scaled touch
 * slop, so each case lands on the same side of the threshold at any density. A move starts a
 * horizontal nested scroll once its horizontal travel reaches the slop, but not when its vertical
 * travel is larger still. A later move reports a scroll, and UP or CANCEL stops it.
 * requestDisallow calls are interleaved to show that they add no entries of their own.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchSlopDetectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> seen = new ArrayList<>();
    private final View view = new View(context);
    private final float slop = ViewConfiguration.get(context).getScaledTouchSlop();
    private final TouchSlopDetector detector;

    public TouchSlopDetectorTest() {
        // Returning true from onStartNestedScroll accepts the scroll. The framework delivers
        // onNestedScroll and onStopNestedScroll only to a parent that accepted, so the later
        // entries depend on it.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean onStartNestedScroll(View child, View target, int axes) {
                seen.add("start " + axes);
                return true;
            }

            @Override
            public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
                // Only the unconsumed horizontal distance is kept, which the first test expects to
                // be 1.
                seen.add("scroll " + dxUnconsumed);
            }

            @Override
            public void onStopNestedScroll(View target) {
                seen.add("stop");
            }
        };
        parent.addView(view);
        detector = new TouchSlopDetector(view);
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and position vary.
        detector.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void wideMovePastTheSlopStartsOneHorizontalScrollUntilUp() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // Horizontal travel equals the slop exactly and dy is 2, which is enough to start; the
        // second move then produces the single scroll entry.
        touch(MotionEvent.ACTION_MOVE, 10 + slop, 12);
        touch(MotionEvent.ACTION_MOVE, 20 + slop, 12);
        // Toggling disallow in mid-gesture records nothing in seen.
        detector.requestDisallow(true);
        detector.requestDisallow(false);
        // UP ends the gesture, which is recorded as stop.
        touch(MotionEvent.ACTION_UP, 20 + slop, 12);
        // A request after the gesture has ended adds nothing either.
        detector.requestDisallow(true);
        assertEquals(Arrays.asList("start " + View.SCROLL_AXIS_HORIZONTAL, "scroll 1", "stop"), seen);
    }

    @Test
    public void shortOrTallMovesStartNothingUntilAWideOneAndCancelStops() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // Travel is the slop minus 1, one pixel short, so nothing starts.
        touch(MotionEvent.ACTION_MOVE, 9 + slop, 10);
        // Travel reaches the slop, but dy is the slop plus 1, which is larger, so nothing starts
        // yet.
        touch(MotionEvent.ACTION_MOVE, 10 + slop, 11 + slop);
        // Disallowing before any scroll has started also leaves seen empty.
        detector.requestDisallow(true);
        assertEquals(Arrays.asList(), seen);
        // Back at y 10, with dx equal to the slop and dy 0, this move starts the horizontal
        // scroll. Unlike the first test, no later move follows, so there is no scroll entry.
        touch(MotionEvent.ACTION_MOVE, 10 + slop, 10);
        // CANCEL stops the nested scroll just as UP does.
        touch(MotionEvent.ACTION_CANCEL, 10 + slop, 10);
        assertEquals(Arrays.asList("start " + View.SCROLL_AXIS_HORIZONTAL, "stop"), seen);
    }
}
