/*
 * Keeps the last known location fix, and reads the API key, in a private preferences file named
 * bdprefs in device protected storage. getInstance builds one store per process from the
 * application context. saveLocation writes the latitude, longitude and accuracy as strings,
 * together with the time and provider, and getLastLocation parses them back into a PendingRules,
 * using defaults for any key that is absent.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import checks.Preconditions;
import paging.LocationSource;
import prefs.PrefsStoreHolder;
import updates.PendingRules;

public final class LocationPrefsStore implements RegionListener, LocationSource {

  /**
   * Volatile, so the unlocked first read in getInstance sees a fully built store.
   */
  public static volatile LocationPrefsStore instance;

  public final SharedPreferences prefs;

  public static final PrefsStoreHolder instanceHolder = new PrefsStoreHolder();

  /** Lets callers write LocationPrefsStore.Companion.getInstance(context), as Kotlin code does. */
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public LocationPrefsStore getInstance(Context context) {
      return LocationPrefsStore.getInstance(context);
    }
  }

  /** The store of the process, built on first use from the application context. */
  public static LocationPrefsStore getInstance(Context context) {
    LocationPrefsStore store = instance;
    if (store == null) {
      // The second read under the lock stops two racing callers from each building a store.
      synchronized (LocationPrefsStore.class) {
        store = instance;
        if (store == null) {
          store = new LocationPrefsStore(context.getApplicationContext());
          instance = store;
        }
      }
    }
    return store;
  }

  public LocationPrefsStore(Context context) {
    // Device protected storage keeps the preferences readable before the user unlocks the device.
    if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
      context = context.createDeviceProtectedStorageContext();
      Preconditions.checkExpressionNotNull(context, "context.createDeviceProtectedStorageContext()");
    }

    SharedPreferences sharedPreferences = context.getSharedPreferences("bdprefs", 0);
    Preconditions.checkExpressionNotNull(sharedPreferences, "deviceContext.getSharedP\u2026ME, Context.MODE_PRIVATE)");
    this.prefs = sharedPreferences;
  }

  public final void saveLocation(PendingRules location) {
    // A single editor carries all five keys, and apply writes them in the background without
    // blocking the caller.
    this.prefs.edit().putString("latitude", String.valueOf(location.getPoint().getLatitude())).putString("longitude", String.valueOf(location.getPoint().getLongitude())).putLong("timestamp", location.time).putString("provider", location.provider).putString("accuracy", String.valueOf(location.getAccuracy())).apply();
  }

  public final String getApiKey() {
    // Returns null when no key has been stored.
    return this.prefs.getString("BDAPIKey", (String)null);
  }

  public final PendingRules getLastLocation() {
    SharedPreferences prefs = this.prefs;
    // With nothing saved, the result is time 0 at 0.0, 0.0 with accuracy 0 and provider network;
    // restoreLocation in PointLocationEngine ignores it because its time is not positive.
    long timestamp = prefs.getLong("timestamp", 0L);
    String latitude = prefs.getString("latitude", "0");
    Preconditions.checkNotNull(latitude);
    // A stored value that is not a number makes parseDouble throw NumberFormatException.
    double parsedLatitude = Double.parseDouble(latitude);
    String longitude = prefs.getString("longitude", "0");
    Preconditions.checkNotNull(longitude);
    double parsedLongitude = Double.parseDouble(longitude);
    String accuracy = prefs.getString("accuracy", "0");
    Preconditions.checkNotNull(accuracy);
    float parsedAccuracy = Float.parseFloat(accuracy);
    String provider = prefs.getString("provider", "network");
    return new PendingRules(timestamp, parsedLatitude, parsedLongitude, parsedAccuracy, provider);
  }
}
