/*
 * Holds preference values in a map keyed by PreferenceKey that can be edited until its
 * AtomicBoolean flag is true, after which every set call throws IllegalStateException. Equality
 * and hash code use the map alone, so two instances with the same entries are equal whatever their
 * frozen state.
 */
package app.preferences;

import androidx.compose.ui.platform.f1_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import collect.CollectionHelpers;

import checks.Preconditions;

public final class MutablePreferences extends Preferences {
    public final Map preferencesMap;
    public final AtomicBoolean frozen;

    /**
     * Starts from an empty LinkedHashMap, so toString lists entries in the order they were first
     * set.
     */
    public MutablePreferences(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    public MutablePreferences(Map preferencesMap, boolean frozen) {
        Preconditions.checkNotNullParameter(preferencesMap, "preferencesMap");
        this.preferencesMap = preferencesMap;
        this.frozen = new AtomicBoolean(frozen);
    }

    // Throws once the preferences have been frozen
    public final void checkNotFrozen() {
        if(!this.frozen.get()) {
            return;
        }
        throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
    }

    // A null value removes the key; sets are stored as unmodifiable copies
    public final void set(PreferenceKey key, Object value) {
        Preconditions.checkNotNullParameter(key, "key");
        this.checkNotFrozen();
        Map map = this.preferencesMap;
        if(value == null) {
            this.checkNotFrozen();
            map.remove(key);
            return;
        }
        if(value instanceof Set) {
            Set set = Collections.unmodifiableSet(CollectionHelpers.toSet(((Iterable)value)));
            Preconditions.checkNotNullExpressionValue(set, "unmodifiableSet(value.toSet())");
            map.put(key, set);
            return;
        }
        map.put(key, value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only another MutablePreferences can be equal, and the frozen flags are not compared.
        return other instanceof MutablePreferences ? Preconditions.areEqual(this.preferencesMap, ((MutablePreferences)other).preferencesMap) : false;
    }

    @Override
    public final int hashCode() {
        return this.preferencesMap.hashCode();
    }

    @Override
    public final String toString() {
        // Entries are separated by a comma and a newline, with the opening and closing braces each
        // on their own line.
        return CollectionHelpers.joinToString(this.preferencesMap.entrySet(), ",\n", "{\n", "\n}", f1_2.J, 24);
    }
}
