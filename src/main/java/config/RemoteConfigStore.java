package config;

import android.content.Context;

import app.data.TypeConverters;

import au.com.melmeren.model.RemoteConfig;

import com.squareup.moshi.JsonAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the SDK's remote config as JSON in the file "RemoteConfig" of the external files
 * directory (the file LocalDataCleaner deletes on reset), with the last one held in
 * RemoteConfigCache.
 */
public final class RemoteConfigStore {

    private RemoteConfigStore() {
    }

    static File fileOf(Context context) {
        return new File(new File(context.getExternalFilesDir(null).toString() + "/"), "RemoteConfig");
    }

    private static JsonAdapter<RemoteConfig> adapter() {
        return TypeConverters.converters.adapter(RemoteConfig.class);
    }

    /** The stored config, or null when none was ever applied. */
    public static RemoteConfig load(Context context) {
        RemoteConfig cached = RemoteConfigCache.config;
        if (cached != null) {
            return cached;
        }
        File file = fileOf(context);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            RemoteConfig config = adapter().fromJson(new String(bytes, 0, read, StandardCharsets.UTF_8));
            RemoteConfigCache.config = config;
            RemoteConfigCache.file = file;
            return config;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static void save(Context context, RemoteConfig config) throws IOException {
        File file = fileOf(context);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(adapter().toJson(config).getBytes(StandardCharsets.UTF_8));
        }
        RemoteConfigCache.config = config;
        RemoteConfigCache.file = file;
    }
}
