package app.background;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;

import api.ApiClient;

import apicalls.ApiCallBuilder;
import apicalls.ApiManager;
import apicalls.ApiMessage;
import apicalls.Callbacks;
import apicalls.ListenerHandle;
import apicalls.ListenerKey;
import apicalls.RegistrationBundle;
import apicalls.RegistrationMethod;
import apicalls.RegistrationTask;

import app.compose.DeferredAction;
import app.db.dao.TaggedHolder;
import app.support.SharedHelper;

import builders.RegistrationBuilder;

import com.google.android.gms.internal.clearcut.k1_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.location.LocationRequest;

import features.ApiFeature;

import guards.Guard;

import location.LocationUpdatesCallback;

import locationapi.InternalLocationRequest;

import checks.Preconditions;

import registration.UpdateRegistration;

import requests.PendingIntentCall;

import rules.RuleCounter;

import tasks.TaskSource;

/**
 * Requests and removes location updates through the client. Delivery goes either to a
 * PendingIntent (mode 0) or to a listener (mode 1), fixed at construction.
 */
public final class LocationUpdateRequester extends LocationCallbackBase {
    public final k1_2 client;
    // 0: updates are delivered to a PendingIntent, 1: updates are delivered to a callback.
    public final int mode;
    public final Object target;

    /**
     * PendingIntent mode. The intent must be non-null or construction fails.
     */
    public LocationUpdateRequester(k1_2 client, PendingIntent pendingIntent, androidx.core.app.f_2 callbackHandle) {
        super(callbackHandle);
        this.mode = 0;
        Preconditions.checkParameterNotNull(pendingIntent, "backgroundIntent");
        this.client = client;
        this.target = pendingIntent;
    }

    /**
     * Listener mode. The target is an adapter holding a back reference to this requester.
     */
    public LocationUpdateRequester(k1_2 client, androidx.core.app.f_2 callbackHandle) {
        super(callbackHandle);
        this.mode = 1;
        this.client = client;
        this.target = new LocationListenerAdapter(this);
    }

    public final void requestLocationUpdates(LocationRequest locationRequest) {
        int currentMode = this.mode;
        boolean hasLooper = true;
        k1_2 locationClient = this.client;
        Object updateTarget = this.target;
        switch (currentMode) {
            case 0:
                // The caller's LocationRequest object is changed in place to 300000 ms (5 minutes)
                // before it is sent, so the caller sees the change too.
                LocationRequest.g0(300000L);
                locationRequest.i = 300000L;
                PendingIntent pendingIntent = (PendingIntent) updateTarget;
                ApiClient apiClient = locationClient;
                apiClient.getClass();
                InternalLocationRequest internalRequest = new InternalLocationRequest(locationRequest, InternalLocationRequest.EMPTY_CLIENTS, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
                ApiCallBuilder callBuilder = new ApiCallBuilder();
                callBuilder.body = new TaggedHolder(apiClient, internalRequest, pendingIntent, 25);
                callBuilder.methodKey = 2417;
                apiClient.doWrite(1, callBuilder.build());
                return;
            default:
                k1_2 listenerClient = this.client;
                Object listenerTarget = this.target;
                LocationUpdatesCallback callback = (LocationUpdatesCallback) listenerTarget;
                Looper mainLooper = Looper.getMainLooper();
                listenerClient.getClass();
                InternalLocationRequest listenerRequest = new InternalLocationRequest(locationRequest, InternalLocationRequest.EMPTY_CLIENTS, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
                // With no main looper, fall back to the calling thread's looper. That thread must
                // have called Looper.prepare(), or checkState throws.
                if (mainLooper == null) {
                    if (Looper.myLooper() == null) {
                        hasLooper = false;
                    }
                    Guard.checkState("Can't create handler inside thread that has not called Looper.prepare()", hasLooper);
                    mainLooper = Looper.myLooper();
                }
                String simpleName = LocationUpdatesCallback.class.getSimpleName();
                Guard.checkNotNull(callback, "Listener must not be null");
                Guard.checkNotNull(mainLooper, "Looper must not be null");
                // The handle binds the callback to the looper. Its key must be non-null or
                // registration stops here.
                ListenerHandle listenerHandle = new ListenerHandle(mainLooper, callback, simpleName);
                com.bumptech.glide.manager.t_2 unregisterCall = new com.bumptech.glide.manager.t_2(listenerClient, listenerHandle);
                UpdateRegistration registerCall = new UpdateRegistration(listenerClient, unregisterCall, callback, listenerRequest, listenerHandle);
                RegistrationBuilder registrationBuilder = new RegistrationBuilder();
                registrationBuilder.registerCall = registerCall;
                registrationBuilder.unregisterCall = unregisterCall;
                registrationBuilder.listenerHandle = listenerHandle;
                registrationBuilder.methodKey = 2436;
                ListenerKey listenerKey = listenerHandle.key;
                Guard.checkNotNull(listenerKey, "Key must not be null");
                TaggedHolder taggedHolder = new TaggedHolder(new RegistrationMethod(registrationBuilder, (ListenerHandle) registrationBuilder.listenerHandle, (ApiFeature[]) registrationBuilder.features, true, registrationBuilder.methodKey), new j3_2(registrationBuilder, listenerKey), Callbacks.NO_OP);
                // Both the registration and the unregistration must still hold the listener key. A
                // released handle fails here before anything is posted.
                Guard.checkNotNull(((RegistrationMethod) taggedHolder.first).listenerHandle.key, "Listener has already been released.");
                Guard.checkNotNull((ListenerKey) ((j3_2) taggedHolder.second).c, "Listener has already been released.");
                ApiManager apiManager = listenerClient.apiManager;
                RegistrationMethod registrationMethod = (RegistrationMethod) taggedHolder.first;
                j3_2 unregistration = (j3_2) taggedHolder.second;
                Runnable cleanup = (Runnable) taggedHolder.third;
                apiManager.getClass();
                TaskSource taskSource = new TaskSource();
                // Registration is not done on this thread. It is posted as message 8 to the
                // manager's handler, stamped with the current request counter, and runs there.
                apiManager.prepareTask(taskSource, registrationMethod.methodKey, listenerClient);
                RegistrationTask registrationTask = new RegistrationTask(new RegistrationBundle(registrationMethod, unregistration, cleanup), taskSource);
                Handler handler = apiManager.handler;
                handler.sendMessage(handler.obtainMessage(8, new ApiMessage(registrationTask, apiManager.requestCounter.get(), listenerClient)));
                return;
        }
    }

    /**
     * Removal follows the same mode as the request. In both modes deferredAction is wrapped in a
     * completion listener on the returned task.
     */
    public final void removeLocationUpdates(DeferredAction deferredAction) {
        int currentMode = this.mode;
        k1_2 locationClient = this.client;
        Object updateTarget = this.target;
        switch (currentMode) {
            case 0:
                PendingIntent pendingIntent = (PendingIntent) updateTarget;
                locationClient.getClass();
                ApiCallBuilder callBuilder = new ApiCallBuilder();
                callBuilder.body = new PendingIntentCall(pendingIntent, 5);
                callBuilder.methodKey = 2418;
                locationClient.doWrite(1, callBuilder.build()).addCompletionListener(new RuleCounter(deferredAction, 13));
                return;
            default:
                locationClient.c((LocationUpdatesCallback) updateTarget).addCompletionListener(new SharedHelper(deferredAction, 17));
                return;
        }
    }
}
