/*
 * Holds four packed color values, each set once in the constructor from a fixed literal, and gives
 * the class value semantics. equals, hashCode and toString all visit the same four fields in the
 * same order, orange, charcoal, black, yellow.
 */
package app.norrelio.theme;

import core.Hashing;

import graphics.ColorValue;

import app.util.StringBuilderUtils;

public final class AasfColors {
    public final long orange;
    public final long charcoal;
    public final long black;
    public final long yellow;

    /**
     * Each field takes the value a_2.b returns for its own literal, and nothing else writes these
     * fields after construction.
     */
    public AasfColors() {
        this.orange = androidx.compose.ui.graphics.a_2.b(4294144798L);
        this.charcoal = androidx.compose.ui.graphics.a_2.b(4282795849L);
        this.black = androidx.compose.ui.graphics.a_2.b(4278190080L);
        this.yellow = androidx.compose.ui.graphics.a_2.b(4294956032L);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof AasfColors))
            return false;
        AasfColors aasfColors = (AasfColors) object;
        if (!ColorValue.equalsValue(this.orange, aasfColors.orange))
            return false;
        if (!ColorValue.equalsValue(this.charcoal, aasfColors.charcoal))
            return false;
        if (!ColorValue.equalsValue(this.black, aasfColors.black))
            return false;
        return ColorValue.equalsValue(this.yellow, aasfColors.yellow);
    }

    @Override
    public final int hashCode() {
        int result = ColorValue.hashSeed;
        // Folds the four Hashing.hash values with a multiply-by-31 chain in field order, with
        // yellow added last without a multiplier, so swapping two colors can change the hash.
        return ((((Hashing.hash(this.orange) * 31 + Hashing.hash(this.charcoal)) * 31 + Hashing.hash(this.black)) * 31) + Hashing.hash(this.yellow));
    }

    @Override
    public final String toString() {
        String orange = ColorValue.describe(this.orange);
        String charcoal = ColorValue.describe(this.charcoal);
        String black = ColorValue.describe(this.black);
        String yellow = ColorValue.describe(this.yellow);
        // Only the first five pieces go through StringBuilderUtils.buildFiveStrings; the black and
        // yellow parts are appended after its result with plain concatenation.
        return StringBuilderUtils.buildFiveStrings("AASFColors(orange=", orange, ", charcoal=", charcoal, ", black=") + black + ", yellow=" + yellow + ")";
    }
}
