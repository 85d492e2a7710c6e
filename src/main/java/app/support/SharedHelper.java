/*
 * Bundles several unrelated roles into one class: an integer kind chosen at construction decides
 * what the single Object target holds, and each method casts target to the type its role needs.
 * Calling a method on an instance built for another kind therefore fails with ClassCastException.
 * The roles shown are a key/value builder that boxes primitive arrays into a map and wraps it in
 * build, a bounded pool of reusable items kept in a queue, and a stream-to-file copier that
 * borrows and returns a byte buffer. It also handles menu open, close and hover events,
 * bounding-box computation for geometries, and data-binding listeners that push edited text into
 * view models. A lazily created shared instance of kind 0 is reached through getInstance.
 */
package app.support;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.i2_2;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.z0_2;
import androidx.databinding.e_2;
import androidx.databinding.j_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.z_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygonal;
import au.com.melmeren.point.net.engine.l2_2;

import c3.s1_2;
import c3.t1_2;
import c3.u1_2;

import card.CardViewModel;

import app.databinding.CardNumberBinding;
import app.databinding.RegisterAddressBindingImpl;
import databinding.ScanCardBinding;

import f7.i_2;

import app.core.g0_2;
import app.core.t0_2;

import h5.f_2;

import i7.d_2;
import i7.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import l.b0_2;
import l.g_2;
import l.m_2;
import l.o_2;
import l.q_2;

import l7.h_2;

import mj.s_2;

import o7.c0_2;
import o7.x_2;
import o7.y_2;

import app.register.RegisterViewModel;

import app.scan.callbacks.ScanCardViewModel;

import vd.c_2;

import x0.b_2;

import x4.k_2;

/**
 * Implements many callback interfaces at once; which overrides make sense depends on kind, because
 * each one reads target through its own cast.
 */
