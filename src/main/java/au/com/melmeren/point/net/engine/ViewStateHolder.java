package au.com.melmeren.point.net.engine;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ViewStateHolder implements CoroutineScope {

   /**
    * The dispatcher is created once at class load, and every coroutine launched in this scope runs
    * on it.
    */
   public static final ViewStateHolder instance;
   public static final ik.f1_2 dispatcher;
   public static ViewStateObserver observer;


   static {
      ViewStateHolder holder = new ViewStateHolder();
      instance = holder;
      dispatcher = com.facebook.imageutils.c_2.c();
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return dispatcher;
   }
}
