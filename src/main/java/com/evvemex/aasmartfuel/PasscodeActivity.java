/*
 * Drives the passcode settings screen. onCreate inflates the data-binding layout, makes the
 * toolbar the action bar with an up arrow, and attaches PasscodeClickListener instances to the
 * containers. onResume calls updatePasscodeState, which reads the stored passcode and touch_id
 * preferences and shows or hides the option rows. The toggle's type 0 CheckedChangeListener writes
 * touch_id back, and PasscodeClickListener calls updatePasscodeState again after removing the
 * passcode.
 */
package com.evvemex.aasmartfuel;

import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.SettingsBinding;

public final class PasscodeActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int defaultIndex;
    /**
     * Null until onCreate assigns it, so getBinding callers such as CheckedChangeListener rely on
     * onCreate having run.
     */
    public SettingsBinding binding;

    static {
        defaultIndex = 0;
    }

    public final SettingsBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_passcode);
        // The cast requires the generated binding for activity_passcode to be SettingsBinding; any
        // other type throws.
        this.binding = (SettingsBinding) dataBinding;
        setSupportActionBar(getBinding().toolBar);
        setTitle("");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.show();
        }
        getBinding().leftContainer.setOnClickListener(new PasscodeClickListener(this, 0));
        getBinding().contentContainer.setOnClickListener(new PasscodeClickListener(this, 1));
        getBinding().contentContainer.setOnClickListener(new PasscodeClickListener(this, 2));
        getBinding().leftContainer.setOnClickListener(new PasscodeClickListener(this, 3));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Even after the matching item is handled, the super call still runs and its result is
        // returned.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing here, and not only in onCreate, makes the screen reflect preference changes
        // made while another screen was on top.
        updatePasscodeState();
    }

    public final void updatePasscodeState() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FingerprintManager manager = null;
        // A missing passcode entry means the feature is off, so both option rows are hidden.
        if (defaultSharedPreferences.getString("passcode", null) == null) {
            getBinding().footerTxt.setText("Turn Passcode on");
            getBinding().leftContainer.setVisibility(View.GONE);
            getBinding().rightContainer.setVisibility(View.GONE);
        } else {
            getBinding().footerTxt.setText("Turn Passcode off");
            getBinding().leftContainer.setVisibility(View.VISIBLE);
            // getSystemService can return null or another type; the instanceof check then leaves
            // manager null, which the next condition treats as having no sensor.
            Object systemService = getSystemService("fingerprint");
            if (systemService instanceof FingerprintManager) {
                manager = (FingerprintManager) systemService;
            }
            // Touch ID is only offered on devices with a sensor and enrolled fingerprints
            if (manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints()) {
                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("touch_id", false)) {
                    getBinding().toggleSwitch.setChecked(true);
                    getBinding().titleTxt.setText("If Touch ID is enabled you can use this instead of entering your Passcode, but the Passcode will be required when Touch ID authentication fails. A Passcode is needed to manage your account and settings");
                }
                getBinding().rightContainer.setVisibility(View.VISIBLE);
                // The listener is attached after the setChecked call above, so on the first pass,
                // restoring the saved state does not fire it and rewrite touch_id.
                getBinding().toggleSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            } else {
                getBinding().rightContainer.setVisibility(View.GONE);
                getBinding().titleTxt.setVisibility(View.GONE);
            }
        }
    }
}
