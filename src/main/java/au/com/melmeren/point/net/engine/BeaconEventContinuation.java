/*
 * Holds the suspended state of CheckoutEngine.notifyBeaconExit between suspension points. result
 * and label track the resume value and position. The other fields keep the beacon, proximity,
 * text, timings, registry, beacon list, pending event and UUID across suspensions. Resuming stores
 * the result, flags label and re-enters notifyBeaconExit with null arguments, so the call has only
 * this object's fields to work from.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.point.model.PendingEvent;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of CheckoutEngine.notifyBeaconExit. */
public final class BeaconEventContinuation extends ContinuationImpl {
   
   public Object result;
   public int label;
   
   public final CheckoutEngine engine;
   
   public Beacon beacon;
   
   public Proximity proximity;
   
   public String text;
   
   public long endTime;
   
   public long startTime;
   
   public CheckoutEngine repository;
   
   public ZoneRegistry store;
   
   public List beacons;
   
   public PendingEvent.PendingBeaconEvent beaconEvent;
   
   public UUID uuid;
   
   public BeaconEventContinuation(CheckoutEngine engine, Continuation completion) {
      super(completion);
      this.engine = engine;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.engine.notifyBeaconExit(null, null, null, this);
   }
}
