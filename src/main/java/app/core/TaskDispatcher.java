/*
 * Packs many unrelated small callbacks into one Runnable. The constructor stores a kind code
 * together with a target and an argument, and run switches on the kind, casts both objects to the
 * types that case expects, and does its work. The kinds cover serial-executor steps, provider
 * completion, database table notifications, address suggestion requests, barcode scan results,
 * future completion, forced event uploads and worker-thread setup. Kinds 4, 6, 18 and 26, and any
 * unlisted code, append campaigns to a FeedView. A caller must pair each kind with a target and
 * argument of the matching types, or run throws ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.c2_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;

import au.com.melmeren.point.net.engine.v1_2;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import com.evvemex.aasmartfuel.models.AddressTokenResponse;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.profile.ProfileActivity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep2Activity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.d1_2;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.ui.views.FeedView;

import app.api.ServiceHolder;
import barcode.ScanMetadataKey;
import barcode.ScanResult;
import capture.BarcodeScan;
import capture.CaptureController;
import capture.FrameData;
import checks.Preconditions;
import app.codec.DelegatingAdapter;
import collection.MapIterator;
import concurrent.PriorityThreadFactory;
import concurrent.ResultFuture;
import database.MultiInstanceClient;
import database.MultiInstanceService;
import database.ObserverWrapper;
import database.TableObserver;
import database.TableObserverRegistry;
import fonts.TypefaceSink;
import futures.FutureSupport;
import inject.InitializeObservers;
import inject.ResultCallback;
import installer.AsyncHandlers;
import installer.DelayedInstallTask;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import json.JsonParser;
import io.reactivex.Single;
import priority.EventPriority;
import app.profile.ProfileViewModel;
import app.profile.SaveResultHandler;
import providers.ProviderList;
import providers.ProviderSlot;
import app.register.RegisterResponseCallback;
import app.register.RegisterViewModel;
import rx.InputDialog;
import io.reactivex.Scheduler;
import app.scan.callbacks.ScanCardViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import sender.EventSender;
import strictmode.StrictModePolicy;
import strictmode.StrictModeSettings;
import support.RawImage;
import tasks.ResultSink;
import transport.EventContext;
import transport.EventTransport;
import transport.TransportRuntimeHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

// Runs one of several small callbacks, chosen by kind, on the given target and argument.
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run; target and argument must have the types that branch casts them
     * to.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Hands a result to a ProviderSlot exactly once: a slot whose delegate is no longer EMPTY
     * throws. Otherwise the pending handler is swapped out and the delegate set together under the
     * slot's lock, and the handler is notified only after the lock is released.
     */
    private final void completeProvide() {
        ProviderSlot providerSlot = (ProviderSlot) this.target;
        ResultCallback result = (ResultCallback) this.argument;
        if (providerSlot.delegate != ProviderSlot.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        InitializeObservers provider;
        synchronized (providerSlot) {
            provider = providerSlot.handler;
            providerSlot.handler = null;
            providerSlot.delegate = result;
        }
        provider.onProvided(result);
    }

    /**
     * While the ProviderList is unresolved, the provider itself is queued in pending; once
     * resolved is set, the provider's value is fetched right away and added. Both paths run under
     * the list's lock, so no provider can slip between the two states.
     */
    private final void addResult() {
        ProviderList providerList = (ProviderList) this.target;
        ResultCallback newProvider = (ResultCallback) this.argument;
        synchronized (providerList) {
            if (providerList.resolved == null) {
                providerList.pending.add(newProvider);
            } else {
                providerList.resolved.add(newProvider.get());
            }
        }
    }

    @Override
    public final void run() {
        // Shared by two branches: it is passed as 0 to DelayedInstallTask, and it serves as the
        // byte-segment index in the scan-result branch.
        int i = 0;
        Object obj;
        SerialExecutor serialExecutor;
        Runnable runnable;
        switch (this.kind) {
            // Runs the command and, in finally, lets the SerialExecutor start its next task. A
            // command that throws therefore still advances the queue, while its exception still
            // propagates.
            case 0:
                serialExecutor = (SerialExecutor) this.target;
                runnable = (Runnable) this.argument;
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 1:
                androidx.biometric.o_2 callbackHost = (androidx.biometric.o_2) this.target;
                androidx.biometric.t_2 authResult = (androidx.biometric.t_2) this.argument;
                androidx.biometric.y_2 biometricModel = callbackHost.b;
                if (biometricModel.e == null) {
                    biometricModel.e = new androidx.biometric.v_2();
                }
                biometricModel.e.x(authResult);
                return;
            case 2:
                InputMethodManager inputMethodManager = (InputMethodManager) this.target;
                InputDialog inputDialog = (InputDialog) this.argument;
                Preconditions.checkParameterNotNull(inputMethodManager, "$imm");
                Preconditions.checkParameterNotNull(inputDialog, "this$0");
                inputDialog.getClass();
                inputMethodManager.showSoftInput(null, 0);
                return;
            case 3:
                ((TypefaceSink) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            // Kinds 4, 6, 18 and 26 have no branch of their own and, like any unknown kind, land
            // here.
            case 4:
            case 6:
            case 18:
            case 26:
            default:
                ((FeedView) this.target).appendCampaigns((ArrayList) this.argument);
                return;
            case 5:
                androidx.fragment.app.i_2 transitionInfo = (androidx.fragment.app.j_2) this.target;
                c2_2 operation = (c2_2) this.argument;
                Preconditions.checkParameterNotNull(transitionInfo, "$transitionInfo");
                Preconditions.checkParameterNotNull(operation, "$operation");
                transitionInfo.a();
                if (androidx.fragment.app.v0_2.J(2)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Transition for operation ");
                    sb.append(operation);
                    sb.append(" has completed");
                    Log.v("FragmentManager", sb.toString());
                    return;
                }
                return;
            case 7:
                String str = (String) this.target;
                Violation violation = (Violation) this.argument;
                StrictModePolicy policy = StrictModeSettings.current;
                Preconditions.checkParameterNotNull(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                // Rethrowing after logging is what makes the death penalty take effect; the
                // violation leaves run and reaches the calling thread.
                throw violation;
            case 8:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                // API 28 and later use a handler from AsyncHandlers on the main looper; older
                // releases get a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // The delay is 5000 ms plus a random 0 to 999 (Math.max yields 1000), so 5000 to
                // 5999 ms; for example, nextInt returning 250 schedules the task at 5250 ms. i is
                // still 0 here.
                handler.postDelayed(new DelayedInstallTask(context, i), random.nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 9:
                MultiInstanceClient client = (MultiInstanceClient) this.target;
                String[] tables = (String[]) this.argument;
                int callbackCount = MultiInstanceService.callbackCount;
                Preconditions.checkParameterNotNull(client, "this$0");
                Preconditions.checkParameterNotNull(tables, "$tables");
                TableObserverRegistry registry = client.tracker;
                // Observers receive a copy of the table names, not the caller's array.
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                registry.getClass();
                Preconditions.checkParameterNotNull(tableNames, "tables");
                // The whole pass runs under the observer map's lock, so registrations cannot
                // change during iteration. Observers whose isIgnored returns true are skipped.
                synchronized (registry.observerMap) {
                    Iterator it = registry.observerMap.iterator();
                    while (true) {
                        MapIterator mapIterator = (MapIterator) it;
                        if (mapIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) mapIterator.next();
                            Preconditions.checkExpressionNotNull(entry, "(observer, wrapper)");
                            TableObserver observer = (TableObserver) entry.getKey();
                            ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                            if (!observer.isIgnored()) {
                                wrapper.notifyTables(tableNames);
                            }
                        } else {
                            return;
                        }
                    }
                }
            // Same as kind 0 but with null checks on both objects; instances come from the
            // two-argument constructor.
            case 10:
                runnable = (Runnable) this.argument;
                serialExecutor = (SerialExecutor) this.target;
                Preconditions.checkParameterNotNull(runnable, "$command");
                Preconditions.checkParameterNotNull(serialExecutor, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 11:
                DefaultInAppMessageViewWrapper$open$2.a((DefaultInAppMessageViewWrapper) this.target, (ViewGroup) this.argument);
                return;
            case 12:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                CharSequence charSequence = (CharSequence) this.argument;
                Preconditions.checkParameterNotNull(profileActivity, "this$0");
                int defaultValue = ProfileActivity.DEFAULT_VALUE;
                AddressTokenResponse addressTokenResponse = (AddressTokenResponse) profileActivity.getViewModel().addressTokenResponse.d();
                // Suggestions are requested only when the cached address token has an expiry and
                // this text change was not caused by picking an address. addressUpdated is cleared
                // afterwards either way, so only that one change is skipped.
                if ((addressTokenResponse != null ? addressTokenResponse.getTokenExpiry() : null) != null && !profileActivity.addressUpdated) {
                    ProfileViewModel viewModel = profileActivity.getViewModel();
                    String valueOf = String.valueOf(charSequence);
                    AddressTokenResponse addressTokenResponse2 = (AddressTokenResponse) viewModel.addressTokenResponse.d();
                    String tokenExpiry = addressTokenResponse2 != null ? addressTokenResponse2.getTokenExpiry() : null;
                    Preconditions.checkNotNull(tokenExpiry);
                    AddressTokenResponse addressTokenResponse3 = (AddressTokenResponse) viewModel.addressTokenResponse.d();
                    String addressToken = addressTokenResponse3 != null ? addressTokenResponse3.getAddressToken() : null;
                    Preconditions.checkNotNull(addressToken);
                    viewModel.repository.getClass();
                    // The token, expiry and typed text are sent as request bodies. The call
                    // subscribes on the io scheduler and delivers to SaveResultHandler on the main
                    // thread; the handler is kept in the view model's disposables so it can be
                    // disposed with it.
                    Single request = ServiceHolder.apiClient.getValue()
                            .suggestAddresses(RequestBody.create(addressToken, null), RequestBody.create(tokenExpiry, null), RequestBody.create(valueOf, null))
                            .subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    Single task = request.observeOn(mainScheduler);
                    SaveResultHandler saveResultHandler = new SaveResultHandler(viewModel, 0);
                    task.subscribe(saveResultHandler);
                    viewModel.disposables.add(saveResultHandler);
                }
                profileActivity.addressUpdated = false;
                return;
            case 13:
                CreateAccountStep2Activity createAccountStep2Activity = (CreateAccountStep2Activity) this.target;
                CharSequence charSequence2 = (CharSequence) this.argument;
                Preconditions.checkParameterNotNull(createAccountStep2Activity, "this$0");
                // Sends a request only if no address is selected, the text is non-empty, and a
                // non-empty expiry and token are stored. If any is missing nothing is sent, but
                // addressSelected is still reset.
                if (!createAccountStep2Activity.addressSelected && charSequence2 != null && charSequence2.length() != 0) {
                    String storedExpiry = createAccountStep2Activity.tokenExpiry;
                    if (storedExpiry != null && storedExpiry.length() != 0) {
                        String storedToken = createAccountStep2Activity.token;
                        if (storedToken != null && storedToken.length() != 0) {
                            RegisterViewModel viewModel2 = createAccountStep2Activity.getViewModel();
                            String query = charSequence2.toString();
                            String expiry = createAccountStep2Activity.tokenExpiry;
                            Preconditions.checkNotNull(expiry);
                            String token = createAccountStep2Activity.token;
                            Preconditions.checkNotNull(token);
                            Preconditions.checkParameterNotNull(query, "query");
                            viewModel2.repository.getClass();
                            Single request2 = ServiceHolder.apiClient.getValue()
                                    .suggestAddresses(RequestBody.create(token, null), RequestBody.create(expiry, null), RequestBody.create(query, null))
                                    .subscribeOn(Schedulers.io());
                            Scheduler mainScheduler2 = AndroidSchedulers.mainThread();
                            Single task2 = request2.observeOn(mainScheduler2);
                            // The request and its callback follow the same io-then-main pattern as
                            // the profile branch, with the subscription kept in the register view
                            // model's disposables.
                            RegisterResponseCallback responseCallback = new RegisterResponseCallback(viewModel2, 4);
                            task2.subscribe(responseCallback);
                            viewModel2.disposables.add(responseCallback);
                        }
                    }
                }
                createAccountStep2Activity.addressSelected = false;
                return;
            case 14:
                ScanBarcodeActivity scanBarcodeActivity = (ScanBarcodeActivity) this.target;
                com.google.zxing.Result scanResult = (com.google.zxing.Result) this.argument;
                int defaultTab = ScanBarcodeActivity.Companion;
                Preconditions.checkParameterNotNull(scanBarcodeActivity, "this$0");
                Preconditions.checkParameterNotNull(scanResult, "$it");
                // The scanned text is stored first, whatever the TYPE extra says.
                scanBarcodeActivity.getViewModel().cardNumber.setValue(scanResult.getText());
                // TYPE "ADD" opens the security-code dialog, and TYPE "GROUP" loads the saved user
                // and sends a group invite. A missing or any other TYPE calls scanCard with false.
                if (scanBarcodeActivity.getIntent().hasExtra("TYPE") && Preconditions.areEqual(scanBarcodeActivity.getIntent().getStringExtra("TYPE"), "ADD")) {
                    scanBarcodeActivity.showSecurityCodeDialog();
                    return;
                } else if (scanBarcodeActivity.getIntent().hasExtra("TYPE") && Preconditions.areEqual(scanBarcodeActivity.getIntent().getStringExtra("TYPE"), "GROUP")) {
                    ScanCardViewModel viewModel3 = scanBarcodeActivity.getViewModel();
                    // The user JSON is read from the default shared preferences under "user"; the
                    // following check throws if no user results.
                    User user = (User) new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(scanBarcodeActivity).getString("user", null));
                    Preconditions.checkExpressionNotNull(user, "SharedPreferenceHelper(this).user");
                    viewModel3.user = user;
                    scanBarcodeActivity.getViewModel().sendGroupInvite();
                    return;
                } else {
                    scanBarcodeActivity.getViewModel().scanCard(false);
                    return;
                }
            case 15:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int jobFlag = JobInfoSchedulerService.b;
                // Passing false tells JobScheduler not to reschedule the finished job.
                jobService.jobFinished(jobParameters, false);
                return;
            case 16:
                completeProvide();
                return;
            case 17:
                addResult();
                return;
            case 19:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                Runnable wrappedTask = (Runnable) this.argument;
                // The priority and the StrictMode thread policy are applied to the thread running
                // this branch before the wrapped task starts. A null policy leaves the thread's
                // current policy in place.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                wrappedTask.run();
                return;
            case 20:
                Callable callable = (Callable) this.target;
                DelegatingAdapter delegatingAdapter = (DelegatingAdapter) this.argument;
                try {
                    Object call = callable.call();
                    ResultFuture future = (ResultFuture) delegatingAdapter.delegate;
                    int futureFlags = ResultFuture.FLAGS;
                    future.getClass();
                    // A null result is replaced by FutureSupport.NULL_RESULT, because null in the
                    // value slot is what the compare-and-set expects to find. The set succeeds
                    // only if the future has no value yet, and only then is FutureSupport.complete
                    // called.
                    obj = call == null ? FutureSupport.NULL_RESULT : call;
                    if (FutureSupport.ATOMIC_HELPER.casValue(future, null, obj)) {
                        FutureSupport.complete(future);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from the callable goes to the adapter instead of becoming the
                    // future's value.
                    delegatingAdapter.trySetException(e);
                    return;
                }
            case 21:
                EventSender eventSender = (EventSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                eventSender.getClass();
                try {
                    EventTransport eventTransport = eventSender.transport;
                    EventPriority priority = EventPriority.HIGHEST;
                    // transport is typed EventTransport, so the else branch is reached only when
                    // it is null; that branch logs only if WARN (5) is loggable for the tag.
                    if (eventTransport instanceof EventTransport) {
                        EventContext eventContext = eventTransport.transportContext.withPriority(priority);
                        // Forces an upload for the transport's context, re-tagged with HIGHEST
                        // priority.
                        TransportRuntimeHolder.getInstance().uploader.upload(eventContext, 1);
                    } else {
                        String tag = v1_2.C("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", eventTransport));
                        }
                    }
                } catch (SQLException unused) {
                }
                // Also reached after a SQLException, so the thread waiting on the latch is
                // released even when the upload fails.
                countDownLatch.countDown();
                return;
            case 22:
                d1_2 measurementService = (d1_2) this.target;
                Intent intent = (Intent) this.argument;
                measurementService.getClass();
                d1_2.a(intent);
                return;
            case 23:
                com.google.firebase.messaging.p_2 messagingTask = (com.google.firebase.messaging.p_2) this.target;
                ResultSink resultSink = (ResultSink) this.argument;
                messagingTask.getClass();
                try {
                    // The call's value completes the sink; an exception fails it instead.
                    resultSink.setResult(messagingTask.a());
                    return;
                } catch (Exception e2) {
                    resultSink.setException(e2);
                    return;
                }
            case 24:
                DelegatingAdapter captureAdapter = (DelegatingAdapter) this.target;
                BarcodeScan barcodeScan = (BarcodeScan) this.argument;
                CaptureController controller = (CaptureController) captureAdapter.delegate;
                String imagePath = null;
                // Only when returnImage is set: the YUV frame is compressed to JPEG at quality 90
                // over its full size, then decoded at half width and height (inSampleSize 2, so
                // 1280x720 becomes 640x360). The bitmap is rotated when the frame's rotation is
                // non-zero and saved as a quality-100 JPEG temp file in the cache directory.
                if (controller.returnImage) {
                    FrameData frame = barcodeScan.frame;
                    RawImage rawImage = frame.image;
                    Rect rect = new Rect(0, 0, rawImage.width, rawImage.height);
                    YuvImage yuvImage = new YuvImage(rawImage.data, frame.imageFormat, rawImage.width, rawImage.height, null);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, outputStream);
                    byte[] byteArray = outputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int rotation = frame.rotation;
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, false);
                    }
                    try {
                        File createTempFile = File.createTempFile("barcodeimage", ".jpg", controller.activity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = createTempFile.getAbsolutePath();
                    } catch (IOException e3) {
                        Log.w("i", "Unable to create temporary file and store bitmap! " + e3);
                    }
                }
                Intent intent2 = new Intent("com.google.zxing.client.android.SCAN");
                intent2.addFlags(524288);
                // Text and format are always sent; the remaining extras depend on what the result
                // carries.
                intent2.putExtra("SCAN_RESULT", barcodeScan.result.text);
                ScanResult result = barcodeScan.result;
                intent2.putExtra("SCAN_RESULT_FORMAT", result.format.toString());
                byte[] bArr = result.rawBytes;
                // Raw bytes are added only when they are present and non-empty.
                if (bArr != null && bArr.length > 0) {
                    intent2.putExtra("SCAN_RESULT_BYTES", bArr);
                }
                // Metadata is optional, and each known key is copied only when present.
                Map map = result.metadata;
                if (map != null) {
                    ScanMetadataKey extensionKey = ScanMetadataKey.UPC_EAN_EXTENSION;
                    if (map.containsKey(extensionKey)) {
                        intent2.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(extensionKey).toString());
                    }
                    Number number = (Number) map.get(ScanMetadataKey.ORIENTATION);
                    if (number != null) {
                        intent2.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) map.get(ScanMetadataKey.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent2.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    // Each byte segment becomes its own numbered extra,
                    // SCAN_RESULT_BYTE_SEGMENTS_0, _1 and so on, counted with the shared i, which
                    // is 0 on entry.
                    Iterable iterable = (Iterable) map.get(ScanMetadataKey.BYTE_SEGMENTS);
                    if (iterable != null) {
                        Iterator it2 = iterable.iterator();
                        while (it2.hasNext()) {
                            intent2.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i + "", (byte[]) it2.next());
                            i++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent2.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                Activity activity = controller.activity;
                // -1 is Activity.RESULT_OK; the result is set before finishCapture is called.
                activity.setResult(-1, intent2);
                controller.finishCapture();
                return;
            case 25:
                SdkApp.showSdk((SdkApp) this.target, (Context) this.argument);
                return;
        }
    }

    /**
     * Builds a kind-10 task that runs the command and then calls scheduleNext on the given
     * SerialExecutor.
     */
    public TaskDispatcher(SerialExecutor serialExecutor, Runnable runnable) {
        this.kind = 10;
        this.argument = runnable;
        this.target = serialExecutor;
    }
}
