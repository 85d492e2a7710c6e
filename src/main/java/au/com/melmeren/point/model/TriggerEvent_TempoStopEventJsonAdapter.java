/*
 * Converts a TempoStopEvent to and from a JSON object with the keys destinationId, stopReason,
 * applicationState, eventTime and localEventTime. toJson writes all five keys in that order
 * through per-type adapters obtained from Moshi. fromJson reads keys in any order and skips
 * unknown ones. It tracks which of the two time values were found in an int mask, then builds the
 * event with a cached reflective constructor. destinationId, stopReason and applicationState must
 * be present; eventTime and localEventTime fall back to the constructor's defaults.
 */
package au.com.melmeren.point.model;

import java.io.IOException;
import au.com.melmeren.point.model.TriggerEvent.TempoStopEvent;
import au.com.melmeren.point.model.TriggerEvent.TempoStopEvent.StopReason;
import au.com.melmeren.point.net.engine.AppState;


import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import org.threeten.bp.Instant;

import checks.Preconditions;

public final class TriggerEvent_TempoStopEventJsonAdapter extends
        JsonAdapter<TriggerEvent.TempoStopEvent> {
    private final JsonAdapter<AppState> appStateAdapter;
    private volatile Constructor<TriggerEvent.TempoStopEvent> constructorRef;
    private final JsonAdapter<Instant> instantAdapter;
    private final Options options;
    private final JsonAdapter<StopReason> stopReasonAdapter;
    private final JsonAdapter<String> stringAdapter;


    public TriggerEvent_TempoStopEventJsonAdapter(Moshi moshi) {
        Preconditions.checkNotNullParameter(moshi, "moshi");
        // selectName returns each key's position here (0 destinationId through 4 localEventTime),
        // which the switch cases in fromJson use.
        Options of = Options
                .of("destinationId", "stopReason", "applicationState", "eventTime",
                        "localEventTime");
        this.options = of;
        Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<String> adapter = moshi.adapter(cls, emptySet, "destinationId");
        // A single String adapter serves both destinationId and localEventTime, since Moshi is
        // asked only once for String.
        this.stringAdapter = adapter;
        JsonAdapter<StopReason> adapter2 = moshi
                .adapter(StopReason.class, emptySet, "stopReason");
        this.stopReasonAdapter = adapter2;
        JsonAdapter<AppState> adapter3 = moshi.adapter(AppState.class, emptySet, "applicationState");
        this.appStateAdapter = adapter3;
        JsonAdapter<Instant> adapter4 = moshi.adapter(Instant.class, emptySet, "eventTime");
        this.instantAdapter = adapter4;
    }

    @Override
    public void toJson(JsonWriter writer, TempoStopEvent tempoStopEvent) throws IOException {
        Preconditions.checkNotNullParameter(writer, "writer");
        // Null input throws instead of writing JSON null, unless the adapter is wrapped with
        // nullSafe.
        if (tempoStopEvent != null) {
            writer.beginObject();
            writer.name("destinationId");
            this.stringAdapter.toJson(writer, tempoStopEvent.getDestinationId());
            writer.name("stopReason");
            this.stopReasonAdapter.toJson(writer, tempoStopEvent.getStopReason());
            writer.name("applicationState");
            this.appStateAdapter.toJson(writer, tempoStopEvent.getApplicationState());
            writer.name("eventTime");
            this.instantAdapter.toJson(writer, tempoStopEvent.getEventTime());
            writer.name("localEventTime");
            this.stringAdapter.toJson(writer, tempoStopEvent.getLocalEventTime());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TriggerEvent.TempoStopEvent)";
    }

    @Override
    public TempoStopEvent fromJson(JsonReader jsonReader) throws IOException {
        try {
            Preconditions.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            StopReason stopReason = null;
            AppState appState = null;
            // Default mask with every bit set; only the two time fields clear bits, since the
            // other three have no defaults.
            int i = -1;
            Instant instant = null;
            String str = null;
            String str2 = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                switch (selectName) {
                    // Keys outside options are consumed along with their values so the reader
                    // stays positioned on the next name.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        str2 = this.stringAdapter.fromJson(jsonReader);
                        // A key present with a JSON null value fails here, before any
                        // missing-property check.
                        if (str2 == null) {
                            throw Util
                                    .unexpectedNull("destinationId", "destinationId", jsonReader);
                        }
                        break;
                    case 1:
                        stopReason = this.stopReasonAdapter.fromJson(jsonReader);
                        if (stopReason == null) {
                            throw Util
                                    .unexpectedNull("stopReason", "stopReason", jsonReader);
                        }
                        break;
                    case 2:
                        appState = this.appStateAdapter.fromJson(jsonReader);
                        if (appState == null) {
                            throw Util
                                    .unexpectedNull("applicationState", "applicationState", jsonReader);
                        }
                        break;
                    case 3:
                        instant = this.instantAdapter.fromJson(jsonReader);
                        if (instant == null) {
                            throw Util.unexpectedNull("eventTime", "eventTime", jsonReader);
                        }
                        // (int) 4294967287L is -9, clearing bit 3 (value 8), the position of
                        // eventTime among the constructor parameters.
                        i &= (int) 4294967287L;
                        break;
                    case 4:
                        str = this.stringAdapter.fromJson(jsonReader);
                        if (str == null) {
                            throw Util
                                    .unexpectedNull("localEventTime", "localEventTime", jsonReader);
                        }
                        // (int) 4294967279L is -17, clearing bit 4 (value 16) for localEventTime;
                        // with both times read the mask becomes -1 & -9 & -17 = -25.
                        i &= (int) 4294967279L;
                        break;
                }
            }
            jsonReader.endObject();
            Constructor<TriggerEvent.TempoStopEvent> constructor = this.constructorRef;
            if (constructor == null) {
                // Looked up once and cached in constructorRef; the parameter types must match the
                // argument array exactly, ending with the int mask and Moshi's marker type.
                Constructor<TriggerEvent.TempoStopEvent> declaredConstructor = TempoStopEvent.class
                        .getDeclaredConstructor(
                                new Class[]{String.class, StopReason.class, AppState.class,
                                        Instant.class, String.class, Integer.TYPE,
                                        Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = declaredConstructor;
                Preconditions
                        .checkNotNullExpressionValue(declaredConstructor, "TriggerEvent.TempoStopEv\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            Object[] objArr = new Object[7];
            // Required values are checked in parameter order, so when several are missing only the
            // first of destinationId, stopReason, applicationState is reported.
            if (str2 != null) {
                objArr[0] = str2;
                if (stopReason != null) {
                    objArr[1] = stopReason;
                    if (appState != null) {
                        objArr[2] = appState;
                        // The time values may be null here; their mask bits are still set, so the
                        // constructor substitutes defaults for them.
                        objArr[3] = instant;
                        objArr[4] = str;
                        objArr[5] = Integer.valueOf(i);
                        objArr[6] = null;
                        TriggerEvent.TempoStopEvent newInstance = constructor.newInstance(objArr);
                        Preconditions.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
                        return newInstance;
                    }
                    throw Util
                            .missingProperty("applicationState", "applicationState", jsonReader);
                }
                throw Util.missingProperty("stopReason", "stopReason", jsonReader);
            }
            throw Util.missingProperty("destinationId", "destinationId", jsonReader);
        } catch (Throwable throwable) {
            // Exceptions from reflection or JsonDataException are thrown on unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the caught throwable itself is thrown.
        throw (T) thrown;
    }
}
