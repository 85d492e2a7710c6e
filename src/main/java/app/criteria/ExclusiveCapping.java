package app.criteria;

import android.content.Context;

import app.criteria2.Criterion;

import java.util.Date;
import java.util.Map;

/**
 * A capping criterion in which matches are only recorded while matching criteria follow the previously recorded one in iteration order.
 * A match out of that order clears all timestamps. The cap is reached when the recorded share of criteria reaches the percentage.
 */
public final class ExclusiveCapping extends CappingCriterion {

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

    /**
     * Start from the criterion with the latest recorded timestamp
     */
    long maxTimestamp = 0;
    Criterion previouslyEvaluatedCriterion = null;
    for (final Map.Entry<Criterion, Long> entry : timestamps.entrySet()) {
      final long tempTmestamp = entry.getValue();
      if (tempTmestamp > maxTimestamp) {
        maxTimestamp = tempTmestamp;
        previouslyEvaluatedCriterion = entry.getKey();
      }
    }

    for (final Criterion crit : criteria) {
      final boolean criterionTriggerResult = crit.evaluate(context);

      if (criterionTriggerResult == true) {
        boolean lastCritAllowed;
        // A match is allowed when nothing is recorded yet, or when the same criterion matches
        // again.
        if ((previouslyEvaluatedCriterion == null) || (previouslyEvaluatedCriterion == crit)) {
          lastCritAllowed = true;
        } else {
          lastCritAllowed = false;

          /**
           * Allowed only if crit comes after the previously recorded criterion in iteration order
           */
          boolean foundCrit = false;

          // Compares by identity. A criterion not found after the previous one, or a previous one
          // absent from the set, leaves the match disallowed. With order A, B, C and previous B, a
          // match of C is allowed but a match of A clears everything.
          for (final Criterion e : criteria) {
            if (!foundCrit) {
              if (e == previouslyEvaluatedCriterion) {
                foundCrit = true;
              }
            } else {
              if (e == crit) {
                lastCritAllowed = true;
              }
            }
          }
        }

        if (lastCritAllowed) {
          /**
           * Save timestamp
           */
          if (context != null) {
            saveTimestamp(context, getStore(context), crit, contextDate.getTime());
          }
          previouslyEvaluatedCriterion = crit;
        } else {
          /**
           * Clear all timestamps - cap
           */
          clearTimestamps(context);
          // Resetting lets a later criterion in the same pass start a new sequence.
          previouslyEvaluatedCriterion = null;
        }
      }
    }

    /**
     * Now check the current tally
     */
    final double n = timestamps.size();
    final double N = criteria.size();

    // With 4 criteria and percentage 50, two recorded criteria reach the cap.
    final boolean capReached = (n / N) >= (percentage / 100);

    if (capReached) {
      clearTimestamps(context);
    }

    return capReached;
  }
}
