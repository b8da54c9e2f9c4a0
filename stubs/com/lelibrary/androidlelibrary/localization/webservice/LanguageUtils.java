/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the
 * download of the localization file from the server.
 */
package com.lelibrary.androidlelibrary.localization.webservice;

import android.content.Context;
import android.util.Log;

import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.LibraryContext;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.localization.Language;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the localization file: POST {@code <base URL>}{@value #LOCALIZATION_PATH}, form fields
 * bdToken and LanguageVersion (the stored file's version). The answer is
 * {@code {"success":true,"version":N,"languages":{"English":{"Key":"Text",...},...}}}; without
 * "languages" (the stored file is current) nothing changes. A new file is stored, its version
 * kept in SPreferences and Language reloaded.
 */
public class LanguageUtils {

    static final String LOCALIZATION_PATH = "Controllers/mobilev2/get/localization";
    private static final String TAG = "LanguageUtils";

    private static LanguageUtils instance;

    private LanguageUtils() {
    }

    public static synchronized LanguageUtils getInstance() {
        if (instance == null) {
            instance = new LanguageUtils();
        }
        return instance;
    }

    /**
     * Downloads and stores the file of the server with this id (blocks: call it off the main
     * thread). Failures are logged and leave the stored file as it was.
     */
    public void getLocalizationFile(String bdToken, int prefixIndex) {
        Context context = LibraryContext.get();
        if (context == null) {
            Log.w(TAG, "No application context");
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        Request request = new Request.Builder()
                .url(Config.getBaseURL(context, prefixIndex) + LOCALIZATION_PATH)
                .post(new FormBody.Builder()
                        .add("bdToken", bdToken == null ? "" : bdToken)
                        .add("LanguageVersion", String.valueOf(SPreferences.getLanguageVersion(context)))
                        .build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.w(TAG, "Localization request failed: HTTP " + response.code());
                return;
            }
            String text = body.string();
            JSONObject json = new JSONObject(text);
            if (!json.optBoolean("success", false) || json.optJSONObject("languages") == null) {
                Log.d(TAG, "No new localization file: " + json.optString("message", "up to date"));
                return;
            }
            File target = Language.localizationFile(context);
            File temp = new File(target.getPath() + ".tmp");
            Files.write(temp.toPath(), text.getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            SPreferences.setLanguageVersion(context, json.optInt("version", 0));
            Language.getInstance().reload(context);
        } catch (Exception e) {
            Log.w(TAG, "Localization download failed", e);
        }
    }
}
