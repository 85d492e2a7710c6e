package au.com.melmeren.point.net.engine;

import api.ConfigService;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import refs.RulesUpdateHolder;

/**
 * The coroutine body that LandmarksManager.startBluedot launches on the engine manager's scope:
 * it asks the global-config server for the project's URLs and hands the reply to ConfigFetchTask,
 * which stores them and goes on to the remote config. A failed call ends the attempt (the scope is
 * released) and is logged, as the other failures of the fetch are.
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
        RulesUpdateHolder reply = new RulesUpdateHolder();
        try {
            reply.value = service.getGlobalConfig(apiKey).execute();
        } catch (IOException | RuntimeException e) {
            return new InitErrorLogger(handler, e, null).invoke(scope, continuation);
        }
        new ConfigFetchTask(reply, handler, prefs, null).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
