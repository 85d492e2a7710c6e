/*
 * Modifier element that draws an indication by passing each draw call to the wrapped indication
 * instance. Chaining with then and the any query both go through HashUtils, while fold applies the
 * operation once to this single element. The instance must be non-null at construction.
 */
package app.compose;

import m1.DrawScope;
import checks.Preconditions;
import hashing.HashUtils;
import s0.Modifier;
import u0.ModifierElement;
import xj.Function2;
import xj.UnaryFunction;

public final class IndicationDelegate implements ModifierElement {
    public final IndicationInstance indication;

    public IndicationDelegate(IndicationInstance indicationInstance) {
        Preconditions.checkNotNullParameter(indicationInstance, "indicationInstance");
        this.indication = indicationInstance;
    }

    @Override
    public final boolean any(UnaryFunction predicate) {
        return HashUtils.any(this, predicate);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        Preconditions.checkNotNullParameter(drawScope, "<this>");
        this.indication.drawIndication(drawScope);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Modifier then(Modifier other) {
        return HashUtils.then(this, other);
    }
}
