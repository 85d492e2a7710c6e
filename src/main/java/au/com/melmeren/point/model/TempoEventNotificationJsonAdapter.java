/*
 * Reads and writes TempoEventNotification as a JSON object of eight fields. Seven are required and
 * submissionTime is optional. fromJson matches keys through an Options table and fills one local
 * per field. A key that is present with JSON null, or a required key that is missing, is rejected.
 * The local values are then passed, with an int mask, to a constructor found by reflection and
 * cached on first use. The mask has bit 6 cleared only when submissionTime was read, so that the
 * constructor can tell whether it was given. toJson writes all eight fields in the same order as
 * the table.
 */
package au.com.melmeren.point.model;

import java.io.IOException;
import au.com.melmeren.point.net.engine.AppInfo;


import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import org.threeten.bp.Instant;

import checks.Preconditions;

import kotlin.collections.EmptySet;

public final class TempoEventNotificationJsonAdapter extends JsonAdapter {
    private final JsonAdapter notificationTypeAdapter;
    private final JsonAdapter appInfoAdapter;

    private final JsonAdapter listOfTriggerEventAdapter;

    /**
     * One UUID adapter serves installRef, projectId and triggerChainId.
     */
    private final JsonAdapter uUIDAdapter;

    private final JsonAdapter deviceInfoAdapter;

    private final JsonAdapter instantAdapter;
    /**
     * This field starts null and is set on the first fromJson call. Concurrent first calls may
     * each do the reflective lookup, and every call stores the same constructor.
     */
    private volatile Constructor<TempoEventNotification> constructorRef;
    private final Options options;

