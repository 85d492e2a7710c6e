/*
 * Converts HeartBeatConfig objects to and from JSON through Moshi; the object carries one integer,
 * heartbeatInterval. Reading walks the object's keys and stores the value. It also keeps a bit
 * mask of which keys appeared. It then builds the result through a reflective constructor that
 * takes the value, the mask and a trailing marker. That constructor is looked up on the first read
 * and cached in constructorRef for later calls. Writing emits the single key through the same int
 * adapter that reading uses.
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

public final class HeartBeatConfigJsonAdapter extends JsonAdapter<HeartBeatConfig> {
   /**
    * Lookup table for selectName: index 0 is heartbeatInterval, and any other key yields -1.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * Filled on the first fromJson call. It is volatile so a lookup stored by one thread is seen by
    * others; two threads racing here both store an equivalent constructor.
    */
   private volatile Constructor<HeartBeatConfig> constructorRef;

   public HeartBeatConfigJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"heartbeatInterval"});
      this.options = readerOptions;
      this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "heartbeatInterval");
   }

   @Override
   public HeartBeatConfig fromJson(JsonReader reader) throws IOException {
      try {
	      Intrinsics.checkNotNullParameter(reader, "reader");
	   
	      // Initialise local variables
	      int localVal = -1;
         // localVal above is the presence mask, with every bit set to start. The 0 here is only a
         // placeholder, passed to the constructor when the key is absent.
         int heartbeatInterval = 0;
         reader.beginObject();
	   
	      // Iterate all JsonReader names until the object has no more
         while(true) {
            while(reader.hasNext()) {
               switch(reader.selectName(this.options)) {
               // Unknown keys are skipped together with their values, so extra fields in the
               // payload are ignored.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  Integer it = (Integer)this.intAdapter.fromJson(reader);
                  // A JSON null for this key fails with a JsonDataException naming the property
                  // and path; it does not fall back to a default.
                  if (it == null) {
                     throw Util.unexpectedNull("heartbeatInterval", "heartbeatInterval", reader);
                  }

                  heartbeatInterval = (int)it;
                  // -2 is every bit except bit 0, so this marks the field as present. A repeated
                  // key overwrites the value and clears the same bit again.
                  localVal &= -2;
               }
            }

            reader.endObject();
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
			   // Initialize constructor class 
               Class localClass = HeartBeatConfig.class;

			   // Construct parameters types for initializing constructor
               Class[] constructorParameterTypesArray = new Class[3];
               constructorParameterTypesArray[0] = Integer.TYPE;
               constructorParameterTypesArray[1] = Integer.TYPE;
               // The marker type selects the constructor that takes (int value, int mask) plus a
               // marker argument.
               constructorParameterTypesArray[2] = Util.DEFAULT_CONSTRUCTOR_MARKER;

			   //** Construct local constructor 
               localConstructor = localClass.getDeclaredConstructor(constructorParameterTypesArray);
               this.constructorRef = (Constructor<HeartBeatConfig>)localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "HeartBeatConfig::class.j\u2026tructorRef =\n        it }");
            }
		 
		   // Convert mutable variables to array of objects 
            Object[] constructorParametersArray = new Object[]{heartbeatInterval, localVal, null};

		   // Initialize object instance using constructor and its correspond parameters (constructorParametersArray defined above)
		   Object instance = localConstructor.newInstance(constructorParametersArray);

		   // Cast and return HeartBeat Config instance
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
            return (HeartBeatConfig)instance;
         }
      } catch (Throwable thrown) {
         // Rethrows JsonDataException, I/O errors and reflection failures unchanged. An exception
         // raised inside the constructor arrives wrapped in InvocationTargetException.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, HeartBeatConfig value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Only non-null values are accepted; to write null, wrap this adapter with nullSafe().
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("heartbeatInterval");
         this.intAdapter.toJson(writer, value.getHeartbeatInterval());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(HeartBeatConfig)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates unchanged while the
      // compiler treats it as the declared type T.
      throw (T) thrown;
   }
}
