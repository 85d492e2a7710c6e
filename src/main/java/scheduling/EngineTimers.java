package scheduling;

import au.com.melmeren.point.net.engine.LocationEngine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * The location engine's three timers, each a coroutine on the main thread that the engine cancels
 * and replaces: the resume of paused updates, the GPS stop and the starvation check.
 */
public final class EngineTimers {
    public final LocationEngine engine;
    /** Main-thread scope with a supervisor job, so one failed timer does not cancel the others. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public Job resumeJob;
    public Job gpsStopJob;
    public Job starvationJob;

    public EngineTimers(LocationEngine engine) {
        this.engine = engine;
    }
}
