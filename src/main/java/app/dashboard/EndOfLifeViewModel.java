package app.dashboard;

import androidx.lifecycle.c1_2;

import com.evvemex.aasmartfuel.R;

import g4.j0_2;

import java.util.Date;

public final class EndOfLifeViewModel extends c1_2 {
    public final j0_2 partners;
    public final androidx.lifecycle.j0_2 eol;
    public final androidx.lifecycle.j0_2 mutableEol;

    /**
     * Partners are read once here. The end-of-life check also runs only once, at construction.
     */
    public EndOfLifeViewModel(PartnersDaoHolder partnersDaoHolder) {
        // These instances are created but never kept.
        new androidx.lifecycle.j0_2();
        new androidx.lifecycle.j0_2();
        new androidx.lifecycle.j0_2();
        new androidx.lifecycle.j0_2();
        this.partners = partnersDaoHolder.partnersDao.getPartners();
        this.mutableEol = new androidx.lifecycle.j0_2();
        // eol is the same object as mutableEol.
        this.eol = this.mutableEol;
        checkEndOfLife();
    }

    public final void checkEndOfLife() {
        Date date = new Date();
        // 31 January 2024, 23:59:59
        Date date2 = new Date(124, 0, 31, 23, 59, 59);
        // Only a time strictly after the cutoff posts the notice. Before then eol stays unset.
        if (date.compareTo(date2) > 0) {
            lj.h_2 endOfLifeInfo = new lj.h_2(Integer.valueOf(R.string.eol_title), Integer.valueOf(R.string.eol_message));
            this.mutableEol.l(endOfLifeInfo);
        }
    }
}
