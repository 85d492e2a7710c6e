package paging;

import updates.PendingRules;

/**
 * Where the rules paging reads the last known fix and saves each new one (LocationPrefsStore).
 */
public interface LocationSource {
    PendingRules getLastLocation();

    void saveLocation(PendingRules location);
}
