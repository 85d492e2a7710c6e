package app.ui.common;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.s_2;

import checks.Preconditions;
import app.functions.UnaryFunction;
import app.reflect.PropertyRef;
import app.viewbinding.ViewBinder;

import com.evvemex.aasmartfuel.ui.FragmentViewBindingDelegate$1;

/**
 * Creates a fragment's view binding lazily on first access and caches it.
 */
public final class FragmentViewBindingDelegate {
    public ViewBinder binding;
    public final Fragment fragment;
    public final UnaryFunction viewBinder;

    public FragmentViewBindingDelegate(Fragment fragment, UnaryFunction unaryFunction) {
        Preconditions.checkParameterNotNull(fragment, "fragment");
        this.fragment = fragment;
        this.viewBinder = unaryFunction;
        fragment.getLifecycle().a(new FragmentViewBindingDelegate$1(this));
    }

    /**
     * A cached binding is returned without checking the lifecycle. Without a cache, this returns
     * null if the view lifecycle owner is unavailable (getViewLifecycleOwner throws) or its state
     * is not at least INITIALIZED.
     */
    public final ViewBinder getValue(Fragment fragment, PropertyRef property) {
        boolean a2;
        Preconditions.checkParameterNotNull(fragment, "thisRef");
        Preconditions.checkParameterNotNull(property, "property");
        ViewBinder viewBinder2 = this.binding;
        if (viewBinder2 != null) {
            return viewBinder2;
        }
        try {
            a2 = ((b0_2) this.fragment.getViewLifecycleOwner().getLifecycle()).d.a(s_2.INITIALIZED);
        } catch (IllegalStateException unused) {
            return null;
        }
        if (!a2) {
            return null;
        }
        View requireView = fragment.requireView();
        Preconditions.checkValueNotNull(requireView, "thisRef.requireView()");
        // Binding is created from the fragment passed in, while the lifecycle checked above
        // belongs to this.fragment.
        ViewBinder viewBinder3 = (ViewBinder) this.viewBinder.invoke(requireView);
        this.binding = viewBinder3;
        return viewBinder3;
    }
}
