/*
 * Ties host configuration to the location engine. init stores the SdkConfig in shared preferences,
 * registers this manager with ActivityTracker and prepares the SdkSingleton; after that, lifecycle
 * events call shouldStart, startBluedot and stopBluedot. startBluedot first launches an
 * asynchronous global-config fetch under the engine manager's lock. Once a remote config is
 * present, it starts geo-triggering through a service, a foreground service or periodic
 * WorkManager work, depending on API level and notification. Built with mode 3, the class instead
 * memoises integer division counts and remainders in SparseIntArrays, so the object fields
 * moduloCache and countCache hold different types in each role.
 */
package landmarks;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import api.ApiFactory;
import api.ConfigService;

import app.error.GeoTriggerError;
import app.error.LocationDisabledError;
import app.error.LocationPermissionError;
import app.error.LocationUtilsKt;
import app.error.MetaDataLimitError;
import prefs.ResultHandler;
import app.util.PersonalInfoSet;

import support.AppLocaleSupport;

import au.com.melmeren.model.RemoteConfig;
import au.com.melmeren.point.model.TriggerEvent;
import au.com.melmeren.point.net.engine.BlueDotPointService;
import au.com.melmeren.point.net.engine.GeoTriggeringWorker;
import au.com.melmeren.point.net.engine.EngineController;
import au.com.melmeren.point.net.engine.GlobalConfigFetch;
import au.com.melmeren.point.net.engine.NotificationChannelHelper;
import au.com.melmeren.point.net.engine.InitializationHandler;
import au.com.melmeren.point.net.engine.LocationPermission;
import au.com.melmeren.point.net.engine.LocationEngine2;
import au.com.melmeren.point.net.engine.EngineManager;
import au.com.melmeren.point.net.engine.LocationPrefsStore;
import au.com.melmeren.point.net.engine.EngineCoroutineScope;

import com.landmarksid.lo.core.LandmarksSDKWorker;

import core.ConfigState;
import core.SdkSingleton;

import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import io.sentry.Sentry;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import listener.ConfigCallback;

import loader.ConfigLoadCallback;

import notify.NotificationOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import remote.ConfigRequests;

import request.ConfigRequestBuilder;

import results.BluedotCallback;

import session.SessionManager;

import startup.SdkInit;

import state.LoadState;

import prefs.PrefsStoreHolder;

import utils.SdkUtils;

/**
 * Main entry point for the Landmarks SDK. Provides methods to initialize the SDK and to start or stop Bluedot.
 */
public final class LandmarksManager {
    /**
     * Volatile so the double-checked locking in getInstance2 publishes a fully built instance.
     * init also writes through this field, not through this.
     */
    public static volatile LandmarksManager instance = null;

    /**
     * True only on instances built with a mode other than 3. shouldStart returns false whenever it
     * is false, and cachedModulo uses it to decide whether to cache.
     */
    public boolean moduloCacheEnabled;
    /**
     * After init it holds the SdkSingleton; a mode-3 instance holds a SparseIntArray of position
     * to count here instead.
     */
    public Object countCache;
    /**
     * Starts false in both roles. ActivityTracker sets it true after scheduling its deferred task,
     * so that task is posted at most once per manager; cachedCount and computeCount read it to
     * decide whether to use countCache.
     */
    public boolean countCacheEnabled;
    /**
     * After init it holds the SdkConfig passed in; a mode-3 instance holds a SparseIntArray of
     * position to remainder here.
     */
    public Object moduloCache;

    /**
     * Mode 3 creates a cache helper; any other mode creates the SDK manager.
     */
    public LandmarksManager(int mode) {
        // The singleton guard applies only on this path, so any number of mode-3 helpers can be
        // created, while a direct non-3 construction throws once getInstance2 has set instance.
        if (mode != 3) {
            moduloCacheEnabled = true;
            countCacheEnabled = false;
            if(instance!=null){
                throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
            }
            return;
        }
        // Both caches start empty and both flags start false, so the cache methods compute
        // directly until a flag is set.
        moduloCache = new SparseIntArray();
        countCache = new SparseIntArray();

        moduloCacheEnabled = false;
        countCacheEnabled = false;
    }

