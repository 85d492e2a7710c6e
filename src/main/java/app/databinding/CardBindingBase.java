/*
 * Holds the views of a card layout for a subclass: an icon, a message, two buttons and two check
 * boxes. It binds no values itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final CheckBox firstCheckBox;
    public final AppCompatImageView iconImage;
    public final TextView messageText;
    public final Button primaryButton;
    public final AppCompatButton secondaryButton;
    public final CheckBox secondCheckBox;

    public CardBindingBase(Object binding, View root,
                              AppCompatImageView iconImageRef, Button primaryRef,
                              AppCompatButton secondaryRef, CheckBox firstCheckRef,
                              CheckBox secondCheckRef, TextView messageRef) {
        // 0 is the number of observable slots ViewDataBinding reserves, so this binding has no id
        // for live data to register under.
        super(binding, root, 0);
        this.iconImage = iconImageRef;
        this.primaryButton = primaryRef;
        this.secondaryButton = secondaryRef;
        this.firstCheckBox = firstCheckRef;
        this.secondCheckBox = secondCheckRef;
        this.messageText = messageRef;
    }
}
