/*
 * Builds a ChunkLayout for an item index. Each item's content is measured once, and the measured
 * list is cached per index in the shared MeasureCache. The constructor fixes one constraint key
 * that is bounded across the stacking axis and unbounded along it. createLayout then takes layout
 * options from the ChunkSpec, drops the spacing after the last item and hands everything to
 * ChunkLayout.
 */
package app.state;

import fn.BinaryFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import layout.MeasurableItem;

import lazy.ContentFactory;
import lazy.ItemProvider;
import lazy.MeasureCache;

import sizing.SizeConstraints;

import unit.ConstraintsUtil;
import unit.Direction;

import vector.VectorList;

public final class ChunkLayoutFactory {

    public final KeyProvider state;
    public final MeasureCache cacheFactory;
    public final ChunkSpec spec;
    /**
     * Constraint key computed once in the constructor and used for every measurement.
     */
    public final long maxSizeKey;

    public ChunkLayoutFactory(
            long constraints,
            boolean reversed,
            KeyProvider state,
            MeasureCache cache,
            ChunkSpec spec) {
        this.state = state;
        this.cacheFactory = cache;
        this.spec = spec;

        int maxWidth;
        int maxHeight;

        // When reversed, items stack by height, so width stays bounded by the constraints and
        // height is Integer.MAX_VALUE; otherwise it is the other way round.
        if (reversed) {
            maxWidth = ConstraintsUtil.maxWidth(constraints);
            maxHeight = Integer.MAX_VALUE;
        }

        else {
            maxWidth = Integer.MAX_VALUE;
            maxHeight = ConstraintsUtil.maxHeight(constraints);
        }

        this.maxSizeKey = SizeConstraints.of(maxWidth, maxHeight, 5);
    }

    public final ChunkLayout createLayout(final int index) {
        final Object key = this.state.getKey(index);

        List placeables;
        final HashMap cached = this.cacheFactory.placeables;
        // A cache hit returns the earlier list unchanged, and nothing here evicts entries, so an
        // index is measured only once while it stays cached.
        final List sequence = (List) cached.get(index);

        if (sequence == null) {
            final ContentFactory cache = this.cacheFactory.contentFactory;

            // On a miss, the item's key comes from the item provider, its content is subcomposed,
            // and each resulting measurable is measured with maxSizeKey before the list is cached.
            final Object item = ((ItemProvider) cache.itemProvider.invoke()).getKey(index);
            final BinaryFunction block = cache.getContent(index, item);

            VectorList measures = (VectorList) this.cacheFactory.subcomposer.subcompose(item, block);

            placeables = new ArrayList(measures.vector.size);

            for (int i = 0, length = measures.vector.size; i < length; i++) {
                placeables.add(((MeasurableItem) measures.get(i))
                        .measure(this.maxSizeKey));
            }

            cached.put(index, placeables);
        }

        else {
            placeables = sequence;
        }

        final ChunkSpec itemSnapshot = this.spec;

        final PlacementTracker info = itemSnapshot.lineInfo;
        int spacing;

        // Every index except the last gets spec.spacing as the chunk's offset: with itemCount 5
        // and spacing 8, indexes 0 to 3 get 8 and index 4 gets 0.
        if (index != itemSnapshot.itemCount - 1) {
            spacing = itemSnapshot.spacing;
        }

        else {
            spacing = 0;
        }

        Direction constraintsX = itemSnapshot.measureScope.layout.direction;

        return new ChunkLayout(
                index,
                placeables,
                itemSnapshot.reversed,
                itemSnapshot.horizontalMeasure,
                itemSnapshot.verticalMeasure,
                constraintsX,
                itemSnapshot.wrap,
                itemSnapshot.padding,
                itemSnapshot.alignmentOffset,
                info,
                spacing,
                itemSnapshot.durationMs,
                key);
    }

}
