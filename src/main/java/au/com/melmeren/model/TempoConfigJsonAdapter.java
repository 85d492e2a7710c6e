/*
 * Converts TempoConfig objects, which hold two integers, tempoTimeoutPeriod and
 * tempoUpdateInterval, to and from JSON through Moshi. Reading records which of the two keys
 * appeared by clearing bits in mask0. It then calls a reflective constructor that takes both
 * values, the mask and a marker. That constructor is cached in constructorRef after the first
 * read. Writing emits both keys in a fixed order through one shared int adapter.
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

public final class TempoConfigJsonAdapter extends JsonAdapter<TempoConfig> {
   /**
    * Index 0 is tempoTimeoutPeriod and index 1 is tempoUpdateInterval; these indexes are also the
    * mask bits.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * Filled on the first read; volatile so the cached constructor is visible across threads.
    */
   private volatile Constructor<TempoConfig> constructorRef;

   public TempoConfigJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"tempoTimeoutPeriod", "tempoUpdateInterval"});
      this.options = readerOptions;
      this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "tempoTimeoutPeriod");
   }

   @Override
   public TempoConfig fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         // The zeros are placeholders, used only for keys that are absent and so keep their mask
         // bit set.
         int tempoTimeoutPeriod = 0;
         int tempoUpdateInterval = 0;
         reader.beginObject();
         int mask0 = -1;

         while(true) {
            while(reader.hasNext()) {
               switch(reader.selectName(this.options)) {
               // Unknown keys are skipped with their values and leave the mask unchanged.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  Integer intValue = (Integer)this.intAdapter.fromJson(reader);
                  if (intValue == null) {
                     throw Util.unexpectedNull("tempoTimeoutPeriod", "tempoTimeoutPeriod", reader);
                  }

                  tempoTimeoutPeriod = (int)intValue;
                  // -2 clears bit 0. For a payload holding only tempoUpdateInterval, mask0 ends as
                  // -3, and tempoTimeoutPeriod is passed as the placeholder 0 with bit 0 still
                  // set.
                  mask0 &= -2;
                  break;
               case 1:
                  intValue = (Integer)this.intAdapter.fromJson(reader);
                  if (intValue == null) {
                     throw Util.unexpectedNull("tempoUpdateInterval", "tempoUpdateInterval", reader);
                  }

                  tempoUpdateInterval = (int)intValue;
                  // -3 clears bit 1. As the last case it needs no break, and a repeated key just
                  // overwrites the value.
                  mask0 &= -3;
               }
            }

            reader.endObject();
            Constructor cachedConstructor = this.constructorRef;
            Constructor localConstructor;
            if (cachedConstructor == null) {
               // Parameter types are (int, int, int mask, marker). The lookup throws
               // NoSuchMethodException if TempoConfig declares no such constructor.
               Constructor newConstructor = TempoConfig.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = newConstructor;
               localConstructor = newConstructor;
               Intrinsics.checkNotNullExpressionValue(newConstructor, "TempoConfig::class.java.…his.constructorRef = it }");
            } else {
               localConstructor = cachedConstructor;
            }

            // Arguments follow the parameter order above, and the trailing null fills the marker
            // slot.
            Object[] constructorParameters = new Object[]{tempoTimeoutPeriod, tempoUpdateInterval, mask0, null};
            Object instance = localConstructor.newInstance(constructorParameters);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…mask0,\n        null\n    )");
            return (TempoConfig)instance;
         }
      } catch (Throwable thrown) {
         // Rethrows everything unchanged, including InvocationTargetException from the constructor
         // and JsonDataException for a null value.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, TempoConfig value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Only non-null values are accepted; to write null, wrap this adapter with nullSafe().
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("tempoTimeoutPeriod");
         this.intAdapter.toJson(writer, value.getTempoTimeoutPeriod());
         writer.name("tempoUpdateInterval");
         this.intAdapter.toJson(writer, value.getTempoUpdateInterval());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(TempoConfig)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the caught throwable propagates as is.
      throw (T) thrown;
   }
}
