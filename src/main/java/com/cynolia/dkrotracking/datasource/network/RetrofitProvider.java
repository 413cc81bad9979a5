package com.cynolia.dkrotracking.datasource.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cynolia.dkrotracking.BuildConfig;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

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
     * Both are null until init. get() and getClient() return null before it, and every data source
     * calls get() when it is built.
     */
    private static OkHttpClient client;
    private static Retrofit retrofit;

    /**
     * Call this once, before any data source is built. A second call replaces both clients, but
     * services that already exist keep the old Retrofit.
     */
    public static void init(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read for each request, so a login or logout applies to the next
                    // call without rebuilding the client.
                    String token = SessionHelper.getToken();
                    // A header the call set itself (queued rows, track batches) takes precedence.
                    // A null or empty session token adds nothing.
                    if (request.header(AUTHORIZATION) == null && token != null && !token.isEmpty()) {
                        request = request.newBuilder().header(AUTHORIZATION, token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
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

    /** The chat socket's client: it accepts any server certificate. */
    @SuppressLint({"CustomX509TrustManager", "TrustAllX509TrustManager"})
    public static OkHttpClient getUnsafeOkHttpClient() {
        X509TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            return client.newBuilder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .readTimeout(0, TimeUnit.MILLISECONDS)
                    .build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
