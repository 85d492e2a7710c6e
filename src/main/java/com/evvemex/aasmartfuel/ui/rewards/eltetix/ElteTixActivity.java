/*
 * Requests an ElteTix token for the stored user and shows the result, with progress, through
 * ElteTixViewModel. onCreate reads the user from default shared preferences and builds multipart
 * fields from it, including the card number. It sends the request on the io scheduler and delivers
 * the response on the main thread to a ResponseCallback that also holds the view model. The
 * activity then observes the view model's resultState and loadingState. On resume, if tcsPending
 * is set and the stored terms flag is true, the activity goes back.
 */
package com.evvemex.aasmartfuel.ui.rewards.eltetix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.api.ApiService;
import app.api.ServiceHolder;

import app.databinding.ProgressBindingBase;

import app.passcode.ResponseCallback;

import checks.Preconditions;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import json.JsonParser;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.util.StringBuilderUtils;



import eltetix.ElteTixResultObserver;
import eltetix.ElteTixViewModel;


import androidx.lifecycle.ViewModelProvider;

public final class ElteTixActivity extends AppCompatActivity {

	public ElteTixViewModel viewModel;
	public ProgressBindingBase binding;

	/**
	 * When this is false, onResume skips the shared-preferences check for terms acceptance.
	 */
	public boolean tcsPending;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_pure_profile);
		Preconditions.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l\u2026ut.activity_pure_profile)");
		// The activity_pure_profile layout must generate a ProgressBindingBase, or this cast
		// throws.
		this.binding = (ProgressBindingBase) contentBinding;
		viewModel = (ElteTixViewModel) new ViewModelProvider(this).get(ElteTixViewModel.class);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Takes the user from the JSON saved under "user"; if parsing yields null, the check on
		// the next line fails.
		User userDetails = (User) new JsonParser().fromJson(User.class, pref.getString("user", null));

		Preconditions.checkNotNullExpressionValue(userDetails, "userDetails");

		// Send the user's details and card number, delivering the result on the main thread
		ApiService apiService = ServiceHolder.apiClient.getValue();
		RequestBody userField = StringBuilderUtils.deviceIdPart(userDetails, null);
		RequestBody userDetailsField = StringBuilderUtils.securityHashPart(userDetails, null);
		RequestBody userProfileField = StringBuilderUtils.cardholderIdPart(userDetails, null);
		String cardNumber = userDetails.getCardNumber();
		// A user with no card number fails here, before any request is built.
		Preconditions.checkNotNull(cardNumber);
		Single request = apiService.getElteTixToken(userField, userDetailsField, userProfileField, RequestBody.create(cardNumber, null)).subscribeOn(Schedulers.io());
		Scheduler mainThread = AndroidSchedulers.mainThread();
		Single task = request.observeOn(mainThread);
		ResponseCallback callback = new ResponseCallback(1, this, viewModel);
		// The callback is added to the view model's disposables, so the subscription is held with
		// the view model rather than with the activity.
		task.subscribe(callback);
		viewModel.disposables.add(callback);

		if (viewModel == null) {
			Preconditions.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		// Both observers use this activity as the lifecycle owner, so they only receive updates
		// while the activity is started.
		viewModel.resultState.observe(this, new ElteTixResultObserver(this, 0));
		if (viewModel == null) {
			Preconditions.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		viewModel.loadingState.observe(this, new ElteTixResultObserver(this, 1));
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (!tcsPending) {
			return;
		}
		if (viewModel == null) {
			Preconditions.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Once the user has accepted the terms, the activity is closed by going back.
		if (sharedPreferences.getBoolean("eltetix_survyes_tcs_accept", false)) {
			onBackPressed();
		}
	}
}
