/*
 * Converts TriggerEvent.BeaconLostEvent objects to and from JSON objects with eight named
 * properties, delegating each value to a Moshi adapter built once in the constructor. Reading
 * collects values by name, rejects explicit nulls and requires the first six properties, including
 * the numeric dwellTime. It then builds the event by reflection with a bitmask that lets eventTime
 * and localEventTime take the class's defaults when absent. Writing emits all eight properties in
 * options order.
 */
package au.com.melmeren.point.model;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.point.net.engine.AppState;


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
 * {@link JsonAdapter} for {@link TriggerEvent.BeaconLostEvent}.
 */
public final class TriggerEvent_BeaconLostEventJsonAdapter
    extends JsonAdapter<TriggerEvent.BeaconLostEvent> {
  /**
   * Resolved on the first read and reused; volatile so a reference stored by one thread is seen by
   * others.
   */
  private volatile Constructor<TriggerEvent.BeaconLostEvent> constructorRef;
  /**
   * The index of each name is its case number in fromJson and its parameter position for the mask.
   * Because dwellTime sits at index 3, the two time fields use bits 6 and 7 here, unlike the
   * detected-event adapter.
   */
  private final JsonReader.Options options = JsonReader.Options.of("beaconId",
      "beaconName", "proximity", "dwellTime", "locations", "applicationState", "eventTime",
      "localEventTime");
  private final JsonAdapter<UUID> uUIDAdapter;
  /**
   * Serves both beaconName and localEventTime.
   */
  private final JsonAdapter<String> stringAdapter;
  private final JsonAdapter<Proximity> proximityAdapter;
  /**
   * Looked up for primitive long to match dwellTime; read values are boxed into the Long local
   * until construction.
   */
  private final JsonAdapter<Long> longAdapter;
  private final JsonAdapter<List<RealLocationDetails>> listOfRealLocationDetailsAdapter;
  private final JsonAdapter<AppState> appStateAdapter;
  private final JsonAdapter<Instant> instantAdapter;

  public TriggerEvent_BeaconLostEventJsonAdapter(Moshi moshi) {
    super();
    Set<Annotation> noAnnotations = SetsKt.emptySet();
    uUIDAdapter = moshi.adapter(UUID.class, noAnnotations, "beaconId");
    stringAdapter = moshi.adapter(String.class, noAnnotations, "beaconName");
    proximityAdapter = moshi.adapter(Proximity.class, noAnnotations, "proximity");
    longAdapter = moshi.adapter(long.class, noAnnotations, "dwellTime");
    listOfRealLocationDetailsAdapter = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(List.class, RealLocationDetails.class), noAnnotations,
        "locations");
    appStateAdapter = moshi.adapter(AppState.class, noAnnotations, "applicationState");
    instantAdapter = moshi.adapter(Instant.class, noAnnotations, "eventTime");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(TriggerEvent.BeaconLostEvent)";
  }

  /**
   * Reads one JSON object into a BeaconLostEvent. Values are held in nullable locals until the
   * object closes, so key order is free and a repeated key keeps its last value. Explicit nulls
   * fail at once, and missing required properties fail after the object is fully read.
   */
  @Override
  public TriggerEvent.BeaconLostEvent fromJson(JsonReader reader) throws IOException {
    try {
      UUID beaconId = null;
      String beaconName = null;
      Proximity proximity = null;
      Long dwellTime = null;
      List<RealLocationDetails> locations = null;
      AppState applicationState = null;
      Instant eventTime = null;
      String localEventTime = null;
      // All bits start set; a cleared bit marks a defaultable parameter whose value was actually
      // read.
      int mask0 = -1;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          // Unknown names are skipped with their values so the reader stays on property
          // boundaries.
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            beaconId = uUIDAdapter.fromJson(reader);
            if (beaconId == null) {
              throw Util.unexpectedNull("beaconId", "beaconId", reader);
            }
            break;
          case 1:
            beaconName = stringAdapter.fromJson(reader);
            if (beaconName == null) {
              throw Util.unexpectedNull("beaconName", "beaconName", reader);
            }
            break;
          case 2:
            proximity = proximityAdapter.fromJson(reader);
            if (proximity == null) {
              throw Util.unexpectedNull("proximity", "proximity", reader);
            }
            break;
          case 3:
            dwellTime = longAdapter.fromJson(reader);
            if (dwellTime == null) {
              throw Util.unexpectedNull("dwellTime", "dwellTime", reader);
            }
            break;
          case 4:
            locations = listOfRealLocationDetailsAdapter.fromJson(reader);
            if (locations == null) {
              throw Util.unexpectedNull("locations", "locations", reader);
            }
            break;
          case 5:
            applicationState = appStateAdapter.fromJson(reader);
            if (applicationState == null) {
              throw Util.unexpectedNull("applicationState", "applicationState", reader);
            }
            break;
          case 6:
            eventTime = instantAdapter.fromJson(reader);
            if (eventTime == null) {
              throw Util.unexpectedNull("eventTime", "eventTime", reader);
            }
            // 0xffffffbf clears bit 6 (0x40) for eventTime at parameter index 6. Starting from -1
            // this gives 0xffffffbf.
            mask0 = mask0 & (int) 0xffffffbfL;
            break;
          case 7:
            localEventTime = stringAdapter.fromJson(reader);
            if (localEventTime == null) {
              throw Util.unexpectedNull("localEventTime", "localEventTime", reader);
            }
            // 0xffffff7f clears bit 7 (0x80) for localEventTime at index 7. With eventTime also
            // read, mask0 ends as 0xffffff3f.
            mask0 = mask0 & (int) 0xffffff7fL;
            break;
          default:
            break;
        }
      }
      reader.endObject();

      Constructor<TriggerEvent.BeaconLostEvent> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // Takes long for dwellTime, matching the unboxed argument passed to newInstance, then the
        // int mask and the marker type that selects the defaults-aware constructor.
        localConstructor = TriggerEvent.BeaconLostEvent.class.getDeclaredConstructor(
            UUID.class, String.class, Proximity.class, long.class, List.class,
            AppState.class, Instant.class, String.class, int.class,
            Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }
      if (beaconId == null) {
        throw Util.missingProperty("beaconId", "beaconId", reader);
      }
      if (beaconName == null) {
        throw Util.missingProperty("beaconName", "beaconName", reader);
      }
      if (proximity == null) {
        throw Util.missingProperty("proximity", "proximity", reader);
      }
      // dwellTime has no mask bit, so it must be present; a null Long here would otherwise fail
      // when unboxed below.
      if (dwellTime == null) {
        throw Util.missingProperty("dwellTime", "dwellTime", reader);
      }
      if (locations == null) {
        throw Util.missingProperty("locations", "locations", reader);
      }
      if (applicationState == null) {
        throw Util.missingProperty("applicationState", "applicationState", reader);
      }
      // dwellTime is unboxed to long to match the constructor's primitive parameter. Absent time
      // fields arrive as null with their bits set, so the constructor applies its defaults; the
      // final null fills the marker parameter.
      return localConstructor.newInstance(
          beaconId,
          beaconName,
          proximity,
          dwellTime.longValue(),
          locations,
          applicationState,
          eventTime,
          localEventTime,
          mask0,
          null);
    } catch (Throwable thrown) {
      // Missing-property, unexpected-null and reflective exceptions propagate unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes all eight properties in options order, including both defaultable times, so reading the
   * output back supplies every argument explicitly. A null event is rejected; nullSafe() is needed
   * to write JSON null.
   */
  @Override
  public void toJson(JsonWriter writer, TriggerEvent.BeaconLostEvent value) throws IOException {
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("beaconId");
    uUIDAdapter.toJson(writer, value.getBeaconId());
    writer.name("beaconName");
    stringAdapter.toJson(writer, value.getBeaconName());
    writer.name("proximity");
    proximityAdapter.toJson(writer, value.getProximity());
    writer.name("dwellTime");
    // The primitive dwell time is boxed to pass through the Long-typed adapter.
    longAdapter.toJson(writer, Long.valueOf(value.getDwellTime()));
    writer.name("locations");
    listOfRealLocationDetailsAdapter.toJson(writer, value.getLocations());
    writer.name("applicationState");
    appStateAdapter.toJson(writer, value.getApplicationState());
    writer.name("eventTime");
    instantAdapter.toJson(writer, value.getEventTime());
    writer.name("localEventTime");
    stringAdapter.toJson(writer, value.getLocalEventTime());
    writer.endObject();
  }

  // Rethrows checked exceptions from reading and reflection unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast rethrows the original Throwable as is; the RuntimeException return type only
    // lets callers write throw.
    throw (T) thrown;
  }
}
