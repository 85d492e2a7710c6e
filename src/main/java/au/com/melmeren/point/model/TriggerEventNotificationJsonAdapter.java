/*
 * Converts TriggerEventNotification objects to and from JSON objects with ten named properties.
 * The constructor builds one Moshi adapter per property type, and both directions delegate each
 * value to the matching adapter. Reading matches names against a fixed options table and holds the
 * values until the object ends. It then builds the result by reflection through a constructor that
 * also takes a bitmask, so deviceInfo and submissionTime can fall back to the class's own defaults
 * when absent. Writing emits all ten properties in options order, and the cached constructor is
 * the only state that changes after construction.
 */
package au.com.melmeren.point.model;

import au.com.melmeren.point.net.engine.AppInfo;


import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import org.threeten.bp.Instant;

/**
 * {@link JsonAdapter} for {@link TriggerEventNotification}.
 */
public final class TriggerEventNotificationJsonAdapter extends JsonAdapter<TriggerEventNotification> {
  /**
   * Looked up on the first read that gets past the object and reused afterwards. It is volatile so
   * a reference stored by one thread is visible to others; if two threads race, both just perform
   * the same lookup.
   */
  private volatile Constructor<TriggerEventNotification> constructorRef;
  /**
   * The position of each name here is the case number fromJson switches on, so reordering or
   * inserting names requires renumbering the cases to match.
   */
  private final JsonReader.Options options = JsonReader.Options.of("notificationType",
      "appInfo", "triggerEvents", "installRef", "projectId", "deviceInfo", "submissionTime",
      "triggerChainId", "zoneInfo", "retryCount");
  private final JsonAdapter<NotificationType> notificationTypeAdapter;
  private final JsonAdapter<AppInfo> appInfoAdapter;
  private final JsonAdapter<List<TriggerEvent>> listOfTriggerEventAdapter;
  /**
   * One UUID adapter serves installRef, projectId and triggerChainId; the name given at lookup is
   * just the first of those.
   */
  private final JsonAdapter<UUID> uUIDAdapter;
  private final JsonAdapter<DeviceInfo> deviceInfoAdapter;
  private final JsonAdapter<Instant> instantAdapter;
  private final JsonAdapter<NotificationZoneInfo> notificationZoneInfoAdapter;
  private final JsonAdapter<Integer> intAdapter;

