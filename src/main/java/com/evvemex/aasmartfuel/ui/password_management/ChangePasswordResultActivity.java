/*
 * Shows the outcome of a password change with a single button. The button text comes from the
 * "RESULT_PAGE_BUTTON_TEXT" extra, falling back to the continue label. Leaving by back reports -1
 * to the caller.
 */
package com.evvemex.aasmartfuel.ui.password_management;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import com.evvemex.aasmartfuel.R;

public final class ChangePasswordResultActivity extends AppCompatActivity {
    public static final int RESULT_NONE;
    
    static {
        RESULT_NONE = 0;
    }
    
    @Override
    public final void onBackPressed() {
        // Back reports -1 before closing, the same code the other screens in this flow check for
        // in onActivityResult.
        this.setResult(-1);
        super.onBackPressed();
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_change_password_result);
        final Button button = (Button)this.findViewById(R.id.back_to_account_button_layout).findViewById(R.id.button);
        String string;
        // A missing extra gives null, which falls back to the localized continue label.
        if ((string = this.getIntent().getStringExtra("RESULT_PAGE_BUTTON_TEXT")) == null) {
            string = this.getString(R.string.continue_label);
        }
        button.setText((CharSequence)string);
        button.setOnClickListener(new ScreenActionClickListener(this, 14));
    }
}
