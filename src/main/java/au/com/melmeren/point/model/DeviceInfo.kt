/*
 * Moshi-serialisable device description whose defaults take the running OS release and the
 * DeviceModel device name at construction.
 */
package au.com.melmeren.point.model

import android.os.Build
import au.com.melmeren.point.net.engine.DeviceModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfo(val os: String = "Android",
                      val osVersion: String = Build.VERSION.RELEASE,
                      val deviceType: String = DeviceModel.deviceName
)
