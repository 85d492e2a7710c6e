/*
 * Pairs a rules string with an expiry in seconds, and bases equality, hashing and the text form on
 * both fields.
 */
package app.background;

import checks.Preconditions;
import app.util.StringBuilderUtils;

public final class RulesWithExpiry {
    public final String rulesString;
    public final long expirySeconds;

    public RulesWithExpiry(String rulesString, long expirySeconds) {
        this.rulesString = rulesString;
        this.expirySeconds = expirySeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        // Instances are equal only when both the rules string and the expiry match.
        if (this != obj) {
            if (obj instanceof RulesWithExpiry) {
                RulesWithExpiry rulesWithExpiry = (RulesWithExpiry) obj;
                if (Preconditions.areEqual(this.rulesString, rulesWithExpiry.rulesString)) {
                    if (this.expirySeconds == rulesWithExpiry.expirySeconds) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.rulesString;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        // The long is folded into an int by XOR of its halves; for example, a null rulesString
        // with expiry 3600 hashes to 0 * 31 + 3600 = 3600, and 2^32 folds to 1.
        return (i * 31) + ((int) (this.expirySeconds ^ (this.expirySeconds >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RulesWithExpiry(rulesString=");
        builder.append(this.rulesString);
        builder.append(", expirySeconds=");
        return StringBuilderUtils.appendAndBuild(builder, this.expirySeconds, ")");
    }
}
