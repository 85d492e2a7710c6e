/*
 * Shows a bottom sheet of FAQ content chosen by the key in the navigation arguments. The view
 * model comes from the activity's ViewModelStore, so partner responses it has already loaded
 * outlive this sheet. In onCreate the fragment asks the view model to load data for the key. In
 * onViewCreated it picks the LiveData for the same key and observes it with a FaqLearnAboutBinder
 * that fills the view. The sheet is sized to 95% of the screen height.
 */
package com.evvemex.aasmartfuel.ui.rewards;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ui.common.ProviderLambda;

import app.databinding.FaqListBindingBase;

import checks.Preconditions;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import com.evvemex.aasmartfuel.R;

import app.rewards2.ServiceManager;
import faq.FaqFragmentArgs;
import app.rewards2.FaqLearnAboutBinder;
import app.rewards2.FragmentViewModelExtras;
import app.rewards2.PartnerRepository;
import app.rewards2.RewardsExtendedFaqViewModel;
import app.rewards2.RewardsFaqObserver;

import androidx.navigation.NavArgsLazy;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;

import ui.passcode.ImageBindingAdapters;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class RewardsExtendedFaqFragment extends BottomSheetDialogFragment {

	/**
	 * Reads FaqFragmentArgs from the fragment's argument bundle on first access; both onCreate and
	 * onViewCreated use its key.
	 */
	public final NavArgsLazy<FaqFragmentArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FaqFragmentArgs.class), this::requireArguments);
	public static final int DEFAULT_VALUE = 0;
	public FaqListBindingBase binding;
    /**
     * Created lazily against the activity's ViewModelStore, so every fragment of that activity
     * gets the same RewardsExtendedFaqViewModel instance.
     */
    public final kotlin.Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RewardsExtendedFaqViewModel.class), () -> requireActivity().getViewModelStore(), new FragmentViewModelExtras(this, 0), new ProviderLambda(this, 5));

    @Override
    public final int getTheme() {
    	return R.style.BottomSheetDialogThemeBeige2;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
    	Context contextNotNull = getContext();
    	Preconditions.checkNotNull(contextNotNull);
		// Builds the dialog with the same style that getTheme returns and attaches a show listener
		// that receives the dialog.
		BottomSheetDialog dialog = new BottomSheetDialog(contextNotNull, R.style.BottomSheetDialogThemeBeige2);
        dialog.setOnShowListener(new ServiceManager(dialog, 0));
    	return dialog;
    }

    /**
     * The first call creates or fetches the shared view model through viewModelDelegate; later
     * calls return the same instance.
     */
    public final RewardsExtendedFaqViewModel getViewModel() {
		return (RewardsExtendedFaqViewModel) viewModelDelegate.getValue();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FaqFragmentArgs faqArgs = args.getValue();
		// Partner data is requested only while it has not been loaded yet
		switch (faqArgs.key) {
			// These three keys call loadFaqs on every onCreate, with no check for data that is
			// already loaded.
			case "learn_about_rewards":
			case "learn_about_auto_conversion":
			case "learn_about_one_off_conversion":
				getViewModel().loadFaqs();
				break;
			case "learn_about_qantas": {
				RewardsExtendedFaqViewModel viewModel = getViewModel();
				// The response field stays null until a fetch has stored a result, so reopening
				// the sheet reuses the data held in the activity-scoped view model. The number
				// passed to RewardsFaqObserver differs for each partner.
				if (viewModel.qantasPointsResponse == null) {
					((PartnerRepository) viewModel.repository).fetchPartner("qantas").subscribe(new RewardsFaqObserver(viewModel, 3));
				}
				break;
			}
			case "learn_about_uber_gift_card": {
				RewardsExtendedFaqViewModel viewModel = getViewModel();
				if (viewModel.uberGiftCardsResponse == null) {
					((PartnerRepository) viewModel.repository).fetchPartner("uber").subscribe(new RewardsFaqObserver(viewModel, 5));
				}
				break;
			}
			case "learn_about_carbonclick": {
				RewardsExtendedFaqViewModel viewModel = getViewModel();
				if (viewModel.carbonResponse == null) {
					((PartnerRepository) viewModel.repository).fetchPartner("carbonclick").subscribe(new RewardsFaqObserver(viewModel, 0));
				}
				break;
			}
			case "learn_about_chargenet": {
				RewardsExtendedFaqViewModel viewModel = getViewModel();
				if (viewModel.chargeNetResponse == null) {
					((PartnerRepository) viewModel.repository).fetchPartner("chargenet").subscribe(new RewardsFaqObserver(viewModel, 1));
				}
				break;
			}
			case "learn_about_smart_surveys": {
				RewardsExtendedFaqViewModel viewModel = getViewModel();
				if (viewModel.smartSurveysResponse == null) {
					((PartnerRepository) viewModel.repository).fetchPartner("eltetix_smartsurveys").subscribe(new RewardsFaqObserver(viewModel, 4));
				}
				break;
			}
			// An unknown key loads nothing, and onViewCreated then finds no LiveData for it
			// either.
			default:
				break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Preconditions.checkNotNullParameter(inflater, "inflater");
		// Kept in the binding field because onViewCreated reads the container and image from it
		// after this method returns.
		FaqListBindingBase inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_extended_faq, container, false, null);
		Preconditions.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
		binding = inflate;
		View root = binding.getRoot();
		Preconditions.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Preconditions.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		LiveData liveData;
		FaqListBindingBase containerBinding = binding;
		// binding is set in onCreateView, which the fragment lifecycle runs before onViewCreated;
		// reaching this branch throws.
		if (containerBinding == null) {
			Preconditions.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		ViewGroup.LayoutParams layoutParams = containerBinding.container.getLayoutParams();
		FragmentActivity activity = requireActivity();
		Preconditions.checkNotNullExpressionValue(activity, "requireActivity()");
		// Example: a screen height of 2000 px gives a container 1900 px tall, cast down to an int.
		layoutParams.height = (int) (ImageBindingAdapters.getScreenHeight(activity) * 0.95d);

		FaqListBindingBase imageBinding = binding;
		if (imageBinding == null) {
			Preconditions.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// Registers a click listener on the image that holds a reference to this fragment.
		imageBinding.image.setOnClickListener(new ScreenActionClickListener(this, 19));

		FaqFragmentArgs faqArgs = args.getValue();
		// Maps the same keys as onCreate to the LiveData the view model exposes for each one.
		switch (faqArgs.key) {
			case "learn_about_auto_conversion":
				liveData = getViewModel().autoConversionExposed;
				break;
			case "learn_about_carbonclick":
				liveData = getViewModel().carbonExposed;
				break;
			case "learn_about_chargenet":
				liveData = getViewModel().chargeNetExposed;
				break;
			case "learn_about_smart_surveys":
				liveData = getViewModel().smartSurveysExposed;
				break;
			case "learn_about_qantas":
				liveData = getViewModel().qantasPointsExposed;
				break;
			case "learn_about_rewards":
				liveData = getViewModel().rewardsExposed;
				break;
			case "learn_about_one_off_conversion":
				liveData = getViewModel().oneOffConversionExposed;
				break;
			case "learn_about_uber_gift_card":
				liveData = getViewModel().uberGiftCardsExposed;
				break;
			default:
				liveData = null;
				break;
		}
		// Observing with the view lifecycle owner ties the observer to the view, so it is removed
		// when the view is destroyed and added again if the view is recreated.
		if (liveData != null) {
			FaqLearnAboutBinder binder = new FaqLearnAboutBinder(this, view);
			liveData.observe(getViewLifecycleOwner(), binder::invoke);
		}
	}
}
