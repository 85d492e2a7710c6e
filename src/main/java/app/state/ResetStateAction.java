/*
 * A suspendable two-argument block that moves a ChunkState to a new first index and offset and
 * clears its placement tracking. invoke builds a fresh copy bound to the given completion and runs
 * its body at once. The body never suspends and always returns UnitValue.
 */
package app.state;

import async.Resumable;

import collections.EmptyMapping;

import com.facebook.imagepipeline.nativecode.ResultChecks;

import coroutines.SuspendBlock;

import fn.BinaryFunction;

import gestures.ScrollingScope;

import lang.UnitValue;

import layout.Remeasurer;

public final class ResetStateAction extends SuspendBlock implements BinaryFunction {

    public final ChunkState state;
    public final int startIndex;
    public final int endIndex;

    public ResetStateAction(ChunkState state, final int startIndex, final int endIndex, Resumable completion) {
        super(2, completion);
        this.state = state;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Resumable create(final Object obj, final Resumable completion) {
        return new ResetStateAction(this.state, this.startIndex, this.endIndex, completion);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((ResetStateAction) create((ScrollingScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Rethrows if the resumed value carries a failure, before any state is touched.
        ResultChecks.throwOnFailure(obj);

        ChunkState lazyState = this.state;
        ResourceHolder stateScope = lazyState.scrollPosition;

        // The position is written and its owner cleared before the tracking is reset and a
        // remeasure is requested.
        stateScope.setRange(this.startIndex, this.endIndex);
        stateScope.owner = null;

        PlacementTracker restorer = (PlacementTracker) lazyState.trackerState.getValue();

        // Empty active keys, an empty key map and firstIndex -1 leave the tracker with no
        // remembered placement.
        if (restorer != null) {
            restorer.activeKeys.clear();
            restorer.keyIndexMap = EmptyMapping.INSTANCE;
            restorer.firstIndex = -1;
        }

        Remeasurer inst = (Remeasurer) lazyState.remeasurerState.getValue();

        // The tracker and the remeasurer are both optional, and a null one is skipped.
        if (inst != null) {
            inst.forceRemeasure();
        }

        return UnitValue.INSTANCE;
    }

}
