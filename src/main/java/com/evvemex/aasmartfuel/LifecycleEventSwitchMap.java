/*
 * Builds a table once, at class load, indexed by Lifecycle.Event ordinal: ON_STOP gives 1,
 * ON_START gives 2 and every other event gives 0, for use in a switch.
 */
package com.evvemex.aasmartfuel;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Constants missing at runtime are skipped
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
