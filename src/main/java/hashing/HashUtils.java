package hashing;

import java.util.HashSet;
import java.util.Map;

/**
 * Small statics of the location SDK's data classes and schema checks: a step of a data class's hashCode
 * and toString, Room's schema-check message and column-map helpers.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** One step of a data class hashCode for a float field: adds Float.hashCode(value), then multiplies. */
    public static int hashFloat(float value, int result, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    /** The last two parts of a data class toString: the last value and the closing text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Room's schema-mismatch message: "Table.\n Expected:\n" + expected + "\n Found:\n" + found. */
    public static String concat(String head, Object expected, String middle, Object found) {
        return head + expected + middle + found;
    }

    /** Puts the table's last column and starts its foreign-key set, sized for the keys added next. */
    public static <V> HashSet putColumn(Map<String, V> columns, String name, V column, int foreignKeys) {
        columns.put(name, column);
        return new HashSet(foreignKeys);
    }
}
