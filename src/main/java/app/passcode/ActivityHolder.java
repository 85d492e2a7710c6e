/*
 * Receives the completed code entry for a ChangePasscodeActivity, stores it in default shared
 * preferences, shows a toast and finishes the activity.
 */
package app.passcode;

import com.evvemex.aasmartfuel.ui.passcode.ChangePasscodeActivity;

import in.aabhasjindal.otptextview.OTPListener;
import android.preference.PreferenceManager;
import android.widget.Toast;

public final class ActivityHolder implements OTPListener {
    public final ChangePasscodeActivity activity;

    public ActivityHolder(ChangePasscodeActivity activity) {
        this.activity = activity;
    }

    /** The new passcode is complete: it is stored under "passcode" and the screen closes. */
    @Override
    public final void onOTPComplete(String otp) {
        // commit() writes synchronously, so the new value is stored before the toast is shown and
        // the activity finishes.
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putString("passcode", otp).commit();
        Toast.makeText(this.activity, "Passcode saved", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
