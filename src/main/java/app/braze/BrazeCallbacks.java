/*
 * Accepts a value callback and returns without using it.
 */
package app.braze;

import com.braze.events.IValueCallback;

public abstract class BrazeCallbacks {
    public static void registerCallback(IValueCallback callbackComponent) {
    }
}
