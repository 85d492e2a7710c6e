/*
 * Handles the connect-account screen's buttons and, for the submit button, gathers the form values
 * and user credentials and sends the link request through ParcelWriter.linkAccount on the view
 * model's repository. The partner type, read from the view model's partner LiveData, decides where
 * the account number and email come from and which fields the request carries. The response goes
 * to a RewardResponseHandler built with the view model and 0.
 */
package app.rewards3;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.profile.ProfileActivity;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardConnectAccountFragment;

import androidx.lifecycle.LiveData;

import app.connect.ParcelWriter;
import io.reactivex.Single;
import app.databinding.AbstractAccountBinding;
import app.prefs.SpHelper;

/**
 * One class serves three buttons, chosen by action. 1 sends the link request, 0 calls
 * fragment.dismiss(), and any other value opens ProfileActivity.
 */
public final class RewardConnectClickListener implements View.OnClickListener {

    public final int action;

    public final RewardConnectAccountFragment fragment;

    public RewardConnectClickListener(final RewardConnectAccountFragment fragment, int _action) {
        super();
        action = _action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (action == 1) {
            // Defaults to an empty string so a null Editable in the input path still leaves a
            // value to send.
            String accountNumber = "";
            // getValue() is null before the partner row has loaded; then neither partner test
            // matches, the editable inputs are used, and the request takes the final else branch.
            Partner accountPartner = (Partner) fragment.getViewModel().partner.getValue();
            AbstractAccountBinding binding;
            Editable text;
            // Carbon Click partners show the account number and email as read-only text
            if (accountPartner != null && DataResponseKt.isCarbonClick(accountPartner)) {
                binding = this.fragment.binding;
                accountNumber = binding.titleText.getText().toString();
            } else {
                binding = fragment.binding;
                text = binding.emailInput.getText();
                if (text != null) {
                    accountNumber = text.toString();
                }
            }
            String email = "";

            Partner emailPartner = (Partner) fragment.getViewModel().partner.getValue();
            if (emailPartner != null && DataResponseKt.isCarbonClick(emailPartner)) {
                binding = this.fragment.binding;
                email = binding.nameDisplay.getText().toString();
            } else {
                binding = this.fragment.binding;
                text = binding.nameInput.getText();
                if (text != null) {
                    email = text.toString();
                }
            }

            RewardConnectViewModel vm = this.fragment.getViewModel();
            Partner outletPartner = (Partner) this.fragment.getViewModel().partner.getValue();
            String outletName;
            // The assignment inside the condition reads the outlet name once; a missing partner or
            // a null name falls back to an empty string.
            if (outletPartner == null || (outletName = outletPartner.getOutlet_name()) == null) {
                outletName = "";
            }

            // All four credentials are required: if any is null the click returns without sending
            // a request and without any feedback on screen.
            SpHelper spHelper = vm.spHelper;
            String deviceId = spHelper.getUser().getDeviceId();
            if (deviceId == null) {
                return;
            }
            String securityHash = spHelper.getUser().getSecurityHash();
            if (securityHash == null) {
                return;
            }
            String cardholderID = spHelper.getUser().getCardholderId();
            if (cardholderID == null) {
                return;
            }
            String cardNumber = spHelper.getUser().getCardNumber();
            if (cardNumber == null) {
                return;
            }
            LiveData partnerLive = vm.partner;
            Partner chargeNetPartner = (Partner) partnerLive.getValue();
            Single request;
            // isChargeNet is tested before isCarbonClick, so a partner matching both takes this
            // first branch. Here the account number and email fill the two slots after the outlet
            // name; the isCarbonClick branch passes null for all three text slots; every other
            // partner sends the account number and puts the email in the third slot. Each branch
            // also passes its own final int.
            if (chargeNetPartner != null && DataResponseKt.isChargeNet(chargeNetPartner)) {
                request = ParcelWriter.linkAccount(vm.repository,
                        deviceId, securityHash, cardholderID, cardNumber, outletName, accountNumber, email, null, 128);
            } else {
                Partner carbonClickPartner = (Partner) partnerLive.getValue();
                if (carbonClickPartner != null && DataResponseKt.isCarbonClick(carbonClickPartner)) {
                    request = ParcelWriter.linkAccount(vm.repository,
                            deviceId, securityHash, cardholderID, cardNumber, outletName, null, null, null, 224);
                } else {
                    request = ParcelWriter.linkAccount(vm.repository,
                            deviceId, securityHash, cardholderID, cardNumber, outletName, accountNumber, null, email, 64);
                }
            }
            // RewardResponseHandler built with code 0 receives the result; submitConnection in the
            // view model uses the same handler class with 1.
            request.subscribe(new RewardResponseHandler(vm, 0));
        } else if (action == 0) {
            fragment.dismiss();
        } else {
            // Any action other than 0 and 1 lands here; getContext() returns null if the fragment
            // is no longer attached when the click arrives.
            Intent intent = new Intent(fragment.getContext(), ProfileActivity.class);
            fragment.startActivity(intent);
        }
    }
}
