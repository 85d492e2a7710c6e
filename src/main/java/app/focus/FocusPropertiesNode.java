/*
 * Focus properties node that applies its settings by passing the given FocusProperties object to
 * its stored scope function; the function must be non-null at construction and can be replaced
 * later.
 */
package app.focus;

import checks.Preconditions;
import s0.BaseNode;
import xj.UnaryFunction;

public final class FocusPropertiesNode extends BaseNode implements FocusPropertiesModifier {
    public UnaryFunction focusPropertiesScope;

    public FocusPropertiesNode(UnaryFunction focusPropertiesScope) {
        Preconditions.checkNotNullParameter(focusPropertiesScope, "focusPropertiesScope");
        this.focusPropertiesScope = focusPropertiesScope;
    }

    @Override
    public final void applyFocusProperties(FocusProperties focusProperties) {
        this.focusPropertiesScope.invoke(focusProperties);
    }
}
