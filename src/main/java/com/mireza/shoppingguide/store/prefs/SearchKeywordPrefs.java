/*
 * Stores search keywords in the search_keyword preferences file: one last keyword, and a history
 * list kept as a single string with one keyword per line. getHistory splits that string, and
 * addHistory rewrites it whole.
 */
package com.mireza.shoppingguide.store.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Saved search keywords: the last keyword taken from the clipboard, and the search history
 * (newest first, no duplicates).
 */
public class SearchKeywordPrefs {

    private static final String LAST_KEYWORD = "last_keyword";
    private static final String HISTORY = "history";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("search_keyword", Context.MODE_PRIVATE);
    }

    public static String getLastKeyword(Context context) {
        return prefs(context).getString(LAST_KEYWORD, "");
    }

    public static void saveLastKeyword(Context context, String keyword) {
        prefs(context).edit().putString(LAST_KEYWORD, keyword).apply();
    }

    public static List<String> getHistory(Context context) {
        String history = prefs(context).getString(HISTORY, "");
        // An absent or empty value gives an empty, modifiable list; splitting on newline restores
        // the saved order.
        return history.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(history.split("\n")));
    }

    /** Puts keyword first in the history, taking it out of where it stood before. */
    public static void addHistory(Context context, String keyword) {
        List<String> history = getHistory(context);
        // remove drops the first equal entry; e.g. history b, a plus keyword a gives a, b.
        history.remove(keyword);
        history.add(0, keyword);
        prefs(context).edit().putString(HISTORY, join(history)).apply();
    }

    public static void clearHistory(Context context) {
        // Leaves the last keyword in place.
        prefs(context).edit().remove(HISTORY).apply();
    }

    private static String join(List<String> words) {
        StringBuilder joined = new StringBuilder();
        for (String word : words) {
            // The newline goes only between words, so the stored string has no trailing separator.
            joined.append(joined.length() > 0 ? "\n" : "").append(word);
        }
        return joined.toString();
    }
}
