package ui.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.databinding.FragmentAamemberChangePasscodeDialogBinding;
import app.passcode.PasscodeDialogFragment;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.passcode.ChangePasscodeActivity;
import com.evvemex.aasmartfuel.ui.settings.SettingsActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.SignedIn;
import start.StartApp;

/**
 * The account-protection gate (authenticateUser). Without a passcode the account password is
 * checked at the stand-in before the passcode can be set; with one, only the stored passcode passes.
 * Hosted by the settings screen, a plain screen of the app (the passcode settings screen needs the
 * data-binding mapper, not in the build set).
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class PasscodeGateTest {

    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AlertDialog answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void withoutPasscodeTheAccountPasswordIsCheckedFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.seedUser(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("data", "{\"aaMember\":\"N\"}").commit();
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        ImageBindingAdapters.authenticateUser(host, null, true);
        answer("wrong-password");
        assertTrue("no refusal", SignedIn.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("The password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).peekNextStartedActivity());

        ImageBindingAdapters.authenticateUser(host, null, true);
        answer(BackendStore.SEED_PASSWORD);
        assertTrue("not let through", SignedIn.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        assertEquals(ChangePasscodeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withPasscodeOnlyTheStoredOnePasses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.seedUser(app);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("passcode", "2468").commit();
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AtomicBoolean passed = new AtomicBoolean();

        ImageBindingAdapters.authenticateUser(host, () -> passed.set(true), false);
        answer("1357");
        assertEquals("Invalid passcode", ShadowToast.getTextOfLatestToast());
        assertFalse(passed.get());

        ImageBindingAdapters.authenticateUser(host, () -> passed.set(true), false);
        answer("2468");
        assertTrue(passed.get());
        assertNull("no password asked", shadowOf(host).peekNextStartedActivity());
    }

    @Test
    public void aMotoringClubMemberPassesOnlyWithTheStoredBirthDateAndMobile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.seedUser(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("data", "{\"aaMember\":\"Y\"}").commit();
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        ImageBindingAdapters.authenticateUser(host, null, true);
        shadowOf(Looper.getMainLooper()).idle();
        PasscodeDialogFragment dialog = (PasscodeDialogFragment) host.getSupportFragmentManager().findFragmentByTag("dialog");
        FragmentAamemberChangePasscodeDialogBinding form =
                (FragmentAamemberChangePasscodeDialogBinding) dialog.binding.getValue(dialog, PasscodeDialogFragment.delegatedProperties[0]);
        View progress = dialog.requireView().findViewById(R.id.progress_bar);
        form.dayInput.setText("13");
        form.monthInput.setText("4");
        form.yearInput.setText("1990");
        form.mobileInput.setText("0211234567");
        form.buttonSubmit.performClick();
        assertTrue("no reply", SignedIn.await(() -> progress.getVisibility() == View.GONE));
        assertNull("a wrong birth date is refused", shadowOf(host).peekNextStartedActivity());

        form.dayInput.setText("12");
        form.buttonSubmit.performClick();
        assertTrue("not let through", SignedIn.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        assertEquals(ChangePasscodeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStoredAccountDataOrPasscodeTheMemberDialogOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.seedUser(app);
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("data", null));

        ImageBindingAdapters.authenticateUser(host, null, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PasscodeDialogFragment);
    }
}
