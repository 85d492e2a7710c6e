package com.evvemex.aasmartfuel.ui.braze;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.a_2;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.evvemex.aasmartfuel.R;

/**
 * Content card screen with an untitled toolbar. Note that the toolbar id here is tool_bar.
 */
public final class BrazeContentCardActivity extends a_2 {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_braze_content_card);
        n((Toolbar) findViewById(R.id.tool_bar));
        setTitle("");
        e_2 supportActionBar = m();
        if (supportActionBar != null) {
            com.evvemex.aasmartfuel.R(true);
        }
        e_2 supportActionBar2 = m();
        if (supportActionBar2 != null) {
            supportActionBar2.U();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
