package au.com.melmeren.point.net.engine;

import java.io.IOException;

import i6.DataLogRequest;
import n5.HttpClientProvider;

public final class CrashLogSender extends rj.i_2 implements xj.e_2 {
    public final DataLogWorker worker;

    public CrashLogSender(DataLogWorker dataLogWorker, pj.d_2 completion) {
        super(2, completion);
        this.worker = dataLogWorker;
    }

    @Override
    public final pj.d_2 create(Object obj, pj.d_2 completion) {
        return new CrashLogSender(this.worker, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataLogWorker worker = this.worker;
        com.facebook.imagepipeline.nativecode.b_2.D(obj);
        // Every failure, including a missing endpoint, is caught below and turned into a result,
        // so nothing propagates out of this job.
        try {
            EngineLogger.log(worker.context, "Sending crash log", true);
            DataLogRequest dataLogRequest = DataLogWorker.createDataLogRequest(worker);
            String body = new TelegraphSimplifiedEngine().encode(dataLogRequest).toString();
            String endpoint = worker.configStore.preferences.getString("endpoint");
            // A null endpoint throws IllegalStateException, which the catch reports as a general
            // exception, not a network error.
            if (endpoint == null) {
                throw new IllegalStateException("Endpoint url missing");
            }
            mk.t_2 mediaType = ej.c_2.h("application/json");
            mk.b0_2 requestBuilder = new mk.b0_2();
            requestBuilder.d(endpoint);
            requestBuilder.b("POST", ej.c_2.d(body, mediaType));
            sf.b_2 request = new sf.b_2(requestBuilder);
            mk.y_2 client = HttpClientProvider.client;
            mk.e0_2 response = new qk.k_2(client, request, false).f();
            x4.t_2 success;
            // The response is closed whether logging succeeds or fails
            try {
                EngineLogger.log(worker.context, "Crash log sent: " + response, true);
                success = x4.u_2.a();
            } catch (Throwable e) {
                rd.c_2.w(response, e);
                throw e;
            }
            rd.c_2.w(response, null);
            return success;
        } catch (Throwable e) {
            // IOException gets its own result type and message, so network failures stay
            // distinguishable from other exceptions.
            if (e instanceof IOException) {
                EngineLogger.log(worker.context, "Network error while sending crash log: " + e, true);
                return new x4.s_2();
            }
            EngineLogger.log(worker.context, "Exception while sending crash log: " + e, true);
            return new x4.r_2();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CrashLogSender) create(obj, (pj.d_2) obj2)).invokeSuspend(lj.n_2.a);
    }
}
