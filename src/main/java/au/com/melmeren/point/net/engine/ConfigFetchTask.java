/*
 * Coroutine body that reads the global-config response held in a RulesUpdateHolder. On a failing
 * response it clears the session scope and logs an error. On success it stores the returned URLs
 * and starts the remote-config fetch. The three URLs go into preferences under BDUrl,
 * BDNotificationUrl and BDConfigUrl and are read back through the InitializationHandler's
 * prefsStore. The project UUID parsed from the stored API key is sent to the config API, and its
 * answer reaches SdkInitializer. Each failing branch sets handler.session.scope to null so the
 * session stops showing a fetch in flight; the catch does so only when the listener is an
 * InitializationHandler.
 */
package au.com.melmeren.point.net.engine;

import android.util.Log;

import api.ConfigApiFactory;
import kotlin.coroutines.Continuation;
import au.com.melmeren.point.api.GlobalConfigResponse;
import checks.Preconditions;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import retrofit2.Response;
import http.CallbackAdapter;
import listener.InitResultListener;
import kotlin.jvm.functions.Function2;
import refs.RulesUpdateHolder;

import java.net.URL;
import java.util.UUID;

public final class ConfigFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its value must be a retrofit Response; the cast fails otherwise.
     */
    public final RulesUpdateHolder response;
    /**
     * Cast to InitializationHandler on every response path, so it must be one.
     */
    public final FenceListener listener;
    /**
     * Used only on the success path, where it must be a LocationPrefsStore.
     */
    public final RegionListener preferences;

    public ConfigFetchTask(RulesUpdateHolder holder, FenceListener fenceListener, RegionListener regionListener, Continuation completion) {
        // Arity 2 matches the Function2 contract that invoke fulfils.
        super(2, completion);
        this.response = holder;
        this.listener = fenceListener;
        this.preferences = regionListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Preconditions.checkNotNullParameter(completion, "completion");
        FenceListener fenceListener = this.listener;
        RegionListener regionListener = this.preferences;
        return new ConfigFetchTask(this.response, fenceListener, regionListener, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure result, before the response is
            // touched.
            kotlin.ResultKt.throwOnFailure(obj);
            Response apiResponse = (Response) this.response.value;
            okhttp3.Response rawResponse = apiResponse.raw();
            int code = rawResponse.code();
            FenceListener fenceListener = this.listener;
            // Checked before isSuccessful so a 404 logs the project-ID message instead of the
            // generic HTTP message.
            if (code == 404) {
                InitializationHandler handler = (InitializationHandler) fenceListener;
                handler.session.scope = null;
                Log.d("landmarks.lod.bluedot", "Bluedot error on initialization: Invalid ProjectID");
            } else if (!rawResponse.isSuccessful()) {
                String responseMessage = rawResponse.message();
                Preconditions.checkNotNullExpression(responseMessage, "response.message()");
                InitializationHandler handler = (InitializationHandler) fenceListener;
                handler.session.scope = null;
                Log.d("landmarks.lod.bluedot", "Bluedot error on initialization: " + responseMessage);
            } else {
                Object body = apiResponse.body();
                if (body == null) {
                    InitializationHandler handler = (InitializationHandler) fenceListener;
                    handler.session.scope = null;
                    Log.d("landmarks.lod.bluedot",
                            new StringBuilder("Bluedot error on initialization: ").append("Bad authentication response")
                            .toString());
                } else {
                    Preconditions.checkNotNull(body);
                    GlobalConfigResponse globalConfig = (GlobalConfigResponse) body;
                    LocationPrefsStore prefsStore = (LocationPrefsStore) this.preferences;
                    String pointUrl = globalConfig.pointApiUrl;
                    Preconditions.checkNotNullParameter(pointUrl, "pointUrl");
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so reading the same preferences right afterwards sees the new URL.
                    prefsStore.prefs.edit().putString("BDUrl", pointUrl).apply();
                    String notificationUrl = globalConfig.notificationUrl;
                    Preconditions.checkNotNullParameter(notificationUrl, "notificationUrl");
                    prefsStore.prefs.edit().putString("BDNotificationUrl", notificationUrl).apply();
                    String remoteConfigUrl = globalConfig.sdkConfigUrl;
                    Preconditions.checkNotNullParameter(remoteConfigUrl, "remoteConfigUrl");
                    prefsStore.prefs.edit().putString("BDConfigUrl", remoteConfigUrl).apply();
                    InitializationHandler handler = (InitializationHandler) fenceListener;
                    // The scope stays held until the remote config answers, so a start in the
                    // meantime sees this fetch in flight (and replaces it) rather than none.
                    EngineCoroutineScope fetchScope = handler.session.scope;
                    LocationPrefsStore storedPrefs = handler.prefsStore;
                    // new URL throws MalformedURLException for unparsable text; the catch below
                    // clears the scope and rethrows it.
                    String configUrlString = storedPrefs.prefs.getString("BDConfigUrl", null);
                    URL configUrl;
                    if (configUrlString != null) {
                        configUrl = new URL(configUrlString);
                    } else {
                        configUrl = null;
                    }
                    String storedNotificationUrl = storedPrefs.prefs.getString("BDNotificationUrl", null);
                    String apiKey = storedPrefs.getApiKey();
                    InitResultListener bridge = handler.bridge;
                    // The config URL is checked before the notification URL, so when both are
                    // missing only the config error is logged.
                    if (configUrl == null) {
                        handler.session.scope = null;
                        Log.d("landmarks.lod.bluedot", "Bluedot error on initialization: Config URL is empty");
                    } else if (storedNotificationUrl == null) {
                        handler.session.scope = null;
                        Log.d("landmarks.lod.bluedot", "Bluedot error on initialization: Notification URL is empty");
                    } else {
                        // A key that is not UUID text throws IllegalArgumentException here, before
                        // any request is sent.
                        UUID uuid = UUID.fromString(apiKey);
                        SdkInitializer sdkInitializer = new SdkInitializer(handler, bridge);
                        Preconditions.checkNotNullParameter(uuid, "projectId");
                        // enqueue returns at once, so invokeSuspend returns Unit while the request
                        // is still pending and the scope stays set.
                        ConfigApiFactory.create(configUrl).fetchConfig(uuid).enqueue(new CallbackAdapter(
                                (Function2<Object, Object, Object>) (config, error) -> {
                                    // Under the manager's lock, which a start holds while it reads the stored config and
                                    // replaces the fetch: the config is applied before the scope is released.
                                    synchronized (handler.session) {
                                        // A later start replaced this fetch: its answer ends here.
                                        if (handler.session.scope != fetchScope) {
                                            return null;
                                        }
                                        // Runs with either the parsed config or the error,
                                        // whichever the callback delivered.
                                        Object result = sdkInitializer.invoke(config, error);
                                        // Released only after the config has been applied, inside
                                        // the lock.
                                        handler.session.scope = null;
                                        return result;
                                    }
                                }, 3));
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Only this path checks the listener type, so a failure thrown before the cast still
            // clears the scope when it can.
            if (this.listener instanceof InitializationHandler) {
                ((InitializationHandler) this.listener).session.scope = null;
            }
            // Rethrows the original throwable unchanged, keeping its checked type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh copy synchronously and returns Unit. invokeSuspend never returns a
        // suspension marker, so the caller never has to wait for a resume.
        ConfigFetchTask task = (ConfigFetchTask) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
