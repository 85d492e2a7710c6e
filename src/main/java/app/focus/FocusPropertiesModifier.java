/*
 * Modifier marker for nodes that write their settings into a FocusProperties object.
 */
package app.focus;

import m1.ModifierMarker;

public interface FocusPropertiesModifier extends ModifierMarker {
    void applyFocusProperties(FocusProperties focusProperties);
}
