/*
 * Bundles many unrelated callbacks into one class. A constructor stores a kind code in type and
 * one payload object in target, and each method casts target to the single kind it works with. The
 * groups cover analytics session tracking, navigation menu handling, QR code decoding with a
 * mirrored retry and Reed-Solomon correction, and SharedPreferences accessors. They also cover
 * reflective no-arg or EnumSet construction, location delivery and location service binder calls,
 * app bar insets and animated image backends. On the QR path, decodeQr calls decodeBitMatrix once
 * or twice on the same parser, which needs target to be the ErrorCorrector built by the int
 * constructor with 17. A method whose cast does not match the stored target throws
 * ClassCastException.
 */
package app.image;

import analytics.EventReceiver;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.SharedMenuAndTaskListener;

import animation.AnimationUtil;

import api.TaskCallback;
import api.TaskListener;

import app.background.LocationListenerAdapter;
import app.background.LocationUpdateContinuation;
import app.background.LocationUpdateRequester;

import backend.AnimatedBackend;
import backend.BackendProvider;
import backend.ErrorCorrector;

import base.Equality;

import binder.BaseProxy;

import bits.BitMatrix;
import bits.CharacterSetEci;
import bits.CharsetConstants;

import blocks.EcBlockGroup;

import callbacks.ValueConsumer;

import checks.Preconditions;

import client.ApiHandle;

import com.evvemex.aasmartfuel.R;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.google.android.gms.internal.clearcut.k1_2;
import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.JsonIOException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import common.Checks;

import compat.ResultPart;
import compat.ViewCompat;
import compat.ViewGroupHelper;
import compat.ViewHolderCallback;
import compat.WindowInsetsCompat;

import connection.ConnectionPoolImpl;

import connector.EventConnector;
import connector.EventConnectorImpl;

import construct.InstanceFactory;

import core.ObjectsHelper;

import data.CodewordBlock;

import app.databinding.ProxyHandler;

import delivery.Delivery;
import delivery.Receiver;

import feature.Feature;

import features.Features;

import filter.ReflectionFilter;

import galois.GaloisField;

import helpers.DisplayNames;
import helpers.LifecycleListener;
import helpers.ListenerOwner;
import helpers.NavGraphHelper;

import imaging.AnimatedImage;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import lifecycle.LifecycleEvent;

import listeners.LocationHandler;

import location.ClientHolder;
import location.LocationClientImpl;
import location.LocationServiceClient;
import location.LocationServiceProxy;
import location.ParcelHelper;
import location.StatusCallbackBinder;

import measurement.AppComponent;
import measurement.AppServices;
import measurement.EventLogger;
import measurement.FeatureFlags;
import measurement.SessionLogger;
import measurement.SessionState;

import menu.ActionModeCallback;
import menu.MenuBuilder;

import meta.Metadata;

import navbar.NavigationBar;
import navbar.NavigationHost;

import navigation.ActivityDestination;
import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavOptions;

import qrcode.BitStreamParser;
import qrcode.DataMask;
import qrcode.ErrorCorrectionLevel;
import qrcode.FormatInformation;
import qrcode.MirrorMetadata;
import qrcode.Mode;
import qrcode.Version;

import reflect.ReflectionHelper;

import remote.ApiClient;
import remote.BaseClient;
import remote.ConnectionInfo;

import result.DecoderResult;

import results.DeliveryCallback;

import app.state.ResourceHolder;

import stream.BitSource;

import support.AppLocaleSupport;

import task.TaskSource;

import tasks.TaskScheduler;

import app.util.StringBuilderUtils;

public final class ResultHandler implements BackendProvider, LifecycleListener, TaskListener, TaskCallback, ViewHolderCallback, EventReceiver, ActionModeCallback, ValueConsumer, InstanceFactory, DeliveryCallback {
    /**
     * Kind code chosen by the constructor: 3 for a LocationResult, 9 for a toggle group, 11 for a
     * swipe behavior, 17 for the error corrector, 18 for preferences and 19 for a connection pool.
     * In the shown code only construct (14 against any other value) and accept (4 against any
     * other value) branch on it.
     */
    public int type;
    /**
     * Single untyped payload shared by every method; each method casts it, so the constructor used
     * decides which methods can run without a ClassCastException.
     */
    public Object target;

    public ResultHandler(LocationResult result) {
        type = 3;
        target = result;
    }

