/*
 * Contract for a view host: binding to a context, drawing and clipping flags, attachment state,
 * and a border drawer that may be null.
 */
package app.div.view;

import android.view.View;

import expression.ExpressionResolver;

import div.DivBindingContext;

public interface DivViewHost {
    void bindView(DivBindingContext context, View view, ExpressionResolver resolver);

    void setDrawing(boolean drawing);

    boolean getNeedClipping();

    void setNeedClipping(boolean needClipping);

    DivBorderDrawer getDivBorderDrawer();

    boolean isAttached();
}
