/*
 * Modifier marker for nodes that are told of focus state changes through onFocusStateChanged.
 */
package app.focus;

import m1.ModifierMarker;

public interface FocusEventListener extends ModifierMarker {
    void onFocusStateChanged(FocusState focusState);
}
