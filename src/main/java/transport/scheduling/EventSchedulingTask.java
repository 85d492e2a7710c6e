/*
 * Runnable that schedules one TransportEvent. It looks up the event's backend by name in the
 * runtime's registry, lets the backend transform the event context, then passes the result to a
 * critical section run through the runtime's store executor. The completion callback receives null
 * on success, or the exception that stopped it.
 */
package transport.scheduling;

import tasks.TaskResult;

import encoders.EncoderRegistry;

import events.EventContext;
import events.TransportEvent;

import backends.Backend;

import java.util.logging.Logger;

import store.EventScheduler;

import sync.SyncExecutor;

public final class EventSchedulingTask implements Runnable {
    public final SchedulingRuntime runtime;
    public final TransportEvent event;
    public final TaskResult callback;
    public final EventContext transformer;

    public EventSchedulingTask(SchedulingRuntime runtime, TransportEvent event, TaskResult callback2, EventContext transformer2) {
        this.runtime = runtime;
        this.event = event;
        this.callback = callback2;
        this.transformer = transformer2;
    }

    @Override
    public final void run() {
        TransportEvent transportEvent = this.event;
        TaskResult onCompleteAction = this.callback;
        EventContext transformer = this.transformer;
        SchedulingRuntime transportRuntime = this.runtime;
        Logger logger = SchedulingRuntime.LOGGER;
        try {
            Backend transportBackend = transportRuntime.backendRegistry.get(transportEvent.backendName);
            // An unknown backend name is reported to the callback rather than thrown, and nothing
            // reaches the store.
            if (transportBackend == null) {
                String format = String.format("Transport backend '%s' is not registered", new Object[]{transportEvent.backendName});
                logger.warning(format);
                onCompleteAction.finish(new IllegalArgumentException(format));
                return;
            }
            EventContext apply = ((EncoderRegistry) transportBackend).apply(transformer);
            SyncExecutor syncExecutor = transportRuntime.eventStoreExecutor;
            com.braze.ui.inappmessage.b_2 criticalSection = new com.braze.ui.inappmessage.b_2(1, transportRuntime, transportEvent, apply);
            ((EventScheduler) syncExecutor).runLocked(criticalSection);
            onCompleteAction.finish(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            onCompleteAction.finish(e);
        }
    }
}
