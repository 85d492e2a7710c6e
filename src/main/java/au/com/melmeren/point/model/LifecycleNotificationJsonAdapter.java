/*
 * Converts LifecycleNotification to and from a JSON object of eight properties, handing each value
 * to an adapter obtained from the Moshi instance in the constructor. fromJson reads the properties
 * in any order into locals and skips unknown names. It tracks in a bit mask whether
 * notificationType and submissionTime appeared, since only those two may be absent and fall back
 * to constructor defaults. The other six must be present, or a missing-property error names the
 * first absent one in declared order. The object is then built through a cached reflective
 * constructor taking eleven arguments, and toJson writes all eight properties, the optional ones
 * included, in the order of options.
 */
package au.com.melmeren.point.model;

import java.io.IOException;
import au.com.melmeren.point.net.engine.AppInfo;


import java.lang.reflect.Constructor;
import java.util.List;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import org.threeten.bp.Instant;

import checks.Preconditions;

import kotlin.collections.EmptySet;

public final class LifecycleNotificationJsonAdapter extends JsonAdapter<LifecycleNotification> {
    /**
     * Filled on the first fromJson call. It is volatile so other threads see the stored reference,
     * and a race between threads only repeats the lookup.
     */
    private volatile Constructor<LifecycleNotification> constructorRef;
    /**
     * selectName returns the index of a name in this array, and fromJson's switch cases 0 to 7
     * follow this order. Any other name gives -1.
     */
    private final JsonReader.Options options = JsonReader.Options.of(new String[]{"notificationType", "appInfo", "triggerEvents", "installRef", "deviceInfo", "projectId", "submissionTime", "retryCount"});
    private final JsonAdapter<AppInfo> appInfoAdapter;
    private final JsonAdapter<DeviceInfo> deviceInfoAdapter;
    private final JsonAdapter<Instant> instantAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<TriggerEvent>> listOfTriggerEventAdapter;
    private final JsonAdapter<NotificationType> notificationTypeAdapter;
    /**
     * One UUID adapter is shared by installRef and projectId.
     */
    private final JsonAdapter<UUID> uUIDAdapter;

