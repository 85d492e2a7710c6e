/*
 * Hosts a screen whose content comes entirely from its layout. The layout's toolbar becomes the
 * action bar with an empty title and an up arrow, and tapping that arrow performs a back press.
 */
package com.evvemex.aasmartfuel.ui.braze;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;

public final class BrazeContentCardActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_braze_content_card);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        // An empty title keeps the activity label out of the toolbar.
        setTitle("");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The bar is fetched again because both calls may return null if no action bar was
        // installed.
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up is treated as back, and super still receives the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
