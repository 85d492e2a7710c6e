/*
 * Builds one shared Moshi instance in a static initializer when the class is first loaded. The
 * polymorphic factories and the four single-type adapters are registered before the reflective
 * Kotlin factory, which addLast keeps behind them, since Moshi consults its registered adapters in
 * order.
 */
package app.data;

import au.com.melmeren.point.data.InstantAdapter;
import au.com.melmeren.point.data.StopReasonAdapter;
import au.com.melmeren.point.data.UrlAdapter;
import au.com.melmeren.point.data.UuidAdapter;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public abstract class TypeConverters {
    public static final Moshi converters;

    static {
        Moshi.Builder moshiBuilder = new Moshi.Builder();

        moshiBuilder.add(PolymorphicAdapters.triggerEventFactory);
        moshiBuilder.add(PolymorphicAdapters.geometryFactory);

        moshiBuilder.add(InstantAdapter.instance);
        moshiBuilder.add(StopReasonAdapter.instance);
        moshiBuilder.add(UuidAdapter.instance);
        moshiBuilder.add(UrlAdapter.instance);
        moshiBuilder.addLast(new KotlinJsonAdapterFactory());

        converters = moshiBuilder.build();
    }
}
