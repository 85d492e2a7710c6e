/*
 * Modifier that copies the current value of one modifier-local key into a mutable state every time
 * the modifier locals change. any and then go through HashUtils, and fold applies the operation to
 * this single element.
 */
package app.compose;

import h0.MutableState;
import l1.ModifierLocalConsumer;
import l1.ModifierLocalReadScope;
import checks.Preconditions;
import q0.State;
import hashing.HashUtils;
import s0.Modifier;
import w.ModifierLocalKeys;
import xj.Function2;
import xj.UnaryFunction;

public final class StateObserver implements ModifierLocalConsumer {
    public final State state;

    public StateObserver(State state) {
        this.state = state;
    }

    @Override
    public final boolean any(UnaryFunction predicate) {
        return HashUtils.any(this, predicate);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final void onModifierLocalsChanged(ModifierLocalReadScope modifierLocalReadScope) {
        Preconditions.checkNotNullParameter(modifierLocalReadScope, "scope");
        // The state is overwritten on each notification with whatever getCurrent returns, even if
        // that value is unchanged.
        Object current = modifierLocalReadScope.getCurrent(ModifierLocalKeys.key);
        ((MutableState) this.state).setValue(current);
    }

    @Override
    public final Modifier then(Modifier other) {
        return HashUtils.then(this, other);
    }
}
