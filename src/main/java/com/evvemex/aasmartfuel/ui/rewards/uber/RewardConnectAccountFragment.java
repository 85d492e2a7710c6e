/*
 * Shows a bottom sheet form for linking a rewards partner account, with two text inputs, an
 * email-consent box, a terms box and a connect button. The view model is taken from the hosting
 * activity's ViewModelStore, so this sheet shares one RewardConnectViewModel instance, with its
 * partner value and live data, with the other reward sheets in the same activity. onCreateView
 * inflates and stores the binding, which onViewCreated then needs to attach listeners and
 * observers. isFormValid judges the form from the current partner and the values it is given.
 */
package com.evvemex.aasmartfuel.ui.rewards.uber;

import app.rewards3.PartnerBindingCallback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.ui.common.ProviderLambda;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;

import ui.passcode.ImageBindingAdapters;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.AbstractAccountBinding;

import kotlin.text.StringsKt;

import app.rewards2.FragmentViewModelExtras;
import app.rewards2.ServiceManager;

import app.rewards3.RewardConnectCheckedListener;
import app.rewards3.RewardConnectClickListener;
import app.rewards3.RewardConnectResultLambda;
import app.rewards3.RewardConnectTextWatcher;
import app.rewards3.RewardConnectViewModel;

import checks.Preconditions;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;

public final class RewardConnectAccountFragment extends BottomSheetDialogFragment {
    public AbstractAccountBinding binding;
    /**
     * Resolved on the first getValue, not at construction, because requireActivity throws until
     * the fragment is attached to an activity.
     */
    public final kotlin.Lazy viewModel$delegate;

    public RewardConnectAccountFragment() {
        super();
        ProviderLambda factoryProducer = new ProviderLambda(this, 6);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RewardConnectViewModel.class), () -> requireActivity().getViewModelStore(), new FragmentViewModelExtras(this, 1), factoryProducer);
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogThemeBeige1;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        Preconditions.checkNotNull(context);
        // Built with the same style that getTheme returns, and the show listener is attached
        // before the dialog is returned so it is in place for the first show.
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeBeige1);
        dialog.setOnShowListener(new ServiceManager(dialog, 1));
        return dialog;
    }

    /**
     * Example: with a Carbon Click partner, both boxes ticked and both strings blank, the result
     * is true. With any other partner, or while partner is still null, the same input gives false,
     * because address and email must hold non-whitespace text. That branch ignores checkedTerm.
     */
    public final boolean isFormValid(String address, String email, boolean checkedEmail, boolean checkedTerm) {
        Partner partner = (Partner) this.getViewModel().partner.getValue();
        // Carbon Click partners only need both boxes ticked; others also need both fields filled in.
        return partner != null && DataResponseKt.isCarbonClick(partner)
                ? checkedEmail && checkedTerm
                : checkedEmail && !StringsKt.isBlank((CharSequence) address) && !StringsKt.isBlank((CharSequence) email);
    }

    /**
     * Every call goes through the lazy delegate, which returns the same instance after it is first
     * resolved.
     */
    public final RewardConnectViewModel getViewModel() {
        return (RewardConnectViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractAccountBinding binding = (AbstractAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_connect_account, container, false);
        // Stored in a field because onViewCreated reads every view through it, so it must be set
        // before onViewCreated runs.
        this.binding = binding;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = this.binding.tcLayout.getLayoutParams();
        FragmentActivity activity = this.requireActivity();
        // The terms layout is set to 95% of the screen height, so 2000 px gives 1900. The cast
        // drops any fraction, and the params object is edited in place before the first layout
        // pass.
        layoutParams.height = (int) (ImageBindingAdapters.getScreenHeight(activity) * 0.95);
        this.binding.logoImage.setOnClickListener(new RewardConnectClickListener(this, 0));
        // The binding's emailInput and nameInput are held under the local names accountInput and
        // emailInput. The two watchers share one class and differ only by the index 0 or 1, as do
        // the two checkbox listeners.
        TextView accountInput = this.binding.emailInput;
        accountInput.addTextChangedListener(new RewardConnectTextWatcher(this, 0));
        TextView emailInput = this.binding.nameInput;
        emailInput.addTextChangedListener(new RewardConnectTextWatcher(this, 1));
        this.binding.emailCheckBox.setOnCheckedChangeListener(new RewardConnectCheckedListener(this, 0));
        this.binding.termsCheckBox.setOnCheckedChangeListener(new RewardConnectCheckedListener(this, 1));
        this.binding.connectButton.setButtonEnabled(false);
        this.binding.connectButton.setButtonOnClickListener(new RewardConnectClickListener(this, 1));
        // All four observers are bound to the view lifecycle, so they stop when the view is
        // destroyed and are not stacked again if the view is recreated, even though the view model
        // outlives the view.
        this.getViewModel().partner.observe(this.getViewLifecycleOwner(), new PartnerBindingCallback(1, view, this)::invoke);
        this.getViewModel().toastLive.observe(this.getViewLifecycleOwner(), new RewardConnectResultLambda(this, 1)::invoke);
        this.getViewModel().progressLive.observe(this.getViewLifecycleOwner(), new RewardConnectResultLambda(this, 2)::invoke);
        this.getViewModel().dialogLive.observe(this.getViewLifecycleOwner(), new RewardConnectResultLambda(this, 0)::invoke);
    }
}
