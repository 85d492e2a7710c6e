package app.background;

import android.content.Context;

import app.error.LocationUtilsKt;

import au.com.melmeren.point.background.NotificationRetryWorker;

import java.util.concurrent.TimeUnit;

import checks.Preconditions;

import work.BackoffPolicy;
import work.OneTimeWorkRequest;
import work.OneTimeWorkRequestBuilder;
import work.WorkConstraints;
import work.WorkRequest;
import work.WorkRequestBuilder;

public final class NotificationRetryScheduler {

    public final Context context;

    public final OneTimeWorkRequest workRequest;

    public NotificationRetryScheduler(Context context) {
        Preconditions.checkParameterNotNull(context, "context");
        this.context = context;
        // The request is built once per scheduler and runs NotificationRetryWorker under the
        // constraints from createConnectedConfig.
        WorkRequestBuilder noticeBuilder = new OneTimeWorkRequestBuilder(NotificationRetryWorker.class);
        WorkConstraints constraints = LocationUtilsKt.createConnectedConfig();
        // Constraints go straight onto the spec before build so the built request carries them.
        noticeBuilder.workSpec.constraints = constraints;
        // Exponential backoff from 1 minute: retry delays double, e.g. 1, 2, 4 minutes.
        WorkRequest request = ((OneTimeWorkRequestBuilder) noticeBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)).build();
        Preconditions.checkExpressionNotNull(request, "OneTimeWorkRequestBuilde\u2026, MINUTES)\n      .build()");
        this.workRequest = (OneTimeWorkRequest) request;
    }

}
