/*
 * Detaches a given ViewStateObserver from the process lifecycle and empties ViewStateHolder's
 * slot, so the next registration builds a new observer.
 */
package au.com.melmeren.point.net.engine;

import androidx.lifecycle.ProcessLifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Removes the given ViewStateObserver from the process lifecycle and clears the shared one. */
public final class ProcessLifecycleUnregistrar extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ViewStateObserver observer;

   public ProcessLifecycleUnregistrar(ViewStateObserver observer, Continuation completion) {
      super(2, completion);
      this.observer = observer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return new ProcessLifecycleUnregistrar(this.observer, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A fresh instance per call keeps the same observer and runs straight away.
      return ((ProcessLifecycleUnregistrar)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      androidx.lifecycle.LifecycleOwner owner = ProcessLifecycleOwner.get();
      Intrinsics.checkNotNullExpressionValue(owner, "ProcessLifecycleOwner.get()");
      // removeObserver, like addObserver, must be called on the main thread; removing an observer
      // that is not registered has no effect.
      owner.getLifecycle().removeObserver(this.observer);
      kotlinx.coroutines.MainCoroutineDispatcher dispatcher = ViewStateHolder.dispatcher;
      // The slot is cleared even when it holds a different observer from the one just removed.
      ViewStateHolder.observer = null;
      return Unit.INSTANCE;
   }
}
