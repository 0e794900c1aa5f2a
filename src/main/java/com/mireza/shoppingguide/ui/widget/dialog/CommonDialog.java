/*
 * Builds a dialog in code. The Builder collects a message plus the text and listener of two
 * buttons. create() lays them out in a vertical LinearLayout: the message first, then a row with
 * the negative button followed by the positive one. Each button's click goes through button(),
 * which passes the dialog itself and the matching DialogInterface constant to the listener.
 * Setters may be called in any order and repeated, and the last call wins. They only matter before
 * create(), which reads the fields once.
 */
package com.mireza.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a positive and a negative button; each button calls its listener with the
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and new views, so one Builder can make several dialogs. A
         * message or button text that was never set stays null, and the TextView shows it empty.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // setPadding takes raw pixels, so this spacing gets physically smaller on denser
            // screens.
            layout.setPadding(32, 32, 32, 32);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            layout.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            // Negative is added before positive, so it sits at the start of the button row.
            buttons.addView(button(dialog, negativeText, negativeListener, BUTTON_NEGATIVE));
            buttons.addView(button(dialog, positiveText, positiveListener, BUTTON_POSITIVE));
            layout.addView(buttons);
            dialog.setContentView(layout);
            return dialog;
        }

        private Button button(final CommonDialog dialog, String text,
                              final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A button without a listener does nothing on click, and neither button
                    // dismisses the dialog by itself.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            return button;
        }
    }
}
