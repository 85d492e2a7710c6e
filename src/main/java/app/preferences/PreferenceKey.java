/*
 * Wraps a preference name so it can serve as a map key; equality, hash code and string form all
 * come from the name alone, so two keys built from the same string find the same entry.
 */
package app.preferences;

import checks.Preconditions;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof PreferenceKey)) {
            return false;
        }
        String s = ((PreferenceKey)other).name;
        return Preconditions.areEqual(this.name, s);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
