/*
 * Shows a bottom sheet confirming a one-off reward. The greeting uses the shared view model's
 * firstName, and the amount and spent values come from navigation arguments. Both delegates are
 * lazy: the arguments are parsed from requireArguments, and the RewardConnectViewModel is taken
 * from the hosting activity's store, so it is the same instance the other reward sheets in that
 * activity use. onCreateView stores the binding, and onViewCreated then fills it, sizes the scroll
 * view and wires the click listeners and a partner observer tied to the view lifecycle.
 */
package com.evvemex.aasmartfuel.ui.rewards.uber;

import androidx.navigation.NavArgsLazy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import app.ui.common.ProviderLambda;

import com.evvemex.aasmartfuel.R;

import app.rewards3.OneOffSuccessPartnerObserver;

import ui.passcode.ImageBindingAdapters;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.RewardDialogBinding;

import app.rewards2.FragmentViewModelExtras;
import app.rewards2.ServiceManager;

import app.rewards3.OneOffSuccessClickListener;
import app.rewards3.RewardConnectViewModel;
import app.rewards3.RewardOneOffSuccessFragmentArgs;

import checks.Preconditions;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;

public final class RewardOneOffSuccessFragment extends BottomSheetDialogFragment {
    public RewardDialogBinding binding;
    /**
     * Parses the arguments bundle into RewardOneOffSuccessFragmentArgs on the first getValue.
     * requireArguments throws if the fragment was created without arguments.
     */
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RewardOneOffSuccessFragmentArgs.class),
            this::requireArguments);
    /**
     * Created along with the fragment, but resolved only on the first getValue, which needs the
     * fragment attached to an activity.
     */
    public final kotlin.Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(RewardConnectViewModel.class), () -> requireActivity().getViewModelStore(),
            new FragmentViewModelExtras(this, 3), new ProviderLambda(this, 8));

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        Preconditions.checkNotNull(context);
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        dialog.setOnShowListener(new ServiceManager(dialog, 2));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        RewardDialogBinding binding = (RewardDialogBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_reward_one_off_success, container, false);
        this.binding = binding;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object[] formatArgs = new Object[1];
        String firstName = ((RewardConnectViewModel) this.viewModel$delegate.getValue()).firstName;
        // A null firstName becomes an empty string, so the title format still gets its one
        // argument and never shows the word null.
        formatArgs[0] = firstName == null ? "" : firstName;
        String title = this.getString(R.string.title_one_off_success, formatArgs);
        this.binding.nameText.setText(title);

        // The amount argument is shown as given, with no formatting applied here.
        String amount = ((RewardOneOffSuccessFragmentArgs) this.args$delegate.getValue()).amount;
        this.binding.rewardAmountText.setText(amount);

        // The spent argument fills the placeholder in per_litre_was_converted.
        String subtitle = this.getString(R.string.per_litre_was_converted, ((RewardOneOffSuccessFragmentArgs) this.args$delegate.getValue()).spent);
        this.binding.subtitleText.setText(subtitle);
        ViewGroup.LayoutParams layoutParams = this.binding.scrollView.getLayoutParams();
        FragmentActivity activity = this.requireActivity();
        // The scroll view is set to 95% of the screen height, so 1600 px gives 1520, with the cast
        // dropping any fraction.
        layoutParams.height = (int) (ImageBindingAdapters.getScreenHeight(activity) * 0.95);
        // Both click listeners share one class and differ only by the index 0 or 1.
        this.binding.titleText.setOnClickListener(new OneOffSuccessClickListener(this, 0));
        this.binding.submitButton.setButtonOnClickListener(new OneOffSuccessClickListener(this, 1));
        RewardConnectViewModel viewModel = (RewardConnectViewModel) this.viewModel$delegate.getValue();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Observing with the view lifecycle owner removes this observer when the view is
        // destroyed, while the view model and its partner value stay with the activity.
        viewModel.partner.observe(viewLifecycleOwner, new OneOffSuccessPartnerObserver(this));
    }
}
