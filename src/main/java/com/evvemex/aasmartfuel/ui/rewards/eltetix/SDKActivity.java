/*
 * In onCreate the activity starts the SDK singleton with a token read through this context. It
 * then registers itself as the payment listener, selects the "prod" environment, turns off SDK
 * navigation and runs the SDK, in that order. Each payment event is formatted through the
 * payment_info string resource and written to the log.
 */
package com.evvemex.aasmartfuel.ui.rewards.eltetix;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import checks.Preconditions;

import com.evvemex.aasmartfuel.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.events.PaymentEvent;
import com.eltetix.sdk.model.Token;
import com.eltetix.sdk.ui.listeners.PaymentListener;

import java.util.Arrays;

/**
 * Hosts the Eltetix SDK and logs each payment event it reports.
 */
public final class SDKActivity extends AppCompatActivity implements PaymentListener {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SdkApp.getInstance().init(this, Token.getToken(this), true);
		SdkApp.getInstance().registerPaymentListener(this);
		SdkApp.getInstance().setEnv(this, "prod");
		SdkApp.getInstance().hasNavigation(false);
		SdkApp.getInstance().run(this, true);
	}


	@Override
	public final void onProcessPayment(PaymentEvent paymentEvent) {
		Preconditions.checkNotNullParameter(paymentEvent, "event");
		String paymentFormat = getResources().getString(R.string.payment_info);
		Preconditions.checkNotNullExpressionValue(paymentFormat, "resources.getString(\n   \u2026nt_info\n                )");
		// The format arguments are, in position order: the event key, the payment and the date.
		// Arrays.copyOf with length 3 gives an array of the same size.
		Object[] args = Arrays.copyOf(new Object[]{paymentEvent.key, paymentEvent.payment, paymentEvent.date}, 3);
		String message = String.format(paymentFormat, args);
		Preconditions.checkNotNullExpressionValue(message, "format(format, *args)");
		// Logs at info level under the "payment" tag.
		Log.i("payment", message);
	}
}
