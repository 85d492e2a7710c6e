/*
 * Wraps receiver registration and foreground-service start on a Context. When flag bit 4 is set
 * and no permission is given, registerReceiverCompat requires the app's own not-exported
 * permission and registers with it. Otherwise it passes the permission and only bit 1 of the flags
 * to Context.registerReceiver.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import text.Helpers;

public abstract class ReceiverCompat {
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        // Receivers registered as not exported without a permission are guarded by the app's own permission.
        if ((4 & flags) != 0 && permission == null) {
            String notExportedPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // 0 means granted, and any other result throws before the receiver is registered.
            if (androidx.core.content.PermissionChecker.checkSelfPermission(context, notExportedPermission) != 0) {
                throw new RuntimeException(Helpers.concatThree("Permission ", notExportedPermission, " is required by your application to receive broadcasts, please add it to your manifest"));
            }
            return context.registerReceiver(broadcastReceiver, intentFilter, notExportedPermission, handler);
        }
        // Masking keeps only bit 1, so flags 5 with a permission register with flag 1 and bit 4
        // dropped.
        return context.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags & 1);
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
