package app.background;

import async.CompletableJobHandle;
import async.JobHandle;
import async.Scope;

import coroutines.ExecutionContext;

import locks.Mutexes;

/**
 * Base for both requester modes. Setting released makes LocationUpdateProcessor drop the rest of a
 * batch; the mutex and job are per requester.
 */
public abstract class LocationCallbackBase implements Scope {
    public final androidx.core.app.f_2 callbacks;
    public final CompletableJobHandle coroutineContext;
    public JobHandle job;
    public final kotlinx.coroutines.sync.h_2 mutex;
    public boolean released;

    public LocationCallbackBase(androidx.core.app.f_2 callbackHandle) {
        this.callbacks = callbackHandle;
        this.coroutineContext = com.facebook.imageutils.c_2.c();
        this.mutex = Mutexes.create();
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
