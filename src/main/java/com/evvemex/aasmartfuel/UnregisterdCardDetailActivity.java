package com.evvemex.aasmartfuel;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

/**
 * Card detail screen. Register runs action 0 and log in runs action 1. The toolbar is installed
 * before the action bar is read.
 */
public final class UnregisterdCardDetailActivity extends androidx.appcompat.app.a_2 {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregisterd_card_detail);
        n((Toolbar) findViewById(R.id.tool_bar));
        com.bumptech.glide.e_2 actionBar = m();
        if (actionBar != null) {
            actionBar.R(true);
        }
        com.bumptech.glide.e_2 actionBar2 = m();
        if (actionBar2 != null) {
            actionBar2.U();
        }
        ((AppCompatButton) findViewById(R.id.register_btn)).setOnClickListener(new UnregisteredCardDetailClickListener(this, 0));
        int i = R.id.login_btn;
        View view = findViewById(i);
        ((AppCompatButton) view).setOnClickListener(new UnregisteredCardDetailClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // After onBackPressed, this item still falls through to the superclass, and the superclass
        // result is returned.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
