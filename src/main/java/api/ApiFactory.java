package api;

import app.data.TypeConverters;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Builds the location SDK's Retrofit services on one shared OkHttp client and the SDK's Moshi.
 */
public final class ApiFactory {
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private ApiFactory() {
    }

    static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(TypeConverters.converters))
                .build();
    }

    /** The global-config service at baseUrl. */
    public static ConfigService create(String baseUrl) {
        return retrofit(baseUrl).create(ConfigService.class);
    }
}
