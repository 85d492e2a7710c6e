/*
 * Kotlin Function1 observer for the connect-account fragment whose action code picks what it does
 * with each emitted value. With 1 it takes a Boolean loading flag and shows or hides the connect
 * button's progress; with any other value it takes a OneShotValue and passes it to onResult, where
 * 0 dismisses on a non-null Unit and other codes put a non-null String into the error banner and
 * show it.
 */
package app.rewards3;

import com.evvemex.aasmartfuel.ui.rewards.uber.RewardConnectAccountFragment;

import app.databinding.AbstractAccountBinding;
import app.widgets.OneShotValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewardConnectResultLambda extends Lambda implements Function1 {

    public final RewardConnectAccountFragment fragment;

    public final int action;

    public final void onResult(OneShotValue oneShot) {
        if (action == 0) {
            // Calls fragment.dismiss() only when take() returns a non-null value.
            if ((Unit) oneShot.take() != null) {
                fragment.dismiss();
            }
        } else {
            String error = (String) oneShot.take();
            if (error != null) {
                AbstractAccountBinding binding = fragment.binding;
                binding.errorBanner.setErrorMessage(error);
                binding = fragment.binding;
                binding.errorBanner.show();
            }
        }
    }

    @Override
    public final Object invoke(Object p1) {
        if (action == 1) {
            // A null here throws NullPointerException when unboxed, so the source must emit only
            // true or false.
            Boolean loading = (Boolean) p1;
            if (loading) {
                AbstractAccountBinding binding = fragment.binding;
                binding.connectButton.showProgress();
            } else {
                AbstractAccountBinding binding = fragment.binding;
                binding.connectButton.hideProgress();
            }
        } else {
            onResult((OneShotValue) p1);
        }

        return Unit.INSTANCE;
    }

    public RewardConnectResultLambda(RewardConnectAccountFragment fragment, int _action) {
        super(1);
        this.fragment = fragment;
        action = _action;
    }
}
