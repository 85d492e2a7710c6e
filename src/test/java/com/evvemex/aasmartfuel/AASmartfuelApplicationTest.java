package com.evvemex.aasmartfuel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartApp;

/** The Application's start (run by the host with the stand-ins) installs the app's in-app message listener. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class AASmartfuelApplicationTest {

    @Test
    public void startSetsTheInstanceAndInstallsTheYearInReviewListener() {
        AASmartfuelApplication app = (AASmartfuelApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AASmartfuelApplication.instance);
        assertTrue(BrazeInAppMessageManager.Companion.getInstance().getInAppMessageManagerListener() instanceof YirInAppMessageListener);
        assertFalse(app.loggedIn.getValue());
    }
}
