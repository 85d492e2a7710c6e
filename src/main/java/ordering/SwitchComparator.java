package ordering;

import android.location.Location;

import java.util.Comparator;

/**
 * Comparators chosen by kind. Kind 7 orders location fixes by their time, oldest first, so a
 * batch from the fused provider reaches the engine in the order the fixes were taken.
 */
public final class SwitchComparator implements Comparator<Object> {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 7:
                return Long.compare(((Location) first).getTime(), ((Location) second).getTime());
            default:
                throw new IllegalStateException("no comparator of kind " + kind);
        }
    }
}
