package au.com.melmeren.point.net.engine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import updates.PendingRules;

/** Hands the last location update to the criteria and evaluates the rules against it. */
public final class LocationUpdateRunner extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ZoneRuleEngine owner;

   public LocationUpdateRunner(ZoneRuleEngine owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return new LocationUpdateRunner(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LocationUpdateRunner)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ZoneRuleEngine engine = this.owner;
      PendingRules update = engine.lastLocation;
      // Throws when lastLocationUpdate was never assigned, the same way as a Kotlin lateinit
      // property.
      if (update == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lastLocationUpdate");
      }

      // The criteria read the location (speed, bearing, position) before the rules are evaluated.
      engine.currentLocation = update;
      // Re-read after the criteria update, so evaluation uses whatever the field holds at that
      // point.
      update = engine.lastLocation;
      if (update == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lastLocationUpdate");
      }

      engine.evaluateRuleSet(update);
      return Unit.INSTANCE;
   }
}
