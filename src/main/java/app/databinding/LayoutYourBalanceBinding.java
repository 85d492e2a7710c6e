package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvemex.aasmartfuel.R;

/**
 * View binding of layout layout_your_balance (YourBalanceFragment: the current discount, the
 * expiring discount line and the messages icon).
 */
public final class LayoutYourBalanceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    private LayoutYourBalanceBinding(LinearLayout rootView, AppCompatImageView iconImage, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /** Every child is looked up and must be found; the root must be a LinearLayout. */
    public static LayoutYourBalanceBinding bind(View root) {
        int id = R.id.icon_image;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(root, id);
        if (iconImage != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                id = R.id.title_text;
                TextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    return new LayoutYourBalanceBinding((LinearLayout) root, iconImage, subtitleText, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
