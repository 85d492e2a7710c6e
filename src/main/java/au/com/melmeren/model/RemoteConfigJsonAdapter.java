/*
 * Converts RemoteConfig objects to and from JSON through Moshi, covering 17 properties: booleans,
 * doubles, ints, two nested config objects and a UseCaseType. Reading matches each key against a
 * fixed name table and decodes it with the adapter for its type. A null value is rejected, and a
 * bit is cleared in mask0 for each property that was read. The collected values, the mask and a
 * marker are then passed to a reflective constructor, which is cached in constructorRef after the
 * first lookup. Writing emits all 17 keys in table order, and nested objects go through their own
 * adapters.
 */
package au.com.melmeren.model;


import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import usecase.UseCaseType;

public final class RemoteConfigJsonAdapter extends JsonAdapter<RemoteConfig> {
   /**
    * The position of each name here is both its switch case in fromJson and the bit it clears in
    * mask0, so the table, the cases and the constructor parameter order must stay aligned.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<Double> doubleAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<HeartBeatConfig> heartBeatConfigAdapter;
   private final JsonAdapter<TempoConfig> tempoConfigAdapter;
   private final JsonAdapter<UseCaseType> useCaseTypeAdapter;
   /**
    * Looked up on the first successful read and then reused. It is volatile so other threads see
    * the stored value; a race just stores an equivalent constructor twice.
    */
   private volatile Constructor<RemoteConfig> constructorRef;

