/*
 * Abstract binding base for a layout with title, message and hint texts, a cancel button, resend
 * and continue progress buttons and an error banner. It only stores the views it is given and
 * observes no data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public abstract class ProgressActionBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final Button cancelButton;
    public final ProgressButton continueButton;
    public final ErrorBanner errorBanner;
    public final TextView hintText;
    public final TextView messageText;
    public final ProgressButton resendButton;
    public final TextView titleText;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Argument order differs from field order: the first ProgressButton becomes resendButton and
     * the second becomes continueButton. The 0 passed to super means the binding has no
     * observed-field slots.
     */
    public ProgressActionBinding(Object obj, View view, Button button, ProgressButton progressButton, ProgressButton progressButton1, ErrorBanner errorBanner, TextView textView, TextView textView1, TextView textView2) {
        super(obj, view, 0);
        this.cancelButton = button;
        this.resendButton = progressButton;
        this.continueButton = progressButton1;
        this.errorBanner = errorBanner;
        this.titleText = textView;
        this.messageText = textView1;
        this.hintText = textView2;
    }
}
