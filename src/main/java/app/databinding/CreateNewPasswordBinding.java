package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

/**
 * View binding of activity_create_new_password (built by BindingInflater kind 1): the password
 * field, its strength meter, the header and the submit button.
 */
public final class CreateNewPasswordBinding implements ViewBinding {
    public final ScrollView root;
    public final EditText passwordInput;
    public final HeaderBinding navBarHeader;
    public final RelativeLayout passwordStrengthIndicatorContainer;
    public final TextView passwordStrengthLbl;
    public final TextView progressHelperText;
    public final ProgressBar progressBar;
    public final ProgressButton verifyCodeButtonLayout;

    public CreateNewPasswordBinding(ScrollView root, EditText passwordInput, HeaderBinding navBarHeader,
            RelativeLayout passwordStrengthIndicatorContainer, TextView passwordStrengthLbl, TextView progressHelperText,
            ProgressBar progressBar, ProgressButton verifyCodeButtonLayout) {
        this.root = root;
        this.passwordInput = passwordInput;
        this.navBarHeader = navBarHeader;
        this.passwordStrengthIndicatorContainer = passwordStrengthIndicatorContainer;
        this.passwordStrengthLbl = passwordStrengthLbl;
        this.progressHelperText = progressHelperText;
        this.progressBar = progressBar;
        this.verifyCodeButtonLayout = verifyCodeButtonLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
