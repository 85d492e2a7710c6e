/*
 * Holds three attribute-id arrays, two written as literal ids and one taken from
 * R.styleable.CplSeekBar.
 */
package com.evvemex.aasmartfuel;

public abstract class ThemeAttributeIds {

    public static final int[] attrIdsPrimary = {2130968923};
    public static final int[] attrIdsSecondary = R.styleable.CplSeekBar;
    public static final int[] attrIdsTertiary = {2130968763, 2130969592};
}
