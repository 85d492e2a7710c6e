/*
 * Sets up the passcode-change screen: the toolbar becomes the action bar with an up arrow, and the
 * OTP entry view reports to an ActivityHolder built around this activity.
 */
package com.evvemex.aasmartfuel.ui.passcode;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import checks.Preconditions;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;

import in.aabhasjindal.otptextview.OtpTextView;

import app.passcode.ActivityHolder;

public final class ChangePasscodeActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passcode);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        setTitle("");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The action bar is fetched again here and made visible; a missing action bar is skipped,
        // as above.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        ((OtpTextView) findViewById(R.id.otp_view)).setOtpListener(new ActivityHolder(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Preconditions.checkParameterNotNull(item, "item");
        // A menu item with this id triggers back navigation, and the superclass still handles the
        // item afterwards.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
