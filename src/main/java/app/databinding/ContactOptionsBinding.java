/*
 * Base binding for a contact-options form: three radio buttons, an input field, submit and reset
 * controls, an error message with its container, and the binding of an included header layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public abstract class ContactOptionsBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final RadioButton cardOption;
    public final RadioButton emailOption;
    public final TextView errorMessage;
    public final FrameLayout errorMessageContainer;
    public final EditText inputField;
    /**
     * Nested binding for the included header. The concrete binding leaves it null when the header
     * view was not found, so callers must check it before use.
     */
    public final HeaderBinding navBarHeader;
    public final RadioButton phoneOption;
    public final TextView resetButton;
    public final ProgressButton submitButton;

    /**
     * Several arguments share a type, so a swapped pair compiles but binds the wrong view. The
     * order must match the concrete binding's call.
     */
    public ContactOptionsBinding(Object busListener, View view, ProgressButton submitButton, TextView errorMessage, FrameLayout errorMessageContainer, EditText inputField, HeaderBinding navBarHeader, RadioButton cardOption, RadioButton emailOption, RadioButton phoneOption, TextView resetButton) {
        super(busListener, view, 0);
        this.submitButton = submitButton;
        this.errorMessage = errorMessage;
        this.errorMessageContainer = errorMessageContainer;
        this.inputField = inputField;
        this.navBarHeader = navBarHeader;
        this.cardOption = cardOption;
        this.emailOption = emailOption;
        this.phoneOption = phoneOption;
        this.resetButton = resetButton;
    }
}
