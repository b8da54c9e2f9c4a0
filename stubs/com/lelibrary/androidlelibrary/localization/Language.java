/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the
 * app's texts in the chosen language, read from the localization file that LanguageUtils
 * downloads from the server.
 */
package com.lelibrary.androidlelibrary.localization;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lelibrary.androidlelibrary.config.LibraryContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance holds the texts of every language of the stored localization file
 * ({@code <files dir>/localization.json}, {"version":N,"languages":{"English":{"Key":"Text",...},
 * ...}}) and the chosen language (kept in the preferences file "lelibrary_localization").
 * {@link #get} gives the chosen language's text of a key, or the caller's default text when the
 * file, the language or the key is missing.
 */
public class Language {

    /** Language used until the user picks another. */
    public static final String DEFAULT_LANGUAGE = "English";
    private static final String TAG = "Language";
    private static final String PREFS = "lelibrary_localization";
    private static final String KEY_CURRENT = "CurrentLanguage";

    private static Language instance;

    private volatile Map<String, Map<String, String>> languages = Collections.emptyMap();
    private volatile Map<String, String> texts = Collections.emptyMap();
    private volatile String currentLanguageName = DEFAULT_LANGUAGE;

    private Language() {
    }

    /** The shared instance, loaded from the stored file on first use. */
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            Context context = LibraryContext.get();
            if (context != null) {
                instance.reload(context);
            }
        }
        return instance;
    }

    /** Location of the stored localization file. */
    public static File localizationFile(Context context) {
        return new File(context.getFilesDir(), "localization.json");
    }

    /** The key's text in the chosen language, or defaultText when there is none. */
    public String get(String key, String defaultText) {
        String text = key == null ? null : texts.get(key);
        return text == null || text.isEmpty() ? defaultText : text;
    }

    public synchronized String getCurrentLanguageName() {
        return currentLanguageName;
    }

    /** Names of the languages of the stored file (just the default language when there is none). */
    public synchronized String[] getLanguageNameList() {
        List<String> names = new ArrayList<>(languages.keySet());
        if (!names.contains(currentLanguageName)) {
            names.add(0, currentLanguageName);
        }
        return names.toArray(new String[0]);
    }

    /** Chooses the language (kept for later starts); its texts apply from the next get. */
    public synchronized void setCurrentLanguageName(Context context, String languageName) {
        if (languageName == null || languageName.isEmpty()) {
            return;
        }
        currentLanguageName = languageName;
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_CURRENT, languageName).apply();
        texts = textsOf(languageName);
    }

    /** Reads the stored file and the chosen language again (after LanguageUtils stored a new file). */
    public synchronized void reload(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        currentLanguageName = prefs.getString(KEY_CURRENT, DEFAULT_LANGUAGE);
        languages = read(localizationFile(context));
        texts = textsOf(currentLanguageName);
    }

    private Map<String, String> textsOf(String languageName) {
        Map<String, String> map = languages.get(languageName);
        return map == null ? Collections.emptyMap() : map;
    }

    /** The languages of a localization file; none when it is missing or unreadable. */
    private static Map<String, Map<String, String>> read(File file) {
        Map<String, Map<String, String>> result = new LinkedHashMap<>();
        if (!file.exists()) {
            return result;
        }
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getJSONObject("languages");
            for (Iterator<String> names = all.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject entries = all.getJSONObject(name);
                Map<String, String> map = new HashMap<>();
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, entries.optString(key, ""));
                }
                result.put(name, map);
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Cannot read " + file, e);
        }
        return result;
    }
}
