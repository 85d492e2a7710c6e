package text;

/**
 * The string joins and null checks that the app's screens call; carried over from the merged
 * ui.shapes.Helpers, which also holds library internals.
 */
public abstract class Helpers {

    /**
     * s0 + s1 + s2. A null s0 throws NullPointerException in the StringBuilder constructor; a
     * null s1 or s2 is appended as "null".
     */
    public static String concatThree(String s0, String s1, String s2) {
        return new StringBuilder(s0).append(s1).append(s2).toString();
    }

    /**
     * a + b + c.
     */
    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * a + b.
     */
    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * Throws ClassCastException unless the argument is null.
     */
    public static void assertNullValue(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
