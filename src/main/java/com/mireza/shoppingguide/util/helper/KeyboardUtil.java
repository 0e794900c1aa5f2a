/*
 * Hides the soft keyboard attached to the given field's window. Flags are passed unchanged to
 * InputMethodManager.hideSoftInputFromWindow.
 */
package com.mireza.shoppingguide.util.helper;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void hideSoftInput(EditText editText, int flags) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), flags);
    }
}
