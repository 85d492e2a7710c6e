package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

/**
 * View binding of activity_verify_code (built by BindingInflater kind 3): the six code boxes, the
 * resend button, the error banner, the header and the verify button.
 */
public final class VerificationCodeBinding2 implements ViewBinding {
    public final ScrollView root;
    public final Button buttonResend;
    public final TextView errorMessage;
    public final FrameLayout errorMessageContainer;
    public final EditText input1;
    public final EditText input2;
    public final EditText input3;
    public final EditText input4;
    public final EditText input5;
    public final EditText input6;
    public final HeaderBinding navBarHeader;
    public final ProgressButton verifyCodeButtonLayout;

    public VerificationCodeBinding2(ScrollView root, Button buttonResend, TextView errorMessage, FrameLayout errorMessageContainer,
            EditText input1, EditText input2, EditText input3, EditText input4, EditText input5, EditText input6,
            HeaderBinding navBarHeader, ProgressButton verifyCodeButtonLayout) {
        this.root = root;
        this.buttonResend = buttonResend;
        this.errorMessage = errorMessage;
        this.errorMessageContainer = errorMessageContainer;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.navBarHeader = navBarHeader;
        this.verifyCodeButtonLayout = verifyCodeButtonLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
