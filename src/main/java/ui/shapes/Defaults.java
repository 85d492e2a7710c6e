/*
 * Holds a single m2_2 built from v.c1_2.w when the class loads.
 */
package ui.shapes;

import h0.m2_2;

public abstract class Defaults {
    public static final m2_2 DEFAULT_SPEC = new m2_2(v.c1_2.w);
}
