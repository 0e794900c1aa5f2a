/*
 * Adds a clear mark to an EditText: the widget watches its own text and puts the mark at its end
 * only while there is text. Lifting a finger over the mark's area at the right edge empties the
 * field.
 */
package com.mireza.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app864821.R;

/**
 * An EditText with a clear mark at its end, shown while it holds text; a tap on it clears the text.
 */
public class CleanableEditText extends EditText implements TextWatcher {

    private final Drawable clearMark;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds must be set for setCompoundDrawables to draw the mark; they use the drawable's
        // own size.
        clearMark = getResources().getDrawable(R.drawable.shape_edit_clear);
        clearMark.setBounds(0, 0, clearMark.getIntrinsicWidth(), clearMark.getIntrinsicHeight());
        addTextChangedListener(this);
        // Called once by hand so that text given in the layout shows the mark from the start.
        afterTextChanged(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a width of 300, right padding of 10 and a 40-wide mark make any lift at x 250
        // or more a clear tap.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable text) {
        setCompoundDrawables(null, null, text.length() > 0 ? clearMark : null, null);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
