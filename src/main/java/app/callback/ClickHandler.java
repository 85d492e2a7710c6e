package app.callback;

/**
 * A data-binding layout's click expression: the binding implements it and ActionClickListener
 * calls it when the bound view is tapped.
 */
public interface ClickHandler {
    void onClick();
}
