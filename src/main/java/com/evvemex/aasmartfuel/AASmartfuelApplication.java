/*
 * Sets up the app process once at startup: it registers a process-wide lifecycle observer and the
 * Braze activity callbacks, reports device info to LandmarksManager, and asks Firebase for a
 * messaging token. If a user is stored in default SharedPreferences, it builds a PersonalInfoSet
 * from that user and the stored "data" response, then initialises LandmarksManager with it. Braze
 * in-app message and push listeners are attached last, whether or not a user exists. It also
 * publishes itself in the static instance field, which AppLifecycleObserver reads.
 */
package com.evvemex.aasmartfuel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.User;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import callback.AppCallback;
import imageloader.CustomBrazeImageLoader;
import json.JsonParser;
import landmarks.LandmarksManager;
import landmarks.SdkConfig;
import app.util.PersonalInfoSet;

public final class AASmartfuelApplication extends Application {

    /**
     * These three values are copied into the SdkConfig only when a stored user exists.
     */
    public final String secretKey = "YOUR_APP_SECRET";

    public final String appKey = "YOUR_APP_ID";

    public final String apiKey = "YOUR_API_KEY";
    /**
     * Assigned in onCreate; AppLifecycleObserver uses it as the Context for reading preferences.
     */
    public static AASmartfuelApplication instance;
    public final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>(false);

    public final LifecycleEventObserver lifecycleObserver = AppLifecycleObserver.INSTANCE;

    public AASmartfuelApplication() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The process-level ON_START arrives only once an activity starts, after onCreate has
        // already set instance at the step below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);

        this.registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener(true, true));
        instance = this;
        LandmarksManager result = LandmarksManager.getInstance2();
        Context context = getApplicationContext();
        result.getClass();
        // Runs on every launch, even when no user is stored and init below is skipped.
        LandmarksManager.sendDeviceInfo(context);
        Braze braze = Braze.Companion.getInstance(this.getApplicationContext());
        braze.setImageLoader(new CustomBrazeImageLoader());
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        AppCallback tokenCallback = new AppCallback(this, 2);
        SuccessForwarder successForwarder = new SuccessForwarder(0, tokenCallback);
        // The token is delivered on the main thread to tokenCallback through SuccessForwarder.
        tokenTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successForwarder);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        JsonParser jsonParser = new JsonParser();
        String json = prefs.getString("user", null);
        User user = (User) jsonParser.fromJson(User.class, json);
        // Everything up to the init call is skipped when no user is stored.
        if (user != null) {
            SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
            JsonParser jsonParser1 = new JsonParser();
            String json1 = prefs1.getString("user", null);
            User user1 = (User) jsonParser1.fromJson(User.class, json1);
            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
            JsonParser jsonParser2 = new JsonParser();
            String json2 = prefs2.getString("data", null);
            DataResponse dataResponse;
            // If parsing throws, a new DataResponse is used, so the branch below still gets a
            // non-null object.
            try {
                dataResponse = (DataResponse) jsonParser2.fromJson(DataResponse.class, json2);
            } catch (Exception e) {
                dataResponse = new DataResponse();
            }
            PersonalInfoSet customData = new PersonalInfoSet();
            // The same cardholder ID is used as the SDK customerId.
            customData.addField("userID", user1.getCardholderId());

            // Gender and birth year are only shared for users who are not AA members
            if (dataResponse==null||dataResponse.getAaMember()==null){
                // With no data flag available, the user's own aaMember decides; a stored dobYear
                // such as "1985" becomes 1985, while "19x5" throws NumberFormatException and is
                // left out.
                if (user1.getGender()!=null && !user1.getGender().isEmpty()&& !Objects.equals(user1.getAaMember(),"Y")) {
                    customData.addField("gender", user1.getGender());
                }
                if (user1.getDobYear()!=null && !user1.getDobYear().isEmpty()&& !Objects.equals(user1.getAaMember(),"Y")) {
                    // A stored year that is not numeric is skipped.
                    try {
                        customData.addDobYear(Integer.parseInt(user1.getDobYear()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            } else {
                // A non-null data flag overrides the user's flag: with data aaMember "N" and user
                // aaMember "Y", gender "F" is still added.
                if (user1.getGender()!=null && !user1.getGender().isEmpty()&& !Objects.equals(dataResponse.getAaMember(),"Y")) {
                    customData.addField("gender", user1.getGender());
                }
                if (user1.getDobYear()!=null && !user1.getDobYear().isEmpty()&& !Objects.equals(dataResponse.getAaMember(),"Y")) {
                    try {
                        customData.addDobYear(Integer.parseInt(user1.getDobYear()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }


            SdkConfig config = new SdkConfig();
            config.apiKey = apiKey;
            config.appId = appKey;
            config.appSecret = secretKey;
            config.customerId = user1.getCardholderId();
            config.customData = customData;
            // Needs this Application, the keys and the customData built above.
            LandmarksManager.getInstance2().init(this, config);
        }


        // The in-app message listener is set on the shared manager and receives this Application.
        BrazeInAppMessageManager.Companion.getInstance().setCustomInAppMessageManagerListener(new YirInAppMessageListener(this));

        Braze.Companion.getInstance(this.getApplicationContext())
                .subscribeToPushNotificationEvents(new PushEventSubscriber(this));
    }


}
