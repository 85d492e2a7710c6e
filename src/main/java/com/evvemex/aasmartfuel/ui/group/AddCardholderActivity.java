/*
 * Confirms that a cardholder invitation was sent, reading the invite result from the launching
 * intent and naming the invited person in the message. Its single button closes this screen and
 * opens GroupListActivity, and the toolbar's up arrow goes back like the system back button.
 */
package com.evvemex.aasmartfuel.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.InviteGroupResponse;

/**
 * View to show add cardholder success
 */
public final class AddCardholderActivity extends AppCompatActivity {

    /**
     * Set in onCreate from the "DATA" extra; stays null when the launching intent carries no such
     * parcelable.
     */
    public InviteGroupResponse inviteGroupResponse;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cardholder);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        setTitle("");
        // enable back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Show the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }

        inviteGroupResponse = getIntent().getParcelableExtra("DATA");

        final AppCompatTextView msgTextView = findViewById(R.id.add_card_holder_txt);
        // With no response extra the ternary passes null, and String.format renders %s as the text
        // "null" inside the message.
        String msg = String.format("An email has been sent to %s to confirm.",
                inviteGroupResponse !=null  ? inviteGroupResponse.getInvitedForename(): null);
        msgTextView.setText(msg);

        final AppCompatButton BtnSubmit = findViewById(R.id.submit_btn);
        // finish() runs before startActivity, so this screen is removed from the back stack and
        // back from the group list does not return here.
        BtnSubmit.setOnClickListener(onclickListener -> {
            finish();
            final Intent intent = new Intent(this, GroupListActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed to back navigation, and super's result is still returned for
        // every item, including home.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static final int DEFAULT_VALUE = 0;

}
