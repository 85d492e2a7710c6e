package app.codec;

import android.app.PendingIntent;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.b1_2;
import androidx.work.ListenableWorker;

import api.ApiClient;
import api.BaseClient;
import api.RemoteCall;

import app.core.TaskDispatcher;

import barcode.BarcodeType;
import barcode.BarcodeWriter;

import beep.BeepController;

import binder.BaseProxy;

import cache.ImageKey;

import callback.StatusCallback;

import checks.Checks;

import collection.CompactMap;

import com.google.android.gms.internal.clearcut.d1_2;
import com.google.android.gms.internal.clearcut.k0_2;
import com.google.android.gms.internal.clearcut.p_2;
import com.google.android.gms.internal.clearcut.q1_2;
import com.google.android.gms.internal.clearcut.w_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.vision.y0_2;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.landmarksid.lo.lore.LoreWorker;

import config.CacheConfig;

import connection.ConnectionListener;
import connection.StatusCallbackStub;
import connection.TaskListener;

import crash.CrashController;
import crash.CrashTask;
import crash.CrashUtils;

import distance.DistanceAccumulator;

import events.LoreLocationManager;

import factory.ValueFactory;

import future.CompletionHandler;
import future.FutureAdapter;
import future.JobFuture;
import future.TaskJob;

import futures.FailureResult;
import futures.ResolvableFutureBase;

import galois.GaloisField;
import galois.GaloisPolynomial;

import io.sentry.Sentry;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import location.LocationClient;
import location.LocationServiceProxy;
import location.ParcelUtil;

import logging.LocationLogger;

import material.InsetsListener;

import matrix.BitGrid;

import org.json.JSONObject;

import payload.LocationPayload;

import provider.InstanceProvider;

import scanner.CaptureController;
import scanner.ScanCallback;
import scanner.ScanResult;

import settings.SettingsProvider;

import snackbar.TransientBar;

import tasks.PendingTask;
import tasks.TaskSource;

import text.Strings;

import time.TimeFormat;

import tracking.TrackingService;

import viewcompat.InsetsSnapshot;
import viewcompat.ViewHolderCallback;
import viewcompat.ViewLayoutHelper;
import viewcompat.ViewRegistry;

import work.SettableTask;

import writer.Ean13Writer;

/**
 * Holds one delegate and exposes it through several interfaces; each method casts delegate to the
 * type it needs, so only the methods matching the constructor that was used may be called.
 */
