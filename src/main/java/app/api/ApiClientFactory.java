package app.api;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's backend client: Retrofit over OkHttp, Gson replies, RxJava 2 Singles. The server
 * address is a setting (the system property {@link #BASE_URL_PROPERTY}), not written in the code.
 */
public final class ApiClientFactory {

    public static final String BASE_URL_PROPERTY = "aasf.api.baseUrl";

    private ApiClientFactory() {
    }

    public static ApiService create(Interceptor... interceptors) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalStateException("The backend address is not set: system property " + BASE_URL_PROPERTY);
        }
        return create(baseUrl, interceptors);
    }

    public static ApiService create(String baseUrl, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
