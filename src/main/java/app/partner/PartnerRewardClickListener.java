/*
 * Click handler on an AlwaysOnEnabledFragment that asks the fragment's PartnerViewModel for
 * partner live data and observes it with a new PartnerObserver. Index 0 registers an observer with
 * index 0, which leads to the open-partner path. Every other index registers one with index 1,
 * which leads to the removal path. Apart from that number, both branches run the same steps.
 */
package app.partner;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.evvemex.aasmartfuel.models.Partner;

import checks.Preconditions;

public final class PartnerRewardClickListener implements View.OnClickListener {
    public final int index;
    public final AlwaysOnEnabledFragment fragment;

    public PartnerRewardClickListener(AlwaysOnEnabledFragment alwaysOnEnabledFragment, int i) {
        this.index = i;
        this.fragment = alwaysOnEnabledFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AlwaysOnEnabledFragment alwaysOnEnabledFragment = this.fragment;
        switch (i) {
            case 0:
                Preconditions.checkNotNull(alwaysOnEnabledFragment, "this$0");
                // The view model comes from viewModelLazy on every click, and the context must be
                // non-null before getPartnersLiveData is called with it.
                PartnerViewModel viewModel = (PartnerViewModel) alwaysOnEnabledFragment.viewModelLazy.getValue();
                Context context = alwaysOnEnabledFragment.getContext();
                Preconditions.checkNotNull(context);
                LiveData<Partner> partnersLiveData = viewModel.getPartnersLiveData(context);
                FragmentActivity activity = alwaysOnEnabledFragment.getActivity();
                Preconditions.checkNotNull(activity);
                // The fragment's view, not the activity, is the lifecycle owner, so the observer
                // only receives updates while the fragment's view lives.
                partnersLiveData.observe(alwaysOnEnabledFragment.getViewLifecycleOwner(), new PartnerObserver(alwaysOnEnabledFragment, 0));
                return;
            default:
                Preconditions.checkNotNull(alwaysOnEnabledFragment, "this$0");
                PartnerViewModel viewModel2 = (PartnerViewModel) alwaysOnEnabledFragment.viewModelLazy.getValue();
                Context context2 = alwaysOnEnabledFragment.getContext();
                Preconditions.checkNotNull(context2);
                // Each click registers another PartnerObserver on the returned live data. Nothing
                // here removes an earlier one, so repeated clicks add repeated observers.
                LiveData<Partner> partnersLiveData2 = viewModel2.getPartnersLiveData(context2);
                FragmentActivity activity2 = alwaysOnEnabledFragment.getActivity();
                Preconditions.checkNotNull(activity2);
                partnersLiveData2.observe(alwaysOnEnabledFragment.getViewLifecycleOwner(), new PartnerObserver(alwaysOnEnabledFragment, 1));
                break;
        }
    }
}
