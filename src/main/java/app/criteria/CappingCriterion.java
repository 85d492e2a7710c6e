package app.criteria;

import android.content.Context;
import android.content.SharedPreferences;

import app.criteria2.Criterion;
import app.criteria2.ProviderCriterion;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Base class for capping criteria, with utility methods to keep a timestamp per child criterion in memory and in shared preferences.
 * Access to the timestamps is guarded by a lock.
 */
public abstract class CappingCriterion extends ProviderCriterion implements Cloneable {

    /**
     * A set of child criteria, each of which has a unique identifier used to store timestamps for it.
     */
    public HashSet<Criterion> criteria;

    /**
     * The percentage of criteria that must have matched within a period.
     */
    public double percentage;

    /**
     * Periods expressed in seconds.
     */
    public long period;

    /**
     * The map holding the latest matching timestamp for each criterion.
     */
    public volatile LinkedHashMap<Criterion, Long> timestamps;

    /**
     * Guards timestamps in saveTimestamp, evictExpired and clearTimestamps.
     */
    public final Object lock;

    public CappingCriterion() {
        super();
        lock = new Object();
        // A LinkedHashSet keeps insertion order. ExclusiveCapping relies on this order to decide
        // which match may follow which.
        criteria = new LinkedHashSet<>();
        timestamps = new LinkedHashMap<>();
    }

    /**
     * Always produces a PercentCapping, whatever the runtime subclass. The new set holds the same
     * child criterion objects. Timestamps are not copied, so the clone starts with an empty map.
     */
    public final Object clone() {
        final CappingCriterion that = new PercentCapping();
        that.criteria = new LinkedHashSet<>(this.criteria);
        that.percentage = this.percentage;
        that.period = this.period;
        that.setDescription(this.getDescription());
        that.setName(this.getName());
        return that;
    }

    /**
     * @param context
     * @return returns store if the context is non null, null otherwise
     */
    public static CountableFilterStore getStore(final Context context) {
        // A null context yields a null store.
        if (context != null) {
            return new CountableFilterStore(context);
        } else {
            return null;
        }
    }

    /**
     * Loads stored timestamps from shared preferences.
     * @param context
     */
    public final void loadTimestamps(final Context context, final CountableFilterStore dbHolder) {
        // Each stored entry is keyed by a child criterion id and holds its latest matching
        // timestamp.
        Map<String, Long> allPrefs = null;
        try {
            dbHolder.b(this.getId());
            allPrefs = (Map<String, Long>) ((SharedPreferences) dbHolder.d).getAll();
        } catch (final Exception e) {
            return;
        }

        for (final Map.Entry<String, Long> keyTimestapEntry : allPrefs.entrySet()) {
            final String key = keyTimestapEntry.getKey();
            Criterion searchedCrit = null;
            for (final Iterator<Criterion> iterator = criteria.iterator(); iterator.hasNext();) {
                final Criterion crit = iterator.next();
                if (crit.getId()
                        .equals(key)) {
                    searchedCrit = crit;
                    break;
                }
            }
            // Going through saveTimestamp fills the in-memory map under the lock and writes the
            // value back to the store.
            if (searchedCrit != null) {
                saveTimestamp(context, dbHolder, searchedCrit, keyTimestapEntry.getValue());
            }
        }
    }

    /**
     * Records a timestamp; it is also written to disk when both context and store are given.
     * @param crit
     * @param timestamp
     */
    public final void saveTimestamp(final Context context, final CountableFilterStore dbHolder, final Criterion crit,
            final long timestamp) {
        // The in-memory map is always updated. The store is written only when both context and
        // store are non-null, keyed by the child id under this criterion's id.
        synchronized (lock) {
            if (context != null) {
                if (dbHolder != null) {
                    final String filename = this.getId();
                    final String key = crit.getId();
                    dbHolder.b(filename);
                    dbHolder.e = ((SharedPreferences) dbHolder.d).edit();
                    ((SharedPreferences.Editor) dbHolder.e)
                            .putLong(key, timestamp);
                    ((SharedPreferences.Editor) dbHolder.e)
                            .apply();
                }
            }
            timestamps.put(crit, timestamp);
        }
    }

    /**
     * Examines timestamps and removes any that are out of the period window.
     */
    public final void evictExpired(final Context context, final Date contextDate) {
        synchronized (lock) {
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the map.
            for (final Iterator<Map.Entry<Criterion, Long>> iterator = timestamps.entrySet()
                    .iterator(); iterator.hasNext();) {
                final Map.Entry<Criterion, Long> mapEntry = iterator.next();
                final long timestamp = mapEntry.getValue();
                final long difference = contextDate.getTime() - timestamp;
                // Age in whole seconds, truncated. With period 60, an entry 59.9 s old gives 59
                // and is kept; at 60.0 s it gives 60 and is removed.
                final long diff = difference / 1000;
                if (diff >= period) {
                    iterator.remove();

                    // Without a context only the in-memory entry is dropped.
                    if (context != null) {
                        final CountableFilterStore dbHolder = getStore(context);
                        final String filename = this.getId();
                        final String key = mapEntry.getKey()
                                .getId();
                        dbHolder.b(filename);
                        ((SharedPreferences) dbHolder.d).edit()
                                .remove(key)
                                .apply();
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CappingCriterion)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final CappingCriterion that = (CappingCriterion) o;

        if (Double.compare(that.percentage, this.percentage) != 0) {
            return false;
        }
        if (this.period != that.period) {
            return false;
        }
        if (this.criteria != null ? !this.criteria.equals(that.criteria) : that.criteria != null) {
            return false;
        }

        return true;
    }

    @Override
    public final String getCriterionProviderKey() {
        return "Time";
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        long temp;
        temp = Double.doubleToLongBits(this.percentage);
        result = (result * 31) + (int) (temp ^ (temp >>> 32));
        result = (result * 31) + (int) (this.period ^ (this.period >>> 32));
        result = (result * 31) + ((this.criteria != null) ? this.criteria.hashCode() : 0);
        return result;
    }

    /**
     * Clears all timestamps, from local storage too when a context is given.
     * @param context
     */
    public final void clearTimestamps(final Context context) {
        // Store entries are cleared only when a context is given; the in-memory map is always
        // cleared.
        synchronized (lock) {
            if (context != null) {
                final CountableFilterStore dbHolder = getStore(context);
                dbHolder.b(this.getId());
                ((SharedPreferences) dbHolder.d).edit()
                        .clear()
                        .apply();
            }
            timestamps.clear();
        }
    }

}
