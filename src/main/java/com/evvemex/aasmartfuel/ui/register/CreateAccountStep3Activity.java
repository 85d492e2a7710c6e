/*
 * Shows a sign-up step built from plain findViewById lookups, with no binding or view model. The
 * continue button and the reward-type field each get a case-numbered click listener that handles
 * the next action, and the up arrow goes back.
 */
package com.evvemex.aasmartfuel.ui.register;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.evvemex.aasmartfuel.R;

import checks.Preconditions;

import app.register.CreateAccountStep3ClickListener;

public final class CreateAccountStep3Activity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_account_step3);
        // The toolbar must be the support action bar before the two action-bar calls below can
        // find it.
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((AppCompatButton) findViewById(R.id.continue_btn)).setOnClickListener(new CreateAccountStep3ClickListener(this, 0));
        ((AppCompatEditText) findViewById(R.id.reward_type_edit_text)).setOnClickListener(new CreateAccountStep3ClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // This id comes from the up arrow enabled above. It calls onBackPressed and still returns
        // through super.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