    /**
     * Gets the singleton instance of the SDK.
     *
     * @return the singleton instance of this class
     * @see #init(Context, SdkConfig)
     */
    public static LandmarksManager getInstance2() {
        // The first check skips the lock on the common path. The second, under the lock, stops two
        // threads that both saw null from each constructing, which would make the later
        // constructor throw.
        if (instance == null) {
            synchronized (LandmarksManager.class) {
                if (instance == null)
                    instance = new LandmarksManager(0);
            }
        }
        return instance;
    }

    /**
     * Initialize the SDK with context and configuration around the app.
     *
     * @param context a service or activity context to allow creation of this instance
     * @param config  configuration object specifying options around the SDK
     */
    public final void init(Context context, SdkConfig config) {
        Log.d("landmarks.lod.init", "LandmarksId Init");
        // Registers this manager with the lifecycle tracker; from here on, every activity callback
        // re-runs the start-or-stop decision against this object.
        ActivityTracker.getInstance(context).manager = this;
        // Creates the shared SdkSingleton once, under its class lock, before it is stored in
        // countCache.
        if (SdkSingleton.instance == null) {
            synchronized (SdkSingleton.class) {
                if (SdkSingleton.instance == null) {
                    SdkSingleton.instance = new SdkSingleton();
                }
            }
        }
        countCache = SdkSingleton.instance;
        // Writes through the static instance rather than this, so getInstance2 must have run
        // first; with instance still null this line throws NullPointerException.
        instance.moduloCache = config;

        // Save in the shared preferences for dependent services
        ResultHandler sharedPrefsPersistence = new ResultHandler(context);
        // These keys are read back by startBluedot (apiKey fallback) and by sendDeviceInfo (appId,
        // customerId, appVersion, customData).
        sharedPrefsPersistence.putString("com.landmarksid.android.pref_apiKey", config.apiKey);
        sharedPrefsPersistence.putString("com.landmarksid.android.pref_appId", config.appId);
        sharedPrefsPersistence.putString("com.landmarksid.android.pref_customerId", config.customerId);
        sharedPrefsPersistence.putString("com.landmarksid.android.pref_appSecret", config.appSecret);
        sharedPrefsPersistence.putBoolean("com.landmarksid.android.pref_debugMode", config.debugMode);
        sharedPrefsPersistence.putString("com.landmarksid.android.pref_sdkVersion", "1.6.8");

        // Save the customer's application version
        String appVersion = "";
        // When the package lookup fails, appVersion stays empty and no appVersion key is written,
        // so any value stored earlier remains.
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
            sharedPrefsPersistence.putString("com.landmarksid.android.pref_appVersion", appVersion);
        } catch (final PackageManager.NameNotFoundException e) {
        }

        // Save custom data
        try {
            PersonalInfoSet customData = config.customData;
            // A null customData removes the key, so sendDeviceInfo, which checks hasString, omits
            // customData rather than sending an older value. A JSONException from toJsonArray
            // leaves the stored value unchanged.
            if (customData != null) {
                sharedPrefsPersistence.putString("com.landmarksid.android.pref_customData", customData.toJsonArray().toString());
            } else {
                sharedPrefsPersistence.remove("com.landmarksid.android.pref_customData");
            }

        } catch (JSONException ignored) {
        }

        Log.d("landmarks.lod.init", "SDK start called");
        ResultHandler startPrefs = new ResultHandler(context);

