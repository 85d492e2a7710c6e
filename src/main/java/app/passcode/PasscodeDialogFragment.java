/*
 * Shows the passcode-change dialog. onCreateView inflates its layout, onStart stretches the dialog
 * window to full width over a transparent background, and onViewCreated gets the view binding and
 * attaches click listeners to the close and submit buttons. The binding is read through a delegate
 * keyed by the KProperty built in the static block, which class initialisation completes before
 * any instance exists. ResponseCallback reads listener after a successful check.
 */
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


import checks.Preconditions;

import com.evvemex.aasmartfuel.R;


import app.listeners.ContactUsListener;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PasscodeDialogFragment extends DialogFragment {
    /**
     * Kotlin property metadata for binding, held at index 0 and passed to the delegate's getValue.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] property = new KProperty[1];
        PropertyReference1Impl property1 = new PropertyReference1Impl(PasscodeDialogFragment.class, "binding", "getBinding()Lcom/evvemex/aasmartfuel/databinding/FragmentAamemberChangePasscodeDialogBinding;", 0);
        property[0] = Reflection.property1(property1);
        delegatedProperties = property;
    }

    /**
     * Created with the fragment. It uses PasscodeBindingFactory to build the binding from the
     * fragment's view when getValue is called.
     */
    public final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(this, PasscodeBindingFactory.FACTORY);
    /**
     * Called by ResponseCallback on success when IS_SET_PASSCODE is not true. It may stay null,
     * and that call checks for null.
     */
    public ContactUsListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout parameters and the view is not
        // added to it here.
        return inflater.inflate(R.layout.fragment_aamember_change_passcode_dialog, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
            window.setLayout(-1, -2);
            Window window2 = dialog.getWindow();
            Preconditions.checkNotNull(window2);
            // Colour 0 is fully transparent, so the window draws no background of its own behind
            // the layout.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        KProperty prop = delegatedProperties[0];
        FragmentViewBindingDelegate fragmentViewBindingDelegate = this.binding;
        FragmentAamemberChangePasscodeDialogBinding binding = (FragmentAamemberChangePasscodeDialogBinding) fragmentViewBindingDelegate.getValue(this, prop);
        // If the delegate returns null, neither button gets a listener.
        if (binding != null) {
            binding.buttonClose.setOnClickListener(new com.braze.ui.inappmessage.factories.ScreenActionClickListener(this, 13));
            binding.buttonSubmit.setOnClickListener(new com.braze.ui.inappmessage.views.SharedClickListener(8, binding, this));
        }
    }
}
