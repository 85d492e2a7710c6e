/*
 * Builds the engine state once and runs session start and stop. The constructor checks fine
 * location permission, Bluetooth LE, WiFi and the location providers, reporting each problem
 * through ControlEngine.broadcastError; a missing permission or LocationManager stops
 * EngineController instead of building the engine. Only while ControlEngine is notStarted does it
 * link LocationEngine to PointLocationEngine, seed a first fix, start updates and start the
 * services named in prefs. startSession and stopSession bracket a session with battery logging and
 * a battery receiver, and stopSession shuts ControlEngine down either directly or through the
 * location engine's task queue.
 */
package au.com.melmeren.point.net.engine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import background.LocationRequestJob;
import app.background.LocationUpdateRequester;
import app.background.NotificationRetryScheduler;
import app.background.RequestType;
import background.TaskQueue;
import usecase.UseCaseType;
import app.error.BluetoothUnavailableError;
import app.error.FlaggedError;
import app.error.LocationDisabledError;
import app.error.LocationPermissionError;
import app.error.LocationUtilsKt;
import updates.PendingRules;
import receiver.IndexedReceiver;
import task.IndexedTask;
import prefs.PrefsStoreHolder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sets up the engine state and the location engine, and starts and stops SDK sessions.
 */
public final class LocationEngine2 {

    public Context context;
    public static LocationEngine2 instance;
    public final ControlEngine engineState;
    /**
     * Read by EngineManager to choose between stopping geo triggering and a direct reset.
     */
    public static boolean started;
    public IndexedReceiver batteryReceiver;


    /**
     * Singleton for this class.
     *
     * @param context context
     * @return The single LocationEngine2
     */
    public static LocationEngine2 getInstance(Context context) {
        // The first call fixes the instance; later calls ignore their context argument.
        if (instance == null) {
            instance = new LocationEngine2(context);
        }
        return instance;
    }


    /**
     * Singleton constructor.
     */
    public LocationEngine2(Context context){
        // Set before any check, so even a construction that ends in a permission or
        // LocationManager error leaves started true.
        started = true;
        this.context = context.getApplicationContext();
        // initialise the engine state
        engineState = ControlEngine.getInstance(context);

        // ControlEngine.getInstance was given the context exactly as passed, so its context field
        // is replaced with the application context.
        engineState.context = this.context;

        LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            int hasFineLocationPermission = androidx.core.content.ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION);
            // The generic reason is only used when WiFi is judged unavailable; reason becomes null
            // only on the path where it is never appended to.
            String reason = "Unable to assess WiFi state.";

