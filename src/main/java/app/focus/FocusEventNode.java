/*
 * Focus event node that forwards focus state changes to a callback and drops repeats: the callback
 * runs only when the new state differs from the last one stored. The stored state starts null, so
 * the first state is compared against null.
 */
package app.focus;

import checks.Preconditions;
import s0.BaseNode;
import xj.UnaryFunction;

public final class FocusEventNode extends BaseNode implements FocusEventListener {
    public FocusState focusState;
    public UnaryFunction onFocusChanged;

    public FocusEventNode(UnaryFunction onFocusChanged) {
        Preconditions.checkNotNullParameter(onFocusChanged, "onFocusChanged");
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public final void onFocusStateChanged(FocusState focusState) {
        Preconditions.checkNotNullParameter(focusState, "focusState");
        if (!Preconditions.areEqual(this.focusState, focusState)) {
            // The state is stored before the callback runs, so a reentrant call with the same
            // state is ignored.
            this.focusState = focusState;
            this.onFocusChanged.invoke(focusState);
        }
    }
}
