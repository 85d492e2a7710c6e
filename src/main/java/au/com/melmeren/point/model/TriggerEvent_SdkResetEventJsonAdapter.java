/*
 * Converts an SdkResetEvent to and from a JSON object with the keys applicationState, eventTime
 * and localEventTime, using one Moshi adapter per value type. toJson writes all three keys in a
 * fixed order. fromJson reads keys in any order, ignores unknown ones, and records in an int mask
 * which optional values were found. It then calls a cached reflective constructor with the values,
 * the mask and a marker, so only applicationState must appear in the input.
 */
package au.com.melmeren.point.model;

import java.io.IOException;
import au.com.melmeren.point.model.TriggerEvent.SdkResetEvent;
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

public final class TriggerEvent_SdkResetEventJsonAdapter extends
        JsonAdapter<TriggerEvent.SdkResetEvent> {
    private final JsonAdapter<AppState> appStateAdapter;
    /**
     * Stays null until the first fromJson call stores the looked-up constructor; volatile so a
     * value stored by one thread is seen by others.
     */
    private volatile Constructor<TriggerEvent.SdkResetEvent> constructorRef;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Instant> instantAdapter;
    private final Options options;


    public TriggerEvent_SdkResetEventJsonAdapter(Moshi moshi) {
        Preconditions.checkNotNullParameter(moshi, "moshi");
        // Index order here (0, 1, 2) is what the selectName branches in fromJson compare against,
        // so reordering these names breaks reading.
        Options of = Options.of("applicationState", "eventTime", "localEventTime");
        this.options = of;
        Class<AppState> cls = AppState.class;
        // No qualifier annotations are requested, so Moshi supplies its plain adapter for each
        // type.
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<AppState> adapter = moshi.adapter(cls, emptySet, "applicationState");
        this.appStateAdapter = adapter;
        JsonAdapter<Instant> adapter2 = moshi.adapter(Instant.class, emptySet, "eventTime");
        this.instantAdapter = adapter2;
        JsonAdapter<String> adapter3 = moshi.adapter(String.class, emptySet, "localEventTime");
        this.stringAdapter = adapter3;
    }

    @Override
    public void toJson(JsonWriter writer, SdkResetEvent sdkResetEvent) throws IOException {
        Preconditions.checkNotNullParameter(writer, "writer");
        // Null input throws instead of writing JSON null.
        if (sdkResetEvent != null) {
            writer.beginObject();
            writer.name("applicationState");
            this.appStateAdapter.toJson(writer, sdkResetEvent.getApplicationState());
            writer.name("eventTime");
            this.instantAdapter.toJson(writer, sdkResetEvent.getEventTime());
            writer.name("localEventTime");
            this.stringAdapter.toJson(writer, sdkResetEvent.getLocalEventTime());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TriggerEvent.SdkResetEvent)";
    }

    @Override
    public SdkResetEvent fromJson(JsonReader jsonReader) throws IOException {
        try {
            Preconditions.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // All bits start set, marking every defaultable parameter as defaulted until its key
            // is read.
            int i = -1;
            AppState appState = null;
            Instant instant = null;
            String str = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        appState = this.appStateAdapter.fromJson(jsonReader);
                        // An explicit JSON null is rejected here, whereas an absent key is only
                        // caught after the loop.
                        if (appState == null) {
                            throw Util
                                    .unexpectedNull("applicationState", "applicationState",
                                            jsonReader);
                        }
                    } else if (selectName == 1) {
                        instant = this.instantAdapter.fromJson(jsonReader);
                        if (instant == null) {
                            throw Util.unexpectedNull("eventTime", "eventTime", jsonReader);
                        }
                        // (int) 4294967293L equals -3, which clears bit 1 (value 2), the bit for
                        // eventTime at constructor parameter index 1.
                        i &= (int) 4294967293L;
                    } else if (selectName == 2) {
                        str = this.stringAdapter.fromJson(jsonReader);
                        if (str == null) {
                            throw Util
                                    .unexpectedNull("localEventTime", "localEventTime", jsonReader);
                        }
                        // (int) 4294967291L equals -5, which clears bit 2 (value 4) for
                        // localEventTime; reading only this key leaves the mask at -5.
                        i &= (int) 4294967291L;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            Constructor<TriggerEvent.SdkResetEvent> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list mirrors the argument array below: three fields, the mask as a
                // primitive int, and the marker type Moshi uses to pick the defaults-aware
                // constructor.
                Constructor<TriggerEvent.SdkResetEvent> declaredConstructor = SdkResetEvent.class
                        .getDeclaredConstructor(
                                new Class[]{AppState.class, Instant.class, String.class, Integer.TYPE,
                                        Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = declaredConstructor;
                Preconditions
                        .checkNotNullExpressionValue(declaredConstructor, "TriggerEvent.SdkResetEve\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            Object[] objArr = new Object[5];
            // An absent applicationState is reported with missingProperty; the two time values may
            // be null and rely on their set mask bits.
            if (appState != null) {
                objArr[0] = appState;
                objArr[1] = instant;
                objArr[2] = str;
                objArr[3] = Integer.valueOf(i);
                objArr[4] = null;
                TriggerEvent.SdkResetEvent newInstance = constructor.newInstance(objArr);
                Preconditions.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
                return newInstance;
            } else {
                throw Util
                        .missingProperty("applicationState", "applicationState", jsonReader);
            }
        } catch (Throwable throwable) {
            // Any exception, including InvocationTargetException from the constructor, is thrown
            // as is rather than wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
