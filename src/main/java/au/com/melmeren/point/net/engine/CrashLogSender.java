/*
 * Runs as a coroutine body for a DataLogWorker: it builds a data log request from the worker,
 * encodes it as JSON and POSTs it with the shared OkHttp client to the URL stored in the worker's
 * input data under "endpoint". The HTTP outcome becomes a WorkManager result. A successful
 * response gives success, and any other response or an IOException gives retry. Any other
 * exception gives failure. Each step is written to the file log.
 */
package au.com.melmeren.point.net.engine;

import java.io.IOException;

import datalog.DataLogRequest;
import n5.HttpClientProvider;

public final class CrashLogSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DataLogWorker worker;

    public CrashLogSender(DataLogWorker dataLogWorker, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.worker = dataLogWorker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Builds a new instance bound to the given completion that reuses the same worker.
        return new CrashLogSender(this.worker, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataLogWorker worker = this.worker;
        // Rethrows at once if the value this body resumed with carries a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            FileLog.log(worker.context, "Sending crash log", true);
            DataLogRequest dataLogRequest = DataLogWorker.createDataLogRequest(worker);
            String body = new JsonCodec().requestToJSON(dataLogRequest).toString();
            String endpoint = worker.getInputData().getString("endpoint");
            if (endpoint == null) {
                // This ends in the outer catch as a non-IO exception, so a missing endpoint yields
                // failure rather than retry.
                throw new IllegalStateException("Endpoint url missing");
            }
            okhttp3.MediaType mediaType = okhttp3.MediaType.get("application/json");
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(endpoint);
            requestBuilder.method("POST", okhttp3.RequestBody.create(body, mediaType));
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient client = HttpClientProvider.client;
            okhttp3.Response response = client.newCall(request).execute();
            androidx.work.ListenableWorker.Result success;
            // The response is closed whether logging succeeds or fails
            try {
                FileLog.log(worker.context, "Crash log sent: " + response, true);
                // Any non-2xx status, for example 500 or 404, asks WorkManager to run the work
                // again later.
                success = response.isSuccessful() ? androidx.work.ListenableWorker.Result.success() : androidx.work.ListenableWorker.Result.retry();
            } catch (Throwable e) {
                // Closes the response with the pending exception recorded and rethrows it, so the
                // outer catch still decides retry or failure.
                kotlin.io.CloseableKt.closeFinally(response, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(response, null);
            return success;
        } catch (Throwable e) {
            // Network errors from execute are retried; every other throwable is logged and
            // reported as a permanent failure.
            if (e instanceof IOException) {
                FileLog.log(worker.context, "Network error while sending crash log: " + e, true);
                return androidx.work.ListenableWorker.Result.retry();
            }
            FileLog.log(worker.context, "Exception while sending crash log: " + e, true);
            return androidx.work.ListenableWorker.Result.failure();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation creates a fresh copy for the given continuation and starts it with Unit
        // as its resume value.
        return ((CrashLogSender) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
