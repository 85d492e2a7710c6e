package au.com.melmeren.point.net.engine;

import api.ConfigService;

import au.com.melmeren.point.api.GlobalConfigResponse;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import refs.RulesUpdateHolder;

import retrofit2.Call;

/**
 * The coroutine body that LandmarksManager.startBluedot launches on the engine manager's scope:
 * it asks the global-config server for the project's URLs and hands the reply to ConfigFetchTask,
 * which stores them and goes on to the remote config. A failed call ends the attempt (the scope is
 * released) and is logged, as the other failures of the fetch are; a cancelled one ends quietly.
 */
public final class GlobalConfigFetch implements Function2<Object, Object, Object> {
    public final String apiKey;
    public final ConfigService service;
    public final LocationPrefsStore prefs;
    public final InitializationHandler handler;

    public GlobalConfigFetch(String apiKey, ConfigService service, LocationPrefsStore prefs,
            InitializationHandler handler, Object completion) {
        this.apiKey = apiKey;
        this.service = service;
        this.prefs = prefs;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Job job = JobKt.getJob(((CoroutineScope) scope).getCoroutineContext());
        Call<GlobalConfigResponse> call = service.getGlobalConfig(apiKey);
        // A cancel of the start's scope (a later start replaces it) cancels the call at once; the
        // cancelled fetch then ends without touching the start that replaced it.
        DisposableHandle cancelCall = job.invokeOnCompletion(true, true, cause -> {
            call.cancel();
            return Unit.INSTANCE;
        });
        RulesUpdateHolder reply = new RulesUpdateHolder();
        try {
            reply.value = call.execute();
        } catch (IOException | RuntimeException e) {
            if (job.isActive()) {
                return new InitErrorLogger(handler, e, null).invoke(scope, continuation);
            }
            return Unit.INSTANCE;
        } finally {
            cancelCall.dispose();
        }
        if (job.isActive()) {
            new ConfigFetchTask(reply, handler, prefs, null).invokeSuspend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
