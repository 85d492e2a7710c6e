package au.com.melmeren.application.model.filter.impl;

import android.content.Context;

import au.com.melmeren.application.model.filter.CriterionKeys;
import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.ISpatialObject;
import au.com.melmeren.model.geo.Location;
import au.com.melmeren.model.geo.Point;

import app.criteria2.ProviderCriterion;

import filter.ISpatialFilter;

import geometry.PlanarGeometryOps;

/** Holds while the current position lies in the fence. */
public class FenceFilter extends ProviderCriterion implements ISpatialFilter {
    private static final PlanarGeometryOps OPS = new PlanarGeometryOps();
    private Fence fence;

    public Fence getFence() {
        return fence;
    }

    public void setFence(Fence fence) {
        this.fence = fence;
    }

    @Override
    public ISpatialObject getSpatialObject() {
        return fence;
    }

    @Override
    public String getCriterionProviderKey() {
        return CriterionKeys.Fences.name();
    }

    /** The data is the current position: a Location, a geometry or an Android location. */
    @Override
    public boolean evaluateInternal(Context context, Object data) {
        Geometry position = null;
        if (data instanceof Location) {
            position = ((Location) data).getPoint();
        } else if (data instanceof Geometry) {
            position = (Geometry) data;
        } else if (data instanceof updates.PendingRules) {
            position = ((updates.PendingRules) data).getPoint();
        } else if (data instanceof android.location.Location) {
            android.location.Location location = (android.location.Location) data;
            position = new Point(location.getLatitude(), location.getLongitude());
        }
        return position != null && fence != null && fence.getGeometry() != null
                && OPS.intersects(position, fence.getGeometry());
    }
}
