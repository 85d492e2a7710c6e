/*
 * Abstract data binding that holds a single image view, img. It registers no observable fields,
 * and subclasses supply the view when constructing it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class IconBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView img;

    public IconBindingBase(Object bindingComponent, View view, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, 0);
        this.img = appCompatImageView;
    }

}
