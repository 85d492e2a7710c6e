/*
 * Gives SDK_INIT, SDK_RESET, GEO_TRIGGER_START and GEO_TRIGGER_STOP the case numbers 1 to 4 in a
 * table indexed by ordinal, while every other type keeps 0.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.point.model.TriggerEvent;

// Switch table from TriggerEvent.Type ordinals to case numbers.
public abstract class TriggerEventTypeMapping {
    /**
     * Sized to the number of types, so any ordinal is a valid index.
     */
    public static final int[] $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type = new int[TriggerEvent.Type.values().length];

    static {
        $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type[TriggerEvent.Type.SDK_INIT.ordinal()] = 1;
        $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type[TriggerEvent.Type.SDK_RESET.ordinal()] = 2;
        $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type[TriggerEvent.Type.GEO_TRIGGER_START.ordinal()] = 3;
        $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type[TriggerEvent.Type.GEO_TRIGGER_STOP.ordinal()] = 4;
    }
}