            // Without fine location permission, nothing below runs: notStarted stays as it was and
            // only a stop is requested.
            if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // if doesn't has a fine location permission, broadcast an error to inform app user
                engineState.broadcastError(new LocationPermissionError());
                try {
                    // stop the foreground service
                    EngineController.getInstance((Context) engineState.context).stop();
                } catch (Exception ex) {

                }
            } else {
                // Missing Bluetooth LE turns beacons off and reports it, but does not stop setup;
                // beaconListeners gets a new list only when LE is supported.
                if (!this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    engineState.isBeaconsActive = false;
                    engineState.broadcastError(new BluetoothUnavailableError());
                } else {
                    engineState.isBeaconsActive = true;
                    engineState.beaconListeners = new CopyOnWriteArrayList<>();
                }

                boolean isWifiUnavailable = false;
                try {
                    WifiManager wifiMgr = (WifiManager) ((Context)engineState.context).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiMgr != null) {

                        boolean wifiManagerEnabled = wifiMgr.isWifiEnabled();
                        // Check if the device support 'AlwaysOn' ability
                        boolean hasScanAlwaysAvailable_feature = wifiMgr.isScanAlwaysAvailable();

                        // WiFi counts as usable if either the radio or always-available scanning
                        // is on; for example, radio off with scanning on sets reason to null and
                        // no error is sent.
                        if(wifiManagerEnabled || hasScanAlwaysAvailable_feature){
                            reason = null;
                        }else{
                            isWifiUnavailable = true;
                            reason = "Both WiFi and ScanAlwaysAvailable are disabled.";
                        }
                    } else {
                        isWifiUnavailable = true;
                        reason = "Unable to assess WiFi state.";
                    }
                } catch (Exception e) {
                    isWifiUnavailable = true;
                    reason = "Unable to assess WiFi state.";
                }
                if (isWifiUnavailable) {
                    // Only the two unavailable paths reach here, so reason is never null. For
                    // example, both off gives "Both WiFi and ScanAlwaysAvailable are disabled."
                    // followed by this advice.
                    reason += " It is recommended to enable WiFi or ScanAlwaysAvailable to improve location accuracy.";
                    engineState.broadcastError(new LocationDisabledError(reason));
                }

                // Either provider being off triggers the warning; it is only reported and setup
                // continues.
                if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                    String reasons = "Location services must be enabled to provide full functionality. Please enable both GPS and network location.";
                    engineState.broadcastError(new LocationDisabledError(reasons));
                }


                //Creation of engine state (start)
                engineState.evalEngine = ZoneRuleEngine.getInstance(this.context);

                //LocationEngine
                engineState.locationEngine = LocationEngine.getInstance(this.context);
                //End creating Engine State (complete)

                if (engineState.notStarted) {
                    // Cleared before the steps below, so this block runs once per ControlEngine
                    // even if a later step throws.
                    engineState.notStarted = false;

                    //Register the location engine
                    PointLocationEngine pointLocationEngine = PointLocationEngine.getInstance((Context) engineState.context);
                    // The cast holds because locationEngine was set to a LocationEngine just
                    // above.
                    LocationEngine registeredEngine = (LocationEngine) engineState.locationEngine;
                    pointLocationEngine.listeners.add(registeredEngine);

                    // quickly get an old location value for active use
                    PointLocationEngine pointEngine = PointLocationEngine.getInstance((Context) engineState.context);
                    Context pointEngineContext = pointEngine.appContext;
                    LocationManager passiveLocationManager = (LocationManager) pointEngineContext.getSystemService(Context.LOCATION_SERVICE);
                    PrefsStoreHolder helper = LocationPrefsStore.instanceHolder;
                    if (passiveLocationManager != null) {
                        LocationPrefsStore prefsStore = helper.getDeviceInfoWorker(pointEngineContext);
                        try {
                            // Seeds a fix before updates arrive: the passive cached fix wins only
                            // when it is strictly newer than the stored one. For example, passive
                            // time 1000 against stored 900 goes to onLocation, while 900 against
                            // 900 restores the stored fix.
                            Location lastKnownLocation = passiveLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                            PendingRules storedLocation = prefsStore.getLastLocation();
                            if (lastKnownLocation != null) {
                                if (lastKnownLocation.getTime() > storedLocation.time) {
                                    pointEngine.onLocation(lastKnownLocation);
                                } else {
                                    pointEngine.restoreLocation(storedLocation);
                                }
                            } else {
                                pointEngine.restoreLocation(storedLocation);
                            }
                        } catch (SecurityException ignored) {
                        }
                        // Reached even after a SecurityException, which only skips the seeding;
                        // the listener registration and the location request job depend only on a
                        // LocationManager being available.
                        ControlEngine.getInstance(pointEngineContext).locationListeners.add(pointEngine);
                        LocationUpdateRequester updateRequester = registeredEngine.locationRequester;
                        kotlinx.coroutines.BuildersKt.launch(updateRequester, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationRequestJob(updateRequester, null));
                    } else {
                        // Without a LocationManager here, a FlaggedError is broadcast and a stop
                        // is requested, yet the updates and services below are still started.
                        ControlEngine pointEngineState = ControlEngine.getInstance(pointEngineContext);
                        pointEngineState.broadcastError(new FlaggedError("Unable to start location engine Error#9906"));
                        try {
                            EngineController.getInstance((Context) pointEngineState.context).stop();
                        } catch (Exception ex) {

                        }
                    }

                    //Start update location
                    if (engineState.getRemoteConfig().getUseCaseType() == UseCaseType.AUTOMOTIVE) {
                        ((LocationEngine) engineState.locationEngine).startFineAccuracyUpdates();
                    } else {
                        ((LocationEngine) engineState.locationEngine).startHighAccuracyUpdates();
                    }

                    // Set again once updates have been requested.
                    started = true;

                    //service starts here
                    Set<String> servicesSet = helper.getDeviceInfoWorker((Context) engineState.context).prefs.getStringSet("Services", null);

                    // Services holds class names saved in prefs. Each is started by reflection; a
                    // name that does not resolve is printed and skipped while the rest still
                    // start.
                    if (servicesSet != null) {
                        for (String serClassName : servicesSet) {
                            Class<?> serClass;
                            try {
                                serClass = Class.forName(serClassName);
                                ((Context) engineState.context).startService(
                                        new Intent(((Context) engineState.context), serClass));
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else {
            // error log due to locationManager is null
            engineState.broadcastError(new FlaggedError("Unable to start location engine Error#9912"));

            //try to destroy the pointService
            try {
                // With no LocationManager the engine state is never built, so notStarted keeps its
                // value.
                EngineController.getInstance((Context) engineState.context).stop();
            } catch (Exception ex) {

            }
        }

        // Logged on every path, including the failed ones.
        FileLog.log(context, "Zenith service created.", true);
    }

    /**
     * Starts a background session
     */
    public final void startSession() {
        FileLog.log(context, "SDK_Session_Begin", true);
        String currentBatteryLevel = String.valueOf(LocationUtilsKt.getBatteryLevel(context));
        FileLog.log(context, "SDK_Device_Battery_Level_Begin,"+currentBatteryLevel, true);
        // The null check keeps a repeated startSession from registering a second receiver;
        // stopSession unregisters it and clears the field.
        if (batteryReceiver == null) {
            batteryReceiver = new IndexedReceiver(this, 4);
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        // A started session downloads the rules of its area, around its last fix (RDI).
        if (!engineState.notStarted) {
            PointLocationEngine pointEngine = PointLocationEngine.getInstance(context);
            // The in-memory last fix is preferred; the one stored in prefs is the fallback when
            // none has been seen yet.
            PendingRules lastFix = pointEngine.lastLocation != null ? pointEngine.lastLocation : LocationPrefsStore.getInstance(context).getLastLocation();
            RuleUpdateTask rules = new RuleUpdateTask(RequestType.RDI.name(), RuleDownloadWorker.buildRequest(context, lastFix, 0), LocationPrefsStore.getInstance(context), null);
            // The download runs on the paging loader's scope, so startSession returns without
            // waiting for it.
            kotlinx.coroutines.BuildersKt.launch(pointEngine.pagingLoader.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> rules.run(completion));
        }
    }

    public final void logServiceStatus(Context context) {
        // The given context is used only when none is set yet, and then only as its application
        // context.
        if (this.context == null)
            this.context = context.getApplicationContext();


        FileLog.log(this.context, "-- IN SERVICE " + "ApplicationNotificationListener: " + (true) + " ServiceStatusListener: " + (true), true);

        EngineController.getInstance(this.context);
        EngineController.getInstance(this.context);
    }

    /**
     * Ends the session and shuts down the location engine
     */
    public final void stopSession() {
        // Order: battery log, receiver removal, end log, retry-work cancel, then engine shutdown.
        String currentBatteryLevel = String.valueOf(LocationUtilsKt.getBatteryLevel(context));
        FileLog.log(context, "SDK_Device_Battery_Level_End,"+currentBatteryLevel, true);
        // Only a receiver registered by startSession is unregistered, so a second stopSession does
        // not hit unregisterReceiver's IllegalArgumentException.
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        FileLog.log(context, "SDK_Session_End", true);

        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(new NotificationRetryScheduler(context).context);
        // Pending notification retries under this unique name are dropped when the session ends.
        workManager.cancelUniqueWork("NOTIFICATION_RETRY_WORK");


        // The same CloseStreamsTask finishes either shutdown path.
        CloseStreamsTask closeStreamsTask = new CloseStreamsTask(0);

        // While notStarted is still true, ControlEngine shuts down at once. Otherwise location
        // updates stop first and the shutdown is posted to the location engine's task queue
        // instead of running here.
        if (engineState.notStarted) {
            engineState.shutdown(closeStreamsTask);
        } else {
            FileLog.log(((Context) engineState.context), "Shutting down PointService", true);
            LocationEngine locationEngine = (LocationEngine) engineState.locationEngine;
            ShutdownTask shutdownTask = new ShutdownTask(engineState, closeStreamsTask);
            locationEngine.stopUpdates();
            ServiceShutdownTask engineShutdown = new ServiceShutdownTask(locationEngine, shutdownTask, 0);
            TaskQueue taskQueue = locationEngine.taskQueue;
            taskQueue.post(new IndexedTask(16, taskQueue, engineShutdown));
        }
    }
}
