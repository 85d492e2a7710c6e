/*
 * Raw HashMap subtype with helpers that build unmodifiable one-entry or two-entry string maps.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringMap extends HashMap {
    public StringMap(HashMap hashMap) {
        super(hashMap);
    }

    public static Map ofPair(String key, String value) {
        HashMap hashMap = new HashMap(1);
        hashMap.put(key, value);
        return Collections.unmodifiableMap(hashMap);
    }

    public static Map ofPairs(String key1, String value1, String key2, String value2) {
        // When key1 equals key2, the second put overwrites the first, leaving one entry holding
        // value2.
        HashMap hashMap = new HashMap(2);
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        return Collections.unmodifiableMap(hashMap);
    }
}
