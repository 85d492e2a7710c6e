/*
 * Maps the ordinal of each ValueCase constant to a fixed case number from 1 to 8, so a switch can
 * branch on a stable int; any constant not assigned here keeps the array's default of 0.
 */
package app.preferences;

import androidx.datastore.preferences.PreferencesProto.Value.ValueCase;

public abstract class PreferenceTypeMap {
    public static final int[] $SwitchMap$proto$ValueCase;

    static {
        int[] ordinals = new int[ValueCase.values().length];
        ordinals[ValueCase.BOOLEAN.ordinal()] = 1;
        ordinals[ValueCase.FLOAT.ordinal()] = 2;
        ordinals[ValueCase.DOUBLE.ordinal()] = 3;
        ordinals[ValueCase.INTEGER.ordinal()] = 4;
        ordinals[ValueCase.LONG.ordinal()] = 5;
        ordinals[ValueCase.STRING.ordinal()] = 6;
        ordinals[ValueCase.STRING_SET.ordinal()] = 7;
        ordinals[ValueCase.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$proto$ValueCase = ordinals;
    }
}
