/*
 * Converts TriggerEvent.BeaconDetectedEvent objects to and from JSON objects with seven named
 * properties, delegating each value to a Moshi adapter built once in the constructor. Reading
 * collects values by name, rejects explicit nulls and requires the first five properties. It then
 * builds the event by reflection with a bitmask that lets eventTime and localEventTime take the
 * class's defaults when absent. Writing emits all seven properties in options order.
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
 * {@link JsonAdapter} for {@link TriggerEvent.BeaconDetectedEvent}.
 */
public final class TriggerEvent_BeaconDetectedEventJsonAdapter
    extends JsonAdapter<TriggerEvent.BeaconDetectedEvent> {
  /**
   * Looked up lazily on the first read and kept afterwards; volatile makes a stored reference
   * visible across threads.
   */
  private volatile Constructor<TriggerEvent.BeaconDetectedEvent> constructorRef;
  /**
   * Each name's index is the case number fromJson switches on and the parameter index its mask bit
   * refers to, so this order must stay aligned with both.
   */
  private final JsonReader.Options options = JsonReader.Options.of("beaconId",
      "beaconName", "proximity", "locations", "applicationState", "eventTime", "localEventTime");
  private final JsonAdapter<UUID> uUIDAdapter;
  /**
   * Serves both beaconName and localEventTime.
   */
  private final JsonAdapter<String> stringAdapter;
  private final JsonAdapter<Proximity> proximityAdapter;
  private final JsonAdapter<List<RealLocationDetails>> listOfRealLocationDetailsAdapter;
  private final JsonAdapter<AppState> appStateAdapter;
  private final JsonAdapter<Instant> instantAdapter;

  public TriggerEvent_BeaconDetectedEventJsonAdapter(Moshi moshi) {
    super();
    Set<Annotation> noAnnotations = SetsKt.emptySet();
    uUIDAdapter = moshi.adapter(UUID.class, noAnnotations, "beaconId");
    stringAdapter = moshi.adapter(String.class, noAnnotations, "beaconName");
    proximityAdapter = moshi.adapter(Proximity.class, noAnnotations, "proximity");
    listOfRealLocationDetailsAdapter = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(List.class, RealLocationDetails.class), noAnnotations,
        "locations");
    appStateAdapter = moshi.adapter(AppState.class, noAnnotations, "applicationState");
    instantAdapter = moshi.adapter(Instant.class, noAnnotations, "eventTime");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(TriggerEvent.BeaconDetectedEvent)";
  }

  /**
   * Reads one JSON object into a BeaconDetectedEvent. Values are kept in nullable locals until the
   * object closes, so keys may come in any order and a repeated key keeps its last value. Explicit
   * nulls fail immediately, and missing required properties fail after the whole object is read.
   */
  @Override
  public TriggerEvent.BeaconDetectedEvent fromJson(JsonReader reader) throws IOException {
    try {
      UUID beaconId = null;
      String beaconName = null;
      Proximity proximity = null;
      List<RealLocationDetails> locations = null;
      AppState applicationState = null;
      Instant eventTime = null;
      String localEventTime = null;
      // All bits start set; reading a defaultable property clears its bit so the constructor uses
      // the read value instead of its default.
      int mask0 = -1;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          // Unknown names are skipped together with their values so the reader stays aligned on
          // property boundaries.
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
            locations = listOfRealLocationDetailsAdapter.fromJson(reader);
            if (locations == null) {
              throw Util.unexpectedNull("locations", "locations", reader);
            }
            break;
          case 4:
            applicationState = appStateAdapter.fromJson(reader);
            if (applicationState == null) {
              throw Util.unexpectedNull("applicationState", "applicationState", reader);
            }
            break;
          case 5:
            eventTime = instantAdapter.fromJson(reader);
            if (eventTime == null) {
              throw Util.unexpectedNull("eventTime", "eventTime", reader);
            }
            // Clears bit 5 (0x20) for eventTime at parameter index 5. Starting from -1 this gives
            // 0xffffffdf.
            mask0 = mask0 & (int) 0xffffffdfL;
            break;
          case 6:
            localEventTime = stringAdapter.fromJson(reader);
            if (localEventTime == null) {
              throw Util.unexpectedNull("localEventTime", "localEventTime", reader);
            }
            // Clears bit 6 (0x40) for localEventTime at index 6. With eventTime also read, mask0
            // ends as 0xffffff9f.
            mask0 = mask0 & (int) 0xffffffbfL;
            break;
          default:
            break;
        }
      }
      reader.endObject();

      Constructor<TriggerEvent.BeaconDetectedEvent> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // The seven property types come in options order, then the int mask and the marker type
        // that selects the defaults-aware constructor.
        localConstructor = TriggerEvent.BeaconDetectedEvent.class.getDeclaredConstructor(
            UUID.class, String.class, Proximity.class, List.class, AppState.class,
            Instant.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }
      // Only the first five properties are required; eventTime and localEventTime fall back
      // through their mask bits.
      if (beaconId == null) {
        throw Util.missingProperty("beaconId", "beaconId", reader);
      }
      if (beaconName == null) {
        throw Util.missingProperty("beaconName", "beaconName", reader);
      }
      if (proximity == null) {
        throw Util.missingProperty("proximity", "proximity", reader);
      }
      if (locations == null) {
        throw Util.missingProperty("locations", "locations", reader);
      }
      if (applicationState == null) {
        throw Util.missingProperty("applicationState", "applicationState", reader);
      }
      // Absent eventTime or localEventTime arrive as null with their bits still set, so the
      // constructor applies its defaults; the final null fills the marker parameter.
      return localConstructor.newInstance(
          beaconId,
          beaconName,
          proximity,
          locations,
          applicationState,
          eventTime,
          localEventTime,
          mask0,
          null);
    } catch (Throwable thrown) {
      // Missing-property, unexpected-null and reflective exceptions all propagate unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes all seven properties in options order, including the defaultable times, so a round trip
   * never relies on defaults. A null event is rejected; use nullSafe() to write JSON null.
   */
  @Override
  public void toJson(JsonWriter writer, TriggerEvent.BeaconDetectedEvent value)
      throws IOException {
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
    // The erased cast rethrows the original Throwable as is; the RuntimeException return type
    // exists only so callers can write throw.
    throw (T) thrown;
  }
}
