package app.map.marker;

import android.graphics.drawable.Drawable;

import map.MapMarker;

/**
 * Decides per marker which icon to draw and whether the marker is shown.
 */
public interface MarkerIconProvider {
    Drawable getIcon(MapMarker marker);

    boolean isVisible(MapMarker marker);
}
