/*
 * Carries DataLogWorker.doWork's progress across suspensions. Resuming saves the incoming result,
 * sets label's sign bit and calls doWork again with this object as its only argument.
 */
package au.com.melmeren.point.net.engine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of DataLogWorker.doWork. */
public final class DataLogContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final DataLogWorker worker;

   public DataLogContinuation(DataLogWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
