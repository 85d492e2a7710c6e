/*
 * Abstract binding for a list row with an icon, a container layout and two lines of text. The
 * conversion screen casts its included header and footer slots to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ItemBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout listItemLayout;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView topText;

    /**
     * Arguments come in the order icon, layout, sub text, top text. The 0 passed up means no
     * observable fields are tracked.
     */
    public ItemBindingBase(Object bindingComponent, View view, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.icon = imageView;
        this.listItemLayout = linearLayout;
        this.subText = textView;
        this.topText = textView2;
    }
}
