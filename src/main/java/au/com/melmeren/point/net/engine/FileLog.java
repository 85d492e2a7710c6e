package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * The location SDK's log: each line goes to logcat and, when asked, to the file "location_sdk.log"
 * in the app's files directory, kept open between lines (CloseStreamsTask closes writer and
 * fileStream when a session stops; the next line opens them again).
 */
public final class FileLog {
    public static final String FILE_NAME = "location_sdk.log";
    public static OutputStreamWriter writer;
    public static FileOutputStream fileStream;

    private FileLog() {
    }

    public static synchronized void log(Context context, String message, boolean toFile) {
        Log.d("LocationSdk", message);
        if (!toFile || context == null) {
            return;
        }
        try {
            if (writer == null) {
                fileStream = new FileOutputStream(new File(context.getFilesDir(), FILE_NAME), true);
                writer = new OutputStreamWriter(fileStream, StandardCharsets.UTF_8);
            }
            writer.write(System.currentTimeMillis() + " " + message + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.w("LocationSdk", "log file not written: " + e.getMessage());
        }
    }
}
