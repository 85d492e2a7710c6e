/*
 * Forwards reads and writes to a wrapped value store: getData passes straight through, while each
 * update's transform is first wrapped in a PreferencesTransform and then handed to the delegate
 * together with the caller's continuation.
 */
package app.preferences;

import async.Resumable;

import functional.TwoArgFunction;

import store.DefaultValueStore;
import store.ValueStore;

public final class DataStoreWrapper implements ValueStore {

    public final ValueStore delegate;

    public DataStoreWrapper(DefaultValueStore dataStore) {
        this.delegate = dataStore;
    }

    @Override  // ValueStore
    public final Object updateData(TwoArgFunction transform, Resumable continuation) {
        PreferencesTransform block = new PreferencesTransform(transform, null);
        return this.delegate.updateData(block, continuation);
    }

    @Override  // ValueStore
    public final kotlinx.coroutines.flow.g_2 getData() {
        return this.delegate.getData();
    }
}
