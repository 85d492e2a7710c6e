package au.com.melmeren.point.data;

import au.com.melmeren.point.model.TriggerEvent;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

/**
 * Moshi adapter for StopReason values in JSON.
 */
public final class StopReasonAdapter {
    public static final StopReasonAdapter instance = new StopReasonAdapter();

    @FromJson
    public final TriggerEvent.TempoStopEvent.StopReason fromJson(String reason) {
        // Reading uses the enum constant name and throws IllegalArgumentException for an unknown
        // name. Writing uses getReason().
        return TriggerEvent.TempoStopEvent.StopReason.valueOf(reason);
    }

    @ToJson
    public final String toJson(TriggerEvent.TempoStopEvent.StopReason stopReason) {
        return stopReason.getReason();
    }
}
