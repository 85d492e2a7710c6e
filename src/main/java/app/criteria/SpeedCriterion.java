/*
 * Checks that a speed, passed as the condition context, lies between speedMin and speedMax with
 * both bounds included. Equality needs the exact class and equal bounds.
 */
package app.criteria;

import android.content.Context;

import app.criteria2.ProviderCriterion;

/**
 * Represents a speed criterion
 */
public final class SpeedCriterion extends ProviderCriterion {

    public double speedMin;

    public double speedMax;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (SpeedCriterion.class != o.getClass())) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final SpeedCriterion that = (SpeedCriterion) o;
        if (Double.compare(that.speedMin, this.speedMin) != 0) {
            return false;
        }
        if (Double.compare(that.speedMax, this.speedMax) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean evaluateInternal(final Context context, final Object currentConditionContext) {
        final double speed = ((Double) currentConditionContext).doubleValue();
        // A negative speed is rejected even when speedMin is negative. With min 5 and max 10, the
        // speeds 5 and 10 match and 10.5 does not.
        return (speed >= 0) && (speed >= speedMin) && (speed <= speedMax);
    }

    @Override
    public final String getCriterionProviderKey() {
        return "Speed";
    }
}
