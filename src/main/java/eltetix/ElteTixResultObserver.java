/*
 * Reacts to two LiveData streams of ElteTixActivity, choosing the behaviour by the kind given at
 * construction. Each emission is a OneShotValue; take() is called, and a null payload is skipped.
 * Kind 0 treats the payload as an error message: it hides the progress bar and shows a dialog
 * whose cancel path goes through ElteTixCancelListener. Other kinds treat it as a load-complete
 * signal: the progress bar is hidden, tcsPending is set, and the saved acceptance flag decides
 * between launching SDKActivity and adding ElteTixFragment to the activity's container.
 */
package eltetix;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Html;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import androidx.appcompat.app.AlertDialog;
import app.databinding.ProgressBindingBase;
import app.ui.common.ActionClickListener;
import app.widgets.OneShotValue;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.rewards.eltetix.ElteTixActivity;
import com.evvemex.aasmartfuel.ui.rewards.eltetix.SDKActivity;

import checks.Preconditions;

public final class ElteTixResultObserver implements Observer {
    // 0 shows an error dialog, any other value handles the loaded result.
    public final int kind;
    public final ElteTixActivity activity;

    public ElteTixResultObserver(ElteTixActivity elteTixActivity, int i) {
        this.kind = i;
        this.activity = elteTixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both branches do the same thing; the real split by kind happens inside handle.
        switch (this.kind) {
            case 0:
                handle((OneShotValue) obj);
                return;
            default:
                handle((OneShotValue) obj);
                return;
        }
    }

    public final void handle(OneShotValue oneShotValue) {
        int i = this.kind;
        ElteTixActivity elteTixActivity = this.activity;
        switch (i) {
            case 0:
                {
                    // A null payload is skipped without touching the UI.
                    String str = (String) oneShotValue.take();
                    if (str != null) {
                        ProgressBindingBase progressBindingBase = elteTixActivity.binding;
                        if (progressBindingBase == null) {
                            Preconditions.throwUninitialized("binding");
                            throw null;
                        }
                        // 8 is View.GONE, so the spinner also stops taking layout space.
                        progressBindingBase.progressBar.setVisibility(8);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(elteTixActivity);
                        alertDialogBuilder.setTitle("Error");
                        // The message is parsed as HTML, so markup in the error string is rendered
                        // rather than shown literally.
                        alertDialogBuilder.setMessage(Html.fromHtml(str));
                        // The Close button is handled by ActionClickListener with kind 4;
                        // dismissal by back or an outside touch goes instead to the cancel
                        // listener set below, which calls the activity's onBackPressed.
                        alertDialogBuilder.setPositiveButton("Close", new ActionClickListener(elteTixActivity, 4));
                        Dialog a = alertDialogBuilder.create();
                        a.setOnCancelListener(new ElteTixCancelListener(elteTixActivity, 0));
                        a.show();
                    }
                    return;
                }
            default:
                {
                    // Only the payload's presence matters here; whether the Boolean is true or
                    // false does not change the path taken.
                    Boolean bool = (Boolean) oneShotValue.take();
                    if (bool != null) {
                        bool.booleanValue();
                        ProgressBindingBase progressBindingBase = elteTixActivity.binding;
                        if (progressBindingBase == null) {
                            Preconditions.throwUninitialized("binding");
                            throw null;
                        }
                        progressBindingBase.progressBar.setVisibility(8);
                        // Set before the branch, so it is true whether the user goes straight to
                        // SDKActivity or is shown the terms fragment.
                        elteTixActivity.tcsPending = true;
                        if (elteTixActivity.viewModel == null) {
                            Preconditions.throwUninitialized("viewModel");
                            throw null;
                        }
                        // This key must match, spelling included, the one written on agree in
                        // ElteTixClickListener. Otherwise accepted users are shown the terms
                        // again.
                        if (PreferenceManager.getDefaultSharedPreferences(elteTixActivity).getBoolean("eltetix_survyes_tcs_accept", false)) {
                            elteTixActivity.startActivity(new Intent(elteTixActivity, SDKActivity.class));
                        } else {
                            ElteTixFragment elteTixFragment = new ElteTixFragment();
                            FragmentManager supportFragmentManager = elteTixActivity.getSupportFragmentManager();
                            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                            // The fragment is added with a null tag, so it can be found only by
                            // container id. add keeps any view already in flContainer beneath it,
                            // and commit schedules the change for a later main-loop pass rather
                            // than applying it before this method returns.
                            backStackRecord.add(R.id.flContainer, elteTixFragment, null);
                            backStackRecord.commit();
                        }
                    }
                    return;
                }
        }
    }
}
