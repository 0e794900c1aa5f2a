package com.mireza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

/**
 * Test helper: servers on 127.0.0.1 and a wait that lets the main looper run.
 */
public class TestServer {

    /** Paths asked of the picture server. */
    public static final List<String> imagePaths = new CopyOnWriteArrayList<>();
    private static String imageBase;

    /** Base URL of a server that answers every path with a small PNG and records the path. */
    public static synchronized String images() throws Exception {
        if (imageBase == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
            final byte[] bytes = png.toByteArray();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                imagePaths.add(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            imageBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return imageBase;
    }

    /** Runs the main looper until done says so, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
