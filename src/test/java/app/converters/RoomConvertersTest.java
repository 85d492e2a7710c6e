package app.converters;

import static org.junit.Assert.assertEquals;

import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pending-fence column: the fence of a pending entry is stored as JSON and read back whole. */
@RunWith(RobolectricTestRunner.class)
public class RoomConvertersTest {

    @Test
    public void pendingFenceColumnKeepsTheFenceAndItsGeometry() {
        Fence fence = new Fence();
        fence.setID("fence-9");
        fence.setName("Forecourt");
        fence.setGeometry(new Circle(new Point(-37.81, 144.96), 150));
        RoomConverters converters = new RoomConverters();

        Fence stored = converters.toGeometry(converters.fromGeometry(fence), Fence.class);

        assertEquals("Forecourt", stored.getName());
        assertEquals(fence.getGeometry(), stored.getGeometry());
    }
}
