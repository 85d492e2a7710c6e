package app.api;

import app.widgets.ConnectivityInterceptor;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceHolder {

    /**
     * Built once, on first use (getValue()); every caller shares this instance.
     */
    public static final Lazy<ApiService> apiClient = LazyKt.lazy(() -> ApiClientFactory.create(new ConnectivityInterceptor(AASmartfuelApplication.instance)));

}
