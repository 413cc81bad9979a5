package com.cynolia.dkrotracking.datasource.network;

import android.content.Context;

import com.cynolia.dkrotracking.BuildConfig;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit and OkHttp clients. Every call carries a session token in the
 * Authorization header: the one the call sets itself (queued rows and track batches keep their
 * own), else the signed-in user's. The base URL is BuildConfig.API_URL unless the system property
 * "dkro.api.url" points elsewhere.
 */
public class RetrofitProvider {

    public static final String AUTHORIZATION = "Authorization";

    /**
     * Both are null until init runs, so get, getClient and getSocketOkHttpClient must only be
     * called after it. Calling init again replaces both.
     */
    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static void init(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every call, so a sign-in or sign-out takes effect
                    // without rebuilding the client.
                    String token = SessionHelper.getToken();
                    // A header the call already set wins. With no token, or an empty one, the call
                    // goes out with no Authorization header. The token is sent as it is, with no
                    // scheme prefix.
                    if (request.header(AUTHORIZATION) == null && token != null && !token.isEmpty()) {
                        request = request.newBuilder().header(AUTHORIZATION, token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", and that applies to the
        // property's value too.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("dkro.api.url", BuildConfig.API_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JsonHelper.gsonNewInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit get() {
        return retrofit;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * The chat socket's client: the API client's settings, certificate checks included, with no
     * read timeout.
     */
    public static OkHttpClient getSocketOkHttpClient() {
        // Each call builds a new client. It shares the API client's interceptor, so socket
        // requests carry the token too. A read timeout of 0 means none.
        return client.newBuilder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
    }
}
