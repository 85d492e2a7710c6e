/*
 * Holds a title, a recycler view, a footer and a toolbar as final fields set once in the
 * constructor, with no observed data slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final RecyclerView itemsRecyclerView;
    public final AppCompatTextView footerText;
    public final Toolbar toolbar;

    /**
     * The two AppCompatTextView parameters share a type: the first becomes titleText and the
     * second footerText.
     */
    public RecyclerListBaseBinding(Object obj, View view, AppCompatTextView appCompatTextView, RecyclerView recyclerView, AppCompatTextView appCompatTextView2, Toolbar toolbar) {
        super(obj, view, 0);
        this.titleText = appCompatTextView;
        this.itemsRecyclerView = recyclerView;
        this.footerText = appCompatTextView2;
        this.toolbar = toolbar;
    }
}
