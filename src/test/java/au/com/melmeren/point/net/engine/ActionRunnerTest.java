package au.com.melmeren.point.net.engine;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import au.com.melmeren.application.model.action.URLAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A rule's action as the engine hands it to its runner thread. */
@RunWith(RobolectricTestRunner.class)
public class ActionRunnerTest {

    @Test
    public void urlActionThatCannotBeOpenedEndsWithoutStartingAnything() {
        Application app = RuntimeEnvironment.getApplication();
        URLAction action = new URLAction();
        action.setUrl("data:text/plain,hi");

        new ActionRunner(app, action).run();

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
