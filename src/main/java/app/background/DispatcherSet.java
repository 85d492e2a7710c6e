/*
 * Bundles three coroutine dispatchers: the immediate main dispatcher, which runs work at once when
 * the caller is already on the main thread, and the default and IO dispatchers.
 */
package app.background;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import checks.Preconditions;

public final class DispatcherSet {

    public final CoroutineDispatcher defaultDispatcher;

    public final CoroutineDispatcher ioDispatcher;

    public final CoroutineDispatcher mainDispatcher;

    public DispatcherSet() {
        CoroutineDispatcher sharedDefault = Dispatchers.getDefault();
        MainCoroutineDispatcher mainImmediate = Dispatchers.getMain().getImmediate();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Each dispatcher is null-checked before any field is assigned, so a failing check throws
        // before anything is stored.
        Preconditions.checkParameterNotNull(mainImmediate, "main");
        Preconditions.checkParameterNotNull(defaultDispatcher, "default");
        Preconditions.checkParameterNotNull(ioDispatcher, "io");
        this.mainDispatcher = mainImmediate;
        this.defaultDispatcher = defaultDispatcher;
        this.ioDispatcher = ioDispatcher;
    }

}
