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
        // Read by the reason string that toJson writes. Any other string goes to valueOf: a
        // constant name reads, anything else throws IllegalArgumentException.
        for (TriggerEvent.TempoStopEvent.StopReason stopReason : TriggerEvent.TempoStopEvent.StopReason.values()) {
            if (stopReason.getReason().equals(reason)) {
                return stopReason;
            }
        }
        return TriggerEvent.TempoStopEvent.StopReason.valueOf(reason);
    }

    @ToJson
    public final String toJson(TriggerEvent.TempoStopEvent.StopReason stopReason) {
        return stopReason.getReason();
    }
}
