/*
 * Focus-change callback that keeps an expanded flag in sync with a focus target and pins or
 * releases a container to match. On gaining focus it pins the controller, if there is one, stores
 * the pinned handle in current, and launches a focus-gained task with the pending state, the
 * dismiss callback and the options. On losing focus it releases whatever handle current holds,
 * clears current, and launches a focus-lost task. Both tasks run in the supplied scope and are not
 * awaited.
 */
package app.compose;

import a0.PinnableContainer;
import app.focus.FocusState;
import app.focus.FocusTargetNode;
import tasks.SessionOptions;
import bd.Coroutines;
import h0.MutableState;
import ik.CoroutineScope;
import lj.UnitValue;
import checks.Preconditions;
import q0.State;
import app.rewards.flow.DismissCallback;
import xj.UnaryFunction;
import yj.Lambda;

public final class SessionResetLambda extends Lambda implements UnaryFunction {
    public final PinnableContainer controller;
    public final State current;
    public final State expanded;
    public final DismissCallback onDismiss;
    public final SessionOptions options;
    public final State pending;
    public final CoroutineScope scope;

    public SessionResetLambda(PinnableContainer controller, CoroutineScope scope, State expanded, State current, State pending, DismissCallback onDismiss, SessionOptions options) {
        super(1);
        this.controller = controller;
        this.scope = scope;
        this.expanded = expanded;
        this.current = current;
        this.pending = pending;
        this.onDismiss = onDismiss;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusTargetNode focusTargetNode = (FocusTargetNode) obj;
        Preconditions.checkNotNullParameter(focusTargetNode, "it");
        Boolean focused = ((FocusState) focusTargetNode).isFocused();
        State expandedState = this.expanded;
        ((MutableState) expandedState).setValue(focused);
        // The branch is chosen from the state just written rather than from the raw focused value.
        boolean isFocused = FocusableSupport.isFocused(expandedState);
        CoroutineScope coroutineScope = this.scope;
        State currentState = this.current;
        State pendingState = this.pending;
        DismissCallback dismissCallback = this.onDismiss;
        if (isFocused) {
            PinnableContainer pinned = this.controller;
            // pin returns the handle that is kept in current; with no controller, current is set
            // to null.
            if (pinned != null) {
                pinned.pin();
            } else {
                pinned = null;
            }
            ((MutableState) currentState).setValue(pinned);
            Coroutines.launch(coroutineScope, null, null, new FocusGainedAction(pendingState, dismissCallback, this.options, null), 3);
        } else {
            MutableState currentHolder = (MutableState) currentState;
            PinnableContainer previous = (PinnableContainer) currentHolder.getValue();
            // Releases the handle pinned on the last focus gain, then clears current so that a
            // second loss does not release it again.
            if (previous != null) {
                previous.release();
            }
            currentHolder.setValue(null);
            Coroutines.launch(coroutineScope, null, null, new FocusLostAction(dismissCallback, pendingState, null), 3);
        }
        return UnitValue.INSTANCE;
    }
}
