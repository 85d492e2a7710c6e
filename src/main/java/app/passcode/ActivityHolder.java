package app.passcode;

import com.evvemex.aasmartfuel.ui.passcode.ChangePasscodeActivity;

import providers.ActivityProvider;

/**
 * Exposes one ChangePasscodeActivity as an ActivityProvider; the reference is set once.
 */
public final class ActivityHolder implements ActivityProvider {
    public final ChangePasscodeActivity activity;

    public ActivityHolder(ChangePasscodeActivity activity) {
        this.activity = activity;
    }
}
