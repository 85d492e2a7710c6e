/*
 * Observer attached to a fragment's view lifecycle that clears the delegate's cached binding when
 * that view is destroyed, so the delegate stops holding a binding to a dead view.
 */
package com.evvemex.aasmartfuel.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.common.FragmentViewBindingDelegate;

public final class FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$onChanged$1 implements DefaultLifecycleObserver {
    public final FragmentViewBindingDelegate this$0;

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Only onDestroy does anything; every other callback in this observer is empty.
        this.this$0.binding = null;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    public FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$onChanged$1(FragmentViewBindingDelegate fragmentViewBindingDelegate) {
        this.this$0 = fragmentViewBindingDelegate;
    }
}
