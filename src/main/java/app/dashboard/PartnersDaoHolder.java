package app.dashboard;

import app.db.dao.PartnerDao;

public final class PartnersDaoHolder {
    public final PartnerDao partnersDao;

    /**
     * The view model reads its partner list from this DAO.
     */
    public PartnersDaoHolder(PartnerDao partnerDao) {
        pd.c_2.m(partnerDao, "partnersDao");
        this.partnersDao = partnerDao;
    }
}
