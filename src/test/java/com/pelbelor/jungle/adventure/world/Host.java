package com.pelbelor.jungle.adventure.world;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowChoreographer;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The host's part for the start command and the tests: serves stubs/server on this machine at the
 * port of R.string.config_url, and lets the main looper and the background loads settle.
 */
public class Host {

    /**
     * Test image URLs are built from this port as well.
     */
    public static final int PORT = 8765;

    /**
     * The folder served; a test may point it elsewhere.
     */
    public static Path root = Paths.get("stubs/server");

    public static void serve() throws Exception {
        try {
            // A backlog of 0 takes the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            server.createContext("/", exchange -> {
                // The request path is joined onto root, so /ad2.png reads root/ad2.png.
                Path file = Paths.get(root.toString(), exchange.getRequestURI().getPath());
                byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
                // A missing or empty file answers 404; a length of -1 sends no body.
                exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        } catch (BindException e) {
            // Already served by this JVM.
        }
    }

    /**
     * Runs the main looper frame by frame until it and the background executor are idle, for ten
     * seconds at most.
     */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Stops after three quiet rounds in a row or after 500 rounds; 500 rounds of 20 ms sleep
        // is the ten seconds.
        for (int i = 0, quiet = 0; quiet < 3 && i < 500; i++) {
            // Advances one frame, so work driven by frames runs too, not only what is due now.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Thread.sleep(20);
            // Busy while a background load runs or waits, or while the main looper has work due.
            boolean busy = background.getActiveCount() > 0 || !background.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
    }
}
