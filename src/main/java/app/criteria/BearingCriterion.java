/*
 * Decides whether a bearing lies on the arc running clockwise from bearingFrom to bearingTo, so a
 * from of 350 and a to of 10 spans north. Equality needs the exact class, equal superclass state
 * and equal bounds.
 */
package app.criteria;

import android.content.Context;

import app.criteria2.ProviderCriterion;

/**
 * Represents a bearing criterion
 */
public final class BearingCriterion extends ProviderCriterion {

    public double bearingFrom;

    public double bearingTo;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (BearingCriterion.class != o.getClass())) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final BearingCriterion that = (BearingCriterion) o;
        if (Double.compare(that.bearingFrom, this.bearingFrom) != 0) {
            return false;
        }
        if (Double.compare(that.bearingTo, this.bearingTo) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean evaluateInternal(final Context context, final Object currentConditionContext) {
        final double bearing = ((Double) currentConditionContext).doubleValue();
        boolean result = false;
        // Negative bearings never match. Each offset is lifted by a single addition of 360, and
        // the bearing is inside when it reaches to before from: from 350, to 10 and bearing 0 give
        // f 350 and t 10, true; bearing 20 gives f 330 and t 350, false.
        if (bearing >= 0) {
            double f = bearingFrom - bearing;
            double t = bearingTo - bearing;
            if (f < 0) {
                f += 360;
            }
            if (t < 0) {
                t += 360;
            }
            result = t < f;
        }
        return result;
    }

    @Override
    public final String getCriterionProviderKey() {
        return "Bearing";
    }
}
