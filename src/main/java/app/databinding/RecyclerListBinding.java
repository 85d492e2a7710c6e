/*
 * Base binding for a screen with two RecyclerViews, a footer button and a toolbar. It only holds
 * the views passed in and observes no fields, as the zero given to ViewDataBinding says.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final AppCompatButton footerButton;
    public final RecyclerView listView;
    public final RecyclerView secondaryListView;
    public final Toolbar toolbar;

    public RecyclerListBinding(Object busListener, View view, AppCompatButton footerButton, RecyclerView listView, RecyclerView secondaryListView, Toolbar toolbar) {
        super(busListener, view, 0);
        this.footerButton = footerButton;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.toolbar = toolbar;
    }
}