public class SharedHelper implements b0_2, m_2, i2_2, z0_2, r2.m_2, e_2, e4.e_2, c_2, z5.c_2, i_2, y_2, o7.a_2, d_2,
        androidx.databinding.d_2 {
    /**
     * Set by the first getInstance call; handleInstanceTarget dereferences it directly, so
     * getInstance must have run first or a NullPointerException follows.
     */
    public static SharedHelper instance;
    // Selects which of the merged roles this instance plays.
    public int kind;
    /**
     * Role object whose type follows from kind: put, putAll and build cast it to Map, which kind
     * 16 supplies, and obtain and release cast it to Queue, which kind 22 supplies.
     */
    public Object target;

    public SharedHelper(int kind) {
        this.kind = kind;
        // Only the kinds listed here get a target built for them; any other kind leaves target
        // null, as for the kind 0 instance made by getInstance.
        switch (kind) {
            case 7:
                target = new b_2();
                break;
            case 8:
                // Chooses the argument 0 on API level 28 and above, 1 below it.
                target = Build.VERSION.SDK_INT >= 28 ? new uk.d_2(0) : new uk.d_2(1);
                break;
            case 11: {
                // Picks one of three classes by API level: 30 and above, exactly 29, or anything
                // lower; for example API 29 gives t1_2.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    target = new u1_2();
                } else if (sdk >= 29) {
                    target = new t1_2();
                } else {
                    target = new s1_2();
                }
                break;
            }
            case 16:
                target = new HashMap<>();
                break;
            case 22:
                target = new ArrayDeque<>();
                break;
            case 24:
                // Hands this helper to the new object, so the two refer to each other; e later
                // passes this target on for kind 24.
                target = new mg.c_2(this, 20);
                break;
            case 26:
                target = new f_2();
                break;
            default:
                break;
        }
    }

    /**
     * Fixes kind 12 and wraps binding, id and queue in a j_2 that also receives this helper.
     */
    public SharedHelper(androidx.databinding.i_2 binding, int id, ReferenceQueue queue) {
        kind = 12;
        target = new j_2(binding, id, this, queue);
    }

    /**
     * Used for kinds whose target the caller supplies, such as the AssetManager read by e for kind
     * 23 or the bindings read by s for kinds 27 and 28.
     */
    public SharedHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 5 with the given source as target.
     */
    public SharedHelper(androidx.biometric.s_2 source) {
        kind = 5;
        target = source;
    }

    /**
     * Delegates to the general constructor with kind 20.
     */
    public SharedHelper(f7.g_2 source) {
        this(source, 20);
    }

    public static void handleInstanceTarget() {
        f0.s1_2.x(instance.target);
    }

    /**
     * Synchronized on the class, so concurrent first calls still create one instance; it is built
     * with kind 0, so its target starts out null.
     */
    public static synchronized SharedHelper getInstance() {
        if (instance == null) {
            instance = new SharedHelper(0);
        }
        return instance;
    }

    // Takes a pooled item, or creates a new one when the pool is empty.
    public final m7.b_2 obtain() {
        m7.b_2 item;
        // Locks the queue itself so obtain and release from different threads don't interleave;
        // poll yields null on an empty queue, which triggers the new allocation below.
        synchronized ((Queue) target) {
            item = (m7.b_2) ((Queue) target).poll();
        }
        return item == null ? new m7.b_2() : item;
    }

    // Returns an item to the pool, which keeps at most 10.
    public final void release(m7.b_2 item) {
        synchronized ((Queue) target) {
            // Items released while 10 are already pooled are dropped and left for garbage
            // collection; for example, with 10 held, an 11th release does nothing.
            if (((Queue) target).size() < 10) {
                ((Queue) target).offer(item);
            }
        }
    }

    // Stores a value, boxing primitive arrays; other types are rejected.
    public final void put(Object value, String key) {
        // A null value is still stored, so the key exists with a null entry.
        if (value == null) {
            ((Map<String, Object>) target).put(key, null);
        } else {
            Class<?> cls = value.getClass();
            // Boxed primitives, String and their object arrays are stored unchanged; only
            // primitive arrays and unsupported types reach the branches below.
            if (cls != Boolean.class && cls != Byte.class && cls != Integer.class && cls != Long.class
                    && cls != Float.class && cls != Double.class && cls != String.class && cls != Boolean[].class
                    && cls != Byte[].class && cls != Integer[].class && cls != Long[].class && cls != Float[].class
                    && cls != Double[].class && cls != String[].class) {
                if (cls == boolean[].class) {
                    Map<String, Object> map = (Map<String, Object>) target;
                    boolean[] values = (boolean[]) value;
                    String tag = k_2.b;
                    // Copies each element into a boxed array of the same length, e.g. {true,
                    // false} becomes Boolean[]{TRUE, FALSE}; an empty array gives an empty
                    // Boolean[].
                    Boolean[] boxed = new Boolean[values.length];
                    for (int index = 0; index < values.length; index++) {
                        boxed[index] = values[index];
                    }
                    map.put(key, boxed);
                } else if (cls == byte[].class) {
                    Map<String, Object> map = (Map<String, Object>) target;
                    byte[] values = (byte[]) value;
                    String tag = k_2.b;
                    Byte[] boxed = new Byte[values.length];
                    for (int index = 0; index < values.length; index++) {
                        boxed[index] = values[index];
                    }
                    map.put(key, boxed);
                } else if (cls == int[].class) {
                    Map<String, Object> map = (Map<String, Object>) target;
                    int[] values = (int[]) value;
                    String tag = k_2.b;
                    Integer[] boxed = new Integer[values.length];
                    for (int index = 0; index < values.length; index++) {
                        boxed[index] = values[index];
                    }
                    map.put(key, boxed);
                } else if (cls == long[].class) {
                    Map<String, Object> map = (Map<String, Object>) target;
                    long[] values = (long[]) value;
                    String tag = k_2.b;
                    Long[] boxed = new Long[values.length];
                    for (int index = 0; index < values.length; index++) {
                        boxed[index] = values[index];
                    }
                    map.put(key, boxed);
                } else if (cls == float[].class) {
                    Map<String, Object> map = (Map<String, Object>) target;
                    float[] values = (float[]) value;
                    String tag = k_2.b;
                    Float[] boxed = new Float[values.length];
                    for (int index = 0; index < values.length; index++) {
                        boxed[index] = values[index];
                    }
                    map.put(key, boxed);
                } else {
                    // Any class left at this point, such as char[] or a List, throws with the key
                    // and class in the message, and nothing is stored for that key.
                    if (cls != double[].class) {
                        throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, cls));
                    }
                    Map<String, Object> map = (Map<String, Object>) target;
                    double[] values = (double[]) value;
                    String tag = k_2.b;
                    Double[] boxed = new Double[values.length];
                    for (int index = 0; index < values.length; index++) {
                        boxed[index] = values[index];
                    }
                    map.put(key, boxed);
                }
            } else {
                ((Map<String, Object>) target).put(key, value);
            }
        }
    }

    /**
     * Runs each entry through put, so an unsupported value throws partway and entries visited
     * before it stay stored; every key must be a String or the cast throws.
     */
    public final void putAll(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            put(entry.getValue(), key);
        }
    }

    @Override
    public final boolean a(o_2 menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void b(int value) {
    }

    @Override
    public void c(int value) {
    }

    @Override
    public final void d(o_2 menu, boolean allMenusAreClosing) {
        ((g0_2) target).s(menu);
    }

    @Override
    public final x_2 e(c0_2 multiModelLoaderFactory) {
        // Picks the loader by kind: 23 wraps the AssetManager target together with this helper, 24
        // uses the object built in the constructor, and every other kind casts target to f_2, as
        // kind 26 provides.
        switch (kind) {
            case 23:
                return new o7.b_2((AssetManager) target, this);
            case 24:
                return new o7.e_2((mg.c_2) target, 1);
            default:
                return new p7.a_2((f_2) target);
        }
    }

    /**
     * Checks Point, Circle and Polygonal in turn, each overwriting the result; a geometry that is
     * itself a BoundingBox comes back unchanged, and any other type gives null.
     */
    public final BoundingBox toBoundingBox(Geometry geometry) {
        BoundingBox boundingBox = null;
        if (geometry instanceof Point) {
            boundingBox = new BoundingBox((Point) geometry, (Point) geometry);
        }
        if (geometry instanceof Circle) {
            Circle circle = (Circle) geometry;
            Point center = circle.getCenter();
            double radius = circle.getRadius();
            // Points at bearings 0, pi/2, pi and 3pi/2 from the center.
            Point offsetPoint = v5.e_2.c(center, 0.0, radius);
            Point offsetPoint2 = v5.e_2.c(circle.getCenter(), 1.5707963267948966d, circle.getRadius());
            Point offsetPoint3 = v5.e_2.c(circle.getCenter(), 3.141592653589793d, circle.getRadius());
            Point offsetPoint4 = v5.e_2.c(circle.getCenter(), 4.71238898038469d, circle.getRadius());
            // Takes latitudes from the points at bearings 0 and pi and longitudes from those at
            // pi/2 and 3pi/2, in the same argument order as the polygon branch, which passes max
            // latitude, max longitude, min latitude, min longitude.
            boundingBox = new BoundingBox(offsetPoint.getLatitude(), offsetPoint2.getLongitude(), offsetPoint3.getLatitude(), offsetPoint4.getLongitude());
        }
        if (geometry instanceof Polygonal) {
            Polygonal polygonal = (Polygonal) geometry;
            boundingBox = polygonal.getBoundingBox();
            // A box already held by the polygon is reused; otherwise it is computed once from the
            // vertices and stored with setCachedBoundingBox for later calls.
            if (boundingBox == null) {
                boolean first = true;
                double maxLatitude = 0.0d;
                double maxLongitude = 0.0d;
                double minLatitude = 0.0d;
                double minLongitude = 0.0d;
                for (Point point : polygonal.getVertices()) {
                    double latitude = point.getLatitude();
                    double longitude = point.getLongitude();
                    // The first vertex seeds all four bounds, so a value below the minimum can
                    // never also exceed the maximum, which is why each else-if suffices; e.g.
                    // vertices (1,5), (3,2), (-2,4) give latitude -2..3 and longitude 2..5.
                    if (first) {
                        first = false;
                        maxLongitude = longitude;
                        minLongitude = longitude;
                        maxLatitude = latitude;
                        minLatitude = latitude;
                        continue;
                    }
                    if (latitude < minLatitude) {
                        minLatitude = latitude;
                    } else if (latitude > maxLatitude) {
                        maxLatitude = latitude;
                    }
                    if (longitude < minLongitude) {
                        minLongitude = longitude;
                    } else if (longitude > maxLongitude) {
                        maxLongitude = longitude;
                    }
                }
                // With no vertices all four bounds stay 0.0, giving a zero-size box at latitude 0,
                // longitude 0, which is then cached.
                boundingBox = new BoundingBox(maxLatitude, maxLongitude, minLatitude, minLongitude);
                polygonal.setCachedBoundingBox(boundingBox);
            }
        }
        return geometry instanceof BoundingBox ? (BoundingBox) geometry : boundingBox;
    }

    // Copies the stream into the file using a pooled buffer.
    @Override
    public final boolean h(Object model, File file, l_2 options) {
        InputStream inputStream = (InputStream) model;
        // Requests a 65536-byte buffer from the target; the finally block hands it back through h
        // whether the copy succeeds or fails.
        byte[] buffer = (byte[]) ((h_2) target).d(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read returns -1 at end of stream; any other count, including 0, is written as
                // is.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failure to close count as failure; the second close
            // in finally has its exception ignored.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // The failure is logged only when the tag is loggable at level 3, and the method
            // returns false either way; the input stream is left open.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((h_2) target).h(buffer);
        }
        return success;
    }

    @Override
    public final void i(Object value) {
        f0.s1_2.x(value);
        throw null;
    }

    @Override
    public final int j(Object font) {
        return ((q2.f_2) font).b;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 k(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    @Override
    public final boolean l(Object font) {
        return ((q2.f_2) font).c;
    }

    @Override
    public final void m(o_2 menu, q_2 item) {
        ((l.i_2) target).h.removeCallbacksAndMessages(null);
        int size = ((l.i_2) target).j.size();
        int index = 0;
        while (true) {
            // Index becomes -1 when no entry matches, and then nothing is posted.
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((l.h_2) ((l.i_2) target).j.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            // Passes the following entry, or null when the menu is the last one, and posts the
            // runnable 200 ms ahead with the menu as its token so that o can cancel it by that
            // token.
            l.h_2 nextInfo = nextIndex < ((l.i_2) target).j.size() ? (l.h_2) ((l.i_2) target).j.get(nextIndex) : null;
            ((l.i_2) target).h.postAtTime(new g_2(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public final boolean n(o_2 menu) {
        // Notifies the window callback when one exists and reports true in both cases.
        Window.Callback callback = ((g0_2) target).C();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Removes only callbacks posted with this menu as token, which are the ones m schedules.
     */
    @Override
    public final void o(o_2 menu, MenuItem menuItem) {
        ((l.i_2) target).h.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void p() {
        of.f_2.e.p();
    }

    @Override
    public final void q(o_2 menu) {
        // The overflow counts as showing only when the menu view and its presenter both exist and
        // e() is true; then the panel is closed, otherwise it is opened only if onPreparePanel
        // agrees.
        ActionMenuView actionMenuView = ((t0_2) target).g.a.b;
        boolean overflowShowing = false;
        if (actionMenuView != null) {
            n_2 presenter = actionMenuView.u;
            if (presenter != null && presenter.e()) {
                overflowShowing = true;
            }
        }
        if (overflowShowing) {
            ((t0_2) target).h.onPanelClosed(108, menu);
        } else if (((t0_2) target).h.onPreparePanel(0, null, menu)) {
            ((t0_2) target).h.onMenuOpened(108, menu);
        }
    }

    @Override
    public final void r(int code, Object data) {
        // Forwards to a shared handler first, then records the code as the receiver's broadcast
        // result.
        of.f_2.e.r(code, data);
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    // Pushes the edited text back into the bound view model.
    @Override
    public final void s() {
        // Kinds 27 and 28 read their specific bindings and every other kind assumes a
        // CardNumberBinding; the text is dropped while the view model or its inputText is not yet
        // bound.
        switch (kind) {
            case 27: {
                String text = ik.c0_2.V(((ScanCardBinding) target).inputView);
                ScanCardViewModel viewModel = ((ScanCardBinding) target).viewModel;
                if (viewModel != null) {
                    j0_2 inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.l(text);
                    }
                }
                return;
            }
            case 28: {
                String text = ik.c0_2.V(((RegisterAddressBindingImpl) target).inputView);
                RegisterViewModel viewModel = ((RegisterAddressBindingImpl) target).viewModel;
                if (viewModel != null) {
                    j0_2 inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.l(text);
                    }
                }
                return;
            }
            default: {
                String text = ik.c0_2.V(((CardNumberBinding) target).inputView);
                CardViewModel viewModel = ((CardNumberBinding) target).viewModel;
                if (viewModel != null) {
                    j0_2 inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.l(text);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void t(j0_2 owner) {
        f0.s1_2.v(owner);
        throw null;
    }

    @Override
    public final void u(vd.g_2 it) {
        // When target is null nothing runs.
        xj.a_2 callback = (xj.a_2) target;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void v(z_2 owner) {
    }

    /**
     * Wraps the map gathered by put and putAll and passes the result to k_2.c before returning it.
     */
    public final k_2 build() {
        k_2 data = new k_2((Map) target);
        k_2.c(data);
        return data;
    }

    public final b_2 getTarget() {
        return (b_2) target;
    }

    @Override
    public final Object a() {
        return s_2.c1(((l2_2) target).r);
    }
}
