/*
 * Remote configuration payload decoded by a Moshi-generated adapter. It holds beacon activation
 * and cooloff tuning, checkout and GPS/Wi-Fi accuracy thresholds, logging and filtering switches,
 * nested heartbeat and tempo settings, the use-case type and the remote config update interval.
 */
package au.com.melmeren.model

import com.squareup.moshi.JsonClass
import usecase.UseCaseType

/**
 * Each constructor default applies when the JSON omits that key, so a partial payload still yields
 * a complete config.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteConfig(
        val applicationLoggingEnabled: Boolean = false,
        val beaconActivationCoefficient: Double = 0.5,
        val beaconActivationDistance: Double = 30.0,
        val beaconCooloffCycleSecs: Int = 10,
        val beaconDiscoveyCycleSecs: Int = 20,
        val beaconReevaluationDistance: Double = 25.0,
        val checkoutDistanceAccuracy: Double = 50.0,
        val checkoutTimeAccuracy: Double = 60.0,
        val enableAlarmClock: Boolean = false,
        val filteringEnabled: Boolean = false,
        val heartbeat: HeartBeatConfig = HeartBeatConfig(),
        val tempo: TempoConfig = TempoConfig(),
        val trackingOnGpsAccuracyThreshold: Double = 200.0,
        val triggeringOnGpsAccuracyThreshold: Double = 20.0,
        val triggeringOnWifiAccuracyThreshold: Double = 100.0,
        val useCaseType: UseCaseType = UseCaseType.DEFAULT,
        val remoteConfigUpdateInterval: Int = 86400


)
