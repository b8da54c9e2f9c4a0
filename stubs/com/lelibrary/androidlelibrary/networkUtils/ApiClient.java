/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): its HTTP
 * client, Retrofit over OkHttp.
 */
package com.lelibrary.androidlelibrary.networkUtils;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * One shared client. {@link #create} points it at a base URL; {@link #createService} then makes
 * Retrofit services whose relative paths resolve against it (no converter: the services return
 * {@code Call<ResponseBody>}). Per-call timeouts travel as the headers of
 * {@link #getTimeoutHeader}, which an interceptor applies and removes.
 */
public class ApiClient {

    private static final String CONNECT_TIMEOUT = "X-Connect-Timeout";
    private static final String READ_TIMEOUT = "X-Read-Timeout";
    private static final String WRITE_TIMEOUT = "X-Write-Timeout";

    private static ApiClient instance;

    private final OkHttpClient httpClient;
    private Retrofit retrofit;

    private ApiClient() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ApiClient::applyTimeouts)
                .build();
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** Points the client at this base URL (a '/' is added when it lacks one). */
    public synchronized void create(String baseUrl) {
        String url = baseUrl == null ? "" : baseUrl.trim();
        retrofit = new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(httpClient)
                .build();
    }

    /** A Retrofit implementation of the service interface, on the current base URL. */
    public synchronized <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            throw new IllegalStateException("ApiClient.create(baseUrl) was not called");
        }
        return retrofit.create(serviceClass);
    }

    /** A plain-text multipart field. */
    public RequestBody createStringPart(String value) {
        return RequestBody.create(MultipartBody.FORM, value == null ? "" : value);
    }

    /** A multipart file field with the file's name and the given type. */
    public MultipartBody.Part createFilePart(String partName, MediaType mediaType, File file) {
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(mediaType, file));
    }

    /** Headers asking for these connect, read and write timeouts (milliseconds) on one call. */
    public Map<String, String> getTimeoutHeader(long connectTimeoutMs, long readTimeoutMs, long writeTimeoutMs) {
        Map<String, String> headers = new HashMap<>();
        headers.put(CONNECT_TIMEOUT, Long.toString(connectTimeoutMs));
        headers.put(READ_TIMEOUT, Long.toString(readTimeoutMs));
        headers.put(WRITE_TIMEOUT, Long.toString(writeTimeoutMs));
        return headers;
    }

    /** Applies the timeout headers to the call and strips them from the request. */
    private static Response applyTimeouts(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Interceptor.Chain timed = chain;
        String connect = request.header(CONNECT_TIMEOUT);
        String read = request.header(READ_TIMEOUT);
        String write = request.header(WRITE_TIMEOUT);
        if (connect != null) {
            timed = timed.withConnectTimeout(toInt(connect), TimeUnit.MILLISECONDS);
        }
        if (read != null) {
            timed = timed.withReadTimeout(toInt(read), TimeUnit.MILLISECONDS);
        }
        if (write != null) {
            timed = timed.withWriteTimeout(toInt(write), TimeUnit.MILLISECONDS);
        }
        Request stripped = request.newBuilder()
                .removeHeader(CONNECT_TIMEOUT).removeHeader(READ_TIMEOUT).removeHeader(WRITE_TIMEOUT)
                .build();
        return timed.proceed(stripped);
    }

    private static int toInt(String millis) {
        try {
            return (int) Math.min(Integer.MAX_VALUE, Math.max(0, Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return 60_000;
        }
    }
}
