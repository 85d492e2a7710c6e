package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base for a layout holding a single image view; the constructor only stores it.
 */
public abstract class IconBindingBase extends androidx.databinding.i_2 {

    @NonNull
    public final AppCompatImageView img;

    public IconBindingBase(Object bindingComponent, View view, AppCompatImageView appCompatImageView) {
        super(view, 0, bindingComponent);
        this.img = appCompatImageView;
    }

}
