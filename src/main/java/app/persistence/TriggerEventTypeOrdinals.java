package app.persistence;

import au.com.melmeren.point.model.TriggerEvent;

/** Maps the ordinals of TriggerEvent.Type to the case numbers of a switch over the type. */
public abstract class TriggerEventTypeOrdinals {
    /**
     * Sized from values() so every ordinal has a slot. Types not set below stay 0, which matches
     * no case number.
     */
    public static final int[] $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type = new int[TriggerEvent.Type.values().length];

    static {
        $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type[TriggerEvent.Type.SDK_INIT.ordinal()] = 1;
        $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type[TriggerEvent.Type.SDK_RESET.ordinal()] = 2;
        $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type[TriggerEvent.Type.GEO_TRIGGER_START.ordinal()] = 3;
        $SwitchMap$au$com$bluedot$point$model$TriggerEvent$Type[TriggerEvent.Type.GEO_TRIGGER_STOP.ordinal()] = 4;
    }
}
