/*
 * Bundles a success callback, an error callback and a scheduler function into one value whose
 * public final fields are set only by the constructor.
 */
package app.state;

import composables.ComposableBlock;

import fn.TernaryFunction;
import fn.UnaryFunction;

public final class CallbackPair {

    public final UnaryFunction onSuccess;
    public final UnaryFunction onError;
    public final TernaryFunction scheduler;

    public CallbackPair(final UnaryFunction onSuccess,
            final UnaryFunction onError,
            final ComposableBlock scheduler) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.scheduler = scheduler;
    }
}
