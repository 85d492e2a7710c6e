package com.evvemex.aasmartfuel.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import start.StartApp;

/** The start: the launcher shows the end-of-life gate (the real clock is past it) and nothing else. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class DashboardActivityTest {

    @Test
    public void theLauncherShowsTheWinddownGateOnceAndStopsThere() {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("user", "{\"card_number\":\"6000000000000001\"}").commit();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment gate = activity.getSupportFragmentManager().findFragmentByTag("winddown");
        assertNotNull(gate);
        assertEquals(activity.getString(R.string.eol_title), gate.requireArguments().getString("title"));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertNull(activity.findViewById(R.id.bttm_nav));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
