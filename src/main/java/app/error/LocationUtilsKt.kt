/*
 * Reports whether location is on and what location permission is granted, reads the battery level,
 * sends service errors as local broadcasts, and builds WorkManager network constraints. All of
 * these are stateless top-level functions that take a Context where they need one. Both error
 * functions send the same action with the same extra key, so one receiver gets either a
 * MessageError or a state object.
 */
@file:JvmName("LocationUtilsKt")

package app.error

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import androidx.core.app.ActivityCompat
import app.util2.Version
import au.com.melmeren.point.net.engine.ParcelableState as b_2
import au.com.melmeren.point.net.engine.LocationPermission as s_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import androidx.core.location.LocationManagerCompat as LocationHelper
import androidx.work.Constraints
import androidx.work.NetworkType

@JvmField
val sdkVersion = "15.4.1".split('.').map { it.toInt() }.let { (major, minor, patch) -> Version(major, minor, patch) }

fun getLocationPermissionStatus(context: Context): s_2 {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Below P, location counts as on when either the network or the GPS provider is enabled; the
    // double negation is that OR.
    val isLocationEnabled =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationHelper.isLocationEnabled(locationManager)
        } else {
            !(!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        }
    // Location being switched off takes priority over any granted permission, so RESTRICTED is
    // returned before permissions are checked.
    if (!isLocationEnabled) return s_2.RESTRICTED
    val accessFineLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    if (accessFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
        return s_2.DENIED
    }
    // Before Q there is no separate background permission, so fine location alone maps to ALWAYS.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        return s_2.ALWAYS
    val accessBackgroundPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    return if (accessBackgroundPermission != PackageManager.PERMISSION_GRANTED) {
        return s_2.WHILE_USING
    } else {
        s_2.ALWAYS
    }
}

fun broadcastMissingError(context: Context, provider: String?): String {
    val message = "Error - No $provider found"
    val errorIntent = Intent("bluedot_point_service_error")
    errorIntent.putExtra("bluedot_error", MessageError(message))
    LocalBroadcaster.getInstance(context)
        .sendBroadcast(errorIntent)
    return message
}

fun broadcastError(errorState: b_2?, context: Context) {
    val errorIntent = Intent("bluedot_point_service_error")
    errorIntent.putExtra("bluedot_error", errorState)
    LocalBroadcaster.getInstance(context)
        .sendBroadcast(errorIntent)
}

/** Returns the battery charge in percent, or -1 when no battery status is available. */
fun getBatteryLevel(context: Context): Int {
    // Registering a null receiver for this sticky broadcast returns the last battery intent
    // without subscribing to updates.
    val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    return if (batteryIntent != null) {
        // The level is scaled by the reported maximum: level 45 with scale 100 gives 45, and level
        // 3 with scale 4 gives 75.
        val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        (level / scale.toFloat() * 100).toInt()
    } else {
        -1
    }
}

fun createConnectedConfig(): Constraints {
    // Work built with these constraints waits until a connected network is available.
    return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
}
