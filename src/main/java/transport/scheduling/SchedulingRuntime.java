/*
 * Bundles the collaborators used to schedule transport events: an executor, a directory of
 * backends looked up by name, event storage, a payload encoder and a locking executor for store
 * writes. EventSchedulingTask reads backendRegistry and eventStoreExecutor from it, and LOGGER is
 * the shared warning logger.
 */
package transport.scheduling;

import events.TransportLog;

import backends.BackendDirectory;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import queue.EventStorage;

import store.PayloadEncoder;

import sync.SyncExecutor;

public final class SchedulingRuntime implements SchedulingService {
    public static final Logger LOGGER = Logger.getLogger(TransportLog.class.getName());
    public final BackendDirectory backendRegistry;
    public final Executor executor;
    public final EventStorage eventStore;
    public final PayloadEncoder payloadEncoder;
    public final SyncExecutor eventStoreExecutor;

    public SchedulingRuntime(Executor executor2, BackendDirectory backendDirectory, EventStorage eventStorage, PayloadEncoder payloadEncoder2, SyncExecutor syncExecutor) {
        this.executor = executor2;
        this.backendRegistry = backendDirectory;
        this.eventStore = eventStorage;
        this.payloadEncoder = payloadEncoder2;
        this.eventStoreExecutor = syncExecutor;
    }
}
