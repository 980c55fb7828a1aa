/*
 * Runs the RequestManager singleton against a JDK HttpServer on a free loopback port, started
 * before and stopped after each test. The server's one handler takes everything after "data=" in
 * the form body as the request JSON. For /echo it wraps that JSON as the body of a reply with code
 * 200; any other path gets an HTML page. The callback only collects replies in arrival order, and
 * await() pumps the main looper until the expected number arrive, so tests read replies by index.
 * The status field sets the HTTP status of every later answer.
 */
package com.garsator.yimi.app.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * RequestManager against a local server: the envelope both ways, the local codes for a reply that is no JSON and for
 * a refused connection, and the cache path.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private final RequestManager manager = RequestManager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<HttpResponse> replies = new ArrayList<>();
    /**
     * Replies are added while await() pumps the main looper, so the list is read on that same
     * thread without locking.
     */
    private final HttpCallback callback = new HttpCallback() {
        @Override
        public void onHttpResp(HttpResponse response) {
            replies.add(response);
        }

        @Override
        public void onProgress(String url, long current, long total) {
        }
    };
    private HttpServer server;
    private String local;
    /**
     * HTTP status used for every answer; one test changes it midway to make the second request
     * fail.
     */
    private int status = 200;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into local after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /echo answers code 200 with the request's "data" field as the body; /text answers a page that is no JSON
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Treats "data=" as the last form field: everything after it is URL-decoded and used
            // as the JSON.
            String data = URLDecoder.decode(form.substring(form.indexOf("data=") + 5), "UTF-8");
            String reply = exchange.getRequestURI().getPath().equals("/echo")
                    ? "{\"header\":{\"code\":200,\"message\":\"ok\",\"time\":\"t\"},\"body\":" + data + "}" : "<html>busy</html>";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        local = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void requestCarriesTheEnvelopeAndTheReplyReachesTheCallback() throws Exception {
        // buildRequestJson wraps the body, token and user id in the envelope; /echo sends that
        // whole envelope back as data, so its header and body can be read back.
        manager.requestWithoutCache(context, local + "/echo", manager.buildRequestJson(body(7), "tok", "u1", "1"), callback, "t");
        await(1);
        HttpResponse reply = replies.get(0);
        assertEquals(200, reply.getCode());
        assertEquals("ok", reply.getMessage());
        JsonObject data = reply.getData().getAsJsonObject();
        assertEquals(7, data.getAsJsonObject("body").get("n").getAsInt());
        assertEquals("tok", data.getAsJsonObject("header").get("token").getAsString());
        assertEquals("u1", data.getAsJsonObject("header").get("userId").getAsString());
    }

    @Test
    public void aReplyThatIsNoJsonAndARefusedConnectionGiveTheLocalCodes() throws Exception {
        int closed;
        // Binding port 0 and closing the socket again gives a port that nothing is listening on
        // just afterwards, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        manager.requestWithoutCache(context, local + "/text", manager.buildRequestJson(null, "tok", "u1", "1"), callback, "t");
        await(1);
        manager.requestWithoutCache(context, "http://127.0.0.1:" + closed + "/echo", manager.buildRequestJson(null, "tok", "u1", "1"), callback, "t");
        await(2);
        // Each failure gets its own local code instead of an HTTP status: the first for the HTML
        // reply, the second for the refused connection.
        assertEquals(16451, replies.get(0).getCode());
        assertEquals(20531, replies.get(1).getCode());
    }

    @Test
    public void cacheGivesBackTheStoredReplyFirst() throws Exception {
        // The first cached request finds nothing stored and yields one network reply. The second
        // yields two, the stored reply of request 1 and then the fresh one, which makes three in
        // all.
        manager.requestWithCache(context, local + "/echo", manager.buildRequestJson(body(1), "tok", "u1", "1"), callback, "t");
        await(1);
        manager.requestWithCache(context, local + "/echo", manager.buildRequestJson(body(2), "tok", "u1", "1"), callback, "t");
        await(3);
        assertFalse(replies.get(0).isFromCache());
        assertTrue(replies.get(1).isFromCache());
        // The cached reply carries n=1 though this request sent n=2, so the cache did not tell
        // these two bodies apart.
        assertEquals(1, replies.get(1).getData().getAsJsonObject().getAsJsonObject("body").get("n").getAsInt());
        assertFalse(replies.get(2).isFromCache());
        assertEquals(2, replies.get(2).getData().getAsJsonObject().getAsJsonObject("body").get("n").getAsInt());
    }

    @Test
    public void aFailedAnswerAfterTheCacheStillReachesTheCallback() throws Exception {
        manager.requestWithCache(context, local + "/echo", manager.buildRequestJson(body(1), "tok", "u1", "1"), callback, "t");
        await(1);
        // From here on the server answers 503 while still sending the echo body.
        status = 503;
        manager.requestWithCache(context, local + "/echo", manager.buildRequestJson(body(2), "tok", "u1", "1"), callback, "t");
        await(3);
        assertTrue(replies.get(1).isFromCache());
        // The 503 answer still reaches the callback after the cached reply, with its own local
        // code.
        assertEquals(17920, replies.get(2).getCode());
    }

    private static JsonObject body(int n) {
        JsonObject body = new JsonObject();
        body.addProperty("n", n);
        return body;
    }

    /** Idles the main looper (replies come there from RxJava's io thread) until n replies have come. */
    private void await(int n) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds. The count must then match exactly, so
        // an extra reply fails the test too.
        for (int i = 0; i < 250 && replies.size() < n; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(n, replies.size());
    }
}
