/*
 * Holds the partner header's container, description text and logo image, which a subclass locates
 * and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PartnerHeaderBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the local field count, so the header has no observable slots.
     */
    public static final int NO_SOURCE = 0;

    public final LinearLayout container;

    public final TextView descriptionTxt;

    public final ImageView logoImage;

    public PartnerHeaderBinding(Object _bindingComponent, View _root, LinearLayout container, TextView descriptionTxt,
                                   ImageView logoImage) {
        super(_bindingComponent, _root, NO_SOURCE);
        this.container = container;
        this.descriptionTxt = descriptionTxt;
        this.logoImage = logoImage;
    }
}