   public RemoteConfigJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"applicationLoggingEnabled", "beaconActivationCoefficient", "beaconActivationDistance", "beaconCooloffCycleSecs", "beaconDiscoveyCycleSecs", "beaconReevaluationDistance", "checkoutDistanceAccuracy", "checkoutTimeAccuracy", "enableAlarmClock", "filteringEnabled", "heartbeat", "tempo", "trackingOnGpsAccuracyThreshold", "triggeringOnGpsAccuracyThreshold", "triggeringOnWifiAccuracyThreshold", "useCaseType", "remoteConfigUpdateInterval"});
      this.options = readerOptions;
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "applicationLoggingEnabled");
      this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "beaconActivationCoefficient");
      this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "beaconCooloffCycleSecs");
      this.heartBeatConfigAdapter = moshi.adapter(HeartBeatConfig.class, EmptySet.INSTANCE, "heartbeat");
      this.tempoConfigAdapter = moshi.adapter(TempoConfig.class, EmptySet.INSTANCE, "tempo");
      this.useCaseTypeAdapter = moshi.adapter(UseCaseType.class, EmptySet.INSTANCE, "useCaseType");
   }

   @Override
   public RemoteConfig fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         Boolean applicationLoggingEnabled = false;
         Double beaconActivationCoefficient = 0.0D;
         Double beaconActivationDistance = 0.0D;
         Integer beaconCooloffCycleSecs = 0;
         reader.beginObject();
         // mask0 starts with all 32 bits set. Bit n is cleared when the property at table index n
         // is read, so only bits 0 to 16 can change.
         int mask0 = -1;
         // These placeholders reuse the boxed zero or false values above. They reach the
         // constructor only for keys that never appeared, and those keys keep their mask bits set.
         Integer beaconDiscoveyCycleSecs = beaconCooloffCycleSecs;
         Double beaconReevaluationDistance = beaconActivationDistance;
         Double checkoutDistanceAccuracy = beaconActivationDistance;
         Double checkoutTimeAccuracy = beaconActivationDistance;
         Double trackingOnGpsAccuracyThreshold = beaconActivationDistance;
         Double triggeringOnGpsAccuracyThreshold = beaconActivationDistance;
         Double triggeringOnWifiAccuracyThreshold = beaconActivationDistance;
         Integer remoteConfigUpdateInterval = beaconCooloffCycleSecs;
         Boolean enableAlarmClock = applicationLoggingEnabled;
         Boolean filteringEnabled = applicationLoggingEnabled;
         // Object-typed properties start as null and are passed to the constructor as null when
         // their key is absent.
         HeartBeatConfig heartbeat = null;
         TempoConfig tempo = null;
         UseCaseType useCaseType = null;

         while(true) {
            while(reader.hasNext()) {
               int where = reader.selectName(this.options);
               // Bits to clear in mask0 for the property that was read
               long maskBits;
               Boolean it;
               switch(where) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  // Unknown keys are skipped with their values. continue bypasses the mask update,
                  // so mask0 is unchanged.
                  continue;
               case 0:
                  it = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (it == null) {
                     throw Util.unexpectedNull("applicationLoggingEnabled", "applicationLoggingEnabled", reader);
                  }

                  applicationLoggingEnabled = (boolean)it;
                  // 4294967294 is 0xFFFFFFFE, which becomes -2 as an int and clears bit 0. Each
                  // later case clears the bit equal to its own index.
                  maskBits = 4294967294L;
                  break;
               case 1:
                  Double doubleValue = (Double)this.doubleAdapter.fromJson(reader);
                  if (doubleValue == null) {
                     throw Util.unexpectedNull("beaconActivationCoefficient", "beaconActivationCoefficient", reader);
                  }

                  beaconActivationCoefficient = (double)doubleValue;
                  maskBits = 4294967293L;
                  break;
               case 2:
                  doubleValue = (Double)this.doubleAdapter.fromJson(reader);
                  if (doubleValue == null) {
                     throw Util.unexpectedNull("beaconActivationDistance", "beaconActivationDistance", reader);
                  }

                  beaconActivationDistance = (double)doubleValue;
                  maskBits = 4294967291L;
                  break;
               case 3:
                  Integer intValue = (Integer)this.intAdapter.fromJson(reader);
                  if (intValue == null) {
                     throw Util.unexpectedNull("beaconCooloffCycleSecs", "beaconCooloffCycleSecs", reader);
                  }

                  beaconCooloffCycleSecs = (int)intValue;
                  // 4294967287 is 0xFFFFFFF7, which clears bit 3. For a payload holding only
                  // beaconCooloffCycleSecs, mask0 ends as -1 & ~8 = -9.
                  maskBits = 4294967287L;
                  break;
               case 4:
                  intValue = (Integer)this.intAdapter.fromJson(reader);
                  if (intValue == null) {
                     throw Util.unexpectedNull("beaconDiscoveyCycleSecs", "beaconDiscoveyCycleSecs", reader);
                  }

                  beaconDiscoveyCycleSecs = (int)intValue;
                  maskBits = 4294967279L;
                  break;
               case 5:
                  doubleValue = (Double)this.doubleAdapter.fromJson(reader);
                  if (doubleValue == null) {
                     throw Util.unexpectedNull("beaconReevaluationDistance", "beaconReevaluationDistance", reader);
                  }

                  beaconReevaluationDistance = (double)doubleValue;
                  maskBits = 4294967263L;
                  break;
               case 6:
                  doubleValue = (Double)this.doubleAdapter.fromJson(reader);
                  if (doubleValue == null) {
                     throw Util.unexpectedNull("checkoutDistanceAccuracy", "checkoutDistanceAccuracy", reader);
                  }

                  checkoutDistanceAccuracy = (double)doubleValue;
                  maskBits = 4294967231L;
                  break;
               case 7:
                  doubleValue = (Double)this.doubleAdapter.fromJson(reader);
                  if (doubleValue == null) {
                     throw Util.unexpectedNull("checkoutTimeAccuracy", "checkoutTimeAccuracy", reader);
                  }

                  checkoutTimeAccuracy = (double)doubleValue;
                  maskBits = 4294967167L;
                  break;
               case 8:
                  it = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (it == null) {
                     throw Util.unexpectedNull("enableAlarmClock", "enableAlarmClock", reader);
                  }

                  enableAlarmClock = (boolean)it;
                  maskBits = 4294967039L;
                  break;
               case 9:
                  it = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (it == null) {
                     throw Util.unexpectedNull("filteringEnabled", "filteringEnabled", reader);
                  }

                  filteringEnabled = (boolean)it;
                  maskBits = 4294966783L;
                  break;
               case 10:
                  heartbeat = (HeartBeatConfig)this.heartBeatConfigAdapter.fromJson(reader);
                  // A nested object is decoded by its own adapter. An explicit JSON null fails
                  // here, while an absent key leaves heartbeat null with bit 10 still set.
                  if (heartbeat == null) {
                     throw Util.unexpectedNull("heartbeat", "heartbeat", reader);
                  }

                  maskBits = 4294966271L;
                  break;
               case 11:
                  tempo = (TempoConfig)this.tempoConfigAdapter.fromJson(reader);
                  if (tempo == null) {
                     throw Util.unexpectedNull("tempo", "tempo", reader);
                  }

                  maskBits = 4294965247L;
                  break;
               case 12:
                  doubleValue = (Double)this.doubleAdapter.fromJson(reader);
                  if (doubleValue == null) {
                     throw Util.unexpectedNull("trackingOnGpsAccuracyThreshold", "trackingOnGpsAccuracyThreshold", reader);
                  }

                  trackingOnGpsAccuracyThreshold = (double)doubleValue;
                  maskBits = 4294963199L;
                  break;
               case 13:
                  doubleValue = (Double)this.doubleAdapter.fromJson(reader);
                  if (doubleValue == null) {
                     throw Util.unexpectedNull("triggeringOnGpsAccuracyThreshold", "triggeringOnGpsAccuracyThreshold", reader);
                  }

                  triggeringOnGpsAccuracyThreshold = (double)doubleValue;
                  maskBits = 4294959103L;
                  break;
               case 14:
                  doubleValue = (Double)this.doubleAdapter.fromJson(reader);
                  if (doubleValue == null) {
                     throw Util.unexpectedNull("triggeringOnWifiAccuracyThreshold", "triggeringOnWifiAccuracyThreshold", reader);
                  }

                  triggeringOnWifiAccuracyThreshold = (double)doubleValue;
                  maskBits = 4294950911L;
                  break;
               case 15:
                  useCaseType = (UseCaseType)this.useCaseTypeAdapter.fromJson(reader);
                  // As with heartbeat and tempo, a null from the adapter is rejected. When the key
                  // is absent, useCaseType stays null and bit 15 stays set.
                  if (useCaseType == null) {
                     throw Util.unexpectedNull("useCaseType", "useCaseType", reader);
                  }

                  maskBits = 4294934527L;
                  break;
               case 16:
                  intValue = (Integer)this.intAdapter.fromJson(reader);
                  if (intValue == null) {
                     throw Util.unexpectedNull("remoteConfigUpdateInterval", "remoteConfigUpdateInterval", reader);
                  }

                  remoteConfigUpdateInterval = (int)intValue;
                  // 4294901759 is 0xFFFEFFFF, which clears bit 16, the last index. After a payload
                  // containing all 17 keys, mask0 is 0xFFFE0000, which is -131072.
                  maskBits = 4294901759L;
                  break;
               // With a 17-name table, selectName returns -1 or 0 to 16, so this branch is not
               // reached.
               default:
                  continue;
               }

               // Runs only after a known key was read. The AND clears that property's single bit
               // and leaves every other bit as it was.
               mask0 &= (int)maskBits;
            }

            // Consumes the closing brace after hasNext reports no more names. Construction happens
            // only once the whole object has been read.
            reader.endObject();
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               Class localClass = RemoteConfig.class;
               // 19 slots: the 17 properties in table order, an int for mask0, then the marker
               // type. If these do not match a declared constructor, the lookup throws
               // NoSuchMethodException, which is rethrown by sneakyThrow.
               Class[] parameterTypes = new Class[19];
               parameterTypes[0] = Boolean.TYPE;
               parameterTypes[1] = Double.TYPE;
               parameterTypes[2] = Double.TYPE;
               parameterTypes[3] = Integer.TYPE;
               parameterTypes[4] = Integer.TYPE;
               parameterTypes[5] = Double.TYPE;
               parameterTypes[6] = Double.TYPE;
               parameterTypes[7] = Double.TYPE;
               parameterTypes[8] = Boolean.TYPE;
               parameterTypes[9] = Boolean.TYPE;
               parameterTypes[10] = HeartBeatConfig.class;
               parameterTypes[11] = TempoConfig.class;
               parameterTypes[12] = Double.TYPE;
               parameterTypes[13] = Double.TYPE;
               parameterTypes[14] = Double.TYPE;
               parameterTypes[15] = UseCaseType.class;
               parameterTypes[16] = Integer.TYPE;
               // Slot 17 receives mask0.
               parameterTypes[17] = Integer.TYPE;
               parameterTypes[18] = Util.DEFAULT_CONSTRUCTOR_MARKER;
               localConstructor = localClass.getDeclaredConstructor((Class<?>[])parameterTypes);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "RemoteConfig::class.java\u2026his.constructorRef = it }");
            }

            Object[] constructorParameters;
            // The values must follow parameterTypes exactly. Primitive fields are boxed here and
            // unboxed by newInstance, and the final null fills the marker slot.
            constructorParameters = new Object[]{applicationLoggingEnabled, beaconActivationCoefficient, beaconActivationDistance, beaconCooloffCycleSecs, beaconDiscoveyCycleSecs, beaconReevaluationDistance, checkoutDistanceAccuracy, checkoutTimeAccuracy, enableAlarmClock, filteringEnabled, heartbeat, tempo, trackingOnGpsAccuracyThreshold, triggeringOnGpsAccuracyThreshold, triggeringOnWifiAccuracyThreshold, useCaseType, remoteConfigUpdateInterval, mask0, null};
            Object instance = localConstructor.newInstance((Object[])constructorParameters);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…mask0,\n        null\n    )");
            return (RemoteConfig)instance;
         }
      } catch (Throwable thrown) {
         // Rethrows parse errors, JsonDataException and reflection failures unchanged. Constructor
         // exceptions arrive wrapped in InvocationTargetException.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, RemoteConfig value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Only non-null values are accepted; to write null, wrap this adapter with nullSafe().
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All 17 keys are written in table order whichever of them were present when the object
         // was read, so a read then a write produces a complete object.
         writer.beginObject();
         writer.name("applicationLoggingEnabled");
         this.booleanAdapter.toJson(writer, value.getApplicationLoggingEnabled());
         writer.name("beaconActivationCoefficient");
         this.doubleAdapter.toJson(writer, value.getBeaconActivationCoefficient());
         writer.name("beaconActivationDistance");
         this.doubleAdapter.toJson(writer, value.getBeaconActivationDistance());
         writer.name("beaconCooloffCycleSecs");
         this.intAdapter.toJson(writer, value.getBeaconCooloffCycleSecs());
         writer.name("beaconDiscoveyCycleSecs");
         this.intAdapter.toJson(writer, value.getBeaconDiscoveyCycleSecs());
         writer.name("beaconReevaluationDistance");
         this.doubleAdapter.toJson(writer, value.getBeaconReevaluationDistance());
         writer.name("checkoutDistanceAccuracy");
         this.doubleAdapter.toJson(writer, value.getCheckoutDistanceAccuracy());
         writer.name("checkoutTimeAccuracy");
         this.doubleAdapter.toJson(writer, value.getCheckoutTimeAccuracy());
         writer.name("enableAlarmClock");
         this.booleanAdapter.toJson(writer, value.getEnableAlarmClock());
         writer.name("filteringEnabled");
         this.booleanAdapter.toJson(writer, value.getFilteringEnabled());
         writer.name("heartbeat");
         // Nested values are delegated to the adapters obtained from the same Moshi instance in
         // the constructor.
         this.heartBeatConfigAdapter.toJson(writer, value.getHeartbeat());
         writer.name("tempo");
         this.tempoConfigAdapter.toJson(writer, value.getTempo());
         writer.name("trackingOnGpsAccuracyThreshold");
         this.doubleAdapter.toJson(writer, value.getTrackingOnGpsAccuracyThreshold());
         writer.name("triggeringOnGpsAccuracyThreshold");
         this.doubleAdapter.toJson(writer, value.getTriggeringOnGpsAccuracyThreshold());
         writer.name("triggeringOnWifiAccuracyThreshold");
         this.doubleAdapter.toJson(writer, value.getTriggeringOnWifiAccuracyThreshold());
         writer.name("useCaseType");
         this.useCaseTypeAdapter.toJson(writer, value.getUseCaseType());
         writer.name("remoteConfigUpdateInterval");
         this.intAdapter.toJson(writer, value.getRemoteConfigUpdateInterval());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(RemoteConfig)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the caught throwable propagates as is without being
      // declared.
      throw (T) thrown;
   }
}
