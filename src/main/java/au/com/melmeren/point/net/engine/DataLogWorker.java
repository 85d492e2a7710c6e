package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.util2.Version;
import au.com.melmeren.application.model.log.RemoteDeviceDataLogEntry;
import credentials.DeviceCredentials;
import datalog.DataLogRequest;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.Date;

/**
 * Uploads one crash log of the SDK (a DataLogRequest in the rules service's codec) to the data-log
 * endpoint given in its input. captureCrash enqueues it from the crash handler, so the log is sent
 * once the device is online, after the crashed process is gone. CrashLogSender does the sending.
 */
public final class DataLogWorker extends CoroutineWorker {
    public static final String KEY_ENDPOINT = "endpoint";
    public static final String KEY_API_KEY = "apiKey";
    public static final String KEY_TRACE = "exceptionTraceLog";
    public static final String KEY_TIME = "timeStamp";
    public static final String SDK_PACKAGE = "au.com.melmeren";

    public final Context context;

    public DataLogWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public Object doWork(Continuation completion) {
        DataLogContinuation frame;
        if (completion instanceof DataLogContinuation && (((DataLogContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (DataLogContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DataLogContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new CrashLogSender(this, null), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return result;
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** The request for the crash in the worker's input, with the device's state now. */
    public static DataLogRequest createDataLogRequest(DataLogWorker worker) {
        Data input = worker.getInputData();
        Context context = worker.context;
        RemoteDeviceDataLogEntry entry = new RemoteDeviceDataLogEntry();
        entry.setApiKey(input.getString(KEY_API_KEY));
        entry.setPlatform("Android");
        entry.setDeviceType(Build.MANUFACTURER + " " + Build.MODEL);
        entry.setOsVersion(Build.VERSION.RELEASE);
        entry.setPackageName(context.getPackageName());
        entry.setExceptionTraceLog(input.getString(KEY_TRACE));
        entry.setTimeStamp(new Date(input.getLong(KEY_TIME, System.currentTimeMillis())));
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (battery != null) {
            entry.setBatteryStatus(battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
        DataLogRequest request = new DataLogRequest();
        request.credentials = new DeviceCredentials("Android", entry.getApiKey());
        request.version = Version.V1_8_0;
        request.remoteDeviceDataLogEntry = entry;
        return request;
    }

    /** True when the crash passed through the SDK's own code (a frame of it or of a cause). */
    public static boolean isSdkCrash(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().startsWith(SDK_PACKAGE)) {
                    return true;
                }
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }

    /**
     * Keeps the crash for upload: a one-time DataLogWorker, run when connected, with the trace, the
     * API key and the endpoint (the points API that the global config gave, in "bdprefs").
     */
    public static void captureCrash(Context context, Throwable e) {
        Context storage = Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()
                ? context.createDeviceProtectedStorageContext() : context;
        SharedPreferences prefs = storage.getSharedPreferences("bdprefs", Context.MODE_PRIVATE);
        Data input = new Data.Builder()
                .putString(KEY_ENDPOINT, prefs.getString("BDUrl", null))
                .putString(KEY_API_KEY, prefs.getString("BDAPIKey", null))
                .putString(KEY_TRACE, Log.getStackTraceString(e))
                .putLong(KEY_TIME, System.currentTimeMillis())
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DataLogWorker.class)
                .setInputData(input)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }
}
