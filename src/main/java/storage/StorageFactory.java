package storage;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Where the location engine keeps its caches: a folder in the app's no-backup files, on
 * device-protected storage from API 24 (the engine runs before the user unlocks, as "bdprefs").
 */
public final class StorageFactory {
    public static final String FOLDER = "location_sdk";

    private StorageFactory() {
    }

    public static File create(Context context) {
        Context storage = Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()
                ? context.createDeviceProtectedStorageContext() : context;
        File folder = new File(storage.getNoBackupFilesDir(), FOLDER);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return folder;
    }
}
