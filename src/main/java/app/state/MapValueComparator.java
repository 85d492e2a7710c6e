/*
 * Orders PositionedChunks by the Integer their key maps to in the given map: ascending when mode
 * is 0 and descending otherwise by swapping the arguments. The map is read at each comparison
 * rather than copied.
 */
package app.state;

import java.util.Comparator;
import java.util.Map;

import support.AppLocaleSupport;

public final class MapValueComparator implements Comparator {

    public final int mode;
    public final Map map;

    public MapValueComparator(final Map map, final int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final int compare(Object o0, Object o1) {
        switch (this.mode) {
            case 0: {
                return AppLocaleSupport
                        .compareValues((Integer) this.map.get(((PositionedChunk) o0).key),
                                (Integer) this.map.get(((PositionedChunk) o1).key));
            }
            default:
                return AppLocaleSupport
                        .compareValues((Integer) this.map.get(((PositionedChunk) o1).key),
                                (Integer) this.map.get(((PositionedChunk) o0).key));
        }
    }
}
