/*
 * Carries the state of CheckoutEngine.findIntersectingCheckOuts across suspension points. When
 * resumed, it stores the result, sets the top bit of label and calls that method again with null
 * arguments and only this continuation. Whatever the method needs after it resumes must therefore
 * come from these fields.
 */
package au.com.melmeren.point.net.engine;

import kotlin.coroutines.Continuation;
import au.com.melmeren.model.geo.Circle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.criteria2.SpatialObjectProvider;
import updates.PendingRules;

import java.util.Iterator;

public final class FenceCheckContinuation extends ContinuationImpl {

   public int label;
   public Object result;

   public final CheckoutEngine owner;
   public CheckoutEngine savedEngine;
   public boolean hasAccuracy;

   public PendingRules location;
   public Circle circle;
   public Object fenceList;
   public SpatialObjectProvider currentFence;
   public Iterator fenceIterator;

   public Object pendingFence;
   public Object candidate;

   public ZoneRegistry currentBeacon;

   public FenceCheckContinuation(CheckoutEngine owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object parameter) {
      this.result = parameter;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.findIntersectingCheckOuts(null, null, false, null, this);
   }
}
