/*
 * Gives Robolectric tests local HTTP servers and a way to wait for asynchronous work. A static Rx
 * hook counts every scheduled action. settle() uses that count to wait until background requests
 * are done and the main looper is idle, then pauses and destroys the resumed activities. api(),
 * apiAnswering() and apiDown() each point the app's API URL property at a different endpoint, so
 * tests can switch between them. images() serves one PNG and records requested paths. await() and
 * idleFor() move the fake clock in 10 ms steps.
 */
package com.mireza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.os.SystemClock;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.mireza.shoppingguide.network.ApiClient;
import com.sun.net.httpserver.HttpServer;

import server.ApiServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowSystemClock;

import rx.plugins.RxJavaHooks;

/**
 * Test helper: servers on 127.0.0.1 and a wait that lets the main looper run.
 */
public class TestServer {

    /** Paths asked of the picture server. */
    public static final List<String> imagePaths = new CopyOnWriteArrayList<>();
    /**
     * Set by the first images() call; every later call returns the same running server's URL.
     */
    private static String imageBase;

    /**
     * Started once and then reused by every api() call.
     */
    private static ApiServer api;

    /** Work handed to Rx's threads (the app's requests) and not yet done. */
    private static final AtomicInteger inFlight = new AtomicInteger();

    static {
        // Wraps every scheduled Rx action. The counter rises when the action is scheduled and
        // falls when it ends, even if it throws. An action that is scheduled but never run keeps
        // the count above zero.
        RxJavaHooks.setOnScheduleAction(action -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
    }

    /**
     * For an @After: runs the main looper until the test's requests are answered and handled, then
     * ends the test's activities, so that nothing of this test runs in the next one.
     */
    public static void settle() throws InterruptedException {
        // Both conditions are needed. A request can finish on its thread yet still have its result
        // waiting on the looper, or the looper can be idle while a request is still out.
        await(() -> inFlight.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Only resumed activities are ended, each paused before it is destroyed, as the lifecycle
        // order requires.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnDestroy(activity);
        }
    }

    /** Starts the stand-in API server once and points the app's API setting at it. */
    public static synchronized void api() throws Exception {
        // The property is set on every call, not only on the first, because apiAnswering or
        // apiDown may have changed it since.
        if (api == null) {
            api = ApiServer.start(0);
        }
        System.setProperty(ApiClient.API_URL_SETTING, api.url());
    }

    /** Points the app's API setting at a server that answers every request with json. */
    public static void apiAnswering(String json) throws Exception {
        // Each call starts its own server, which returns these UTF-8 bytes for any path and
        // method.
        System.setProperty(ApiClient.API_URL_SETTING, serve(json.getBytes("UTF-8"), false));
    }

    /** Points the app's API setting at a port where nothing listens. */
    public static void apiDown() throws Exception {
        // Binding port 0 gives a free loopback port. Closing the socket at the end of the try
        // leaves nothing listening there, so requests are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(ApiClient.API_URL_SETTING, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    /** Base URL of a server that answers every path with a small PNG and records the path. */
    public static synchronized String images() throws Exception {
        if (imageBase == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A 4 by 4 image, encoded once, is the body returned for every path.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
            imageBase = serve(png.toByteArray(), true);
        }
        return imageBase;
    }

    private static String serve(final byte[] bytes, final boolean recordPaths) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (recordPaths) {
                // Only the path is recorded, without host or query, so tests compare against
                // strings like "/ad0.png".
                imagePaths.add(exchange.getRequestURI().getPath());
            }
            // The fixed length comes from the byte count, and closing the body completes the
            // exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until done says so, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time, not looper time, so a condition that never becomes
        // true fails after ten real seconds however far the fake clock has moved.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the fake clock forward, then sleeps real time so that threads
            // outside the looper can progress.
            idleFor(10);
            Thread.sleep(10);
        }
    }

    /**
     * Lets millis of the main looper's time pass in steps of 10 ms, running what falls due. (One
     * long idleFor would let frames push the clock on as long as countdowns keep asking for them.)
     */
    public static void idleFor(long millis) {
        // The loop checks before each step. idleFor(25) takes three steps and ends 30 ms later,
        // while idleFor(0) does nothing.
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
