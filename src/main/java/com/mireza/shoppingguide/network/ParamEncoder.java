/*
 * Base64-encodes every request value and adds the version and timestamp parameters the API
 * expects. params is the usual entry point, and buildParams is the shared last step.
 */
package com.mireza.shoppingguide.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes request parameters the way the API reads them.
 */
public class ParamEncoder {

    /** Base64 (no wrap) of the value's UTF-8 bytes. */
    public static String encode(String value) {
        // For example, "ab" gives "YWI="; a null value throws at getBytes.
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /** The encoded parameters of request r: r, then name and value pairs, then version and time. */
    public static Map<String, Object> params(Context context, String r, String... namesAndValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", encode(r));
        // namesAndValues must have an even length, because an odd length makes namesAndValues[i +
        // 1] throw. A repeated name keeps its last value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put(namesAndValues[i], encode(namesAndValues[i + 1]));
        }
        return buildParams(map, context);
    }

    /** A copy of params with the app's version and the time in seconds, both encoded. */
    public static Map<String, Object> buildParams(Map<String, Object> params, Context context) {
        // Copying leaves the caller's map unchanged; any version or timestamp entry the caller put
        // in is overwritten.
        Map<String, Object> map = new HashMap<>(params);
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("version", encode(version));
        // Whole seconds: 12345678 ms gives "12345" before encoding.
        map.put("timestamp", encode(String.valueOf(System.currentTimeMillis() / 1000)));
        return map;
    }
}