    public LifecycleNotificationJsonAdapter(Moshi moshi) {
        Preconditions.checkNotNull(moshi, "moshi");
        this.notificationTypeAdapter = moshi.adapter(NotificationType.class, EmptySet.INSTANCE, "notificationType");
        this.appInfoAdapter = moshi.adapter(AppInfo.class, EmptySet.INSTANCE, "appInfo");
        this.listOfTriggerEventAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, TriggerEvent.class), EmptySet.INSTANCE, "triggerEvents");
        this.uUIDAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "installRef");
        this.deviceInfoAdapter = moshi.adapter(DeviceInfo.class, EmptySet.INSTANCE, "deviceInfo");
        this.instantAdapter = moshi.adapter(Instant.class, EmptySet.INSTANCE, "submissionTime");
        // Integer.TYPE selects the adapter for primitive int, matching the int retryCount getter
        // that toJson boxes.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "retryCount");
    }

    public String toString() {
        return "GeneratedJsonAdapter(LifecycleNotification)";
    }

    public LifecycleNotification fromJson(JsonReader reader) throws IOException {
        try {
            Preconditions.checkNotNull(reader, "reader");
            reader.beginObject();
            // Bits of the optional properties that were read are cleared, so the constructor keeps the defaults only for missing ones.
            int i = -1;
            AppInfo appInfo = null;
            NotificationType notificationType = null;
            List<TriggerEvent> list = null;
            UUID uuid = null;
            DeviceInfo deviceInfo = null;
            UUID uuid2 = null;
            Instant instant = null;
            Integer num = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Both the unknown name and its value are consumed so the reader stays on
                        // the next property.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        notificationType = (NotificationType) this.notificationTypeAdapter.fromJson(reader);
                        // A JSON null is rejected for every property, the optional ones too. Only
                        // an absent property reaches the constructor default.
                        if (notificationType == null) {
                            throw Util.unexpectedNull("notificationType", "notificationType", reader);
                        }
                        i &= -2;
                        continue;
                    case 1:
                        appInfo = (AppInfo) this.appInfoAdapter.fromJson(reader);
                        if (appInfo == null) {
                            throw Util.unexpectedNull("appInfo", "appInfo", reader);
                        }
                        // Required properties clear no mask bit. Whether they appeared is checked
                        // only after the object ends, through their null locals.
                        continue;
                    case 2:
                        list = (List) this.listOfTriggerEventAdapter.fromJson(reader);
                        if (list == null) {
                            throw Util.unexpectedNull("triggerEvents", "triggerEvents", reader);
                        }
                        continue;
                    case 3:
                        uuid = (UUID) this.uUIDAdapter.fromJson(reader);
                        if (uuid == null) {
                            throw Util.unexpectedNull("installRef", "installRef", reader);
                        }
                        continue;
                    case 4:
                        deviceInfo = (DeviceInfo) this.deviceInfoAdapter.fromJson(reader);
                        if (deviceInfo == null) {
                            throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader);
                        }
                        continue;
                    case 5:
                        uuid2 = (UUID) this.uUIDAdapter.fromJson(reader);
                        if (uuid2 == null) {
                            throw Util.unexpectedNull("projectId", "projectId", reader);
                        }
                        continue;
                    case 6:
                        instant = (Instant) this.instantAdapter.fromJson(reader);
                        if (instant == null) {
                            throw Util.unexpectedNull("submissionTime", "submissionTime", reader);
                        }
                        i &= -65;
                        continue;
                    case 7:
                        Integer num2 = (Integer) this.intAdapter.fromJson(reader);
                        if (num2 == null) {
                            throw Util.unexpectedNull("retryCount", "retryCount", reader);
                        }
                        // Held as a boxed Integer so that null can mean the property never
                        // appeared, for the required-property check below.
                        num = Integer.valueOf(num2.intValue());
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            Constructor<LifecycleNotification> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameters are the eight property values, a further UUID, the int mask and
                // the marker type; Integer.TYPE matches each primitive int parameter.
                constructor = LifecycleNotification.class.getDeclaredConstructor(NotificationType.class, AppInfo.class, List.class, UUID.class, DeviceInfo.class, UUID.class, Instant.class, Integer.TYPE, UUID.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Preconditions.checkExpressionValueIsNotNull(constructor, "LifecycleNotification::c…tructorRef =\n        it }");
            }
            // The slots follow that parameter order. Each required local is null-checked before
            // its slot is filled, so the nesting order decides which absent property is reported:
            // with both appInfo and projectId absent, the error names appInfo.
            Object[] objArr = new Object[11];
            objArr[0] = notificationType;
            if (appInfo != null) {
                objArr[1] = appInfo;
                if (list != null) {
                    objArr[2] = list;
                    if (uuid != null) {
                        objArr[3] = uuid;
                        if (deviceInfo != null) {
                            objArr[4] = deviceInfo;
                            if (uuid2 != null) {
                                objArr[5] = uuid2;
                                // Slot 0 (notificationType) and slot 6 (instant) may still be null
                                // here. Their mask bits are set in that case, so the defaults
                                // apply.
                                objArr[6] = instant;
                                if (num != null) {
                                    objArr[7] = Integer.valueOf(num.intValue());
                                    // Slot 8, the further UUID, always gets null, and bit 8 of the
                                    // mask is never cleared, so that parameter always takes its
                                    // default.
                                    objArr[8] = null;
                                    // The mask fills the int mask parameter, and the final null
                                    // fills the marker parameter.
                                    objArr[9] = Integer.valueOf(i);
                                    objArr[10] = null;
                                    LifecycleNotification newInstance = constructor.newInstance(objArr);
                                    Preconditions.checkExpressionValueIsNotNull(newInstance, "localConstructor.newInst…mask0,\n        null\n    )");
                                    return newInstance;
                                }
                                throw Util.missingProperty("retryCount", "retryCount", reader);
                            }
                            throw Util.missingProperty("projectId", "projectId", reader);
                        }
                        throw Util.missingProperty("deviceInfo", "deviceInfo", reader);
                    }
                    throw Util.missingProperty("installRef", "installRef", reader);
                }
                throw Util.missingProperty("triggerEvents", "triggerEvents", reader);
            }
            throw Util.missingProperty("appInfo", "appInfo", reader);
        } catch (Throwable thrown) {
            // Reflective exceptions and the missingProperty and unexpectedNull errors leave here
            // unchanged, although fromJson declares only IOException.
            throw sneakyThrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, LifecycleNotification lifecycleNotification) throws IOException {
        Preconditions.checkNotNull(writer, "writer");
        // A null notification is refused, so callers that may hold null must go through the
        // nullSafe wrapper.
        if (lifecycleNotification == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("notificationType");
        this.notificationTypeAdapter.toJson(writer, lifecycleNotification.getNotificationType());
        writer.name("appInfo");
        this.appInfoAdapter.toJson(writer, lifecycleNotification.getAppInfo());
        writer.name("triggerEvents");
        this.listOfTriggerEventAdapter.toJson(writer, lifecycleNotification.getTriggerEvents());
        writer.name("installRef");
        this.uUIDAdapter.toJson(writer, lifecycleNotification.getInstallRef());
        writer.name("deviceInfo");
        this.deviceInfoAdapter.toJson(writer, lifecycleNotification.getDeviceInfo());
        writer.name("projectId");
        this.uUIDAdapter.toJson(writer, lifecycleNotification.getProjectId());
        writer.name("submissionTime");
        this.instantAdapter.toJson(writer, lifecycleNotification.getSubmissionTime());
        writer.name("retryCount");
        // The primitive retryCount is boxed to fit the Integer adapter obtained through
        // Integer.TYPE.
        this.intAdapter.toJson(writer, Integer.valueOf(lifecycleNotification.getRetryCount()));
        writer.endObject();
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
