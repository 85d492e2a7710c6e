package app.passcode;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.databinding.FragmentAamemberChangePasscodeDialogBinding;

import app.ui.common.FragmentViewBindingDelegate;

import bindings.ViewBindings;

import checks.Preconditions;

import com.evvemex.aasmartfuel.R;

import core.AppDatabase;

import listeners.ContactUsListener;

import properties.Property;

import references.PropertyReference;
import references.Reflection;

/**
 * Passcode dialog; ResponseCallback with type 0 closes it after a successful response.
 */
public final class PasscodeDialogFragment extends DialogFragment {
    public static final AppDatabase Companion;
    public static final Property[] delegatedProperties;

    static {
        Property[] property = new Property[1];
        // delegatedProperties[0] describes the binding property and is handed to the delegate in
        // onViewCreated.
        PropertyReference property1 = new PropertyReference(PasscodeDialogFragment.class, "binding", "getBinding()Lcom/evvemex/aasmartfuel/databinding/FragmentAamemberChangePasscodeDialogBinding;", 0);
        // Throws NullPointerException if Reflection.factory is null.
        Reflection.factory.getClass();
        property[0] = property1;
        delegatedProperties = property;
        Companion = new AppDatabase(28, 0);
    }

    /**
     * Bound through PasscodeBindingFactory, so the layout must contain every id checked there.
     */
    public final FragmentViewBindingDelegate binding = ViewBindings.viewBinding(this, PasscodeBindingFactory.FACTORY);
    public ContactUsListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_aamember_change_passcode_dialog, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            window.setLayout(-1, -2);
            Window window2 = dialog.getWindow();
            Preconditions.checkNotNull(window2);
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Property prop = delegatedProperties[0];
        FragmentViewBindingDelegate fragmentViewBindingDelegate = this.binding;
        FragmentAamemberChangePasscodeDialogBinding binding = (FragmentAamemberChangePasscodeDialogBinding) fragmentViewBindingDelegate.getValue(this, prop);
        if (binding != null) {
            binding.buttonClose.setOnClickListener(new com.braze.ui.inappmessage.factories.b_2(this, 13));
            binding.buttonSubmit.setOnClickListener(new com.braze.ui.inappmessage.views.a_2(8, binding, this));
        }
    }
}
