package app.databinding;

import androidx.core.widget.NestedScrollView;

import viewbinding.ViewBinder;

/**
 * Binding that holds the layout's root scroll view.
 */
public final class NestedScrollListener implements ViewBinder {

    public final NestedScrollView scrollView;

    /**
     * Stores the view as given; a null argument is kept as null.
     */
    public NestedScrollListener(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

}
