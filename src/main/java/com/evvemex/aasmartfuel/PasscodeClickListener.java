/*
 * Runs one of four passcode actions when a view is clicked, chosen by the action code. Codes 0 and
 * 1 open ChangePasscodeActivity, and code 2 turns the passcode on or off. Any other code asks for
 * the passcode in a dialog whose OK button is handled by ActionDialogClickListener.
 */
package com.evvemex.aasmartfuel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvemex.aasmartfuel.ui.passcode.ChangePasscodeActivity;

import androidx.appcompat.app.AlertDialog;
import ui.passcode.ImageBindingAdapters;

public final class PasscodeClickListener implements View.OnClickListener {
    public final int action;
    public final PasscodeActivity activity;

    public PasscodeClickListener(PasscodeActivity act, int click) {
        this.action = click;
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PasscodeActivity passcodeActivity = this.activity;
        switch (action) {
            case 0:
                passcodeActivity.startActivity(new Intent(passcodeActivity, ChangePasscodeActivity.class));
                return;
            case 1:
                passcodeActivity.startActivity(new Intent(passcodeActivity, ChangePasscodeActivity.class));
                return;
            case 2:
                // Turns the passcode on when none is stored, otherwise removes it
                if (PreferenceManager.getDefaultSharedPreferences(passcodeActivity).getString("passcode", null) == null) {
                    ImageBindingAdapters.authenticateUser(passcodeActivity, null, true);
                } else {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(passcodeActivity).edit();
                    // Putting null removes the passcode key, so later getString calls with a null
                    // default return null and the screen reads as off.
                    editor.putString("passcode", null);
                    editor.commit();
                    // The activity stays in the foreground and onResume will not run, so the
                    // screen is refreshed directly.
                    passcodeActivity.updatePasscodeState();
                }
                return;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(passcodeActivity);
                TextView input = new AppCompatEditText(passcodeActivity, null);
                input.setMaxLines(1);
                // Numeric input together with the four-character length filter limits entry to at
                // most four digits.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                builder.setTitle("Passcode");
                builder.setMessage("Enter passcode");
                builder.setView(input);
                // The input view is passed in so the OK handler can read what was typed.
                builder.setPositiveButton("Ok", new ActionDialogClickListener(0, passcodeActivity, input));
                builder.setNegativeButton("Cancel", new DismissDialogClickListener(0));
                builder.show();
                return;
        }
    }
}
