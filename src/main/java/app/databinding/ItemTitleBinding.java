/*
 * Abstract data-binding holder for a title row; it stores the LinearLayout root and the title
 * TextView that a subclass passes in, and reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final LinearLayout container;
    public final TextView titleText;

    static {
        NO_FLAGS = 0;
    }

    public ItemTitleBinding(Object obj, View view, LinearLayout linearLayout, TextView textView) {
        super(obj, view, 0);
        this.container = linearLayout;
        this.titleText = textView;
    }
}
