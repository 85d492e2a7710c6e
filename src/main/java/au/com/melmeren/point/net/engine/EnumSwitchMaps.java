/*
 * Lookup tables mapping enum ordinals to small case numbers for switch statements over
 * LocationPriority, UseCaseType and AccuracyLevel. Each array is sized from its enum's values(),
 * and an entry left at 0 marks a constant with no case. Every assignment has its own
 * NoSuchFieldError catch, so a missing constant leaves only its own entry at 0 and class
 * initialisation still succeeds.
 */
package au.com.melmeren.point.net.engine;

import usecase.UseCaseType;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by LocationPriority ordinal: LOW_POWER gives 1, FINE gives 2 and HIGH gives 3.
     */
    public static final int[] $SwitchMap$au$com$bluedot$point$net$engine$AccuracyMode = new int[LocationPriority.values().length];
    public static final int[] $SwitchMap$profiles$BusinessType;
    public static final int[] $SwitchMap$au$com$bluedot$point$net$engine$PriorityLevel;

    static {
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$AccuracyMode[LocationPriority.LOW_POWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$AccuracyMode[LocationPriority.FINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$AccuracyMode[LocationPriority.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Indexed by UseCaseType ordinal: RETAIL gives 1, AUTOMOTIVE gives 2 and DEFAULT gives 3.
        $SwitchMap$profiles$BusinessType = new int[UseCaseType.values().length];
        try {
            $SwitchMap$profiles$BusinessType[UseCaseType.RETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$profiles$BusinessType[UseCaseType.AUTOMOTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$profiles$BusinessType[UseCaseType.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Only HIGH (1) and LOW (2) are mapped; any other AccuracyLevel keeps 0 and falls to a
        // switch's default branch.
        $SwitchMap$au$com$bluedot$point$net$engine$PriorityLevel = new int[AccuracyLevel.values().length];
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$PriorityLevel[AccuracyLevel.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$au$com$bluedot$point$net$engine$PriorityLevel[AccuracyLevel.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
