/*
 * Holds the page header's logo, title and toolbar as final fields set in the constructor, with no
 * observed data slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class PageHeaderBaseBinding extends ViewDataBinding {
    public static final int defaultIndex;
    public final AppCompatImageView pageLogo;
    public final TextView pageTitle;
    public final Toolbar toolbar;

    static {
        defaultIndex = 0;
    }

    /**
     * The parameters bind in order to pageLogo, pageTitle and toolbar.
     */
    public PageHeaderBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView, Toolbar toolbar) {
        super(obj, view, 0);
        this.pageLogo = appCompatImageView;
        this.pageTitle = textView;
        this.toolbar = toolbar;
    }
}
