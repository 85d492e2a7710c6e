/*
 * Saves EnumConverters.execute's locals across suspensions: the controller, context, retry count
 * and an Instant. Resuming sets label's high bit and calls execute with a null first argument and
 * this continuation.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

import app.sdk.util.EnumConverters;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.threeten.bp.Instant;

/** Suspended state of EnumConverters.execute. */
public final class ServiceContinuation extends ContinuationImpl {
   
   public Object result;
   public int label;
   
   public final EnumConverters converters;
   
   public PointController service;
   
   public Context context;
   
   public int retries;
   
   public Instant instant;
   
   public ServiceContinuation(EnumConverters converters, Continuation completion) {
      super(completion);
      this.converters = converters;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.converters.execute(null, this);
   }
}
