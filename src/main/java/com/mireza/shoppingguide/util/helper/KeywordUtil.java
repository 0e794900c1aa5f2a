/*
 * Reads the first clipboard item as text, for use as a search keyword.
 */
package com.mireza.shoppingguide.util.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class KeywordUtil {

    /** The clipboard's text, trimmed; "" when it holds none. */
    public static String getCurrentKeyword(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Each level is checked in turn. An empty clipboard, a clip with no items, or an item with
        // no text, such as one holding only a URI, gives "" instead of a NullPointerException.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString().trim();
    }
}
