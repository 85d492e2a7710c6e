/*
 * Resumes CheckoutEngine.processFenceEvent. It stores the result, sets label's sign bit and
 * re-enters with two nulls, leaving all state to this continuation.
 */
package au.com.melmeren.point.net.engine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of CheckoutEngine.processFenceEvent. */
public final class StateContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final CheckoutEngine engine;

   public StateContinuation(CheckoutEngine engine, Continuation completion) {
      super(completion);
      this.engine = engine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.engine.processFenceEvent(null, null, this);
   }
}
