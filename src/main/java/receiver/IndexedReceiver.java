package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import au.com.melmeren.point.net.engine.FileLog;
import au.com.melmeren.point.net.engine.LocationEngine2;

/**
 * A receiver the engine registers; kind selects what it does with the broadcast. Kind 4: the
 * session's battery receiver (LocationEngine2.startSession, ACTION_BATTERY_CHANGED), which logs
 * each change of the battery level during the session.
 */
public final class IndexedReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;
    /** The last level logged (kind 4), so that only changes are logged; -1 before the first. */
    public int lastLevel = -1;

    public IndexedReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 4: {
                if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    return;
                }
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level < 0 || scale <= 0) {
                    return;
                }
                int percent = level * 100 / scale;
                if (percent != lastLevel) {
                    lastLevel = percent;
                    FileLog.log(((LocationEngine2) owner).context, "SDK_Device_Battery_Level," + percent, true);
                }
                break;
            }
            default:
                throw new IllegalStateException("unknown receiver kind " + kind);
        }
    }
}
