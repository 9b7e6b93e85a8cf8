package com.selrirex.shoppingguide.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrirex.shoppingguide.ShoppingGuideApp;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * What the search keeps on the device: the last keyword taken from the clipboard, and the search
 * history, newest first.
 */
public class SearchPrefs {
    private static final int HISTORY_SIZE = 10;

    private static SharedPreferences prefs() {
        return ShoppingGuideApp.getContext().getSharedPreferences("search", Context.MODE_PRIVATE);
    }

    public static String getSavedKeyword() {
        return prefs().getString("saved_keyword", "");
    }

    public static void saveKeyword(String keyword) {
        prefs().edit().putString("saved_keyword", keyword).apply();
    }

    public static List<String> getHistory() {
        List<String> history = new ArrayList<>();
        try {
            // A missing history reads as "[]", so an empty list comes back.
            JSONArray words = new JSONArray(prefs().getString("history", "[]"));
            for (int i = 0; i < words.length(); i++) {
                history.add(words.getString(i));
            }
        } catch (JSONException e) {
            // Unreadable stored history is removed; the words read before the failure are still
            // returned.
            clearHistory();
        }
        return history;
    }

    /**
     * Puts the keyword first; an earlier search for it moves up, and the oldest falls off.
     */
    public static void addHistory(String keyword) {
        List<String> history = getHistory();
        // Only the first equal word is removed; every add goes through here, so there is at most
        // one.
        history.remove(keyword);
        history.add(0, keyword);
        // Example: with 10 words stored and a new keyword, the list grows to 11 and subList keeps
        // the first 10, dropping the oldest.
        prefs().edit().putString("history", new JSONArray(
                history.subList(0, Math.min(HISTORY_SIZE, history.size()))).toString()).apply();
    }

    public static void clearHistory() {
        prefs().edit().remove("history").apply();
    }
}
