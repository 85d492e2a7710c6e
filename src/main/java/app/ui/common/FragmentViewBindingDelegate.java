/*
 * Lazily builds and caches a fragment's view binding, using viewBinder to turn the fragment's root
 * view into a ViewBinding the first time getValue finds a usable view lifecycle. The constructor
 * registers a lifecycle observer on the fragment that is given this delegate.
 */
package app.ui.common;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import checks.Preconditions;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import com.evvemex.aasmartfuel.ui.FragmentViewBindingDelegate$1;

public final class FragmentViewBindingDelegate {
    /**
     * Cached result of viewBinder, null until the first getValue call that builds a binding.
     */
    public ViewBinding binding;
    public final Fragment fragment;
    public final Function1 viewBinder;

    public FragmentViewBindingDelegate(Fragment fragment, Function1 unaryFunction) {
        Preconditions.checkParameterNotNull(fragment, "fragment");
        this.fragment = fragment;
        this.viewBinder = unaryFunction;
        fragment.getLifecycle().addObserver(new FragmentViewBindingDelegate$1(this));
    }

    /**
     * Returns the cached binding if there is one; otherwise returns null when
     * getViewLifecycleOwner throws because there is no view, or when that lifecycle is DESTROYED,
     * the only state below INITIALIZED. Only then does it build a binding from requireView() and
     * cache it.
     */
    public final ViewBinding getValue(Fragment fragment, KProperty property) {
        boolean a2;
        Preconditions.checkParameterNotNull(fragment, "thisRef");
        Preconditions.checkParameterNotNull(property, "property");
        ViewBinding viewBinder2 = this.binding;
        if (viewBinder2 != null) {
            return viewBinder2;
        }
        try {
            a2 = this.fragment.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED);
        } catch (IllegalStateException unused) {
            return null;
        }
        if (!a2) {
            return null;
        }
        View requireView = fragment.requireView();
        Preconditions.checkValueNotNull(requireView, "thisRef.requireView()");
        ViewBinding viewBinder3 = (ViewBinding) this.viewBinder.invoke(requireView);
        this.binding = viewBinder3;
        return viewBinder3;
    }
}
