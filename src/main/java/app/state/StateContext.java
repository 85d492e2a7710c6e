/*
 * A modifier element that carries a ChunkState. fold applies the operation once with this element,
 * and plus and any use the shared ElementDefaults behavior.
 */
package app.state;

import fn.BinaryFunction;
import fn.UnaryFunction;

import ui.ElementDefaults;
import ui.ModifierElement;
import ui.UiModifier;

public final class StateContext implements ModifierElement {

    public final ChunkState state;

    public StateContext(ChunkState state) {
        this.state = state;
    }

    @Override
    public Object fold(Object obj, BinaryFunction operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public UiModifier plus(UiModifier other) {
        return ElementDefaults.plus(this, other);
    }

    @Override
    public boolean any(UnaryFunction predicate) {
        return ElementDefaults.any(this, predicate);
    }
}
