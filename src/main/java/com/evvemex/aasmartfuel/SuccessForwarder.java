/*
 * Adapts a Kotlin one-argument function to a Play Services success listener: onSuccess passes the
 * task result straight to the callback. Both switch branches do the same thing, so the type code
 * does not change behaviour.
 */
package com.evvemex.aasmartfuel;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class SuccessForwarder implements OnSuccessListener {
    public final int type;
    public final Function1 callback;

    public SuccessForwarder(int i, Function1 unaryFunction) {
        this.type = i;
        this.callback = unaryFunction;
    }

    @Override
    public final void onSuccess(Object obj) {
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
