/*
 * Builds the device name once at class load from the platform's manufacturer and model strings.
 */
package au.com.melmeren.point.net.engine;

import android.os.Build;

public abstract class DeviceModel {

    public static final String deviceName;

    static {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        // Adds the manufacturer as a prefix only when the model does not already start with it.
        deviceName = model.startsWith(manufacturer)?model:manufacturer + " " + model;
    }

}
