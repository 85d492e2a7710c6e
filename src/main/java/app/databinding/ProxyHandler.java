/*
 * Wraps one untyped target object and, depending on which constructor built it, acts as one of
 * many unrelated helpers. These include a reader of notification parameters from a Bundle, an
 * error-correcting decoder, a field writer for a message output, a swipe-dismiss check, a
 * scheduler-config factory, a text-change listener, a remote-call executor and several small
 * callbacks. Each method casts target to the one type it needs, so a method works only on an
 * instance built with a matching target; any other target ends in a ClassCastException. The
 * notification getters all go through getStringParam and then parse, logging and returning null on
 * bad values.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.c_2;
import com.google.android.gms.internal.clearcut.e3_2;
import com.google.android.gms.internal.clearcut.f_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.vision.k2_2;
import com.google.android.gms.internal.vision.q1_2;
import com.google.android.gms.internal.vision.w2_2;
import com.google.android.gms.internal.vision.y0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.landmarksid.lo.core.LandmarksSDKWorker;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import analytics.EventListener;
import api.StatusHandler;
import api.TaskCallback;
import api.TaskListener;
import app.codec.CodecTable;
import app.codec.DelegatingAdapter;
import app.codec.FrameCache;
import app.image.DismissListener;
import app.sdk.util.MenuHost;
import app.sdk.util.MenuListener2;
import binder.BinderProxy;
import binder.ParcelUtils;
import adapters.TextBindingAdapters;
import builders.ConfigBuilder;
import callback.Listener;
import client.ApiClient;
import client.BaseClient;
import client.ParcelableRequest;
import config.ConfigHolder;
import contact.ContactViewModel;
import data.DataItem;
import dispatch.HandlerRegistry;
import frames.Frame;
import galois.GaloisFields;
import inject.ValueProvider;
import menu.MenuState;
import priority.PriorityLevel;
import provider.Factory;
import question.QuestionBuilder;
import remote.RemoteClient;
import remote.RemoteServiceProxy;
import scheduling.ScheduleConfig;
import scheduling.ScheduleFlag;
import scheduling.SchedulerConfig;
import store.ObjectStore;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskResult;
import time.TimeSource;
import tracking.AppServices;
import tracking.ResponseHandler;
import tracking.ResponseListener;
import tracking.SessionLogger;
import ui.view.ViewPredicate;
import viewsupport.LayoutDirections;
import viewsupport.ViewAnimators;
import worker.WorkerCallback;

public final class ProxyHandler implements InverseBindingListener, Listener, FrameCache, MenuListener2, Factory, TaskListener, f_2, TaskCallback, StatusHandler, ResponseListener, ViewPredicate, TaskContinuation, WorkerCallback {

    /**
     * Set by the chosen constructor and cast by each method to the type that method expects; it is
     * public and not final, so outside code can replace it.
     */
    public Object target;

    public ProxyHandler(int i) {
        initByKind(i);
    }

    public static void dispatchAll(Object... args) {
        ProxyHandler[] handlers = HandlerRegistry.handlers;
        for (ProxyHandler handler : handlers) {
            dispatchAll(args);
        }
    }

    public static void clearAll() {
        ProxyHandler[] handlers = HandlerRegistry.handlers;
        for (ProxyHandler handler : handlers) {
            clearAll();
        }
    }

    public static void flushAll(Object... args) {
        ProxyHandler[] handlers = HandlerRegistry.handlers;
        for (ProxyHandler handler : handlers) {
            flushAll(args);
        }
    }

    public ProxyHandler(Object target) {
        this.target = target;
    }

    public ProxyHandler(Object target, int kind) {
        this.target = target;
    }

    /**
     * Rejects a null output, then stores it and points its b field back at this handler, so the
     * two reference each other; writeGroup later passes that b field on when writing nested
     * content.
     */
    public ProxyHandler(com.google.android.gms.internal.vision.a1_2 output) {
        Charset charset = q1_2.a;
        if (output == null) throw new NullPointerException("output");
        this.target = output;
        output.b = this;
    }

    /**
     * Only kinds 21, 25 and 24 set target, to a DelegatingAdapter, a new ThreadLocal or, through
     * initDefault, an ObjectStore; any other kind leaves target null.
     */
    private void initByKind(int i) {
        if (i == 21) {
            this.target = new DelegatingAdapter(GaloisFields.standardField, 17);
            return;
        }
        if (i == 25) {
            this.target = new ThreadLocal<>();
            return;
        }
        if (i == 24) {
            initDefault();
        }
    }

    public ProxyHandler() {
        initDefault();
    }

    private void initDefault() {
        this.target = new ObjectStore();
    }

    /**
     * True when the "gcm.n.e" value equals "1", or when the same key with the long
     * "gcm.notification." prefix does; any other value, including a missing key, gives false, and
     * a null bundle throws.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Shortens keys for log messages: "gcm.n.title" becomes "title", 6 being the length of
     * "gcm.n.", and keys with any other prefix come back unchanged.
     */
    public static String stripPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Picks codewords from bytes starting at offset, corrects them, and copies corrected data
     * bytes back; mode 0 takes every byte, mode 1 the even positions, mode 2 the odd ones.
     * Example: dataLength 10, checkLength 6 and mode 2 give total 16 and step 2, so positions 1,
     * 3, ... 15 fill 8 codewords, 3 check symbols are passed, and positions 1 to 9 are written
     * back.
     */
    public final void correctErrors(byte[] bytes, int offset, int dataLength, int checkLength, int mode) throws ChecksumException {
        int total = dataLength + checkLength;
        int step = mode == 0 ? 1 : 2;
        int[] codewords = new int[total / step];
        for (int index = 0; index < total; index++) {
            if (mode == 0 || index % 2 == mode - 1) {
                // Masking with 255 reads the signed byte as 0 to 255, so a byte of -1 becomes 255
                // rather than a negative codeword.
                codewords[index / step] = bytes[index + offset] & 255;
            }
        }
        try {
            ((DelegatingAdapter) this.target).correctErrors(codewords, checkLength / step);
            // Only the first dataLength positions are written back; the check bytes in the array
            // keep their received values.
            for (int index = 0; index < dataLength; index++) {
                if (mode == 0 || index % 2 == mode - 1) {
                    bytes[index + offset] = (byte) codewords[index / step];
                }
            }
        } catch (ReedSolomonException e) {
            // A decoding failure surfaces as the declared ChecksumException, and bytes is left
            // untouched because write-back happens only after success.
            throw ChecksumException.a();
        }
    }

    /**
     * "1" and any case of "true" give true; a missing key gives null, which Boolean.parseBoolean
     * treats as false.
     */
    public final boolean getBooleanParam(String key) {
        String value = getStringParam(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * A missing or empty value returns null without logging; only text that fails to parse, such
     * as "12a", is logged before null is returned.
     */
    public final Integer getIntegerParam(String key) {
        String value = getStringParam(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int");
            return null;
        }
    }

    /**
     * Empty gives null silently and malformed JSON is logged and also gives null, so callers
     * cannot tell the two apart.
     */
    public final JSONArray getJsonArrayParam(String key) {
        String value = getStringParam(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default");
            return null;
        }
    }

    /**
     * Expects exactly three entries: a colour string, then two numbers read with optInt, which
     * gives 0 for non-numeric entries. For example ["#FF0000", 100, 200] yields the parsed colour
     * followed by 100 and 200.
     */
    public final int[] getLightSettings() {
        JSONArray array = getJsonArrayParam("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            if (array.length() == 3) {
                int parseColor = Color.parseColor(array.optString(0));
                // This one parsed value is refused through IllegalArgumentException so its message
                // reaches the second log line; Color.parseColor also throws that type for strings
                // it cannot parse.
                if (parseColor == -16777216) {
                    throw new IllegalArgumentException("Transparent color is invalid");
                }
                settings[0] = parseColor;
                settings[1] = array.optInt(1);
                settings[2] = array.optInt(2);
                return settings;
            }
            // A wrong length is thrown as JSONException only to reach the shared logging path
            // below.
            throw new JSONException("lightSettings don't have all three fields");
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * "link_android" wins; the plain "link" value is read only when that one is missing or empty.
     */
    public final Uri getLink() {
        String link = getStringParam("gcm.n.link_android");
        if (TextUtils.isEmpty(link)) link = getStringParam("gcm.n.link");
        if (TextUtils.isEmpty(link)) return null;
        return Uri.parse(link);
    }

    /**
     * Reads the array under key plus "_loc_args" and turns each entry into a string with
     * optString, so a number 5 becomes "5"; a missing array gives null, an empty one a zero-length
     * array.
     */
    public final Object[] getLocArgs(String key) {
        JSONArray array = getJsonArrayParam(key.concat("_loc_args"));
        if (array == null) return null;
        int length = array.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = array.optString(i);
        }
        return args;
    }

    public final String getLocKey(String key) {
        return getStringParam(key.concat("_loc_key"));
    }

    /**
     * Mirrors getIntegerParam but parses a long, so values past the int range still succeed.
     */
    public final Long getEventTime() {
        String value = getStringParam("gcm.n.event_time");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + value + ") into a long");
            return null;
        }
    }

    /**
     * A literal value under key wins. Otherwise the "_loc_key" value names a string resource in
     * packageName; getIdentifier returns 0 when there is none, which is logged and yields null.
     * With "_loc_args" present the resource is formatted, e.g. "%1$s items" with ["5"] gives "5
     * items"; a format needing more arguments than supplied is logged and yields null.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getStringParam(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getLocKey(key);
        if (!TextUtils.isEmpty(locKey)) {
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            if (identifier == 0) {
                Log.w("NotificationParams", stripPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                Object[] locArgs = getLocArgs(key);
                if (locArgs == null) return resources.getString(identifier);
                try {
                    return resources.getString(identifier, locArgs);
                } catch (MissingFormatArgumentException e) {
                    Log.w("NotificationParams", "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e);
                    return null;
                }
            }
        }
        return null;
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that one is present.
    public final String getStringParam(String key) {
        // target must be a Bundle, and a key that is present is read as given. With only
        // "gcm.notification.title" stored, "gcm.n.title" reads that value, and with neither stored
        // the result is null.
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String altKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (((Bundle) this.target).containsKey(altKey)) key = altKey;
        }
        return bundle.getString(key);
    }

    /**
     * Needs at least two entries; a single entry or an empty array goes through JSONException to
     * the log and returns null. Entries are read with optLong, so non-numeric ones become 0.
     */
    public final long[] getVibrateTimings() {
        JSONArray array = getJsonArrayParam("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            if (array.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = array.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                timings[i] = array.optLong(i);
            }
            return timings;
        } catch (JSONException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
            return null;
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Returns a copy that keeps only "from" and keys starting with "google.c.a."; removal happens
     * on the copy while iterating the original's key set, so the set being iterated is never
     * modified.
     */
    public final Bundle getFilteredBundle() {
        Bundle bundle = new Bundle((Bundle) this.target);
        for (String key : ((Bundle) this.target).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * Each listener is registered once, compared with equals; a repeat is logged and ignored. The
     * listener and its new wrapper are recorded as a pair in list c. Outside the lock, the wrapper
     * is handed to f directly, or, when f is null or the direct call throws one of the listed
     * exceptions, to b inside a q0_2 task.
     */
    public final void registerEventListener(EventListener listener) {
        ((e1_2) this.target).getClass();
        com.google.android.gms.internal.measurement.a1_2 wrapper;
        // The lock covers both the duplicate scan and the add, so two threads registering the same
        // listener cannot both pass the check.
        synchronized (((e1_2) this.target).c) {
            int i = 0;
            while (true) {
                if (i >= ((e1_2) this.target).c.size()) {
                    wrapper = new com.google.android.gms.internal.measurement.a1_2(listener);
                    ((e1_2) this.target).c.add(new Pair(listener, wrapper));
                    break;
                } else if (listener.equals(((Pair) ((e1_2) this.target).c.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                } else {
                    i++;
                }
            }
        }
        if (((e1_2) this.target).f == null) {
            ((e1_2) this.target).b(new q0_2((e1_2) this.target, wrapper, 1));
            return;
        }
        try {
            ((e1_2) this.target).f.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            ((e1_2) this.target).b(new q0_2((e1_2) this.target, wrapper, 1));
        }
    }

    /**
     * target is the content string; when it is null the message reads "Missing required
     * properties: content", the leading space in " content" giving the gap after the colon.
     */
    public final QuestionBuilder build() {
        String missing = ((String) this.target) == null ? " content" : "";
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new QuestionBuilder((String) this.target);
    }

    /**
     * Keeps a copy made by Bundle's copy constructor, so later adds or removes on the caller's
     * bundle do not show up here; a null bundle throws with the message "data".
     */
    public ProxyHandler(Bundle bundle) {
        if (bundle == null) throw new NullPointerException("data");
        this.target = new Bundle(bundle);
    }

    /**
     * Passes the field number with type code 3, the same opening step writeGroup uses; a group
     * written by hand is closed with endGroupField for the same field number.
     */
    public final void startGroupField(int i) {
        ((com.google.android.gms.internal.vision.a1_2) this.target).C(i, 3);
    }

    /**
     * doubleToRawLongBits keeps every NaN bit pattern as is, where doubleToLongBits would fold
     * them into one; the 64 bits go out with type code 1.
     */
    public final void writeDouble(int i, double value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        long bits = Double.doubleToRawLongBits(value);
        output.C(i, 1);
        output.Q(bits);
    }

    public final void writeFloat(int i, float value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        int bits = Float.floatToRawIntBits(value);
        output.C(i, 5);
        output.T(bits);
    }

    /**
     * Makes exactly the same calls as writeSFixed32, so the signed and unsigned fixed forms
     * produce the same output here.
     */
    public final void writeFixed32(int i, int value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 5);
        output.T(value);
    }

    /**
     * Identical to writeUInt64: both pass the long unchanged to E with type code 0.
     */
    public final void writeInt64(int i, long value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 0);
        output.E(value);
    }

    public final void writeBytes(int i, y0_2 bytes) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 2);
        output.F(bytes);
    }

    /**
     * message must be a k2_2, or the cast throws ClassCastException.
     */
    public final void writeMessage(int i, w2_2 schema, Object message) {
        ((com.google.android.gms.internal.vision.a1_2) this.target).D(i, (k2_2) message, schema);
    }

    /**
     * Reads the table's values array directly, so an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final int valueAt(int i) {
        return ((CodecTable) this.target).values[i];
    }

    public final void writeBool(int i, boolean value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 0);
        output.A((byte) (value ? 1 : 0));
    }

    /**
     * True only when no custom tag is set and the logger's tag is loggable at level 3; with a
     * custom tag it returns false without consulting the logger.
     */
    public final boolean shouldLogDebug() {
        if (TextUtils.isEmpty(((AppServices) this.target).customTag)) {
            SessionLogger logger = ((AppServices) this.target).logger;
            AppServices.checkInitialized(logger);
            if (Log.isLoggable(logger.getTag(), 3)) return true;
        }
        return false;
    }

    /**
     * When s accepts the view, the view is moved one full width sideways, made fully transparent
     * and passed to the dismiss listener if one is set, and true is returned; otherwise nothing
     * changes. The shift is leftward only for direction 0 in a right-to-left layout or direction 1
     * in a left-to-right one: direction 0 gives +width with layout direction 0 and -width with 1.
     */
    @Override
    public final boolean test(View view) {
        if (((SwipeDismissBehavior) this.target).s(view)) {
            WeakHashMap animatorMap = ViewAnimators.animatorMap;
            boolean z = false;
            boolean isRtl = LayoutDirections.getLayoutDirection(view) == 1;
            int direction = ((SwipeDismissBehavior) this.target).d;
            if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) z = true;
            int width = view.getWidth();
            view.offsetLeftAndRight(z ? width : -width);
            view.setAlpha(0.0f);
            DismissListener listener = ((SwipeDismissBehavior) this.target).b;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    public final void endGroupField(int i) {
        ((com.google.android.gms.internal.vision.a1_2) this.target).C(i, 4);
    }

    @Override
    public final Object d() {
        c_2 flags = (c_2) this.target;
        return e3_2.b(c_2.h.getContentResolver(), flags.c);
    }

    /**
     * Uses B like writeEnum, whereas writeUInt32 and writeSInt32 write through K.
     */
    public final void writeInt32(int i, int value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 0);
        output.B(value);
    }

    /**
     * l runs once in every case; when z is false it runs a second time and the worker's b value is
     * pushed into the ConfigHolder obtained for its h.
     */
    @Override
    public final void onFinished(boolean z) {
        ((LandmarksSDKWorker) this.target).getClass();
        LandmarksSDKWorker.l();
        ((LandmarksSDKWorker) this.target).getClass();
        if (z) return;
        ((LandmarksSDKWorker) this.target).getClass();
        LandmarksSDKWorker.l();
        ConfigHolder.getInstance(((LandmarksSDKWorker) this.target).h).update(((LandmarksSDKWorker) this.target).b);
    }

    public final void writeFixed64(int i, long value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 1);
        output.Q(value);
    }

    @Override
    public final void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        ((ResponseHandler) this.target).handleResponse(url, status, error, body, headers);
    }

    /**
     * Opens with type code 3, lets the schema write the group's fields into output.b, then closes
     * with type code 4 on the same field number. When the output-taking constructor built this
     * handler and b has not been reassigned since, output.b is this handler, so the fields come
     * back through these write methods.
     */
    public final void writeGroup(int i, w2_2 schema, Object message) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        k2_2 group = (k2_2) message;
        output.C(i, 3);
        schema.b(group, output.b);
        output.C(i, 4);
    }

    @Override
    public final int getCount() {
        return ((CodecTable) this.target).source.getCount();
    }

    public final void writeEnum(int i, int value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 0);
        output.B(value);
    }

    /**
     * Builds a SchedulerConfig from the supplied clock and one ScheduleConfig per priority:
     * DEFAULT with delay 30000, HIGHEST with 1000, and VERY_LOW with 86400000 plus the DEVICE_IDLE
     * flag, each with maxDelay 86400000. A null clock throws NullPointerException only after the
     * three entries are built.
     */
    @Override
    public final Object get() {
        TimeSource clock = (TimeSource) ((ValueProvider) this.target).get();
        j3_2 builder = new j3_2(22, 0);
        PriorityLevel defaultPriority = PriorityLevel.DEFAULT;
        ConfigBuilder defaultBuilder = new ConfigBuilder(21, 0);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        defaultBuilder.delay = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        ScheduleConfig defaultConfig = defaultBuilder.build();
        ((Map) builder.d).put(defaultPriority, defaultConfig);
        PriorityLevel highestPriority = PriorityLevel.HIGHEST;
        ConfigBuilder highestBuilder = new ConfigBuilder(21, 0);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        highestBuilder.delay = 1000L;
        highestBuilder.maxDelay = 86400000L;
        ScheduleConfig highestConfig = highestBuilder.build();
        ((Map) builder.d).put(highestPriority, highestConfig);
        PriorityLevel lowPriority = PriorityLevel.VERY_LOW;
        ConfigBuilder lowBuilder = new ConfigBuilder(21, 0);
        Set lowFlags = Collections.emptySet();
        if (lowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        lowBuilder.flags = lowFlags;
        lowBuilder.delay = 86400000L;
        lowBuilder.maxDelay = 86400000L;
        ScheduleFlag[] idleFlags = {ScheduleFlag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        // Replaces the empty set assigned just above, so VERY_LOW is the only priority restricted
        // by a flag.
        lowBuilder.flags = idleFlagSet;
        ScheduleConfig lowConfig = lowBuilder.build();
        ((Map) builder.d).put(lowPriority, lowConfig);
        builder.c = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Counts configured priorities against all PriorityLevel constants, so the three entries
        // above pass only if the enum has no further constants.
        if (((Map) builder.d).keySet().size() < PriorityLevel.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map configs = (Map) builder.d;
        // The builder gets a fresh map, so the map handed to SchedulerConfig cannot be changed
        // through later use of the builder.
        builder.d = new HashMap<>();
        TimeSource builtClock = (TimeSource) builder.c;
        return new SchedulerConfig(builtClock, configs);
    }

    public final void writeUInt64(int i, long value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 0);
        output.E(value);
    }

    /**
     * Only calls getClass on the host, so a null or non-MenuHost target throws and otherwise
     * nothing happens; onChanged and onClosed behave the same way.
     */
    @Override
    public final void onOpened(MenuState state) {
        ((MenuHost) this.target).getClass();
    }

    public final void writeSFixed32(int i, int value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 5);
        output.T(value);
    }

    public final void writeSFixed64(int i, long value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 1);
        output.Q(value);
    }

    /**
     * Passes the int to K without the zigzag step that writeSInt32 applies.
     */
    public final void writeUInt32(int i, int value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 0);
        output.K(value);
    }

    // Zigzag-encodes the value before writing it as a varint.
    public final void writeSInt64(int i, long value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 0);
        // Example: 0 maps to 0, -1 to 1, 1 to 2 and -2 to 3; value >> 63 is all ones for negatives
        // and zero otherwise.
        output.E(value >> 63 ^ value << 1);
    }

    @Override
    public final void accept(Object obj) {
        DataItem item = (DataItem) obj;
    }

    // Zigzag-encodes the value before writing it as a varint.
    public final void writeSInt32(int i, int value) {
        com.google.android.gms.internal.vision.a1_2 output = (com.google.android.gms.internal.vision.a1_2) this.target;
        output.C(i, 0);
        // In 32-bit arithmetic, -3 becomes (-1) ^ (-6) = 5 and 3 becomes 0 ^ 6 = 6.
        output.K((value >> 31) ^ (value << 1));
    }

    @Override
    public final void onChanged(MenuState state) {
        ((MenuHost) this.target).getClass();
    }

    @Override
    public final Frame getFrame(int i) {
        return null;
    }

    @Override
    public final void onClosed(MenuState state) {
        ((MenuHost) this.target).getClass();
    }

    @Override
    public final int getSize() {
        return ((CodecTable) this.target).source.getSize();
    }

    /**
     * Copies the input's current text into the view model's text property through l; when the
     * binding has no view model or the property is null, the edit is dropped.
     */
    @Override
    public final void onChange() {
        String text = TextBindingAdapters.getTextString(((LoginBinding) this.target).input);
        ContactViewModel contactViewModel = ((LoginBinding) this.target).viewModel;
        if (contactViewModel != null && contactViewModel.text != null) {
            contactViewModel.text.l(text);
        }
    }

    /**
     * Hands the Status, a null value and the target TaskResult to setResultOrError.
     */
    @Override
    public final void onResult(Object obj) {
        TextBindingAdapters.setResultOrError((Status) obj, null, (TaskResult) this.target);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final Object apply(PendingTask task) {
        return null;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onFrameDrawn() {
    }

    /**
     * Sends the request to the service binder with transaction code 1, passing null for the reply
     * parcel so nothing is read back, and sets the result to null once transact returns.
     */
    @Override
    public final void execute(ApiClient apiClient, Object obj) {
        try {
            ParcelableRequest request = (ParcelableRequest) this.target;
            BaseClient baseClient = (RemoteClient) apiClient;
            TaskResult result = (TaskResult) obj;
            BinderProxy proxy = (RemoteServiceProxy) baseClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int version = ParcelUtils.version;
            // The parcel carries 0 for a null request, or 1 followed by the request's own fields,
            // so the receiver can tell the two cases apart.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }

            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }

            result.setResult(null);
        } catch (Throwable th) {
            // Any throwable, checked ones such as RemoteException included, is rethrown unchanged,
            // neither wrapped nor declared.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrowUnchecked(th), and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
