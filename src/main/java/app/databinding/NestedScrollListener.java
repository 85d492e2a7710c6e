/*
 * Wraps a layout whose root is a NestedScrollView, exposing that single view both as a field and
 * as the ViewBinding root.
 */
package app.databinding;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds the layout's root scroll view.
 */
public final class NestedScrollListener implements ViewBinding {

    public final NestedScrollView scrollView;

    public NestedScrollListener(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }
}