public final class DelegatingAdapter
        implements ValueFactory, RemoteCall, TaskListener, InsetsListener,
        ViewHolderCallback, BarcodeWriter, ScanCallback, FutureAdapter {

    public final int tag;

    public Object delegate;

    /**
     * Sets w.d to this adapter, so the schema in writeGroupField writes the group body back
     * through this adapter. A null w is rejected before any field is set.
     */
    public DelegatingAdapter(w_2 w) {
        tag = 4;
        Charset charset = k0_2.a;
        if (w == null) {
            throw new NullPointerException("output");
        }
        delegate = w;
        w.d = this;
    }

    /**
     * Reads the layout writeDsoManifest produces: a version byte that must be 1, an int count,
     * then count pairs of UTF strings. The two methods must change together.
     */
    public static final DelegatingAdapter readDsoManifest(RandomAccessFile file)
            throws IOException {
        if (file.readByte() != 1) {
            throw new RuntimeException("wrong dso manifest version");
        }
        int count = file.readInt();
        // Checked before the array is sized, so a corrupt negative count fails here rather than in
        // the allocation.
        if (count < 0) {
            throw new RuntimeException("illegal number of shared libraries");
        }
        CacheConfig[] entries = new CacheConfig[count];
        for (int i = 0; i < count; i++) {
            entries[i] = new CacheConfig(19, file.readUTF(), file.readUTF());
        }
        return new DelegatingAdapter(entries, 1);
    }

    // zigzag encoding
    public final void writeSInt64Field(int fieldNumber, long value) {
        ((w_2) delegate).G(fieldNumber, value >> 63 ^ value << 1);
    }

    /**
     * The body is written between calls with 3 and 4, the same pair writeStartGroup and
     * writeEndGroup use; both must carry the same fieldNumber.
     */
    public final void writeGroupField(int fieldNumber, q1_2 schema, Object message) {
        w_2 output = (w_2) delegate;
        d1_2 value = (d1_2) message;
        output.O(fieldNumber, 3);
        schema.h(value, output.d);
        output.O(fieldNumber, 4);
    }

    public final void writeBoolField(int fieldNumber, boolean value) {
        ((w_2) delegate).P(fieldNumber, value);
    }

    public final void writeInt32Field(int fieldNumber, int value) {
        ((w_2) delegate).W(fieldNumber, value);
    }

    /**
     * Writes the same bits as writeFixed64Field; the signed and unsigned forms differ only in how
     * the value is read back.
     */
    public final void writeSFixed64Field(int fieldNumber, long value) {
        ((w_2) delegate).X(fieldNumber, value);
    }

    /**
     * Negative values are passed on as they are and are not zigzag encoded.
     */
    public final void writeUInt32Field(int fieldNumber, int value) {
        ((w_2) delegate).Z(fieldNumber, value);
    }

    // zigzag encoding
    public final void writeSInt32Field(int fieldNumber, int value) {
        ((w_2) delegate).Z(fieldNumber, value >> 31 ^ value << 1);
    }

    public final void writeFixed32Field(int fieldNumber, int value) {
        ((w_2) delegate).e0(fieldNumber, value);
    }

    public final void writeUInt64Field(int fieldNumber, long value) {
        ((w_2) delegate).G(fieldNumber, value);
    }

    public final void writeFixed64Field(int fieldNumber, long value) {
        ((w_2) delegate).X(fieldNumber, value);
    }

    public final void writeSFixed32Field(int fieldNumber, int value) {
        ((w_2) delegate).e0(fieldNumber, value);
    }

    public final void writeEnumField(int fieldNumber, int value) {
        ((w_2) delegate).W(fieldNumber, value);
    }

    @Override
    public final void onConnected() {
        ((ConnectionListener) delegate).onConnected(null);
    }

    /**
     * The insets are added into padding in place, so its fields hold the sums afterwards. In RTL
     * the right inset goes to the start side: left 10, right 20 and padding.a 8 give a start of
     * 28. The top padding is left as it is, and the insets are returned without being consumed.
     */
    @Override
    public final InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets, b1_2 padding) {
        int bottom = padding.d;
        padding.d = insets.getBottom() + bottom;
        WeakHashMap viewMap = ViewRegistry.viewMap;
        boolean isRtl = ViewLayoutHelper.getLayoutDirection(view) == 1;
        int left = insets.getLeft();
        int right = insets.getRight();
        int start = padding.a += isRtl ? right : left;
        int end = padding.c += isRtl ? left : right;
        ViewLayoutHelper.setPaddingRelative(view, start, padding.b, end, padding.d);
        return insets;
    }

    @Override
    public final Type getType() {
        return (Type) delegate;
    }

    /**
     * The scanner view is paused first. The beep flag is read under the controller's lock, and the
     * result itself is handled later on the controller's handler.
     */
    @Override
    public final void dispatchResult(ScanResult result) {
        ((CaptureController) delegate).scannerView.barcodeView.pause();
        BeepController beepController = ((CaptureController) delegate).beepController;
        synchronized (beepController) {
            if (beepController.beepEnabled) {
                beepController.playBeepSound();
            }
        }
        ((CaptureController) delegate).handler.post(new TaskDispatcher(24, this, result));
    }

    @Override
    public final void onCandidates(List list) {}

    @Override
    public final BitGrid encode(String contents, BarcodeType format) {
        // UPC-A is EAN-13 with a leading 0, so a 12-digit UPC-A code is padded to 13 digits and
        // written as EAN-13.
        if (format != BarcodeType.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
        return ((Ean13Writer) delegate).encode(Strings.concat("0", contents), BarcodeType.EAN_13);
    }

    /**
     * The completion handler is attached only after the future exists, so it can always reach the
     * future it will complete.
     */
    @Override
    public final Object asFuture(TaskJob job) {
        JobFuture future = new JobFuture(job);
        job.onCompletion(new CompletionHandler(1, this, future));
        return future;
    }

    @Override
    public final Object get() {
        String packageName = ((Context) ((InstanceProvider) delegate).get()).getPackageName();
        // A null package name is turned into an exception rather than returned.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Appends the elements of obj to the delegate list. Null adds nothing, and a type not listed
     * below throws. Collection is tested before Iterable so it gets the bulk addAll; an Iterator
     * is used up by this call.
     */
    public final void spreadInto(Object obj) {
        if (obj == null) {
            return;
        }

        if (obj instanceof Object[]) {
            Object[] arr = (Object[]) obj;
            // An empty array is skipped; otherwise the list grows once before the copy.
            if (arr.length > 0) {
                ArrayList<Object> list = (ArrayList<Object>) delegate;
                list.ensureCapacity(list.size() + arr.length);
                Collections.addAll(list, arr);
            }
        } else if (obj instanceof Collection) {
            ArrayList<Object> list = (ArrayList<Object>) delegate;
            list.addAll((Collection<?>) obj);
        } else if (obj instanceof Iterable) {
            for (Object o : (Iterable<?>) obj) {
                ((ArrayList<Object>) delegate).add(o);
            }
        } else if (obj instanceof Iterator) {
            Iterator<?> it = (Iterator<?>) obj;
            while (it.hasNext()) {
                ((ArrayList<Object>) delegate).add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }
    }

    /**
     * Reed-Solomon decoding over the delegate field, correcting received in place. twoS is the
     * number of check symbols, so at most twoS / 2 symbol errors can be fixed; input that cannot
     * be decoded throws ReedSolomonException.
     */
    public final void correctErrors(int[] received, int twoS)
            throws ReedSolomonException {
        GaloisField field = (GaloisField) delegate;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        // strip leading zero coefficients
        int[] coefficients = received;
        int length = received.length;
        // An all-zero input collapses to {0}. Positions are later counted from the end of
        // received, so dropping leading zeros does not move them.
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        }

        // syndromes: the received polynomial evaluated at successive powers of the generator
        int[] syndromes = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            int point = field.expTable[field.generatorBase + i];
            int evaluation;
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int j = 0; j < coefficients.length; j++) {
                    int coefficient = coefficients[j];
                    GaloisField defaultField = GaloisField.DEFAULT_FIELD;
                    evaluation ^= coefficient;
                }
            } else {
                evaluation = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            // Stored in reverse, so the syndrome for the highest power is at index 0. If every
            // syndrome is zero, received is left unchanged.
            syndromes[twoS - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }

        // extended Euclidean algorithm for the error locator and evaluator polynomials
        GaloisPolynomial r = new GaloisPolynomial(field, syndromes);
        GaloisPolynomial rLast = field.buildMonomial(twoS, 1);
        // Makes rLast the polynomial of higher degree before the division loop starts.
        if (rLast.coefficients.length - 1 < r.coefficients.length - 1) {
            GaloisPolynomial temp = rLast;
            rLast = r;
            r = temp;
        }
        GaloisPolynomial tLast = field.zero;
        GaloisPolynomial t = field.one;
        // Stops once r's degree drops below twoS / 2: with twoS = 10 the loop ends at degree 4.
        while ((r.coefficients.length - 1) * 2 >= twoS) {
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            GaloisPolynomial quotient = field.zero;
            int[] rCoefficients = r.coefficients;
            int leadingTerm = r.getCoefficient(rCoefficients.length - 1);
            int leadingTermInverse = field.inverse(leadingTerm);
            int[] remainderCoefficients;
            while (true) {
                remainderCoefficients = rLast.coefficients;
                if (remainderCoefficients.length - 1 < rCoefficients.length - 1 || rLast.isZero()) {
                    break;
                }
                int degreeDiff = remainderCoefficients.length - 1 - (rCoefficients.length - 1);
                int scale = field.multiply(rLast.getCoefficient(remainderCoefficients.length - 1), leadingTermInverse);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
            }
            GaloisPolynomial tNext = quotient.multiply(t).addOrSubtract(tLast);
            if (remainderCoefficients.length - 1 >= rCoefficients.length - 1) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + rLast
                        + ", rLast: " + r);
            }
            GaloisPolynomial remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = tNext;
        }

        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        // Scaling by the inverse of t(0) makes sigma(0) equal 1; omega gets the same factor so the
        // two stay consistent.
        GaloisPolynomial sigma = t.scale(inverse);
        GaloisPolynomial omega = r.scale(inverse);

        // error locations are the inverses of the roots of sigma
        int numErrors = sigma.coefficients.length - 1;
        int[] errorLocations;
        // With a single error sigma is 1 + c x, so the location is c itself and no search is
        // needed.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Tries every nonzero field element as a root. Finding fewer roots than sigma's degree
            // means the errors exceed what the code can correct.
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }

        // error magnitudes via Forney's formula
        int errorCount = errorLocations.length;
        int[] errorMagnitudes = new int[errorCount];
        for (int i = 0; i < errorCount; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < errorCount; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // In GF(2^m), adding 1 flips only the low bit: 6 becomes 7 and 7 becomes 6.
                    int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
                    denominator = field.multiply(denominator, termPlusOne);
                }
            }
            int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            // When the generator base is not 0, Forney's result needs one extra factor of the
            // inverse location.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }

        for (int i = 0; i < errorLocations.length; i++) {
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // Location alpha^k marks the k-th symbol from the end; location 1 is the last entry of
            // received.
            int position = received.length - 1 - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[i];
        }
    }

    /**
     * Adds or removes key in the owner's set while holding the owner's lock. Adding a key that is
     * already present changes nothing.
     */
    public final void setListenerRegistered(Object key, boolean registered) {
        ImageKey imageKey = (ImageKey) key;
        com.google.firebase.messaging.w_2 owner = (com.google.firebase.messaging.w_2) delegate;
        synchronized (owner) {
            if (registered) {
                ((LinkedHashSet) owner.e).add(imageKey);
            } else {
                ((LinkedHashSet) owner.e).remove(imageKey);
            }
        }
    }

    public final void recordLocation(Location location) {
        // A null location is ignored.
        if (location != null) {
            ListenableWorker worker = (LoreWorker) delegate;
            Context context = worker.b;
            LocationLogger.logLocation(location);
            try {
                // Each record gets a fresh random id and the source label "periodical". The
                // distance is added only after the event is stored, so a failure in building or
                // storing the event leaves both out; the error is reported and not rethrown.
                JSONObject event = LocationPayload.create(worker.b, TimeFormat.format(location.getTime()),
                        UUID.randomUUID().toString(), location.getLatitude(), location.getLongitude(),
                        location.getSpeed(), location.getAccuracy(), location.getAltitude(), "periodical");
                LoreLocationManager.getInstance(context).add(event);
                DistanceAccumulator.getInstance(context).add(location);
            } catch (Exception e) {
                Sentry.captureException(e);
                LocationLogger.logError();
            }
        }
    }

    /**
     * Holding the controller's lock makes crashes on several threads get handled one at a time.
     * The calling thread blocks until the crash task finishes; a timeout or failure is logged, not
     * rethrown.
     */
    public final void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable ex) {
        CrashController controller = (CrashController) delegate;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long timestamp = System.currentTimeMillis();
            PendingTask task = controller.backgroundWorker.submitTask(
                    new CrashTask(controller, timestamp, ex, thread, settingsProvider));
            try {
                CrashUtils.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public final void trySetException(Exception exception) {
        SettableTask future = (SettableTask) delegate;
        int flags = SettableTask.FLAGS;
        FailureResult failure = new FailureResult(exception);
        // The compare-and-set only succeeds while no value is set, so only the first completion
        // stands and later calls do nothing.
        if (ResolvableFutureBase.ATOMIC_HELPER.casValue(future, null, failure)) {
            ResolvableFutureBase.complete(future);
        }
    }

    /**
     * The layout must stay in step with readDsoManifest: version 1, the entry count, then two
     * strings per entry.
     */
    public final void writeDsoManifest(RandomAccessFile file) throws IOException {
        CacheConfig[] entries = (CacheConfig[]) delegate;
        file.writeByte(1);
        file.writeInt(entries.length);
        for (int i = 0; i < entries.length; i++) {
            file.writeUTF((String) entries[i].first);
            file.writeUTF((String) entries[i].second);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((ConnectionListener) delegate).onConnectionSuspended(cause);
    }

    public final Object queryMap() {
        h3_2 source = (h3_2) delegate;
        Cursor cursor = source.a.query(source.b, h3_2.i, null, null, null);
        // A null cursor and an empty result both give an empty map. The cursor is always closed
        // once it has been obtained.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            // Up to 256 rows use the compact map. Above that, a HashMap sized to count with load
            // factor 1.0 holds every row without resizing. When a key repeats, the later row wins.
            if (count <= 256) {
                map = new CompactMap(count);
            } else {
                map = new HashMap<>(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }

    /**
     * Raw bits keep NaN payloads exactly as they are, and writeFloatField does the same.
     */
    public final void writeDoubleField(int fieldNumber, double value) {
        ((w_2) delegate).X(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Stores all three insets before updateMargins so the margins are recomputed from a consistent
     * set. The insets are returned without being consumed.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(InsetsSnapshot insets, View view) {
        ((TransientBar) delegate).bottomInset = insets.getBottom();
        ((TransientBar) delegate).leftInset = insets.getLeft();
        ((TransientBar) delegate).rightInset = insets.getRight();
        ((TransientBar) delegate).updateMargins();
        return insets;
    }

    public final void writeFloatField(int fieldNumber, float value) {
        ((w_2) delegate).e0(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeVarint64Field(int fieldNumber, long value) {
        ((w_2) delegate).G(fieldNumber, value);
    }

    public final void writeBytesField(int fieldNumber, p_2 bytes) {
        ((w_2) delegate).H(fieldNumber, bytes);
    }

    public final void writeMessageField(int fieldNumber, q1_2 schema, Object message) {
        ((w_2) delegate).J(fieldNumber, (d1_2) message, schema);
    }

    public final int getSerializedSize() {
        return ((y0_2) delegate).e();
    }

    public final void writeStartGroup(int fieldNumber) {
        ((w_2) delegate).O(fieldNumber, 3);
    }

    /**
     * The connection is checked before any binder work. The parcel holds the PendingIntent, then
     * the callback binder, in that order, and the result reaches taskSource through that callback.
     */
    @Override
    public final void addGeofence(ApiClient apiClient, Object taskSource) {
        PendingIntent pendingIntent = (PendingIntent) delegate;
        BaseClient client = (LocationClient) apiClient;
        TaskSource source = (TaskSource) taskSource;
        StatusCallback callback = new StatusCallback(source);
        client.checkConnected();
        StatusCallbackStub stub = new StatusCallbackStub(callback);
        BaseProxy proxy = (LocationServiceProxy) client.getService();
        Parcel parcel = proxy.obtainParcel();
        ParcelUtil.writeParcelable(parcel, pendingIntent);
        parcel.writeStrongBinder(stub);
        proxy.transact(parcel, 73);
    }

    public final void writeEndGroup(int fieldNumber) {
        ((w_2) delegate).O(fieldNumber, 4);
    }

    public DelegatingAdapter(Object delegate, int tag) {
        this.tag = tag;
        this.delegate = delegate;
    }

    public DelegatingAdapter(TrackingService service) {
        this.tag = 8;
        Checks.checkNotNull(service);
        this.delegate = service;
    }

    /**
     * A list delegate for spreadInto, created with listSize as its initial capacity.
     */
    public DelegatingAdapter(final int listSize) {
        tag = 21;
        delegate = new ArrayList<>(listSize);
    }

    /**
     * Only tag 18 creates the writer that encode needs; every other tag leaves delegate null.
     */
    public DelegatingAdapter(int tag, int i) {
        this.tag = tag;
        if (tag != 18) {
            this.delegate = null;
            return;
        }
        this.delegate = new Ean13Writer(0);
    }
}