        Log.d("landmarks.lod.init", "Checking config LOD");
        // These casts rely on the assignments at the top of init, which put the SdkSingleton and
        // the SdkConfig into these object fields.
        SdkSingleton singleton = (SdkSingleton) countCache;
        SdkConfig current = (SdkConfig) moduloCache;
        // Copy of the configuration handed to the LOD singleton; the API key is not copied
        SdkConfig lodConfig = new SdkConfig();
        lodConfig.appId = current.appId;
        lodConfig.appSecret = current.appSecret;
        lodConfig.customData = current.customData;
        lodConfig.customerId = current.customerId;
        lodConfig.debugMode = current.debugMode;
        ConfigCallback callback = new ConfigCallback(this, context, startPrefs);
        // With KEEP, if pending (uncompleted) work with this unique name already exists, the new
        // request is not enqueued, yet workRequest still refers to it.
        singleton.workRequest = new OneTimeWorkRequest.Builder(LandmarksSDKWorker.class).build();
        WorkManagerImpl.getInstance(context.getApplicationContext())
                .enqueueUniqueWork("ONE_TIME_START_LANDMARK_START_SERVICE_LANDMARKS_SDK_WORKER", ExistingWorkPolicy.KEEP,
                        (OneTimeWorkRequest) singleton.workRequest);
        ConfigState.getInstance(context);
        ConfigState.getInstance(context);
        // The callback built above is stored on ConfigState; the config load at the end of init
        // reads it back as pending.
        ConfigState.instance.callback = callback;
        SdkSingleton shared = SdkSingleton.instance;
        SessionManager.getInstance();
        SessionManager.reset();
        shared.listener = null;
        SdkSingleton.instance.config = lodConfig;
        singleton.prepare();
        // A fresh ResultHandler becomes the singleton's prefs, and the same keys as above are
        // written again, this time from lodConfig.
        ResultHandler lodPrefs = new ResultHandler(context);
        singleton.prefs = lodPrefs;
        lodPrefs.putString("com.landmarksid.android.extra_apiKey", lodConfig.apiKey);
        ((ResultHandler) singleton.prefs).putString("com.landmarksid.android.pref_appId", lodConfig.appId);
        ((ResultHandler) singleton.prefs).putString("com.landmarksid.android.pref_customerId", lodConfig.customerId);
        ((ResultHandler) singleton.prefs).putString("com.landmarksid.android.pref_appSecret", lodConfig.appSecret);
        ((ResultHandler) singleton.prefs).putBoolean("com.landmarksid.android.pref_debugMode", lodConfig.debugMode);
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            ((ResultHandler) singleton.prefs).putString("com.landmarksid.android.pref_appVersion", packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            PersonalInfoSet lodCustomData = lodConfig.customData;
            if (lodCustomData != null) {
                ResultHandler prefs = (ResultHandler) singleton.prefs;
                JSONArray array = lodCustomData.toJsonArray();
                prefs.putString("com.landmarksid.android.pref_customData", array.toString());
            } else {
                ((ResultHandler) singleton.prefs).remove("com.landmarksid.android.pref_customData");
            }
        } catch (JSONException ignored) {
        }
        SdkSingleton.instance.state = LoadState.NA;
        // SdkInit and the remote config request run only while the singleton is not initialized;
        // otherwise init ends once preferences are stored.
        if (!singleton.initialized) {
            SdkInit.run();
            if ((ResultHandler) singleton.prefs == null) {
                singleton.prefs = new ResultHandler(context);
            }
            ConfigState.getInstance(context);
            // When config loading is enabled, configLoaded is stored as false before the request
            // is sent. The ConfigLoadCallback receives the callback that was placed on ConfigState
            // earlier in init.
            if (ConfigState.instance.enabled) {
                ConfigState.getInstance(context);
                ConfigCallback pending = ConfigState.instance.callback;
                ((ResultHandler) singleton.prefs).putBoolean("com.landmarksid.android.pref_configLoaded", false);
                ConfigRequests.loadConfig(context, ConfigRequestBuilder.build(context), new ConfigLoadCallback(singleton, context, pending));
            }
        }
    }

    /**
     * Only valid for a mode-3 instance, where moduloCache is a SparseIntArray.
     */
    public final void clearCache() {
        ((SparseIntArray)(moduloCache)).clear();
    }

    public final boolean shouldStart(Context context) {
        // A missing preference yields -1, which no BlueDotMode has, so fromCode falls back to BOTH
        // and only the permission checks decide.
        int bluedotMode = (new ResultHandler(context)).getInt("com.landmarksid.android.pref_bluedotMode", -1);
        BlueDotMode b = BlueDotMode.fromCode(bluedotMode);

        // On Android 10 (API level 29) or higher, background location needs its own permission.
        //
        // This block checks if a customer is using this OS level, if the app is currently foregrounded
        //   and if user has given this app precise location permission.
        boolean foreground = ActivityTracker.getInstance(context).foreground;
        // Example: on Android 10 with the app backgrounded and only fine location granted, the
        // first branch leaves this false; in the foreground, the same grants reach the else branch
        // and make it true.
        boolean appBeingUsedAndPermissionGranted = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                !foreground &&
                !SdkUtils.hasPermissions(context, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION})){
            // If the app is backgrounded without background location permission, Bluedot must not run
            Log.d("landmarks.lod.init", "Android 10. Backgrounded but no permissions-- should stop SDK");
            appBeingUsedAndPermissionGranted = false;
        }
        else if (!SdkUtils.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})){
            // Without precise location permission Bluedot must not run
            Log.d("landmarks.lod.init", "No precise location permissions granted. Bluedot will not be starting");
            appBeingUsedAndPermissionGranted = false;
        }
        else{
            appBeingUsedAndPermissionGranted = true;
        }

        // Example: with permissions granted and foreground true, mode ONLY_BACKGROUND gives false
        // and mode BOTH gives true. A mode-3 helper, whose moduloCacheEnabled is false, always
        // gets false.
        return (moduloCacheEnabled && appBeingUsedAndPermissionGranted) &&
                (b == BlueDotMode.BOTH ||
                        (b == BlueDotMode.ONLY_BACKGROUND && foreground == false) ||
                        (b == BlueDotMode.ONLY_FOREGROUND && foreground == true));
    }

    /**
     * Does nothing more than log when shouldStart says no. Otherwise it sends device info, begins
     * engine initialisation and, if a remote config is already present, starts geo-triggering,
     * reporting each outcome through a BluedotCallback.
     */
    public final void startBluedot(Context context) {
        EngineController.getInstance(context);

        // Returns early once a start was accepted (EngineManager.initialized, set below before the
        // start event is posted) or while a session runs (LocationEngine2.started, set when the
        // session is created); started is checked again before geo-triggering.
        if (LocationEngine2.started || EngineManager.getInstance(context).initialized) {
            Log.d("landmarks.lod.bluedot", "Bluedot already running. Not starting again");
            return;
        }
        Log.d("landmarks.lod.bluedot", "Starting Bluedot");
        // Reading moduloCache as SdkConfig requires init to have run. A null apiKey in the config
        // falls back to the key init stored in preferences.
        String apiKey = ((SdkConfig) moduloCache).apiKey;
        if (apiKey == null) {
            ResultHandler sharedPrefsPersistence = new ResultHandler(context);
            apiKey = sharedPrefsPersistence.getString("com.landmarksid.android.pref_apiKey");
        }
        // shouldStart is checked again here, so a direct call from host code follows the same mode
        // and permission rules as the lifecycle path.
        if (shouldStart(context)) {
            // Device info is placed on the engine manager as extras before initialisation starts.
            sendDeviceInfo(context);

            // Initialize the Bluedot SDK
            EngineController engine = EngineController.getInstance(context);
            BluedotCallback initCallback = new BluedotCallback(3);
            // Under the manager's lock, so a fetch answering meanwhile is either replaced or already applied.
            synchronized (engine.manager) {
            // A non-null remote config means engine configuration is already present, so no new
            // fetch is started and control moves on to geo-triggering.
            RemoteConfig config = SdkUtils.getRemoteConfig(engine.manager.context);
            if (config != null) {
                Log.d("landmarks.lod.bluedot", "Bluedot error on initialization: Bluedot SDK already initialized");
            } else {
                EngineManager service = engine.manager;
                // Cancelling the previous scope's job stops an earlier fetch from running on after
                // this call replaces the scope.
                EngineCoroutineScope previousScope = service.scope;
                if (previousScope != null) {
                    kotlinx.coroutines.JobKt.cancel(previousScope.context, null);
                }
                PrefsStoreHolder provider = LocationPrefsStore.instanceHolder;
                Context serviceContext = service.context;
                LocationPrefsStore bluedotPrefs = provider.getDeviceInfoWorker(serviceContext);
                // The API key is stored and the authenticated flag reset before the fetch is
                // launched; apply writes to disk asynchronously.
                bluedotPrefs.prefs.edit().putString("BDAPIKey", apiKey).putBoolean("IsBDAuthenticated", false).apply();
                InitializationHandler authCallback = new InitializationHandler(service, initCallback, bluedotPrefs);
                EngineCoroutineScope scope = service.scope = new EngineCoroutineScope(1);
                LocationPrefsStore globalPrefs = provider.getDeviceInfoWorker(serviceContext);
                OkHttpClient client = ApiFactory.client;
                String configUrl = globalPrefs.prefs.getString("BDGlobalConfigUrl", null);
                // Falls back to the global config setting (SdkEndpoints) when none is stored.
                ConfigService configService = ApiFactory.create(configUrl == null ? au.com.melmeren.point.net.engine.SdkEndpoints.globalConfigUrl() : configUrl);
                // The fetch, given authCallback, runs on the IO dispatcher, so startBluedot does
                // not wait for it to finish.
                AppLocaleSupport.launch(scope, Dispatchers.getIO(), null,
                        new GlobalConfigFetch(apiKey, configService, globalPrefs, authCallback, null), 2);
            }
            }

            // Start geo-triggering once the Bluedot SDK is initialized
            if (SdkUtils.getRemoteConfig(EngineController.getInstance(context).manager.context) != null) {
                NotificationOptions options = new NotificationOptions(6, 0);
                BluedotCallback startCallback = new BluedotCallback(4);
                // started is checked here and again after the remote-config check. Each failure is
                // reported to startCallback as a GeoTriggerError, and no service is started.
                if (LocationEngine2.started) {
                    startCallback.onComplete(new GeoTriggerError("GeoTriggering already running"));
                } else {
                    Notification notification = (Notification) options.notification;
                    Integer notificationId = (Integer) options.notificationId;
                    EngineManager service = EngineManager.getInstance(context);
                    // A null notificationId from the options falls back to 10001.
                    service.notificationId = notificationId != null ? notificationId.intValue() : 10001;
                    Context serviceContext = service.context;
                    if (SdkUtils.getRemoteConfig(serviceContext) == null) {
                        startCallback.onComplete(new GeoTriggerError("Bluedot service not initialized"));
                    } else if (LocationEngine2.started) {
                        startCallback.onComplete(new GeoTriggerError("GeoTriggering already running"));
                    } else {
                        // RESTRICTED maps to LocationDisabledError and DENIED to
                        // LocationPermissionError; any other status goes on to start.
                        LocationPermission permission = LocationUtilsKt.getLocationPermissionStatus(serviceContext);
                        if (permission == LocationPermission.RESTRICTED) {
                            startCallback.onComplete(new LocationDisabledError());
                        } else if (permission == LocationPermission.DENIED) {
                            startCallback.onComplete(new LocationPermissionError());
                        } else {
                            // The boot receiver component is enabled only in background mode and
                            // disabled otherwise; DONT_KILL_APP keeps the app process alive across
                            // the change.
                            int componentState = service.backgroundMode
                                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                            serviceContext.getPackageManager().setComponentEnabledSetting(service.bootReceiver, componentState, PackageManager.DONT_KILL_APP);
                            service.notification = notification;
                            // Set before any service or work is started; the early return at the
                            // top of startBluedot reads this flag, so later calls stop there.
                            service.initialized = true;
                            // Below API 26 a plain service start is allowed. From 26 on, a service
                            // needs a notification to run as a foreground service; without one,
                            // the engine runs as periodic WorkManager work instead.
                            if (Build.VERSION.SDK_INT < 26) {
                                EngineManager.stopIntent = new Intent(serviceContext, BlueDotPointService.class);
                                EngineManager.stopIntent.putExtra("background_mode", service.backgroundMode);
                                serviceContext.startService(EngineManager.stopIntent);
                            } else if (notification != null) {
                                EngineManager.stopIntent = new Intent(serviceContext, BlueDotPointService.class);
                                EngineManager.stopIntent.putExtra("background_mode", service.backgroundMode);
                                NotificationChannelHelper.startForegroundService(serviceContext, EngineManager.stopIntent);
                            } else {
                                // 15 minutes is WorkManager's minimum periodic interval, and KEEP
                                // leaves an existing GEOTRIGGERING_WORK schedule in place.
                                PeriodicWorkRequest request =
                                        new PeriodicWorkRequest.Builder(GeoTriggeringWorker.class, 15L, TimeUnit.MINUTES).build();
                                WorkManagerImpl.getInstance(serviceContext)
                                        .enqueueUniquePeriodicWork("GEOTRIGGERING_WORK", ExistingPeriodicWorkPolicy.KEEP, request);
                            }
                            // A null error signals success to the callback, and the start event is
                            // posted after it.
                            startCallback.onComplete(null);
                            service.postNotification(TriggerEvent.Type.GEO_TRIGGER_START, null);
                        }
                    }
                }
            } else {
                Log.d("landmarks.lod.bluedot", "Bluedot not initialized. Not starting services");
            }
        } else {
            // Nothing is started or stopped here; stopping is left to ActivityTracker, which calls
            // stopBluedot when shouldStart is false.
            EngineController.getInstance(context);
            Log.d("landmarks.lod.bluedot", "Bluedot should not be started. Active: " + LocationEngine2.started);
        }
    }

    /**
     * Stops geo-triggering without consulting shouldStart and reports the result through a
     * BluedotCallback.
     */
    public static void stopBluedot(Context context) {
        Log.d("landmarks.lod.init", "Stopping Bluedot");
        BluedotCallback callback = new BluedotCallback(5);
        EngineManager.getInstance(context).stopGeoTrigger(callback);
    }

    /**
     * Builds the device payload from stored preferences, Base64-encodes it and hands it to the
     * engine manager as its extras map.
     */
    public static void sendDeviceInfo(Context context) {

        // Only post device info once a device id is stored
        ResultHandler sharedPrefsPersistence = new ResultHandler(context);
        // Without a stored device id nothing is sent, not even an empty payload.
        if (!sharedPrefsPersistence.hasString("com.landmarksid.android.pref_uuid")) {
            return;
        }

        HashMap<String, String> deviceInfoExtras = new HashMap<String, String>();
        String info = "";
        try {
            JSONObject deviceInfo = new JSONObject();

            sharedPrefsPersistence = new ResultHandler(context);
            deviceInfo.put("vendorId", sharedPrefsPersistence.getString("com.landmarksid.android.pref_vendorIdPrev"));
            deviceInfo.put("deviceId", sharedPrefsPersistence.getString("com.landmarksid.android.pref_uuid"));
            deviceInfo.put("appId", sharedPrefsPersistence.getString("com.landmarksid.android.pref_appId"));
            deviceInfo.put("customerId", sharedPrefsPersistence.getString("com.landmarksid.android.pref_customerId"));
            deviceInfo.put("adTrackingEnabled", sharedPrefsPersistence.getBoolean("com.landmarksid.android.pref_adTracking", false));
            deviceInfo.put("sdkVersion", "1.6.8");
            deviceInfo.put("appBuildVersion", sharedPrefsPersistence.getString("com.landmarksid.android.pref_appVersion"));
            // schemaVersion is written as the number 1.0, not as a string.
            deviceInfo.put("schemaVersion", 1.0);
            // customData is parsed back from its stored JSON text, so it is embedded as an array
            // rather than as a quoted string.
            if (sharedPrefsPersistence.hasString("com.landmarksid.android.pref_customData")) {
                String customData = sharedPrefsPersistence.getString("com.landmarksid.android.pref_customData");
                JSONArray customDataArray = new JSONArray(customData);
                deviceInfo.put("customData", customDataArray);
            }

            // Base64.DEFAULT inserts line breaks into longer output; getBytes uses the platform
            // default charset, which is UTF-8 on Android.
            info = Base64.encodeToString(deviceInfo.toString().getBytes(), Base64.DEFAULT);

        } catch (JSONException e) {
            // On a JSONException, the error goes to Sentry and info stays empty; the payload entry
            // is still put, with an empty string.
            Sentry.captureException(e);
            e.printStackTrace();
        }
        deviceInfoExtras.put("payload", info);

        // Hand the payload to Bluedot as custom metadata, rejecting more than 20 entries
        EngineController engine = EngineController.getInstance(context);
        // More than 20 entries is reported to the service as a MetaDataLimitError and its extras
        // are left as they were; otherwise this map replaces the service's extras.
        if (engine != null) {
            EngineManager service = engine.manager;
            if (deviceInfoExtras.size() > 20) {
                service.handleServiceError(new MetaDataLimitError());
            } else {
                service.extras = deviceInfoExtras;
            }
        }
    }

    /**
     * To get count for modulus of numbers
     * @param pos: integer for which count is to be calculated
     * @param base: integer for whom modulo pos is to be calculated
     * @return modcount: integer of converted modulo
     */
    public final int computeCount(int pos, int base) {
        // Computes pos divided by base by stepping a counter once per position and counting each
        // rollover at base. Example without the cache: pos 5 and base 2 step the counter 1, 0, 1,
        // 0, 1 with two rollovers, and the final check leaves the count at 2.
        int cursor = 0, modcount = 0, ctr = 0;
        //Optimized cache functionality
        if(countCacheEnabled) {
            // Find the closest cached index below pos
            int lmcursor;
            // With the cache on, counting resumes from the largest cached position below pos
            // instead of from 0. Example: with cache {4:2}, pos 5 and base 2, the count starts at
            // 2 and the counter at 4%2+1 = 1; the loop starts at 5 and does not run, so 2 is
            // returned.
            ctr = findClosestCacheIndex(pos);
            // If index exist set the max index
            if(ctr!=-1) {
                modcount = ((SparseIntArray)(countCache)).get(ctr);
                lmcursor = ctr+1;
                ctr = cachedModulo(ctr,base);
                ctr = ctr + 1;
                // The counter now stands for the position after the cached one, so a value equal
                // to base is that position's rollover: count one more and wrap to 0.
                if(ctr == base) {
                    modcount = modcount + 1;
                    ctr = 0;
                }
            }else {  // If index does not exist reset the max index
                // No cached position lies below pos, so counting starts from 0 as it does without
                // the cache.
                lmcursor = 0;
                ctr = 0; modcount = 0;
            }
            cursor = lmcursor;
        }

        //compute count for Modulus
        while(cursor < pos) {
            // Modulo compute by adding 1 and rollover when maximum is reached
            ctr = ctr + 1;
            if(ctr == base) {   //When max reached, rollover, and add a count
                modcount = modcount + 1;
                ctr = 0;
            }else if(ctr > base) { //Data is not as expected => Reset
                modcount = modcount + 1;
                ctr = 1;
            }
            cursor++;
        }

        // Optimize for last count and check if rollover reached
        ctr = ctr + 1;
        if(ctr > base) { //When max reached, right after the current point.
            modcount = modcount + 1;
        }
        return modcount;
    }

    /**
     * Binary search for the first key not less than key; the key just before it is the largest
     * cached position strictly below key, or -1 when there is none. Example: keys 2, 5, 9 and key
     * 6 end with low 2, giving 5; key 2 ends with low 0, giving -1.
     */
    private int findClosestCacheIndex(int key) {
        // binary search
        int low = 0;
        int high =((SparseIntArray)(countCache)).size()-1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midVal = ((SparseIntArray)(countCache)).keyAt(mid);

            if (midVal < key)
                low = mid + 1;
            else
                high = mid - 1;
        }
        //get closest lowest value
        int max = low-1;
        int returnVal = (max<0 || max>=((SparseIntArray)(countCache)).size())?-1:((SparseIntArray)(countCache)).keyAt(max);

        return returnVal;
    }

    /**
     * Without the count cache every call recomputes. Counts are never negative, so -1 from get
     * marks a missing entry; each miss is computed and stored for later calls and for computeCount
     * to resume from.
     */
    public final int cachedCount(int pos, int base) {
        if (!countCacheEnabled) {
            return computeCount(pos, base);
        }
        // Check if key exists in cache, otherwise compute and store
        int count = ((SparseIntArray)(countCache)).get(pos, -1);
        if (count == -1) {
            count = computeCount(pos, base);
            ((SparseIntArray)(countCache)).put(pos, count);
        }
        return count;
    }

    // Think what will happen if base is zero?
    public final int cachedModulo(int pos, int base) {
        // Remainders follow Java's %, taking the sign of pos, and base 0 throws
        // ArithmeticException before anything is stored. A stored -1, such as pos -1 with base 3,
        // reads back as a miss and is recomputed on each call with the same result.
        if (!moduloCacheEnabled) {
            return pos % base;
        }
        // Check if key exists in cache, otherwise compute and store
        int modulo = ((SparseIntArray)(moduloCache)).get(pos, -1);
        if (modulo == -1) {
            modulo = pos % base;
            ((SparseIntArray)(moduloCache)).put(pos, modulo);
        }
        return modulo;
    }

}
