/*
 * Observer of the fragment's own lifecycle that follows its view-lifecycle-owner LiveData from the
 * fragment's create event to its destroy event. It registers with observeForever, which takes no
 * owner and is never removed automatically, so the matching removeObserver in onDestroy is what
 * ends the callbacks and unregisters the delegate's observer.
 */
package com.evvemex.aasmartfuel.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.common.FragmentViewBindingDelegate;
import app.ui.common.ObservedCallback;

public final class FragmentViewBindingDelegate$1 implements DefaultLifecycleObserver {
    public final FragmentViewBindingDelegate this$0;
    public final ObservedCallback observer;

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        this.this$0.fragment.getViewLifecycleOwnerLiveData().observeForever(this.observer);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.this$0.fragment.getViewLifecycleOwnerLiveData().removeObserver(this.observer);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    public FragmentViewBindingDelegate$1(FragmentViewBindingDelegate fragmentViewBindingDelegate) {
        this.this$0 = fragmentViewBindingDelegate;
        // One ObservedCallback is built per delegate and kept in a field, so onDestroy removes the
        // same instance that onCreate added.
        this.observer = new ObservedCallback(fragmentViewBindingDelegate, 0);
    }
}
