package com.evvemex.aasmartfuel;

import callback.SuccessListener;
import functions.UnaryFunction;

/**
 * Passes each success result unchanged to callback.
 */
public final class SuccessForwarder implements SuccessListener {
    public final int type;
    public final UnaryFunction callback;

    public SuccessForwarder(int i, UnaryFunction unaryFunction) {
        this.type = i;
        this.callback = unaryFunction;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every type, including unknown values, invokes callback with the same object.
        switch (this.type) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
