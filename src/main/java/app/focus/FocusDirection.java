/*
 * Value wrapper around an integer focus direction code; it is compared and hashed by that integer
 * alone, and its text form comes from directionName.
 */
package app.focus;

public final class FocusDirection {
    public final int value;

    public FocusDirection(int value) {
        this.value = value;
    }

    /**
     * Maps codes 1 to 8 to Next, Previous, Left, Right, Up, Down, Enter and Exit. Any other code,
     * such as 0 or 9, yields "Invalid FocusDirection" rather than throwing.
     */
    public static String directionName(int i) {
        // The nested checks return early for codes 1 to 7; only code 8 reaches the end with
        // matches still true, and any other code clears it.
        boolean matches = true;
        String next = "Next";
        if (!(i == 1 ? matches : false)) {
            if (!(i == 2 ? matches : false)) {
                String left = "Left";
                if (!(i == 3 ? matches : false)) {
                    String right = "Right";
                    if (i == 4 ? matches : false) {
                        return right;
                    }
                    String up = "Up";
                    if (i == 5 ? matches : false) {
                        return up;
                    }
                    String down = "Down";
                    if (i == 6 ? matches : false) {
                        return down;
                    }
                    String enter = "Enter";
                    if (i == 7 ? matches : false) {
                        return enter;
                    }
                    String exit = "Exit";
                    if (i != 8) {
                        matches = false;
                    }
                    return matches ? exit : "Invalid FocusDirection";
                }
                return left;
            }
            return "Previous";
        }

        return next;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another FocusDirection with the same code; null and other types give
        // false.
        boolean sameType = obj instanceof FocusDirection;
        boolean result = false;
        if (sameType) {
            int otherValue = ((FocusDirection) obj).value;
            if (this.value == otherValue) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash is the code itself, which keeps it consistent with equals.
        return this.value;
    }

    @Override
    public final String toString() {
        return directionName(this.value);
    }
}
