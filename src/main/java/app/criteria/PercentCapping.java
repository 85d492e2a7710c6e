package app.criteria;

import android.content.Context;

import app.criteria2.Criterion;

import java.util.Date;

/**
 * A criterion to cap chosen actions based on the child criteria matching a certain percentage within a certain period (e.g.
 * notify if 20% of criteria were satisfied within the last month).
 */
public final class PercentCapping extends CappingCriterion {

  @Override
  public final boolean evaluateInternal(final Context context, final Object currentConditionContext) {
    final Date contextDate = (Date) currentConditionContext;
    /**
     * Evict expired timestamps
     */
    evictExpired(context, contextDate);

    /**
     * Load remaining timestamps from disk
     */
    if (context != null) {
      loadTimestamps(context, getStore(context));
    }

    for (final Criterion crit : criteria) {
      final boolean res = crit.evaluate(context);
      if (res == true) {
        /**
         * Save timestamp
         */
        saveTimestamp(context, getStore(context), crit, contextDate.getTime());
      }
    }

    final double n = timestamps.size();
    final double N = criteria.size();
    // Ratio of recorded criteria to all criteria. With 5 criteria and percentage 40, the cap is
    // reached at 2 recorded.
    final boolean capReached = (n / N) >= (percentage / 100);
    if (capReached) {
      // Reaching the cap restarts the count from empty.
      clearTimestamps(context);
    }
    return capReached;
  }
}
