package app.data;

import au.com.melmeren.point.data.InstantAdapter;
import au.com.melmeren.point.data.StopReasonAdapter;
import au.com.melmeren.point.data.UrlAdapter;
import au.com.melmeren.point.data.UuidAdapter;

import json.AdapterRegistry;
import json.TypeSelector;
import json.WrappingFactory;

import jsonsetup.AdapterRegistryBuilder;

/**
 * A single adapter registry built once when the class loads and shared by every user.
 */
public abstract class TypeConverters {
    public static final AdapterRegistry converters;

    static {
        AdapterRegistryBuilder moshiBuilder = new AdapterRegistryBuilder(2);

        // Registration order is kept as written: both polymorphic factories first, then the four
        // value adapters, then the wrapping factory last.
        moshiBuilder.addFactory(PolymorphicAdapters.triggerEventFactory);
        moshiBuilder.addFactory(PolymorphicAdapters.geometryFactory);

        moshiBuilder.addAdapter(InstantAdapter.a);
        moshiBuilder.addAdapter(StopReasonAdapter.a);
        moshiBuilder.addAdapter(UuidAdapter.a);
        moshiBuilder.addAdapter(UrlAdapter.a);
        moshiBuilder.addFactory(new WrappingFactory(new TypeSelector(9)));

        converters = new AdapterRegistry(moshiBuilder);
    }
}