  public TriggerEventNotificationJsonAdapter(Moshi moshi) {
    super();
    // No qualifier annotations are applied, so each lookup yields Moshi's plain adapter for that
    // type.
    Set<Annotation> noAnnotations = SetsKt.emptySet();
    notificationTypeAdapter = moshi.adapter(NotificationType.class, noAnnotations,
        "notificationType");
    appInfoAdapter = moshi.adapter(AppInfo.class, noAnnotations, "appInfo");
    listOfTriggerEventAdapter = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(List.class, TriggerEvent.class), noAnnotations,
        "triggerEvents");
    uUIDAdapter = moshi.adapter(UUID.class, noAnnotations, "installRef");
    deviceInfoAdapter = moshi.adapter(DeviceInfo.class, noAnnotations, "deviceInfo");
    instantAdapter = moshi.adapter(Instant.class, noAnnotations, "submissionTime");
    notificationZoneInfoAdapter = moshi.adapter(NotificationZoneInfo.class, noAnnotations,
        "zoneInfo");
    intAdapter = moshi.adapter(int.class, noAnnotations, "retryCount");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(TriggerEventNotification)";
  }

  /**
   * Reads one JSON object into a TriggerEventNotification. Values sit in nullable locals until the
   * object ends, so key order does not matter and a repeated key keeps its last value. A property
   * written as JSON null fails at once, while a property that never appears fails only after the
   * whole object has been consumed.
   */
  @Override
  public TriggerEventNotification fromJson(JsonReader reader) throws IOException {
    try {
      NotificationType notificationType = null;
      AppInfo appInfo = null;
      List<TriggerEvent> triggerEvents = null;
      UUID installRef = null;
      UUID projectId = null;
      DeviceInfo deviceInfo = null;
      Instant submissionTime = null;
      UUID triggerChainId = null;
      NotificationZoneInfo zoneInfo = null;
      Integer retryCount = null;
      // Every bit starts set, and bit n stands for constructor parameter n. A bit is cleared when
      // that value was read; by the Kotlin default-argument convention, a bit left set makes the
      // constructor substitute the parameter's declared default.
      int mask0 = -1;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          // selectName returns -1 for names outside options. Both the name and its value must be
          // consumed, or the next hasNext and selectName would land mid-property.
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            notificationType = notificationTypeAdapter.fromJson(reader);
            if (notificationType == null) {
              throw Util.unexpectedNull("notificationType", "notificationType", reader);
            }
            break;
          case 1:
            appInfo = appInfoAdapter.fromJson(reader);
            if (appInfo == null) {
              throw Util.unexpectedNull("appInfo", "appInfo", reader);
            }
            break;
          case 2:
            triggerEvents = listOfTriggerEventAdapter.fromJson(reader);
            if (triggerEvents == null) {
              throw Util.unexpectedNull("triggerEvents", "triggerEvents", reader);
            }
            break;
          case 3:
            installRef = uUIDAdapter.fromJson(reader);
            if (installRef == null) {
              throw Util.unexpectedNull("installRef", "installRef", reader);
            }
            break;
          case 4:
            projectId = uUIDAdapter.fromJson(reader);
            if (projectId == null) {
              throw Util.unexpectedNull("projectId", "projectId", reader);
            }
            break;
          case 5:
            deviceInfo = deviceInfoAdapter.fromJson(reader);
            if (deviceInfo == null) {
              throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader);
            }
            // 0xffffffdf clears only bit 5 (0x20), which belongs to deviceInfo at parameter index
            // 5. For example, -1 & 0xffffffdf gives 0xffffffdf, so the read value is passed rather
            // than defaulted.
            mask0 = mask0 & (int) 0xffffffdfL;
            break;
          case 6:
            submissionTime = instantAdapter.fromJson(reader);
            if (submissionTime == null) {
              throw Util.unexpectedNull("submissionTime", "submissionTime", reader);
            }
            // 0xffffffbf clears bit 6 (0x40), which belongs to submissionTime at index 6. If both
            // properties were read, mask0 ends as 0xffffff9f.
            mask0 = mask0 & (int) 0xffffffbfL;
            break;
          case 7:
            triggerChainId = uUIDAdapter.fromJson(reader);
            if (triggerChainId == null) {
              throw Util.unexpectedNull("triggerChainId", "triggerChainId", reader);
            }
            break;
          case 8:
            zoneInfo = notificationZoneInfoAdapter.fromJson(reader);
            if (zoneInfo == null) {
              throw Util.unexpectedNull("zoneInfo", "zoneInfo", reader);
            }
            break;
          case 9:
            retryCount = intAdapter.fromJson(reader);
            if (retryCount == null) {
              throw Util.unexpectedNull("retryCount", "retryCount", reader);
            }
            break;
          default:
            break;
        }
      }
      reader.endObject();

      // The volatile field is read once into a local so the null check and the later use see the
      // same reference.
      Constructor<TriggerEventNotification> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // The ten property types come in options order, followed by the int mask and the marker
        // type that tells this constructor apart from the primary one.
        localConstructor = TriggerEventNotification.class.getDeclaredConstructor(
            NotificationType.class, AppInfo.class, List.class, UUID.class, UUID.class,
            DeviceInfo.class, Instant.class, UUID.class, NotificationZoneInfo.class, int.class,
            int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }
      // deviceInfo and submissionTime are not checked because the mask covers their absence; every
      // other property must have appeared at least once.
      if (notificationType == null) {
        throw Util.missingProperty("notificationType", "notificationType", reader);
      }
      if (appInfo == null) {
        throw Util.missingProperty("appInfo", "appInfo", reader);
      }
      if (triggerEvents == null) {
        throw Util.missingProperty("triggerEvents", "triggerEvents", reader);
      }
      if (installRef == null) {
        throw Util.missingProperty("installRef", "installRef", reader);
      }
      if (projectId == null) {
        throw Util.missingProperty("projectId", "projectId", reader);
      }
      if (triggerChainId == null) {
        throw Util.missingProperty("triggerChainId", "triggerChainId", reader);
      }
      if (zoneInfo == null) {
        throw Util.missingProperty("zoneInfo", "zoneInfo", reader);
      }
      if (retryCount == null) {
        throw Util.missingProperty("retryCount", "retryCount", reader);
      }
      // deviceInfo and submissionTime may still be null here, but their bits stay set in that
      // case, so the defaults are used instead. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          notificationType,
          appInfo,
          triggerEvents,
          installRef,
          projectId,
          deviceInfo,
          submissionTime,
          triggerChainId,
          zoneInfo,
          retryCount.intValue(),
          mask0,
          null);
    } catch (Throwable thrown) {
      // Any failure, including missing-property and unexpected-null errors and reflective
      // exceptions from the lookup or newInstance, propagates unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes all ten properties in options order, including the two defaultable ones, so reading the
   * output back supplies every constructor argument explicitly. A null notification is rejected;
   * callers that need JSON null must wrap this adapter with nullSafe().
   */
  @Override
  public void toJson(JsonWriter writer, TriggerEventNotification value) throws IOException {
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("notificationType");
    notificationTypeAdapter.toJson(writer, value.getNotificationType());
    writer.name("appInfo");
    appInfoAdapter.toJson(writer, value.getAppInfo());
    writer.name("triggerEvents");
    listOfTriggerEventAdapter.toJson(writer, value.getTriggerEvents());
    writer.name("installRef");
    uUIDAdapter.toJson(writer, value.getInstallRef());
    writer.name("projectId");
    uUIDAdapter.toJson(writer, value.getProjectId());
    writer.name("deviceInfo");
    deviceInfoAdapter.toJson(writer, value.getDeviceInfo());
    writer.name("submissionTime");
    instantAdapter.toJson(writer, value.getSubmissionTime());
    writer.name("triggerChainId");
    uUIDAdapter.toJson(writer, value.getTriggerChainId());
    writer.name("zoneInfo");
    notificationZoneInfoAdapter.toJson(writer, value.getZoneInfo());
    writer.name("retryCount");
    // The primitive getter result is boxed so it can pass through the Integer-typed adapter.
    intAdapter.toJson(writer, Integer.valueOf(value.getRetryCount()));
    writer.endObject();
  }

  // Rethrows checked exceptions from reading and reflection unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable is thrown as is and no RuntimeException
    // is ever returned. The return type only lets callers write throw sneakyThrow(...) to end a
    // code path.
    throw (T) thrown;
  }
}
