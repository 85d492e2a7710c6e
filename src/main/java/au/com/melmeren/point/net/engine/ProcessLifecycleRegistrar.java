/*
 * Lazily creates the one shared ViewStateObserver on the process lifecycle and returns its
 * viewState. Later runs reuse the observer stored in ViewStateHolder instead of registering
 * another. The observer checks through ForegroundServiceCheck built from this object's context,
 * and ProviderLambda id 0 also reads that context.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Registers the shared ViewStateObserver on the process lifecycle once and returns its view state. */
public final class ProcessLifecycleRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {

   public final Context context;

   public ProcessLifecycleRegistrar(Context context, Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return new ProcessLifecycleRegistrar(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke builds a fresh instance through create, carrying the same context, and runs
      // its body at once with Unit.
      return ((ProcessLifecycleRegistrar)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the lambda is resumed with a failed result.
      kotlin.ResultKt.throwOnFailure(result);
      ViewStateObserver current = ViewStateHolder.observer;
      if (current != null) {
         return current.viewState;
      } else {
         androidx.lifecycle.LifecycleOwner owner = ProcessLifecycleOwner.get();
         Intrinsics.checkNotNullExpressionValue(owner, "ProcessLifecycleOwner.get()");
         Lifecycle lifecycle = owner.getLifecycle();
         Intrinsics.checkNotNullExpressionValue(lifecycle, "ProcessLifecycleOwner.get().lifecycle");
         // The check reports whether the engine's service for this context runs in the foreground.
         ViewStateObserver observer = new ViewStateObserver(lifecycle, new ForegroundServiceCheck(this.context));
         // Lifecycle.addObserver must run on the main thread. The observer is attached before it
         // is published in the holder, so any observer stored here is already attached.
         lifecycle.addObserver(observer);
         ViewStateHolder.observer = observer;
         return observer.viewState;
      }
   }
}
