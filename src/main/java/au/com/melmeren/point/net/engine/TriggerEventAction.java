/*
 * Two-argument coroutine function that sends one trigger event through
 * retry.TriggerEvents.sendTriggerEvent. The event is built from the captured type, UUID string and
 * name, plus the owner's context and installation id and a close-streams callback. The first
 * argument is ignored and the second is the continuation.
 */
package au.com.melmeren.point.net.engine;

import kotlin.coroutines.Continuation;
import au.com.melmeren.point.model.TriggerEvent;
import app.error.Action;
import support.AppLocaleSupport;
import kotlin.jvm.functions.Function2;

import java.util.UUID;

public final class TriggerEventAction implements Function2 {
    public final String name;
    public final EngineManager owner;
    public final String uuid;
    public final Action callback;
    public final TriggerEvent.Type type;

    /**
     * str is the UUID text and str2 the name; the UUID is parsed only when invoke runs.
     */
    public TriggerEventAction(EngineManager engineManager, TriggerEvent.Type type, String str, String str2, CloseStreamsTask closeStreamsTask) {
        this.owner = engineManager;
        this.type = type;
        this.uuid = str;
        this.name = str2;
        this.callback = closeStreamsTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TriggerEvent.Type type = this.type;
        String str = this.name;
        Action action = this.callback;
        Continuation completion = (Continuation) obj2;
        EngineManager engineManager = this.owner;
        // UUID.fromString throws IllegalArgumentException for malformed text, at invoke time
        // rather than at construction.
        return retry.TriggerEvents.sendTriggerEvent(engineManager.context, type, engineManager.getInstallationId(), UUID.fromString(this.uuid), str, action, completion);
    }
}
