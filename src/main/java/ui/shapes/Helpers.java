package ui.shapes;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

public abstract class Helpers {

    /**
     * Helper to append 3 strings: s0 + s1 + s2
     */
    public static String concatThree(String s0, String s1, String s2) {
        // A null s0 throws NullPointerException in the StringBuilder constructor. A null s1 or s2
        // is appended as "null".
        return new StringBuilder(s0).append(s1).append(s2).toString();
    }

    /**
     * Throws ClassCastException unless the argument is null
     */
    public static void assertNullCompletion(uc.b_2 c) {
        if (c != null) {
            throw new ClassCastException();
        }
    }

    /**
     * ServiceLoader-like loading of the single kotlinx.coroutines.internal.m_2 instance
     */
    public static Iterator loadServicesA() {
        try {
            // Any failure while building the array is rethrown as ServiceConfigurationError,
            // keeping the cause. The message may be null.
            return Arrays.asList(new kotlinx.coroutines.internal.m_2[]{new jk.a_2()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Helper to read a comma-separated string list from a source by key.
     * Returns empty list if key not present.
     */
    public static List readStringList(gj.d_2 source, String key) {
        String raw = source.a(key);
        if (raw != null) {
            // split drops trailing empties, so "a,,b," gives [a, "", b], and "" gives one empty
            // string. The list is fixed-size, and add or remove throws
            // UnsupportedOperationException.
            return Arrays.asList(raw.split(","));
        }
        // Shared immutable empty list; callers must not modify it.
        return Collections.emptyList();
    }

    /**
     * Layout result factory with null checks on inputs
     */
    public static k1.z_2 createPlacementLayout(
            int a, int b, k1.a0_2 alignment, Map alignmentLines, xj.c_2 block) {
        pd.c_2.m(alignmentLines, "alignmentLines");
        pd.c_2.m(block, "placementBlock");
        return new k1.z_2(a, b, alignment, alignmentLines, block);
    }

    /**
     * Invokes the holder with the Main constant and the given block
     */
    public static Object invokeMainSlot(h1.z_2 holder, rj.a_2 block) {
        return holder.a(h1.i_2.Main, block);
    }

    /**
     * Integer arithmetic: ((a * b) / c) + d
     */
    public static int scaleAndOffset(int a, int b, int c, int d) {
        // a * b is computed first and can overflow int. Division truncates toward zero, and c == 0
        // throws ArithmeticException. For example, (7*3)/4 + 1 = 5 + 1 = 6.
        return ((a * b) / c) + d;
    }

    /**
     * Compute hashCode: (value.hashCode() + prevHash) * multiplier
     */
    public static int hashCombine(q1.y_2 value, int prevHash, int multiplier) {
        // For example, a hash of 5 with prevHash 2 and multiplier 31 gives 217. Overflow wraps.
        return (value.hashCode() + prevHash) * multiplier;
    }

    /**
     * Build string and verify: StringBuilder(capacity).append(prefix).toString(), check non-null
     */
    public static String buildAndCheck(int capacity, String prefix, String msg) {
        // capacity only sizes the initial buffer, and a negative value throws
        // NegativeArraySizeException. A null prefix is appended as "null".
        String result = new StringBuilder(capacity).append(prefix).toString();
        pd.c_2.l(result, msg);
        return result;
    }

    /**
     * new StringBuilder(prefix).append(value).toString()
     */
    public static String appendInt(String prefix, int value) {
        // A null prefix throws NullPointerException. The int is appended in decimal.
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * prefix + fragment + suffix
     */
    public static String appendFragment(String prefix, Fragment value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Simple concatenation: a + b
     */
    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * Append 4 strings to a StringBuilder
     */
    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /**
     * Always throws ClassCastException
     */
    public static void throwClassCast(s0.k_2 scope) {
        // The scope is ignored. This method never returns normally.
        throw new ClassCastException();
    }

    /**
     * Concatenate three strings: a + b + c
     */
    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * new StringBuilder(prefix).append(a).append(middle).append(b).toString()
     */
    public static String formatIntPair(String prefix, int a, String middle, int b) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).toString();
    }

    /**
     * StringBuilder append int then String, return toString
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        // Mutates the caller's builder. The returned string includes everything already in sb.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Throws ClassCastException unless the argument is null
     */
    public static void assertNullValue(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws ClassCastException unless the argument is null
     */
    public static void assertNullSlot(h2.h_2 slot) {
        if (slot != null) {
            throw new ClassCastException();
        }
    }

    /**
     * StringBuilder append then append char, return toString
     */
    public static String appendObjectAndChar(StringBuilder sb, Object value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * StringBuilder append String then append char, return toString
     */
    public static String appendStringAndChar(StringBuilder sb, String value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * new StringBuilder().append(a).append(b)
     */
    public static StringBuilder newBuilderWithPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * new StringBuilder(a).append(inner).append(d).append(e).append(f)
     */
    public static StringBuilder buildFiveParts(String a, int inner, String d, int e, String f) {
        // The ints are appended as decimal text between the strings, in argument order.
        return new StringBuilder(a).append(inner).append(d).append(e).append(f);
    }

    /**
     * Returns a new HashMap with one entry
     */
    public static HashMap singletonMap(Class key, cg.a_2 value) {
        HashMap map = new HashMap();
        // HashMap accepts a null key and a null value here.
        map.put(key, value);
        return map;
    }

    /**
     * ServiceLoader-like loading of the single ik.w_2 instance
     */
    public static Iterator loadServicesB() {
        try {
            return Arrays.asList(new ik.w_2[]{new jk.b_2()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Throws ClassCastException unless the argument is null
     */
    public static void assertNullOwner(androidx.lifecycle.j0_2 obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Create a read-only Map from a HashMap copy
     */
    public static Map unmodifiableCopy(HashMap source) {
        // Copies first, so later changes to source do not show through. Writing through the
        // returned view throws UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * new StringBuilder(prefix).append(value).toString()
     */
    public static String appendObject(String prefix, Object value) {
        // A null prefix throws NullPointerException. A null value is appended as "null".
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * new StringBuilder().append(value)
     */
    public static StringBuilder newBuilderWith(String value) {
        return new StringBuilder().append(value);
    }
}
