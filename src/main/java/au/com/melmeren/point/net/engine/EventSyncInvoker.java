/*
 * Coroutine body that, when invoked with a scope and a continuation, calls deleteOldEvents on the
 * stored EventDao and returns whatever that suspend call returns. The constructor only takes an
 * EventDao, so the cast back cannot fail.
 */
package au.com.melmeren.point.net.engine;

import app.data.EventDao;
import app.data.EventStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class EventSyncInvoker implements Function2 {
    public final EventStore repository;

    public EventSyncInvoker(EventDao eventDao) {
        this.repository = eventDao;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        Continuation continuation = (Continuation) obj;
        EventDao dao = (EventDao) repository;
        return dao.deleteOldEvents(continuation);
    }
}
