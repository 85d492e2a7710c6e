package mapper;

import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.point.net.engine.FenceInfo;

/** The public form of a rule's fence, as zone entry and exit broadcasts and listeners get it. */
public final class FenceMapper {
    private FenceMapper() {
    }

    public static FenceInfo toFenceInfo(Fence fence) {
        return new FenceInfo(fence.getID(), fence.getName(), fence.getApplicationId(), fence.getGeometry(),
                fence.getDescription());
    }
}
