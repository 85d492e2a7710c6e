/*
 * Process-wide coroutine scope bound to the main dispatcher, plus the slot holding the one shared
 * ViewStateObserver.
 */
package au.com.melmeren.point.net.engine;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ViewStateHolder implements CoroutineScope {

   public static final ViewStateHolder instance;
   public static final kotlinx.coroutines.MainCoroutineDispatcher dispatcher;
   public static ViewStateObserver observer;


   static {
      ViewStateHolder holder = new ViewStateHolder();
      instance = holder;
      // Dispatchers.getMain needs a main dispatcher, such as Android's, to be available, or using
      // this scope fails.
      dispatcher = kotlinx.coroutines.Dispatchers.getMain();
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return dispatcher;
   }
}
