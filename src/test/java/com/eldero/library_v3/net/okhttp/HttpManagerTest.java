/*
 * Tests HttpManager against an in-process JDK HttpServer on a free loopback port. One test sets
 * the server-address property and checks that the request reaches the local echo handler with the
 * caller's path and query, while the response still reports the caller's URL. The other holds a
 * request in the slow handler, cancels its tag from the test thread and expects the caller
 * thread's execute to fail with an IOException. Two latches tell the test that the slow request
 * has arrived and let tearDown release it.
 */
package com.eldero.library_v3.net.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;

/**
 * HttpManager against a local server: the form field, the server-address setting, cancel by tag.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private HttpServer server;
    private String local;
    private final CountDownLatch slowEntered = new CountDownLatch(1);
    private final CountDownLatch slowRelease = new CountDownLatch(1);

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into local once the server
        // starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers "<path>?<query>\n<decoded request body>"
        server.createContext("/echo", exchange -> {
            // The body is URL-decoded so a form field reads as plain text, such as data=x.
            String body = URLDecoder.decode(read(exchange.getRequestBody()), "UTF-8");
            reply(exchange, exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery() + "\n" + body);
        });
        server.createContext("/slow", exchange -> {
            slowEntered.countDown();
            try {
                // Holds the request open until the test releases it, or for ten seconds at most.
                slowRelease.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            reply(exchange, "late");
        });
        // A pooled executor keeps a held slow request from blocking other handlers.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        local = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        System.clearProperty("eldero.http.server");
        // Frees a slow handler still waiting, so its thread does not stay blocked after the test.
        slowRelease.countDown();
        server.stop(0);
    }

    @Test
    public void serverSettingRedirectsButKeepsTheCallersUrl() throws Exception {
        System.setProperty("eldero.http.server", local);
        String url = "http://api.shop.example/echo?page=2";
        Response response = HttpManager.getInstance().execute(url, params("x"), "t2");
        // The path and query of the caller's URL reached the local server, together with the form
        // field.
        assertEquals("/echo?page=2\ndata=x", response.body().string());
        assertEquals(url, response.request().url().toString());
    }

    @Test
    public void cancelByTagStopsARunningRequest() throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread caller = new Thread(() -> {
            try {
                HttpManager.getInstance().execute(local + "/slow", params("x"), "slowTag");
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        caller.start();
        assertTrue(slowEntered.await(10, TimeUnit.SECONDS));
        HttpManager.getInstance().cancel("slowTag");
        caller.join(5000);
        // Checks the caller thread's captured throwable; if execute returned normally it is null,
        // and the check fails.
        assertTrue(failure.get() instanceof IOException);
    }

    private static HashMap<String, String> params(String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("data", data);
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
