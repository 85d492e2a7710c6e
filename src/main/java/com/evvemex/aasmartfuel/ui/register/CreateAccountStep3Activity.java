package com.evvemex.aasmartfuel.ui.register;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.a_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.evvemex.aasmartfuel.R;

import checks.Preconditions;

import app.register.CreateAccountStep3ClickListener;

/**
 * Step with no data binding or view model; its views are looked up by id.
 */
public final class CreateAccountStep3Activity extends a_2 {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_account_step3);
        // findViewById returns null if the layout lacks the id, and the cast fails if the view's
        // type changes.
        n((Toolbar) findViewById(R.ViewIds.tool_bar));
        com.bumptech.glide.e_2 actionBar = m();
        if (actionBar != null) {
            com.evvemex.aasmartfuel.R(true);
        }
        com.bumptech.glide.e_2 supportActionBar = m();
        if (supportActionBar != null) {
            supportActionBar.U();
        }
        ((AppCompatButton) findViewById(R.ViewIds.continue_btn)).setOnClickListener(new CreateAccountStep3ClickListener(this, 0));
        ((AppCompatEditText) findViewById(R.ViewIds.reward_type_edit_text)).setOnClickListener(new CreateAccountStep3ClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // android.R.id.home (16908332); super's result is returned either way.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
