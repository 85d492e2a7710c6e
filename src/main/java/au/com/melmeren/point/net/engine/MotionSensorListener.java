/*
 * Turns accelerometer readings into motion detection. The magnitude of each reading feeds a
 * decaying high-pass value, and when that value exceeds 0.36 the registered listener, which must
 * be a LocationEngine, is told of the motion. On motion the listener logs, resets its motion
 * timer, sends a resume request to the BLE service when beacons are active and counted, and
 * restarts location updates unless a pause window is still open. Magnetometer readings are only
 * stored.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import au.com.melmeren.point.beacon.BlueDotBLEService;
import ble.BleEvent;
import app.util.StringBuilderUtils;

public final class MotionSensorListener implements SensorEventListener {
    public static MotionSensorListener instance;
    public final Context context;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    public final float[] accelerometerValues = new float[3];
    public final float[] magnetometerValues = new float[3];

    public boolean hasAccelerometer = false;
    public float previousMagnitude;
    public float magnitude;
    public float highPassValue;

    public int eventCount;

    public boolean isReady;
    public ZoneListener listener;

    public MotionSensorListener(final Context context) {
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Only the accelerometer sets hasAccelerometer; a missing magnetometer leaves that field
        // null and does not affect the flag.
        if (accelerometer != null) {
            hasAccelerometer = true;
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Logs on the first event and on every 166th after it, because the check runs before the
        // increment.
        if((eventCount % 166) == 0) {
            FileLog.log(context, "ME onSensorChanged", true);
        }
        eventCount++;

        // These are read before the type check; both sensor types deliver three axis values.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, this.accelerometerValues, 0, 3);

            // Smoothed change of the acceleration magnitude between two readings
            this.previousMagnitude = this.magnitude;
            this.magnitude = (float) Math.sqrt((double) (x * x + y * y + z * z));
            // Example: a magnitude rising from 9.8 to 10.5 with highPassValue at 0.2 gives 0.2*0.9
            // + 0.7 = 0.88, which is above 0.36, so motion fires. The stored value is the absolute
            // one, so decay always starts from a non-negative number.
            this.highPassValue = this.highPassValue * 0.9f + (this.magnitude - this.previousMagnitude);

            float accelerationMagnitude = Math.abs(this.highPassValue);
            this.highPassValue = accelerationMagnitude;

            if(accelerationMagnitude > 0.36f) {
                ZoneListener current = this.listener;
                if (current != null) {
                    // Any ZoneListener that is not a LocationEngine throws ClassCastException here.
                    LocationEngine service = (LocationEngine) current;
                    StringBuilder builder = new StringBuilder("PS onMotionDetected() aM=");
                    String message = StringBuilderUtils.appendFormatted("%.2f", new Object[]{(double) accelerationMagnitude}, builder);
                    Context serviceContext = service.context;
                    FileLog.log(serviceContext, message, true);
                    service.resetMotionTimer();
                    if (ControlEngine.getInstance(serviceContext).isBeaconsActive) {
                        BlueDotBLEService bleService = service.bleService;
                        if (bleService != null && bleService.beaconCounts.size() > 0) {
                            bleService.handleEvent(BleEvent.EVENT_RESUME_REQUEST);
                        }
                    }
                    // Restart updates unless a throttle window is still running
                    if (!service.paused || System.currentTimeMillis() - service.pauseStartTime >= service.resumeDelay) {
                        // Reached only when the listener is not paused, or when at least
                        // resumeDelay ms have passed since pauseStartTime. Otherwise motion gets
                        // only the log, the timer reset and the BLE request above.
                        service.lastMotionTime = System.currentTimeMillis();
                        // When updates are already running, only lastMotionTime changes. Otherwise
                        // any pause is cleared, with resumeDelay back to 10000 ms and
                        // pauseStartTime at -1, before updates start.
                        if (!service.updatesActive) {
                            if (service.paused) {
                                service.resumeDelay = 10000L;
                                service.pauseStartTime = -1L;
                                service.paused = false;
                            }
                            service.startLocationUpdate();
                        }
                    }
                }
            }
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Handle magnetometer values
            System.arraycopy(event.values, 0, this.magnetometerValues, 0, 3);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
