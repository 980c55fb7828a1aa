// The backend stand-in for the tests and the start: a small HTTP server on 127.0.0.1 (an ephemeral port) that reads the
// form field "data" ({"header":{…},"body":{…}}, URL-encoded or multipart), dispatches on the URL path and answers
// {"header":{"code","message","time"},"body":…} computed from the request and an in-memory state seeded from seed.json.
// Each area of the app registers its endpoints in its own class (AuthApi, …).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    private static final Gson GSON = new Gson();

    /** The state: seed.json as read, changed by the requests. */
    public final JsonObject state;
    private final Map<String, Handler> endpoints = new HashMap<>();
    /** Files served under /files/<name>: the seed's pages and the uploads. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** The last code sent to each phone (SMS validation and activation codes). */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int uploads;
    private HttpServer server;
    private String base;

    public Backend() {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), UTF_8)) {
            state = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> page : state.getAsJsonObject("pages").entrySet()) {
            files.put(page.getKey(), page.getValue().getAsString().getBytes(UTF_8));
        }
        new AuthApi(this);
        new ChatApi(this);
        new GoodsApi(this);
        new RetailApi(this);
        new OrderApi(this);
        new AfterSaleApi(this);
        new MoreApi(this);
        new CartApi(this);
        new UserApi(this);
    }

    /** Starts the server and returns its address, e.g. http://127.0.0.1:41234 */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::exchange);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to a phone by /getValidateCode or /getActiveCode, null once used. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    // ---- for the area classes

    public interface Handler {
        Reply handle(Request request);
    }

    public void on(String path, Handler handler) {
        endpoints.put(path, handler);
    }

    public String url(String path) {
        return base + path;
    }

    /** A list of the state by name, created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The first object of a list whose key has the value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user the request's header names (userId with its current token); else answers 299, login expired. */
    public JsonObject user(Request request) {
        JsonObject user = find("users", "userId", str(request.header, "userId"));
        if (user == null || str(user, "token") == null || !str(user, "token").equals(str(request.header, "token"))) {
            throw new Reply(299, "登录已失效，请重新登录", null);
        }
        return user;
    }

    /** Sends a new 6-digit code to a phone. */
    public void sendCode(String phone) {
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    /** True when the code is the last one sent to the phone; a matching code is used up. */
    public boolean checkCode(String phone, String code) {
        boolean valid = code != null && code.equals(codes.get(phone));
        if (valid) {
            codes.remove(phone);
        }
        return valid;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public String store(String fileName, byte[] content) {
        int dot = fileName.lastIndexOf('.');
        String name = "upload" + (++uploads) + (dot < 0 ? "" : fileName.substring(dot));
        files.put(name, content);
        return url("/files/" + name);
    }

    /** Deletes an uploaded file by its URL; false when there is none. */
    public boolean delete(String fileUrl) {
        return fileUrl != null && fileUrl.startsWith(url("/files/")) && files.remove(fileUrl.substring(url("/files/").length())) != null;
    }

    /** The page of the rows that the request's pageIndex (from 1) and pageSize name, each in the shape given. */
    public static JsonArray page(Request q, List<JsonObject> rows, Function<JsonObject, JsonObject> shape) {
        int size = Integer.parseInt(q.str("pageSize")), from = (Integer.parseInt(q.str("pageIndex")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            page.add(shape.apply(rows.get(i)));
        }
        return page;
    }

    public static JsonArray page(Request q, List<JsonObject> rows) {
        return page(q, rows, o -> o);
    }

    /** A seed picture path as a URL of the stand-in. */
    public String pic(String path) {
        return path == null ? "" : path.startsWith("/") ? url(path) : path;
    }

    /** A new code: prefix, today's date and the list's next number, e.g. SH17060805. */
    public String code(String prefix, String list) {
        return prefix + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%02d", list(list).size() + 1);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static BigDecimal money(JsonObject o, String key) {
        return str(o, key) == null || str(o, key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(o, key));
    }

    public static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A request: the header and body of "data", and the uploaded files by file name. */
    public static class Request {
        public final JsonObject header;
        public final JsonObject body;
        public final Map<String, byte[]> files;

        Request(JsonObject data, Map<String, byte[]> files) {
            this.header = data.has("header") ? data.getAsJsonObject("header") : new JsonObject();
            this.body = data.has("body") && data.get("body").isJsonObject() ? data.getAsJsonObject("body") : new JsonObject();
            this.files = files;
        }

        public String str(String key) {
            return Backend.str(body, key);
        }
    }

    /** An answer: returned by a handler, or thrown from anywhere in it to answer at once. */
    public static class Reply extends RuntimeException {
        public final int code;
        public final JsonElement body;

        public Reply(int code, String message, Object body) {
            super(message, null, false, false);
            this.code = code;
            this.body = body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body);
        }

        public static Reply ok(String message, Object body) {
            return new Reply(200, message, body);
        }

        /** A refused action, with the message the app shows. */
        public static Reply fail(String message) {
            return new Reply(201, message, null);
        }
    }

    // ---- the wire

    private synchronized void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            String type = URLConnection.guessContentTypeFromName(path);
            type = type == null ? "application/octet-stream" : type.startsWith("text/") ? type + "; charset=utf-8" : type;
            send(exchange, file == null ? 404 : 200, type, file == null ? new byte[0] : file);
            return;
        }
        Reply reply;
        try {
            Handler handler = endpoints.get(path);
            Request request = read(exchange);
            reply = handler == null ? new Reply(404, "未知接口：" + path, null) : handler.handle(request);
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "服务器错误：" + e, null);
        }
        JsonObject header = new JsonObject();
        header.addProperty("code", reply.code);
        header.addProperty("message", reply.getMessage());
        header.addProperty("time", now());
        JsonObject answer = new JsonObject();
        answer.add("header", header);
        answer.add("body", reply.body);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
    }

    private static Request read(HttpExchange exchange) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> uploaded = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            // ISO-8859-1 keeps every byte as one char, so file parts come back unchanged
            for (String part : new String(raw, ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    uploaded.put(fileName, content);
                } else {
                    fields.put(attribute(head, "name"), new String(content, UTF_8));
                }
            }
        } else {
            for (String pair : new String(raw, UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String data = fields.get("data");
        return new Request(data == null ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject(), uploaded);
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("; " + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
