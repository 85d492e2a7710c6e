package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The location engine's log. Each message goes to logcat; with toFile it is also appended, with
 * its time, to the engine's log file in the app's files folder.
 */
public final class EngineLogger {
    public static final String TAG = "PointEngine";
    public static final String FILE_NAME = "point_engine.log";

    private EngineLogger() {
    }

    public static void log(Context context, String message, boolean toFile) {
        Log.i(TAG, message);
        if (!toFile || context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        synchronized (EngineLogger.class) {
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(System.currentTimeMillis() + " " + message + "\n");
            } catch (IOException e) {
                Log.w(TAG, "log file not writable: " + e);
            }
        }
    }
}
