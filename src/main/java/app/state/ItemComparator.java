/*
 * Orders ChunkLayouts by the Integer their key maps to in the owner's keyIndexMap: ascending for
 * mode 0, descending for any other mode by swapping the arguments. The map is read on every
 * comparison, so a replaced keyIndexMap takes effect at once.
 */
package app.state;

import java.util.Comparator;

import support.AppLocaleSupport;

public final class ItemComparator implements Comparator {

    public final int mode;
    public final PlacementTracker owner;

    public ItemComparator(final PlacementTracker owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final int compare(Object o0, Object o1) {
        switch (mode) {
            case 0: {
                return AppLocaleSupport
                        .compareValues((Integer) owner.keyIndexMap.get(((ChunkLayout) o0).key),
                                (Integer) owner.keyIndexMap.get(((ChunkLayout) o1).key));
            }
            default: {
                return AppLocaleSupport
                        .compareValues((Integer) owner.keyIndexMap.get(((ChunkLayout) o1).key),
                                (Integer) owner.keyIndexMap.get(((ChunkLayout) o0).key));
            }
        }
    }
}
