/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the list
 * of servers the app can log in to. Here it holds one server, the server stand-in, whose base URL
 * comes from the system property "warehouse.server.url".
 */
package com.lelibrary.androidlelibrary.config;

import android.content.Context;
import android.util.Log;

import com.lelibrary.androidlelibrary.model.ServerInfoModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The offline list is built in: server id 1, named "Local", at the URL of the system property
 * {@value #SERVER_URL_PROPERTY} (default {@value #DEFAULT_SERVER_URL}). The online list is asked
 * from that server: GET {@code <base>}{@value #SERVER_INFO_PATH}, answered with
 * {@code {"success":true,"records":[{"id":1,"name":"Local","url":"http://host:port/"}]}}.
 */
public final class ServerConfig {

    /** System property holding the base URL of the server stand-in. */
    public static final String SERVER_URL_PROPERTY = "warehouse.server.url";
    static final String DEFAULT_SERVER_URL = "http://localhost:8080/";
    static final String SERVER_INFO_PATH = "controllers/mobileV2/info/server";
    private static final String TAG = "ServerConfig";

    /** Receives the online server list, or the offline list when the server could not be asked. */
    public interface ServerListCallback {
        void onResult(List<ServerInfoModel> serverList);
    }

    private ServerConfig() {
    }

    /** The built-in server list (never empty). */
    public static List<ServerInfoModel> getOfflineList(Context context) {
        List<ServerInfoModel> list = new ArrayList<>();
        list.add(new ServerInfoModel(1, "Local", withSlash(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL))));
        return list;
    }

    /** The servers' names, in list order. */
    public static String[] getServerNameList(List<ServerInfoModel> serverList) {
        String[] names = new String[serverList == null ? 0 : serverList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = serverList.get(i).getName();
        }
        return names;
    }

    /**
     * Asks the server for its list and hands it to the callback on the calling thread (the call
     * blocks, so call it off the main thread). Any failure hands over the offline list instead.
     */
    public static void fetchServerList(Context context, ServerListCallback callback) {
        List<ServerInfoModel> offline = getOfflineList(context);
        List<ServerInfoModel> result = offline;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(offline.get(0).getUrl() + SERVER_INFO_PATH).get().build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                List<ServerInfoModel> online = parse(body.string());
                if (!online.isEmpty()) {
                    result = online;
                }
            } else {
                Log.w(TAG, "Server list request failed: HTTP " + response.code());
            }
        } catch (Exception e) {
            Log.w(TAG, "Server list request failed, using the offline list", e);
        }
        callback.onResult(result);
    }

    /** Reads the records of a server list response (an object with "records", or a bare array). */
    private static List<ServerInfoModel> parse(String json) throws org.json.JSONException {
        String text = json.trim();
        JSONArray records = text.startsWith("[") ? new JSONArray(text)
                : new JSONObject(text).optJSONArray("records");
        List<ServerInfoModel> list = new ArrayList<>();
        for (int i = 0; records != null && i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            String url = record.optString("url", "");
            if (!url.isEmpty()) {
                list.add(new ServerInfoModel(record.optInt("id"), record.optString("name", ""), withSlash(url)));
            }
        }
        return list;
    }

    /** The URL with a trailing '/', as Retrofit needs for a base URL. */
    static String withSlash(String url) {
        String trimmed = url == null ? "" : url.trim();
        return trimmed.endsWith("/") ? trimmed : trimmed + "/";
    }
}
