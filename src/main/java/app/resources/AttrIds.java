/*
 * Holds a one-element array with a single attribute resource id.
 */
package app.resources;

public abstract class AttrIds {
    public static final int[] attributeIds = {2130969761};
}
