package au.com.melmeren.point.net.engine;

import profiles.BusinessType;

/**
 * Lookup tables from an enum ordinal to a switch case number. An entry of 0 means that constant
 * has no case.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$au$com$bluedot$point$net$engine$AccuracyMode = new int[AccuracyMode.values().length];
    public static final int[] $SwitchMap$profiles$BusinessType;
    public static final int[] $SwitchMap$au$com$bluedot$point$net$engine$PriorityLevel;

    static {
        // NoSuchFieldError is caught so a constant missing from the enum at run time leaves its
        // entry at 0 instead of failing class initialization.
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$AccuracyMode[AccuracyMode.LOW_POWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$AccuracyMode[AccuracyMode.FINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$AccuracyMode[AccuracyMode.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$profiles$BusinessType = new int[BusinessType.values().length];
        try {
            $SwitchMap$profiles$BusinessType[BusinessType.RETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$profiles$BusinessType[BusinessType.AUTOMOTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$profiles$BusinessType[BusinessType.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$bluedot$point$net$engine$PriorityLevel = new int[PriorityLevel.values().length];
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$PriorityLevel[PriorityLevel.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$PriorityLevel[PriorityLevel.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
