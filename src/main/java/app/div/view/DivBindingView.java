package app.div.view;

import com.yandex.div.internal.widget.s_2;

import binding.BindingContext;

import items.VisibilityObserver;

import div.Div;

/**
 * Describes an object that can be bound to a {@link Div}.
 */
public interface DivBindingView<T extends Div> extends DivViewHost, s_2, VisibilityObserver {

    /**
     * T ties setDiv and getDiv to one Div subtype per view.
     */
    void setDiv(T div);

    T getDiv();

    BindingContext getBindingContext();

    void setBindingContext(BindingContext bindingContext);
}
