/*
 * Keeps CheckoutEngine.notifyFenceExit's locals across suspensions: the pending fence event,
 * fence, data, timings, fence id, registry, fence list and coordinates.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.point.model.PendingEvent;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of CheckoutEngine.notifyFenceExit. */
public final class FenceEventContinuation extends ContinuationImpl {
   
   public Object result;
   public int label;
   
   public final CheckoutEngine engine;
   
   public PendingEvent.PendingFenceEvent fenceEvent;
   
   public Fence fence;
   
   public Object data;
   
   public long startTime;
   
   public long endTime;
   
   public String fenceId;
   
   public CheckoutEngine repository;
   
   public ZoneRegistry store;
   
   public List fences;
   
   public double latitude;
   
   public double longitude;
   
   public FenceEventContinuation(CheckoutEngine engine, Continuation completion) {
      super(completion);
      this.engine = engine;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-entry passes nulls and 0.0 for both coordinates, so anything needed after resuming must
      // come from this object's fields.
      return this.engine.notifyFenceExit(null, null, null, 0.0D, 0.0D, this);
   }
}
