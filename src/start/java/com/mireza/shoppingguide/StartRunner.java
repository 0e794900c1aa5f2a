/*
 * Runs the app once under Robolectric. It starts an ApiServer, stores its URL in the system
 * property ApiClient reads, builds the activity named by the activity property, and can click one
 * tab. It then advances the fake clock and the main looper for three seconds of app time, drawing
 * the decor view into a bitmap at each step. Finally it prints every visible non-empty text in the
 * view tree and saves the last frame as a PNG under target. The API property is set before the
 * activity is built, so anything read during setup already sees it.
 */
package com.mireza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.network.ApiClient;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import server.ApiServer;

/**
 * The start command's runner (mvn -Pstart): does the host's part. It starts the stand-in API
 * server, points the app at it, launches the activity named by the property "activity" under
 * Robolectric (with -Dtab=N, taps the main screen's tab button N), lets the main looper run,
 * prints the texts on screen and writes a screenshot to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty(ApiClient.API_URL_SETTING, server.url());
        // Without -Dactivity, IndexActivity is launched. The value is a simple class name looked
        // up in the ui.activity package, and an unknown name fails with ClassNotFoundException.
        String name = System.getProperty("activity", "IndexActivity");
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>)
                Class.forName("com.mireza.shoppingguide.ui.activity." + name)).setup().get();
        String tab = System.getProperty("tab");
        // tab is a child index within the tab_index group. A non-number throws
        // NumberFormatException, and an index past the last child gives null from getChildAt,
        // which then fails on performClick.
        if (tab != null) {
            // a tap on a tab button of the main screen
            ((ViewGroup) activity.findViewById(R.id.tab_index)).getChildAt(Integer.parseInt(tab)).performClick();
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized once, from the decor view as it was laid out after setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // 300 steps of 10 ms give three seconds of app time. Each step runs whatever fell due on
        // the main looper and then draws. The real sleep gives other threads, such as network
        // replies, time to post back.
        for (int i = 0; i < 300; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            shadowOf(Looper.getMainLooper()).idle();
            // frames are drawn as a screen would draw them (scrolling moves on as they are)
            root.draw(new Canvas(bitmap));
            Thread.sleep(10);
        }
        System.out.println("=== " + name + " shows:");
        printTexts(root);
        String file = "target/" + name + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            // Bitmap.compress ignores the quality value for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + file);
        server.stop();
    }

    /**
     * Walks the tree depth-first and prints a TextView's text only when part of the view is on
     * screen and the text is not empty. Buttons and EditTexts count as TextViews here too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