    public TempoEventNotificationJsonAdapter(Moshi moshi) {
        super();
        Preconditions.checkNotNullParameter(moshi, "moshi");
        // These indexes match the constructor's parameter order, with submissionTime at 6 and
        // triggerChainId at 7. That lets index 6 serve both as the case label and as the mask bit
        // for submissionTime.
        this.options = Options.of("notificationType", "appInfo", "triggerEvents", "installRef", "deviceInfo", "projectId", "submissionTime", "triggerChainId");
        Set annotations = EmptySet.INSTANCE;
        this.notificationTypeAdapter = moshi.adapter(NotificationType.class, annotations, "notificationType");
        this.appInfoAdapter = moshi.adapter(AppInfo.class, annotations, "appInfo");
        // Elements are read through the TriggerEvent adapter that Moshi supplies, so any
        // per-subtype handling rests with that adapter.
        this.listOfTriggerEventAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, TriggerEvent.class), annotations, "triggerEvents");
        this.uUIDAdapter = moshi.adapter(UUID.class, annotations, "installRef");
        this.deviceInfoAdapter = moshi.adapter(DeviceInfo.class, annotations, "deviceInfo");
        this.instantAdapter = moshi.adapter(Instant.class, annotations, "submissionTime");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        this.toJson(writer, ((TempoEventNotification)value));
    }

    @Override
    public TempoEventNotification fromJson(JsonReader reader) throws IOException {
        try {
            Preconditions.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // A cleared bit tells the synthetic constructor that the parameter at that index was read
            int mask = -1;
            NotificationType notificationType = null;
            AppInfo appInfo = null;
            List triggerEvents = null;
            UUID installRef = null;
            DeviceInfo deviceInfo = null;
            UUID projectId = null;
            UUID triggerChainId = null;
            // The order of these locals does not matter. The args array below fixes the position
            // of each value.
            Instant submissionTime = null;
            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        notificationType = (NotificationType)this.notificationTypeAdapter.fromJson(reader);
                        if(notificationType == null) {
                            throw Util.unexpectedNull("notificationType", "notificationType", reader);
                        }
                        break;
                    }
                    case 1: {
                        appInfo = (AppInfo)this.appInfoAdapter.fromJson(reader);
                        if(appInfo == null) {
                            throw Util.unexpectedNull("appInfo", "appInfo", reader);
                        }
                        break;
                    }
                    case 2: {
                        triggerEvents = (List)this.listOfTriggerEventAdapter.fromJson(reader);
                        if(triggerEvents == null) {
                            throw Util.unexpectedNull("triggerEvents", "triggerEvents", reader);
                        }
                        break;
                    }
                    case 3: {
                        installRef = (UUID)this.uUIDAdapter.fromJson(reader);
                        if(installRef == null) {
                            throw Util.unexpectedNull("installRef", "installRef", reader);
                        }
                        break;
                    }
                    case 4: {
                        deviceInfo = (DeviceInfo)this.deviceInfoAdapter.fromJson(reader);
                        if(deviceInfo == null) {
                            throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader);
                        }
                        break;
                    }
                    case 5: {
                        projectId = (UUID)this.uUIDAdapter.fromJson(reader);
                        if(projectId == null) {
                            throw Util.unexpectedNull("projectId", "projectId", reader);
                        }
                        break;
                    }
                    case 6: {
                        submissionTime = (Instant)this.instantAdapter.fromJson(reader);
                        if(submissionTime == null) {
                            throw Util.unexpectedNull("submissionTime", "submissionTime", reader);
                        }
                        // Unlike the optional fields of RealLocationDetails, an explicit null here
                        // is rejected before the bit is cleared. (int) 4294967231L is 2^32 − 65,
                        // which truncates to -65 = ~(1 << 6) and clears bit 6 for submissionTime.
                        mask &= (int) 4294967231L;
                        break;
                    }
                    case 7: {
                        triggerChainId = (UUID)this.uUIDAdapter.fromJson(reader);
                        if(triggerChainId == null) {
                            throw Util.unexpectedNull("triggerChainId", "triggerChainId", reader);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            reader.endObject();
            Constructor<TempoEventNotification> constructor = this.constructorRef;
            if(constructor == null) {
                // The ten parameter types are the eight fields, then the mask int, then the marker
                // class. If they do not exactly match a declared constructor, the lookup fails and
                // the exception is rethrown.
                constructor = TempoEventNotification.class.getDeclaredConstructor(NotificationType.class, AppInfo.class, List.class, UUID.class, DeviceInfo.class, UUID.class, Instant.class, UUID.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Preconditions.checkNotNullExpressionValue(constructor, "TempoEventNotification::…his.constructorRef = it }");
            }
            // Required-field checks come after the constructor lookup and before any instance is
            // built. Only the first missing field, in the order below, is reported.
            Object[] args = new Object[10];
            if(notificationType == null) {
                throw Util.missingProperty("notificationType", "notificationType", reader);
            }
            args[0] = notificationType;
            if(appInfo == null) {
                throw Util.missingProperty("appInfo", "appInfo", reader);
            }
            args[1] = appInfo;
            if(triggerEvents == null) {
                throw Util.missingProperty("triggerEvents", "triggerEvents", reader);
            }
            args[2] = triggerEvents;
            if(installRef == null) {
                throw Util.missingProperty("installRef", "installRef", reader);
            }
            args[3] = installRef;
            if(deviceInfo == null) {
                throw Util.missingProperty("deviceInfo", "deviceInfo", reader);
            }
            args[4] = deviceInfo;
            if(projectId == null) {
                throw Util.missingProperty("projectId", "projectId", reader);
            }
            args[5] = projectId;
            // A missing submissionTime leaves this slot null. Bit 6 of the mask stays set, so the
            // mask is -1 when nothing optional was read, and -65 when submissionTime was present.
            args[6] = submissionTime;
            if(triggerChainId == null) {
                throw Util.missingProperty("triggerChainId", "triggerChainId", reader);
            }
            args[7] = triggerChainId;
            args[8] = mask;
            args[9] = null;
            // A failure inside the constructor is delivered as InvocationTargetException and
            // passes through the catch unchanged.
            Object result = constructor.newInstance(args);
            Preconditions.checkNotNullExpressionValue(result, "localConstructor.newInst…mask0,\n        null\n    )");
            return (TempoEventNotification)result;
        } catch(Throwable thrown) {
            // The same object is rethrown for every failure type, including IOException and the
            // missing or unexpected-null exceptions, without being wrapped.
            throw sneakyRethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, TempoEventNotification value) throws IOException {
        Preconditions.checkNotNullParameter(writer, "writer");
        if(value == null) {
            // Writing a null notification is refused instead of writing JSON null. To accept null,
            // wrap the adapter in nullSafe().
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("notificationType");
        this.notificationTypeAdapter.toJson(writer, value.getNotificationType());
        writer.name("appInfo");
        this.appInfoAdapter.toJson(writer, value.getAppInfo());
        writer.name("triggerEvents");
        this.listOfTriggerEventAdapter.toJson(writer, value.getTriggerEvents());
        writer.name("installRef");
        this.uUIDAdapter.toJson(writer, value.getInstallRef());
        writer.name("deviceInfo");
        this.deviceInfoAdapter.toJson(writer, value.getDeviceInfo());
        writer.name("projectId");
        this.uUIDAdapter.toJson(writer, value.getProjectId());
        writer.name("submissionTime");
        // The value is passed to the Instant adapter without a null check. How a null
        // submissionTime would be written depends on that adapter.
        this.instantAdapter.toJson(writer, value.getSubmissionTime());
        writer.name("triggerChainId");
        this.uUIDAdapter.toJson(writer, value.getTriggerChainId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TempoEventNotification)";
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked reflection exceptions leave fromJson without
        // being declared. The declared return type only allows the "throw sneakyRethrow(...)"
        // form, and the method never returns.
        throw (T) thrown;
    }
}
