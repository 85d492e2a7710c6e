/*
 * Builds, once per instance, a one-time WorkManager request for NotificationRetryWorker. The
 * request runs only under the constraints from createConnectedConfig and retries with exponential
 * backoff.
 */
package app.background;

import android.content.Context;

import app.error.LocationUtilsKt;

import au.com.melmeren.point.background.NotificationRetryWorker;

import java.util.concurrent.TimeUnit;

import checks.Preconditions;

import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;

public final class NotificationRetryScheduler {

    public final Context context;

    public final OneTimeWorkRequest workRequest;

    public NotificationRetryScheduler(Context context) {
        Preconditions.checkParameterNotNull(context, "context");
        this.context = context;
        OneTimeWorkRequest.Builder noticeBuilder = new OneTimeWorkRequest.Builder(NotificationRetryWorker.class);
        Constraints constraints = LocationUtilsKt.createConnectedConfig();
        noticeBuilder.setConstraints(constraints);
        // The backoff starts at one minute and doubles with each retry, giving delays of 1, 2 and
        // 4 minutes, up to WorkManager's cap.
        OneTimeWorkRequest request = noticeBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES).build();
        Preconditions.checkExpressionNotNull(request, "OneTimeWorkRequestBuilde\u2026, MINUTES)\n      .build()");
        this.workRequest = request;
    }

}