    /**
     * Marks a new session as pending when the stored session has expired at the current wall-clock
     * time, and starts it at once only if this process currently reports foreground importance. A
     * backgrounded process keeps the pending flag set, so the next updateSession call starts the
     * session instead.
     */
    public final void checkForegroundSession() {
        ((AppComponent) this.target).checkOnWorkerThread();
        // Every component fetched from services passes through its AppServices check before it is
        // used, here and in the methods below.
        SessionState state = ((AppServices) ((AppComponent) this.target).services).sessionState;
        AppServices.checkState(state);
        ((AppServices) ((AppComponent) this.target).services).clock.getClass();
        if (state.hasSessionExpired(System.currentTimeMillis())) {
            SessionState expiredState = ((AppServices) ((AppComponent) this.target).services).sessionState;
            AppServices.checkState(expiredState);
            // The flag is set before the foreground test so it survives when the process is not in
            // the foreground.
            expiredState.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            // Fills info for the calling process, so importance describes this app.
            ActivityManager.getMyMemoryState(info);
            // 100 is IMPORTANCE_FOREGROUND
            if (info.importance == 100) {
                SessionLogger logger = ((AppServices) ((AppComponent) this.target).services).logger;
                AppServices.checkLogger(logger);
                logger.verbose.log("Detected application was in foreground");
                ((AppServices) ((AppComponent) this.target).services).clock.getClass();
                // Passing false means sessions started from here never get the _aib parameter in
                // startSession.
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * Records activity at time, the caller's wall-clock milliseconds. If the session had expired
     * at that time, it marks a new session as pending and resets the session tracker when
     * RESET_ON_NEW_SESSION is enabled. It then stores time as the last active time and starts a
     * session if the pending flag is set, whether this call set it or an earlier call left it set.
     * fromForeground is passed through to startSession unchanged.
     */
    public final void updateSession(long time, boolean fromForeground) {
        ((AppComponent) target).checkOnWorkerThread();
        ((AppComponent) target).checkInitialized();
        SessionState state = ((AppServices) ((AppComponent) target).services).sessionState;
        AppServices.checkState(state);
        // The expiry test runs before this call's time is written to lastActiveTime, so it sees
        // the state as it was before this activity.
        if (state.hasSessionExpired(time)) {
            SessionState expiredState = ((AppServices) ((AppComponent) target).services).sessionState;
            AppServices.checkState(expiredState);
            expiredState.startNewSession.set(true);
            d8_2.a();
            if (((AppServices) ((AppComponent) target).services).config.isFeatureEnabled(null, FeatureFlags.RESET_ON_NEW_SESSION)) {
                ((AppServices) ((AppComponent) target).services).getSessionTracker().reset();
            }
        }
        SessionState activeState = ((AppServices) ((AppComponent) target).services).sessionState;
        AppServices.checkState(activeState);
        // Written on every call, expired or not, after the expiry branch.
        activeState.lastActiveTime.set(time);
        SessionState pendingState = ((AppServices) ((AppComponent) target).services).sessionState;
        AppServices.checkState(pendingState);
        // Rechecked through a fresh lookup so a flag left pending by checkForegroundSession is
        // also honoured.
        if (pendingState.startNewSession.get()) {
            startSession(time, fromForeground);
        }
    }

    /**
     * Starts a session at time. It stores time as the last active time, logs the elapsed realtime
     * and sets the _sid user property to the time in seconds. It then clears the pending flag and
     * logs an _s event carrying _sid. When the rollouts feature is on and a rollout string exists,
     * it also logs _ssr. If services are disabled it returns first, leaving both lastActiveTime
     * and the pending flag untouched.
     */
    public final void startSession(long time, boolean fromForeground) {
        ((AppComponent) this.target).checkOnWorkerThread();
        if (!((AppServices) ((AppComponent) this.target).services).isEnabled()) {
            return;
        }
        SessionState state = ((AppServices) ((AppComponent) this.target).services).sessionState;
        AppServices.checkState(state);
        state.lastActiveTime.set(time);
        ((AppServices) ((AppComponent) this.target).services).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SessionLogger logger = ((AppServices) ((AppComponent) this.target).services).logger;
        AppServices.checkLogger(logger);
        Long elapsed = elapsedRealtime;
        logger.verbose.logValue(elapsed, "Session started, time");
        // Integer division truncates, for example time 12,345,678 ms gives session id 12,345.
        Long sessionId = time / 1000L;
        EventLogger eventLogger = ((AppServices) ((AppComponent) this.target).services).eventLogger;
        AppServices.checkComponent(eventLogger);
        eventLogger.setUserProperty(time, sessionId, "auto", "_sid");
        SessionState startedState = ((AppServices) ((AppComponent) this.target).services).sessionState;
        AppServices.checkState(startedState);
        // Cleared here so a later updateSession call does not start a second session for the same
        // period.
        startedState.startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when the SESSION_AIB_PARAM flag is on and the caller passed
        // fromForeground true.
        if (((AppServices) ((AppComponent) this.target).services).config.isFeatureEnabled(null, FeatureFlags.SESSION_AIB_PARAM) && fromForeground) {
            bundle.putLong("_aib", 1L);
        }
        EventLogger sessionLogger = ((AppServices) ((AppComponent) this.target).services).eventLogger;
        AppServices.checkComponent(sessionLogger);
        sessionLogger.logEvent(time, bundle, "auto", "_s");
        ((a7_2) z6_2.c.b.zza()).getClass();
        if (((AppServices) ((AppComponent) this.target).services).config.isFeatureEnabled(null, FeatureFlags.SESSION_ROLLOUTS_EVENT)) {
            SessionState rolloutState = ((AppServices) ((AppComponent) this.target).services).sessionState;
            AppServices.checkState(rolloutState);
            String rollouts = rolloutState.featureRollouts.get();
            // TextUtils.isEmpty is true for both null and "", so no _ssr event is logged without
            // rollout data.
            if (!TextUtils.isEmpty(rollouts)) {
                Bundle rolloutBundle = new Bundle();
                rolloutBundle.putString("_ffr", rollouts);
                EventLogger rolloutLogger = ((AppServices) ((AppComponent) this.target).services).eventLogger;
                AppServices.checkComponent(rolloutLogger);
                rolloutLogger.logEvent(time, rolloutBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // target must be the NavigationBar; getClass() only throws if it is null.
        NavigationBar navigationBar = (NavigationBar) this.target;
        int barCompanion = NavigationBar.COMPANION;
        navigationBar.getClass();
        NavigationHost listener = ((NavigationBar) this.target).itemSelectedListener;
        // Without a listener the method skips navigation and returns false.
        if (listener != null) {
            // The listener's field is cast to the NavController used for every step below.
            NavController navController = (NavController) ((SharedMenuAndTaskListener) listener).c;
            Preconditions.checkNotNullParameter(navController, "$navController");
            Preconditions.checkNotNullParameter(item, "item");
            int matched = 0;
            NavDestination current = navController.getCurrentDestination();
            // Both the current destination and its parent graph must exist, or the precondition
            // checks throw before any navigation.
            Preconditions.checkNotNull(current);
            NavGraph parent = current.parent;
            Preconditions.checkNotNull(parent);
            int itemId = item.getItemId();
            boolean unhandled = true;
            int enterAnim;
            int exitAnim;
            int popEnterAnim;
            int popExitAnim;
            // Searches the parent graph, including parents of it, for the item's destination.
            // Activity destinations take their transitions from R.anim resources, and every other
            // destination takes them from R.animator.
            if (parent.findNode(itemId, true) instanceof ActivityDestination) {
                enterAnim = R.anim.nav_default_enter_anim;
                exitAnim = R.anim.nav_default_exit_anim;
                popEnterAnim = R.anim.nav_default_pop_enter_anim;
                popExitAnim = R.anim.nav_default_pop_exit_anim;
            } else {
                enterAnim = R.animator.nav_default_enter_anim;
                exitAnim = R.animator.nav_default_exit_anim;
                popEnterAnim = R.animator.nav_default_pop_enter_anim;
                popExitAnim = R.animator.nav_default_pop_exit_anim;
            }
            int popUpTo;
            boolean saveState;
            // Items outside the secondary category pop up to the graph's start destination
            if ((item.getOrder() & 0x30000) == 0) {
                int graphCompanion = NavGraph.COMPANION;
                // The item order's bits under 0x30000 decide the pop target. Order 5 gives 5 &
                // 0x30000 = 0, so popUpTo is the id of the start destination found from the whole
                // graph and saveState is true. Order 0x10000 gives a non-zero result, so popUpTo
                // stays -1 and saveState false.
                popUpTo = NavGraphHelper.findStartDestination(navController.getGraph()).id;
                saveState = true;
            } else {
                saveState = false;
                popUpTo = -1;
            }
            NavOptions options = new NavOptions(true, true, popUpTo, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
            try {
                // Navigates to the item's id; matched becomes 1 only if a current destination
                // exists afterwards and the check against the item id passes.
                navController.navigate(item.getItemId(), null, options);
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null && com.facebook.imagepipeline.nativecode.b_2.u(destination, item.getItemId())) {
                    matched = 1;
                }
            } catch (IllegalArgumentException e) {
                int destinationCompanion = NavDestination.COMPANION;
                int selectedId = item.getItemId();
                Log.i("NavigationUI",
                        StringBuilderUtils.concat("Ignoring onNavDestinationSelected for MenuItem ", DisplayNames.getDisplayName(navController.context, selectedId),
                        " as it cannot be found from the current destination ").append(navController.getCurrentDestination()).toString(), e);
            }
            // Returns true when a listener exists but navigation did not end on a matching
            // destination, including the caught case; all other paths return false.
            if (matched == 0) {
                return unhandled;
            }
        }
        return false;
    }

    /**
     * Decodes a QR symbol from matrix. It makes one parser and tries decodeBitMatrix; on
     * FormatException or ChecksumException it stores that exception and retries the same parser
     * read as a mirror image. A successful retry is tagged with MirrorMetadata. If the retry also
     * fails, the first attempt's exception is rethrown, and any other Throwable passes through
     * sneakyThrow unchanged.
     */
    public final DecoderResult decodeQr(BitMatrix matrix, Map map) {
        try {
            ResourceHolder parser = new ResourceHolder(matrix);
            FormatException formatException = null;
            ChecksumException checksumException = null;
            try {
                // Lets the checked exceptions below be caught
                if (false) {
                    throw (FormatException) null;
                }
                if (false) {
                    throw (ChecksumException) null;
                }
                // This attempt flips masked bits of parser.data in place, so the retry below does
                // not start from the matrix as it was first read.
                return decodeBitMatrix(parser, map);
            } catch (FormatException e) {
                formatException = e;
            } catch (ChecksumException e) {
                checksumException = e;
            }
            // Retry with the matrix read as a mirror image
            try {
                if (false) {
                    throw (FormatException) null;
                }
                if (false) {
                    throw (ChecksumException) null;
                }
                // Order matters here: the matrix is unmasked first, then the cached fields are
                // cleared and active set, so readVersion and readFormatInfo read again instead of
                // returning values from the first attempt; only then is the matrix transposed.
                parser.unmaskMatrix();
                parser.extra = null;
                parser.owner = null;
                parser.active = true;
                parser.readVersion();
                parser.readFormatInfo();
                parser.transposeMatrix();
                DecoderResult result = decodeBitMatrix(parser, map);
                result.metadata = new MirrorMetadata();
                return result;
            } catch (FormatException | ChecksumException e) {
                // The first attempt's error wins. FormatException is preferred, and
                // checksumException must be non-null here because the first attempt could only
                // fall through by throwing one of the two.
                if (formatException != null) {
                    throw formatException;
                }
                throw checksumException;
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original FormatException,
            // ChecksumException or runtime exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void consume(Object o) {
        // o must be a Receiver; the value and metadata come from the Delivery held in target.
        Receiver receiver = (Receiver) o;
        Object value = ((Delivery) target).value;
        Metadata metadata = ((Delivery) target).metadata;
        synchronized (receiver) {
            // Under the receiver's lock, a receiver that is not waiting or has already received is
            // skipped. A second consume on the same receiver therefore does nothing.
            if (!receiver.waiting || receiver.received) {
                return;
            }
            receiver.waiting = false;
            // A null value still ends the wait but leaves received false and delivers nothing.
            receiver.received = value != null;
        }
        if (value != null) {
            // Runs after the lock is released, so deliver executes without holding the receiver's
            // monitor.
            receiver.deliver(value, metadata);
        }
    }

    /**
     * Decodes one QR symbol from the parser's matrix in stages. It removes the data mask in place,
     * marks the function patterns and reads codewords in the zigzag column order. It then splits
     * the interleaved codewords into blocks, Reed-Solomon corrects each block through the
     * ErrorCorrector in target and parses the joined data bytes segment by segment into text. The
     * version read first sizes the blocks and character counts; the one read after the format
     * information sizes the matrix walk, and both must agree on totalCodewords.
     */
    public final DecoderResult decodeBitMatrix(ResourceHolder parser, Map map) {
        try {
            Version version = parser.readVersion();
            ErrorCorrectionLevel ecLevel = parser.readFormatInfo().errorCorrectionLevel;
            FormatInformation formatInfo = parser.readFormatInfo();
            Version parsedVersion = parser.readVersion();
            // The format information's dataMask field indexes the DataMask enum directly.
            DataMask dataMask = DataMask.values()[formatInfo.dataMask];
            BitMatrix bitMatrix = (BitMatrix) parser.data;
            int dimension = bitMatrix.height;
            dataMask.getClass();
            // Undo the data mask
            for (int i = 0; i < dimension; i++) {
                for (int j = 0; j < dimension; j++) {
                    // isMasked takes (row, column) while flip takes (x, y), hence the swapped i
                    // and j; this loop changes parser.data itself.
                    if (dataMask.isMasked(i, j)) {
                        bitMatrix.flip(j, i);
                    }
                }
            }
            // Mark the function patterns, which hold no data bits
            int size = parsedVersion.versionNumber * 4 + 17;
            // Side length is 4 times the version number plus 17, so version 1 gives 21 and version
            // 7 gives 45.
            BitMatrix functionPattern = new BitMatrix(size, size);
            // Blocks out the three finder corners with their separators and format bits: 9x9 at
            // top left, 8 wide and 9 tall from x = size - 8, and 9 wide and 8 tall from y = size -
            // 8.
            functionPattern.setRegion(0, 0, 9, 9);
            int edge = size - 8;
            functionPattern.setRegion(edge, 0, 8, 9);
            functionPattern.setRegion(0, edge, 9, 8);
            // Each pair of alignment centers gets a 5x5 block from center - 2, except the three
            // pairs that would overlap finder corners. Version 1 has no centers, so nothing is
            // added. For version 2, with centers 6 and 18, only the pair at index (1,1) is placed,
            // at (16,16).
            int[] centers = parsedVersion.alignmentPatternCenters;
            int max = centers.length;
            for (int x = 0; x < max; x++) {
                int top = centers[x] - 2;
                for (int y = 0; y < max; y++) {
                    if ((x != 0 || y != 0 && y != max - 1) && (x != max - 1 || y != 0)) {
                        functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                    }
                }
            }
            // The timing row and column at index 6 run from 9 to size - 9, which is size - 17
            // modules; version 1 gives 4 modules.
            int timingLength = size - 17;
            functionPattern.setRegion(6, 9, 1, timingLength);
            functionPattern.setRegion(9, 6, timingLength, 1);
            // Versions 7 and above also reserve the two version blocks; size is reused, so for
            // version 7 both start at 45 - 11 = 34.
            if (parsedVersion.versionNumber > 6) {
                size -= 11;
                functionPattern.setRegion(size, 0, 3, 6);
                functionPattern.setRegion(0, size, 6, 3);
            }
            // Read the codewords two columns at a time, alternating upward and downward
            int totalCodewords = parsedVersion.totalCodewords;
            // Collects exactly totalCodewords bytes; bits left over once this many codewords are
            // filled make no further byte.
            byte[] codewords = new byte[totalCodewords];
            int column;
            int lastIndex = column = dimension - 1;
            int resultOffset = 0;
            int bitsRead = 0;
            int currentByte = 0;
            // The first column pair is read from the bottom row up, and the direction flips after
            // each pair.
            int readingUp = 1;
            for (; column > 0; column -= 2) {
                // Column 6 holds the vertical timing pattern, so pairs left of it shift by one.
                // For dimension 21 the right-hand columns are 20, 18, 16, 14, 12, 10, 8, 5, 3 and
                // 1.
                if (column == 6) {
                    column--;
                }
                for (int count = 0; count < dimension; count++) {
                    int offset;
                    int row;
                    if (readingUp != 0) {
                        offset = 0;
                        row = lastIndex - count;
                    } else {
                        offset = 0;
                        row = count;
                    }
                    for (; offset < 2; offset++) {
                        // Within a row the right column of the pair (offset 0) is read before the
                        // left one.
                        int x = column - offset;
                        if (!functionPattern.get(x, row)) {
                            bitsRead++;
                            // Bits enter most significant first, so eight unmasked modules read as
                            // 1,0,0,0,0,0,0,1 give 0x81.
                            currentByte <<= 1;
                            if (((BitMatrix) parser.data).get(x, row)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                codewords[resultOffset] = (byte) currentByte;
                                resultOffset++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp ^= 1;
            }
            // Reading fewer codewords than the version expects means a misread matrix and becomes
            // a FormatException, which decodeQr may retry mirrored.
            if (resultOffset != totalCodewords) {
                throw FormatException.getFormatInstance();
            }
            // This IllegalArgumentException is outside the parsing try, so it escapes unchanged
            // and is not retried by decodeQr.
            if (totalCodewords != version.totalCodewords) {
                throw new IllegalArgumentException();
            }
            // Split the interleaved codewords into their blocks
            int ordinal = ecLevel.ordinal();
            // The error-correction level's ordinal picks that level's block group from the
            // version.
            EcBlockGroup ecBlocks = version.ecBlocks[ordinal];
            ResultPart[] blockSpecs = (ResultPart[]) ecBlocks.blocks;
            int totalBlocks = 0;
            for (ResultPart spec : blockSpecs) {
                totalBlocks += spec.getCount();
            }
            // Each block gets an array holding its data codewords plus the group's
            // error-correction codewords.
            CodewordBlock[] dataBlocks = new CodewordBlock[totalBlocks];
            int numResultBlocks = 0;
            for (ResultPart spec : blockSpecs) {
                int i = 0;
                while (i < spec.getCount()) {
                    int numDataCodewords = spec.getDataCodewords();
                    int numBlockCodewords = ecBlocks.ecCodewordsPerBlock + numDataCodewords;
                    dataBlocks[numResultBlocks] = new CodewordBlock(new byte[numBlockCodewords], numDataCodewords, 3);
                    i++;
                    numResultBlocks++;
                }
            }
            // Scans from the last block back to the last one as long as block 0. Blocks after it
            // are one data codeword longer: lengths 33, 33, 34, 34 stop the scan at index 1, so
            // firstLongerBlock is 2.
            int shorterBlocksTotalCodewords = dataBlocks[0].codewords.length;
            int longerBlocksStartAt;
            for (longerBlocksStartAt = totalBlocks - 1; longerBlocksStartAt >= 0 && dataBlocks[longerBlocksStartAt].codewords.length != shorterBlocksTotalCodewords; longerBlocksStartAt--) {}
            int firstLongerBlock = longerBlocksStartAt + 1;
            // With 18 error-correction codewords per block, a 33-codeword block holds 15 data
            // codewords.
            int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.ecCodewordsPerBlock;
            int rawOffset = 0;
            // Data codewords are interleaved round-robin, so codeword i of every block is read in
            // turn before codeword i + 1.
            for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
                int j = 0;
                while (j < numResultBlocks) {
                    dataBlocks[j].codewords[i] = codewords[rawOffset];
                    j++;
                    rawOffset++;
                }
            }
            int longerBlock = firstLongerBlock;
            // Only the longer blocks have one extra data codeword, stored at index
            // shorterBlocksNumDataCodewords.
            while (longerBlock < numResultBlocks) {
                dataBlocks[longerBlock].codewords[shorterBlocksNumDataCodewords] = codewords[rawOffset];
                longerBlock++;
                rawOffset++;
            }
            int blockLength = dataBlocks[0].codewords.length;
            for (; shorterBlocksNumDataCodewords < blockLength; shorterBlocksNumDataCodewords++) {
                int j = 0;
                while (j < numResultBlocks) {
                    // Error-correction codewords come last; in longer blocks they sit one index
                    // further on because of the extra data codeword.
                    int index = j < firstLongerBlock ? shorterBlocksNumDataCodewords : shorterBlocksNumDataCodewords + 1;
                    dataBlocks[j].codewords[index] = codewords[rawOffset];
                    j++;
                    rawOffset++;
                }
            }
            // Correct each block and collect its data codewords
            int totalBytes = 0;
            // Total output size is the sum of every block's data codeword count.
            for (int i = 0; i < totalBlocks; i++) {
                totalBytes += dataBlocks[i].getDataCount();
            }
            byte[] resultBytes = new byte[totalBytes];
            int resultIndex = 0;
            for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
                CodewordBlock dataBlock = dataBlocks[blockIndex];
                byte[] codewordBytes = dataBlock.codewords;
                int numDataCodewords = dataBlock.getDataCount();
                int numCodewords = codewordBytes.length;
                int[] codewordInts = new int[numCodewords];
                for (int i = 0; i < numCodewords; i++) {
                    // Masking with 0xff turns the signed byte into 0 to 255 for the corrector.
                    codewordInts[i] = codewordBytes[i] & 0xff;
                }
                int i;
                // Corrects codewordInts in place using the block's error-correction count. A
                // ReedSolomonException becomes a ChecksumException, which decodeQr treats as a
                // reason to try the mirrored reading.
                try {
                    ((ErrorCorrector) this.target).decode(codewordInts, codewordBytes.length - numDataCodewords);
                    i = 0;
                } catch (ReedSolomonException e) {
                    throw ChecksumException.getChecksumInstance();
                }
                // Only the corrected data codewords are copied back; the error-correction part of
                // the array is left as read.
                for (; i < numDataCodewords; i++) {
                    codewordBytes[i] = (byte) codewordInts[i];
                }
                int k = 0;
                while (k < numDataCodewords) {
                    resultBytes[resultIndex] = codewordBytes[k];
                    k++;
                    resultIndex++;
                }
            }
            // Parse the segments of the bit stream
            char[] alphanumericChars = BitStreamParser.ALPHANUMERIC_CHARS;
            // All blocks' data bytes, concatenated in block order, form one bit stream for the
            // segment parser.
            BitSource bits = new BitSource(resultBytes);
            StringBuilder result = new StringBuilder(50);
            ArrayList byteSegments = new ArrayList<>(1);
            int hasFnc1Second = 0;
            boolean fc1InEffect = false;
            // Both stay -1 unless a structured-append header is read.
            int saSequence = -1;
            int saParity = -1;
            CharacterSetEci currentEci = null;
            int hasFnc1First = 0;
            try {
                Mode mode;
                do {
                    // Fewer than 4 remaining bits end the stream as if a terminator had been read.
                    if (bits.available() < 4) {
                        mode = Mode.TERMINATOR;
                    } else {
                        // The 4-bit mode indicator; values 6, 10, 11, 12, 14 and 15 throw here,
                        // and the catch at the end of the loop turns that into FormatException.
                        switch (bits.readBits(4)) {
                            case 0:
                                mode = Mode.TERMINATOR;
                                break;
                            case 1:
                                mode = Mode.NUMERIC;
                                break;
                            case 2:
                                mode = Mode.ALPHANUMERIC;
                                break;
                            case 3:
                                mode = Mode.STRUCTURED_APPEND;
                                break;
                            case 4:
                                mode = Mode.BYTE;
                                break;
                            case 5:
                                mode = Mode.FNC1_FIRST_POSITION;
                                break;
                            case 7:
                                mode = Mode.ECI;
                                break;
                            case 8:
                                mode = Mode.KANJI;
                                break;
                            case 9:
                                mode = Mode.FNC1_SECOND_POSITION;
                                break;
                            case 13:
                                mode = Mode.HANZI;
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                    }
                    switch (mode) {
                        case TERMINATOR:
                            // In a do-while, continue jumps to the loop condition, so only
                            // TERMINATOR leaves the loop; every other continue goes on to the next
                            // segment.
                            continue;
                        case FNC1_FIRST_POSITION:
                            hasFnc1First = 1;
                            break;
                        case FNC1_SECOND_POSITION:
                            hasFnc1Second = 1;
                            break;
                        case STRUCTURED_APPEND:
                            // The header needs 16 bits: the 8-bit sequence value, then the 8-bit
                            // parity.
                            if (bits.available() < 16) {
                                throw FormatException.getFormatInstance();
                            }
                            saSequence = bits.readBits(8);
                            saParity = bits.readBits(8);
                            continue;
                        case ECI:
                            {
                                // The first byte's top bits set the length. 0xxxxxxx gives 7 bits;
                                // 10xxxxxx adds the next byte for 14 bits; 110xxxxx adds the next
                                // two bytes for 21 bits; anything else is a FormatException. For
                                // example, 0x81 then 0x02 gives (1 << 8) | 2 = 258.
                                int firstByte = bits.readBits(8);
                                int eciValue;
                                if ((firstByte & 0x80) == 0) {
                                    eciValue = firstByte & 0x7f;
                                } else {
                                    int shift;
                                    int nextBits;
                                    int highBits;
                                    if ((firstByte & 0xc0) == 128) {
                                        shift = 8;
                                        nextBits = bits.readBits(8);
                                        highBits = firstByte & 0x3f;
                                    } else {
                                        if ((firstByte & 0xe0) != 192) {
                                            throw FormatException.getFormatInstance();
                                        }
                                        shift = 16;
                                        nextBits = bits.readBits(16);
                                        highBits = firstByte & 0x1f;
                                    }
                                    eciValue = highBits << shift | nextBits;
                                }
                                // An unknown value is a FormatException; otherwise this character
                                // set applies to the byte segments that follow.
                                currentEci = CharacterSetEci.forValue(eciValue);
                                if (currentEci == null) {
                                    throw FormatException.getFormatInstance();
                                }
                                continue;
                            }
                        case HANZI:
                            {
                                int subset = bits.readBits(4);
                                // The character-count width depends on the mode and on the version
                                // read first.
                                int count = bits.readBits(mode.getCharacterCountBits(version));
                                // Only the GB2312 subset is decoded
                                if (subset == 1) {
                                    // Each character takes 13 bits, and the count is checked
                                    // before the buffer is allocated.
                                    if (count * 13 > bits.available()) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    byte[] buffer = new byte[count * 2];
                                    int offset = 0;
                                    for (; count > 0; count--) {
                                        int twoBytes = bits.readBits(13);
                                        // Splits the 13 bits by 96 and offsets the result into two
                                        // bytes. For 100: (100 / 96) << 8 is 256, plus 100 % 96 =
                                        // 4 gives 260, which is below 2560, so adding 41377 gives
                                        // 41637, stored as bytes 0xA2, 0xA5.
                                        int high = twoBytes / 96 << 8;
                                        int assembled = twoBytes % 96 | high;
                                        int encoded = assembled + (assembled < 2560 ? 41377 : 42657);
                                        buffer[offset] = (byte) (encoded >> 8 & 0xff);
                                        buffer[offset + 1] = (byte) (encoded & 0xff);
                                        offset += 2;
                                    }
                                    result.append(new String(buffer, CharsetConstants.GB2312));
                                }
                                // For a subset other than 1, only the subset and count are read
                                // and no characters are consumed.
                                continue;
                            }
                        default:
                            {
                                int count = bits.readBits(mode.getCharacterCountBits(version));
                                switch (mode) {
                                    case NUMERIC:
                                        BitStreamParser.decodeNumericSegment(bits, result, count);
                                        continue;
                                    case ALPHANUMERIC:
                                        // fc1InEffect tells the alphanumeric decoder whether an
                                        // FNC1 indicator has been seen earlier.
                                        BitStreamParser.decodeAlphanumericSegment(bits, result, count, fc1InEffect);
                                        continue;
                                    case BYTE:
                                        // Uses the current ECI for the character set, appends the
                                        // raw bytes to byteSegments and passes the caller's hints
                                        // map.
                                        BitStreamParser.decodeByteSegment(bits, result, count, currentEci, byteSegments, map);
                                        continue;
                                    case KANJI:
                                        {
                                            if (count * 13 > bits.available()) {
                                                throw FormatException.getFormatInstance();
                                            }
                                            byte[] buffer = new byte[count * 2];
                                            int offset = 0;
                                            for (; count > 0; count--) {
                                                int twoBytes = bits.readBits(13);
                                                // Splits the 13 bits by 192. For 200: (200 / 192) <<
                                                // 8 | 200 % 192 is 264, below 7936, so adding 33088
                                                // gives 33352, stored as bytes 0x82, 0x48.
                                                int assembled = twoBytes / 192 << 8 | twoBytes % 192;
                                                int encoded = assembled + (assembled < 7936 ? 33088 : 49472);
                                                buffer[offset] = (byte) (encoded >> 8);
                                                buffer[offset + 1] = (byte) encoded;
                                                offset += 2;
                                            }
                                            result.append(new String(buffer, CharsetConstants.SHIFT_JIS));
                                            continue;
                                        }
                                    default:
                                        throw FormatException.getFormatInstance();
                                }
                            }
                    }
                    // Reached only by break, which means only after an FNC1 indicator; every other
                    // case continues past this line.
                    fc1InEffect = true;
                } while (mode != Mode.TERMINATOR);
            } catch (IllegalArgumentException e) {
                // Any IllegalArgumentException raised inside the parsing loop, including an
                // unknown mode, is reported as a FormatException.
                throw FormatException.getFormatInstance();
            }
            // Without an ECI the modifier is 3 for FNC1 in first position, 5 for FNC1 in second
            // position and 1 otherwise; a seen ECI adds one to each. First position wins when both
            // were seen, so an ECI with only second position gives 6.
            int symbologyModifier = currentEci != null ? hasFnc1First != 0 ? 4 : hasFnc1Second != 0 ? 6 : 2 : hasFnc1First != 0 ? 3 : hasFnc1Second != 0 ? 5 : 1;
            DecoderResult decoded;
            // byteSegments is passed as null when no byte segment was read.
            decoded = new DecoderResult(resultBytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments, ecLevel.toString(), saSequence, saParity, symbologyModifier);
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final AnimatedBackend createBackend(AnimatedImage image, Rect rect) {
        AnimatedFactoryV2Impl impl = (AnimatedFactoryV2Impl) this.target;
        // The AnimationUtil is made lazily once and kept on the factory, so later backends share
        // it.
        if (impl.mAnimatedDrawableUtil == null) {
            impl.mAnimatedDrawableUtil = new AnimationUtil(13);
        }
        AnimationUtil util = impl.mAnimatedDrawableUtil;
        // The factory's downscale flag is copied into each new backend.
        boolean downscale = impl.mDownscaleFrameToDrawableDimensions;
        return new AnimatedBackend(util, image, rect, downscale);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        // The preference accessors require the SharedPreferences target made by the Context
        // constructor.
        return ((SharedPreferences) target).getBoolean(key, defaultValue);
    }

    @Override
    public final void onEvent(Bundle bundle) {
        ((EventConnectorImpl) (EventConnector) target).logEvent("clx", "_ae", bundle);
    }

    public final int getInt(String key, int defaultValue) {
        return ((SharedPreferences) target).getInt(key, defaultValue);
    }

    @Override
    public final void onStarted(LifecycleEvent event) {
        ((ListenerOwner) this.target).getClass();
    }

    public final long getLong(String key) {
        // -1 is returned when the key is missing, so a stored -1 cannot be told apart from no
        // value.
        return ((SharedPreferences) target).getLong(key, -1L);
    }

    public final String getString(String key) {
        // Missing keys read as "", which is what hasString relies on.
        return ((SharedPreferences) target).getString(key, "");
    }

    @Override
    public final Object construct() {
        // Kind 14 builds an empty EnumSet from the stored Type; every other kind calls the stored
        // no-arg Constructor.
        switch (type) {
            case 14:
                {
                    Type enumSetType = (Type) this.target;
                    // The Type must be parameterized with a concrete class. EnumSet<Color> gives
                    // EnumSet.noneOf(Color.class), while a raw EnumSet or a wildcard argument
                    // throws JsonIOException.
                    if (!(enumSetType instanceof ParameterizedType)) {
                        throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
                    }
                    Type elementType = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
                    if (!(elementType instanceof Class)) {
                        throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
                    }
                    return EnumSet.noneOf((Class) elementType);
                }
            default:
                try {
                    return ((Constructor) this.target).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.target)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Wraps the constructor's own exception, not the reflective wrapper, so the
                    // real cause shows first.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.target)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ReflectionFilter filter = ReflectionHelper.FILTER;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
        }
    }

    @Override
    public final void notifyListener(Object o) {
        // o must be a LocationListenerAdapter, and target the LocationResult stored by the
        // constructor with type 3.
        LocationHandler handler = (LocationHandler) o;
        LocationResult locationResult = (LocationResult) this.target;
        LocationListenerAdapter adapter = (LocationListenerAdapter) handler;
        Preconditions.checkNotNullParameter(locationResult, "locationResult");
        LocationUpdateRequester requester = adapter.requester;
        requester.getClass();
        // Hands the requester and a continuation carrying this result to AppLocaleSupport.launch;
        // nothing is delivered synchronously here.
        AppLocaleSupport.launch(requester, null, null, new LocationUpdateContinuation(requester, locationResult, null), 3);
    }

    @Override
    public final void onUpdated(LifecycleEvent event) {
        ((ListenerOwner) this.target).getClass();
    }

    @Override
    public final void onStopped(LifecycleEvent event) {
        ((ListenerOwner) this.target).getClass();
    }

    public final boolean hasString(String key) {
        // True only when the stored value is non-empty, because a missing key also reads as "".
        return !getString(key).equals("");
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(WindowInsetsCompat insets, View view) {
        // target must be the AppBarLayout; insets are kept only if it fits system windows,
        // otherwise null is kept.
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WeakHashMap viewMap = ViewCompat.viewMap;
        WindowInsetsCompat newInsets;
        if (ViewGroupHelper.getFitsSystemWindows(appBarLayout)) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        // Work happens only when the kept insets change, which avoids repeated layout passes for
        // identical insets.
        if (!ObjectsHelper.areEqual(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            // Drawing is enabled only when a status bar foreground exists and the top inset is
            // positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The original insets are always returned, so children still see them.
        return insets;
    }

    /**
     * Unlike the string, boolean and double setters, putInt and putLong take the value before the
     * key. apply() updates the in-memory copy at once and writes to disk asynchronously.
     */
    public final void putInt(int value, String key) {
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final void putLong(long value, String key) {
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    @Override
    public final void onNotifyListenerFailed() {}

    public final void putDouble(String key, double value) {
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        // The value is narrowed to float, so 123456789.0 is stored as 123456792.
        editor.putFloat(key, (float) value);
        editor.apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public final void accept(ApiClient apiClient, Object o) {
        // Kind 4 registers the PendingIntent held in target with the location service. Any other
        // kind asks for the last known location and sets it, possibly null, as the task result.
        try {
            int currentType = type;
            int supported = 1;
            switch (currentType) {
                case 4:
                    {
                        PendingIntent pendingIntent = (PendingIntent) this.target;
                        BaseClient client = (LocationClientImpl) apiClient;
                        TaskSource source = (TaskSource) o;
                        ProxyHandler proxyHandler = new ProxyHandler(source);
                        client.checkConnected();
                        // The connection is checked before the PendingIntent, so a disconnected
                        // client fails first.
                        Checks.checkNotNull(pendingIntent, "PendingIntent must be specified.");
                        // Results come back through a StatusCallbackBinder wrapping the task
                        // source, not from this call.
                        StatusCallbackBinder callback = new StatusCallbackBinder(proxyHandler, 1);
                        BaseProxy proxy = (LocationServiceProxy) client.getService();
                        String packageName = client.context.getPackageName();
                        Parcel parcel = proxy.obtainParcel();
                        ParcelHelper.writeParcelable(parcel, pendingIntent);
                        parcel.writeStrongBinder(callback);
                        parcel.writeString(packageName);
                        // Sent one-way with transaction code 2, so no reply parcel is read.
                        proxy.transactOneway(parcel, 2);
                        return;
                    }
                default:
                    {
                        ApiHandle api = (k1_2) this.target;
                        LocationClientImpl client = (LocationClientImpl) apiClient;
                        TaskSource source = (TaskSource) o;
                        api.getClass();
                        ConnectionInfo connectionInfo = client.connectionInfo;
                        Feature[] features;
                        // A null connection or feature list counts as zero features, which selects
                        // the fallback call.
                        if (connectionInfo == null) {
                            features = null;
                        } else {
                            features = connectionInfo.features;
                        }
                        Feature lastLocationFeature = Features.GET_LAST_LOCATION;
                        int count = features != null ? features.length : 0;
                        int index = 0;
                        // Check whether the service offers the feature
                        while (true) {
                            if (index < count) {
                                // The scan stops at the first feature equal to GET_LAST_LOCATION;
                                // running out of features sets supported to 0.
                                if (!Equality.equal(features[index], lastLocationFeature)) {
                                    index++;
                                    continue;
                                }
                                if (index >= 0) {
                                    break;
                                }
                            }
                            supported = 0;
                            break;
                        }
                        ClientHolder holder = client.serviceHolder;
                        Location location;
                        if (supported != 0) {
                            LocationServiceClient serviceClient = holder.serviceClient;
                            serviceClient.client.checkConnected();
                            BaseProxy proxy = serviceClient.getService();
                            Parcel parcel = proxy.obtainParcel();
                            // Only the supported path sends the handle's attributionTag with
                            // transaction code 80; the fallback sends an empty request with code
                            // 7.
                            parcel.writeString(api.attributionTag);
                            Parcel reply = Parcel.obtain();
                            try {
                                proxy.remote.transact(80, parcel, reply, 0);
                                reply.readException();
                            } catch (RuntimeException e) {
                                // On failure the reply is recycled before rethrowing, and the
                                // finally clause always recycles the request parcel.
                                reply.recycle();
                                throw e;
                            } finally {
                                parcel.recycle();
                            }
                            // The Location is read before the reply is recycled; reading after
                            // recycle would use a released parcel.
                            location = (Location) ParcelHelper.readParcelable(reply, Location.CREATOR);
                            reply.recycle();
                        } else {
                            LocationServiceClient serviceClient = holder.serviceClient;
                            serviceClient.client.checkConnected();
                            BaseProxy proxy = serviceClient.getService();
                            Parcel parcel = proxy.obtainParcel();
                            Parcel reply = Parcel.obtain();
                            try {
                                proxy.remote.transact(7, parcel, reply, 0);
                                reply.readException();
                            } catch (RuntimeException e) {
                                reply.recycle();
                                throw e;
                            } finally {
                                parcel.recycle();
                            }
                            location = (Location) ParcelHelper.readParcelable(reply, Location.CREATOR);
                            reply.recycle();
                        }
                        source.setResult(location);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void remove(String key) {
        // Skips the editor entirely when the key is absent.
        if (!((SharedPreferences) target).contains(key)) {
            return;
        }
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        editor.remove(key);
        editor.apply();
    }

    public ResultHandler(Object target, int type) {
        // General constructor; the caller is responsible for pairing type with a matching target.
        this.type = type;
        this.target = target;
    }

    public ResultHandler(TimeUnit unit) {
        // Builds a pool on the shared scheduler with the given unit and delegates, giving type 19.
        this(new ConnectionPoolImpl(TaskScheduler.INSTANCE, unit));
    }

    public ResultHandler(Context context) {
        type = 18;
        // Kind 18 wraps the default preferences that all the get, put and remove methods use.
        target = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ResultHandler(ConnectionPoolImpl pool) {
        type = 19;
        this.target = pool;
    }

    public ResultHandler(int type) {
        this.type = type;
        // 17 builds the QR error corrector that decodeBitMatrix requires and 19 builds a pool
        // timed in minutes; any other value leaves target null.
        if (type != 17) {
            if (type != 19) {
                target = null;
                return;
            }
            target = new ConnectionPoolImpl(TaskScheduler.INSTANCE, TimeUnit.MINUTES);
            return;
        }
        target = new ErrorCorrector(GaloisField.QR_CODE_FIELD, 17);
    }

    public ResultHandler(MaterialButtonToggleGroup group) {
        // Stores the group with type 9.
        this(group, 9);
    }

    public ResultHandler(SwipeDismissBehavior behavior) {
        type = 11;
        // Only configures the behavior and leaves target at null. Both clamps keep values within 0
        // to 1, so 0.1 and 0.6 are stored unchanged.
        behavior.getClass();
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.swipeDirection = 0;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never runs and the Throwable is rethrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(x); the method
        // never returns.
        throw (T) thrown;
    }
}
