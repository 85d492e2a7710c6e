package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.i_2;

/**
 * Title row holder: a container and its title text, with no observed fields.
 */
public abstract class ItemTitleBinding extends i_2 {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int NO_FLAGS;
    public final LinearLayout container;
    public final TextView titleText;

    static {
        NO_FLAGS = 0;
    }

    public ItemTitleBinding(Object obj, View view, LinearLayout linearLayout, TextView textView) {
        super(view, 0, obj);
        this.container = linearLayout;
        this.titleText = textView;
    }
}
