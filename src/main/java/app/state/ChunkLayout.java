/*
 * Describes one chunk of measured items laid end to end along a main axis, which is width when
 * reversed is false and height when it is true. The constructor sums the items' main-axis sizes
 * and keeps the largest cross-axis size. place then turns the items into packed offsets and wraps
 * them in a PositionedChunk. Each item is aligned across the axis with the horizontal or vertical
 * alignment. Only the alignment for the active axis must be non-null.
 */
package app.state;

import geometry.OffsetPacking;

import java.util.ArrayList;
import java.util.List;

import layout.MeasuredItem;

import ui.HorizontalAlign;
import ui.HorizontalBias;
import ui.VerticalAlign;
import ui.VerticalBias;

import unit.Direction;

public final class ChunkLayout {

    public final int index;

    public final Object key;

    /**
     * Measured items of this chunk.
     */
    public final List items;
    /**
     * Picks the main axis: false sums widths, true sums heights.
     */
    public final boolean reversed;

    /**
     * Sum of the item sizes.
     */
    public final int size;

    /**
     * Size plus offset, clamped to zero.
     */
    public final int clampedSize;

    /**
     * Largest item size across the stacking direction.
     */
    public final int crossAxisSize;
    public final int padding;
    public final boolean wrap;

    /**
     * Stored from the constructor's placeableOffset and added to startOffset in place.
     */
    public final int alignmentOffset;
    public final long durationMs;
    /**
     * Added to size to get clampedSize; ChunkLayoutFactory passes the item spacing here.
     */
    public final int offset;
    public final PlacementTracker lineInfo;
    public final Direction constraints;
    public final HorizontalAlign horizontalMeasure;
    public final VerticalAlign verticalMeasure;

    public ChunkLayout(
            int index,
            List items,
            boolean reversed,
            HorizontalAlign horizontalMeasure,
            VerticalAlign verticalMeasure,
            Direction constraints,
            boolean wrap,
            int padding,
            int placeableOffset,
            PlacementTracker lineInfo,
            int offset,
            long durationMs,
            Object key) {
        this.index = index;
        this.items = items;
        this.reversed = reversed;
        this.horizontalMeasure = horizontalMeasure;
        this.verticalMeasure = verticalMeasure;
        this.constraints = constraints;
        this.wrap = wrap;
        this.padding = padding;
        this.alignmentOffset = placeableOffset;
        this.lineInfo = lineInfo;
        this.offset = offset;
        this.durationMs = durationMs;
        this.key = key;

        // size sums each item's main-axis extent and crossAxisSize keeps the largest extent on the
        // other axis. For example, when not reversed, items of 10×5 and 20×8 give size 30 and
        // crossAxisSize 8.
        int size = 0;
        int crossAxisSize = 0;

        int length = items.size();

        for (int i = 0; i < length; i++) {
            final MeasuredItem element = (MeasuredItem) items.get(i);

            size += this.reversed ? element.height : element.width;
            crossAxisSize = Math.max(crossAxisSize, !this.reversed ? element.height : element.width);
        }

        this.size = size;

        // offset may be negative, so the sum is clamped: size 30 with offset 4 gives 34, and with
        // offset -40 gives 0.
        final int adjustedSize = this.size + this.offset;

        this.clampedSize = adjustedSize >= 0 ? adjustedSize : 0;

        this.crossAxisSize = crossAxisSize;
    }

    /**
     * i is where the main axis starts. Each item is placed at the running position, which then
     * advances by that item's main extent. With i 100 and widths 10 and 20, the items land at 100
     * and 110 and the position ends at 130.
     */
    public final PositionedChunk place(final int i, final int w,
            final int h) {
        final List positions = new ArrayList();
        int startOffset;
        int mainAxisSize;

        // Both branches start the running position at i; only startOffset differs, taking w when
        // not reversed and h when reversed.
        if (!this.reversed) {
            mainAxisSize = i;
            startOffset = w;
        }

        else {
            mainAxisSize = i;
            startOffset = h;
        }

        for (int index = 0, count = this.items.size(); index < count; index++) {
            MeasuredItem placeable = (MeasuredItem) this.items.get(index);
            long offset;

            // Reversed: x comes from aligning the item's width within w, and y is the running
            // position.
            if (this.reversed) {
                HorizontalAlign horizontal = this.horizontalMeasure;
                if (horizontal == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                int horizontalPosition = ((HorizontalBias) horizontal)
                        .align(placeable.width, w, this.constraints);

                offset = OffsetPacking.pack(horizontalPosition, mainAxisSize);
            }

            else {
                // Not reversed: x is the running position, and y comes from aligning the item's
                // height within h.
                VerticalAlign vertical = this.verticalMeasure;
                if (vertical == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                int verticalPosition = ((VerticalBias) vertical)
                        .align(placeable.height, h);

                offset = OffsetPacking.pack(mainAxisSize, verticalPosition);
            }

            mainAxisSize += this.reversed ? placeable.height : placeable.width;

            positions.add(new PlacedItem(offset, placeable));
        }

        // The chunk is reported with the padding negated and with startOffset plus
        // alignmentOffset, alongside startOffset itself.
        return new PositionedChunk(
                i,
                this.index,
                this.key,
                this.size,
                -this.padding,
                startOffset + this.alignmentOffset,
                this.reversed,
                positions,
                this.lineInfo,
                this.durationMs,
                this.wrap,
                startOffset);
    }
}
