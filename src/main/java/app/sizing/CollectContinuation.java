/*
 * Continuation object for a collect call on PointController. It keeps the resumed value and a
 * label between resumptions.
 */
package app.sizing;

import app.coroutines.ContinuationBase;
import app.coroutines.CoroutineContinuation;
import app.point.PointController;

public final class CollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final PointController collector;

    public CollectContinuation(PointController controller, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = controller;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Stores the resumed value and sets the sign bit of label, then calls collect again,
        // passing this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
