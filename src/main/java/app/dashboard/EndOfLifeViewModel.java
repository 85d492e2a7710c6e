/*
 * Holds the dashboard's partner list and an end-of-life notice. The constructor loads partners
 * from the DAO and checks the clock once. If the current time is past a fixed cutoff, eol receives
 * a pair of string resource ids for a title and a message. Otherwise it keeps no value.
 */
package app.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import com.evvemex.aasmartfuel.database.AppDatabase;

import com.evvemex.aasmartfuel.R;


import java.util.Date;

public final class EndOfLifeViewModel extends ViewModel {
    public final LiveData partners;
    /**
     * The same object as mutableEol, exposed under a second name.
     */
    public final MutableLiveData<kotlin.Pair<Integer, Integer>> eol;
    public final MutableLiveData<kotlin.Pair<Integer, Integer>> mutableEol;

    public EndOfLifeViewModel(PartnersDaoHolder partnersDaoHolder) {
        // These instances are created but never kept.
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        this.partners = partnersDaoHolder.partnersDao.loadAllPartners();
        this.mutableEol = new MutableLiveData<>();
        this.eol = this.mutableEol;
        checkEndOfLife();
    }

    public final void checkEndOfLife() {
        Date date = new Date();
        // 31 January 2024, 23:59:59
        Date date2 = new Date(124, 0, 31, 23, 59, 59);
        // Strictly after the cutoff, so at the exact cutoff second no notice is set. The Date
        // constructor counts years from 1900 and months from zero.
        if (date.compareTo(date2) > 0) {
            kotlin.Pair<Integer, Integer> endOfLifeInfo = new kotlin.Pair<>(Integer.valueOf(R.string.eol_title), Integer.valueOf(R.string.eol_message));
            this.mutableEol.setValue(endOfLifeInfo);
        }
    }

    /** The factory the dashboard builds this model with: partners come from the app's database. */
    public static ViewModelProvider.Factory factory(Context context) {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                // Each create call builds a new model over a fresh holder, whatever class is
                // requested.
                return (T) new EndOfLifeViewModel(new PartnersDaoHolder(AppDatabase.getInstance(context).partnerDao()));
            }
        };
    }
}
