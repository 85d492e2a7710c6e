/*
 * Handles the two buttons on the sign-in selection screen: action 0 starts digital registration,
 * and any other value opens sign-in. Registration is checked against a fixed cutoff time first,
 * and after the cutoff a non-cancelable message dialog is shown instead of the registration
 * screen.
 */
package com.evvemex.aasmartfuel;

import android.content.Intent;
import android.view.View;

import com.evvemex.aasmartfuel.ui.register.CreateAccountStep0Activity;
import com.evvemex.aasmartfuel.ui.sign_in.SignInActivity;

import java.util.Date;

import common.AppDatabase;
import app.ui.common.MessageDialogFragment;

public final class SignInSelectionClickListener implements View.OnClickListener {
    /**
     * 0 selects registration; every other value selects sign-in.
     */
    public final int action;
    public final SignInSelectionActivity activity;

    public SignInSelectionClickListener(SignInSelectionActivity signInSelectionActivity, int action) {
        this.action = action;
        this.activity = signInSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SignInSelectionActivity signInSelectionActivity = this.activity;
        switch (action) {
            case 0:
                int selectionStable = SignInSelectionActivity.stable;
                checks.Preconditions.checkNotNullParameter(signInSelectionActivity, "this$0");
                // Registrations close after 20 January 2024, 23:59:59.
                Date date = new Date(124, 0, 20, 23, 59, 59);
                // Only a current time strictly after the cutoff blocks registration; the exact
                // cutoff instant still proceeds.
                if (new Date().compareTo(date) > 0) {
                    int dialogOwnerId = MessageDialogFragment.ownerId;
                    String string = signInSelectionActivity.getString(R.string.registrations_closed_title);
                    checks.Preconditions.checkNotNullExpressionValue(string, "getString(R.string.registrations_closed_title)");
                    String message = signInSelectionActivity.getString(R.string.registrations_closed_message);
                    checks.Preconditions.checkNotNullExpressionValue(message, "getString(R.string.registrations_closed_message)");
                    // The dialog is shown with the activity's support fragment manager and no tag.
                    AppDatabase.newMessageDialog(string, message, false).show(signInSelectionActivity.getSupportFragmentManager(), null);
                    return;
                }
                Intent intent = new Intent(signInSelectionActivity, CreateAccountStep0Activity.class);
                // Marks the registration flow as digital for the first account-creation step.
                intent.putExtra("REGISTRATION_TYPE", "digital");
                signInSelectionActivity.startActivity(intent);
                return;
            default:
                int otherSelectionStable = SignInSelectionActivity.stable;
                checks.Preconditions.checkNotNullParameter(signInSelectionActivity, "this$0");
                // No date check applies to signing in.
                signInSelectionActivity.startActivity(new Intent(signInSelectionActivity, SignInActivity.class));
                return;
        }
    }
}
