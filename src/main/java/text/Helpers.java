package text;

/**
 * The three-part string joins that the partner screens, the year-in-review link and the receivers call.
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
}
