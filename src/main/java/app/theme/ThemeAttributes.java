/*
 * Holds a fixed array of two attribute resource IDs.
 */
package app.theme;

public abstract class ThemeAttributes {
    public static final int[] attrIds = {2130969111, 2130969526};
}
