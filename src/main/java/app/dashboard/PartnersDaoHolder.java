/*
 * Wraps the partner DAO that the end-of-life view model loads from, rejecting a null DAO at
 * construction.
 */
package app.dashboard;

import app.db.dao.PartnerDao;

public final class PartnersDaoHolder {
    public final PartnerDao partnersDao;

    public PartnersDaoHolder(PartnerDao partnerDao) {
        checks.Preconditions.checkNotNullParameter(partnerDao, "partnersDao");
        this.partnersDao = partnerDao;
    }
}
