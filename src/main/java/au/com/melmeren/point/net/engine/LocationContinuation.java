/*
 * Resumption point for CheckoutEngine.processBeaconEvent. It records the value delivered on
 * resume, sets label's top bit and calls processBeaconEvent with two nulls and itself.
 */
package au.com.melmeren.point.net.engine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of CheckoutEngine.processBeaconEvent. */
public final class LocationContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final CheckoutEngine engine;

   public LocationContinuation(CheckoutEngine engine, Continuation completion) {
      super(completion);
      this.engine = engine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.engine.processBeaconEvent(null, null, this);
   }
}
