/*
 * Base for location callbacks that also act as a coroutine scope. Its context is a supervisor job,
 * so one failing child coroutine does not cancel the others or the scope. It also carries a mutex
 * and a released flag, which the location processor checks to stop handling a batch.
 */
package app.background;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public abstract class LocationCallbackBase implements CoroutineScope {
    public final androidx.core.app.SharedMenuAndTaskListener callbacks;
    public final CompletableJob coroutineContext;
    public Job job;
    public final Mutex mutex;
    public boolean released;

    public LocationCallbackBase(androidx.core.app.SharedMenuAndTaskListener callbackHandle) {
        this.callbacks = callbackHandle;
        this.coroutineContext = SupervisorKt.SupervisorJob(null);
        // The mutex starts unlocked.
        this.mutex = MutexKt.Mutex(false);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
