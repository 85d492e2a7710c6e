package app.background;

import async.Dispatcher;
import async.DispatcherProvider;
import async.MainDispatcher;

import checks.Preconditions;

public final class DispatcherSet {

    public final Dispatcher defaultDispatcher;

    public final Dispatcher ioDispatcher;

    public final Dispatcher mainDispatcher;

    /**
     * All three dispatchers are captured once at construction, and each must be non-null or
     * construction fails. The fields never change afterwards.
     */
    public DispatcherSet() {
        kotlinx.coroutines.scheduling.f_2 sharedDefault = DispatcherProvider.defaultDispatcher;
        MainDispatcher mainImmediate = kotlinx.coroutines.internal.n_2.a;
        kotlinx.coroutines.scheduling.f_2 defaultDispatcher = DispatcherProvider.defaultDispatcher;
        kotlinx.coroutines.scheduling.e_2 ioDispatcher = DispatcherProvider.ioDispatcher;
        Preconditions.checkParameterNotNull(mainImmediate, "main");
        Preconditions.checkParameterNotNull(defaultDispatcher, "default");
        Preconditions.checkParameterNotNull(ioDispatcher, "io");
        this.mainDispatcher = mainImmediate;
        this.defaultDispatcher = defaultDispatcher;
        this.ioDispatcher = ioDispatcher;
    }

}
