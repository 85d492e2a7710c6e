/*
 * Shows details for an unregistered card, with a toolbar that has an up arrow and no title. Two
 * buttons hand their clicks to UnregisteredCardDetailClickListener, with code 0 for register and 1
 * for login.
 */
package com.evvemex.aasmartfuel;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

public final class UnregisterdCardDetailActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int stable;

    static {
        stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregisterd_card_detail);
        // The toolbar must become the support action bar first; otherwise getSupportActionBar
        // below may return null, and the up-arrow and title settings are skipped.
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowTitleEnabled(false);
        }
        ((AppCompatButton) findViewById(R.id.register_btn)).setOnClickListener(new UnregisteredCardDetailClickListener(this, 0));
        int i = R.id.login_btn;
        View view = findViewById(i);
        ((AppCompatButton) view).setOnClickListener(new UnregisteredCardDetailClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The super call runs even after onBackPressed, and its result is what gets returned.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
