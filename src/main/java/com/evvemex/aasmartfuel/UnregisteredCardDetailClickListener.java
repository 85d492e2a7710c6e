/*
 * Handles the two buttons on the unregistered card detail screen. Action 0 starts physical-card
 * registration and passes along the screen's incoming extras. Any other value clears the task and
 * returns to the sign-in selection screen with its login option opened.
 */
package com.evvemex.aasmartfuel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvemex.aasmartfuel.ui.register.CreateAccountStep0Activity;

public final class UnregisteredCardDetailClickListener implements View.OnClickListener {
    /**
     * 0 starts registration; every other value goes to login.
     */
    public final int action;
    public final UnregisterdCardDetailActivity activity;

    public UnregisteredCardDetailClickListener(UnregisterdCardDetailActivity unregisterdCardDetailActivity, int action) {
        this.action = action;
        this.activity = unregisterdCardDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        UnregisterdCardDetailActivity unregisterdCardDetailActivity = this.activity;
        switch (action) {
            case 0:
                int detailStable = UnregisterdCardDetailActivity.stable;
                checks.Preconditions.checkNotNullParameter(unregisterdCardDetailActivity, "this$0");
                // The activity must have been started with extras; checkNotNull throws if there
                // are none.
                Bundle extras = unregisterdCardDetailActivity.getIntent().getExtras();
                checks.Preconditions.checkNotNull(extras);
                // Any incoming REGISTRATION_TYPE is overwritten with "physical" before the extras
                // are copied into the new intent.
                extras.putString("REGISTRATION_TYPE", "physical");
                Intent intent = new Intent(unregisterdCardDetailActivity, CreateAccountStep0Activity.class);
                intent.putExtras(extras);
                unregisterdCardDetailActivity.startActivity(intent);
                return;
            default:
                int otherDetailStable = UnregisterdCardDetailActivity.stable;
                checks.Preconditions.checkNotNullParameter(unregisterdCardDetailActivity, "this$0");
                // Clear the task and open the sign-in selection on the login option.
                Intent loginIntent = new Intent(unregisterdCardDetailActivity, SignInSelectionActivity.class);
                loginIntent.setFlags(268468224);
                // OPEN_LOGIN tells the selection screen to show its login option.
                loginIntent.putExtra("OPEN_LOGIN", true);
                unregisterdCardDetailActivity.startActivity(loginIntent);
                return;
        }
    }
}
