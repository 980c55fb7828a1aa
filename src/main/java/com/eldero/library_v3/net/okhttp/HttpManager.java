/*
 * Sends requests through two clients held by one process-wide instance. execute blocks the calling
 * thread on OkHttp, while upload and download hand the work to loopj's asynchronous client and
 * report through its handlers. Every URL passes through atServer before it is sent. The tag given
 * to each call is what cancel matches on in both clients.
 */
package com.eldero.library_v3.net.okhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests: a blocking POST through OkHttp (a form, or a multipart form when files
 * are given) and loopj uploads and downloads, each under a tag that cancel(tag) stops.
 * <p>
 * When the system property {@value #SERVER} is set (e.g. http://127.0.0.1:41234), every request
 * goes to that scheme, host and port with its path and query kept, and the reply still reports
 * the URL the caller asked for.
 */
public class HttpManager {
    /**
     * Name of the system property. It is read on every call and never cached, so setting or
     * clearing it takes effect on the next request.
     */
    private static final String SERVER = "eldero.http.server";

    private static HttpManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final AsyncHttpClient asyncClient = new AsyncHttpClient();

    private HttpManager() {
    }

    /**
     * Created lazily. It is synchronized so that two threads calling it first at the same moment
     * can't build two instances.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Form POST with no files, the same as the four-argument execute with files null.
     */
    public Response execute(String url, HashMap<String, String> params, String tag) throws IOException {
        return execute(url, params, null, tag);
    }

    /**
     * Runs on the calling thread and blocks until the reply arrives, so it must not be called on
     * the main thread, where Android throws. The caller owns the returned Response and must close
     * it. params must not be null; files may be null or empty.
     */
    public Response execute(String url, HashMap<String, String> params, HashMap<String, File> files,
                            String tag) throws IOException {
        RequestBody body;
        // No files gives a url-encoded form. One or more files switch to multipart, so the files
        // can travel with the fields.
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            // Each file becomes a part named by its map key, with the file's own name as the
            // filename and a generic binary content type.
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = multipart.build();
        }
        // The request is first built with the caller's URL so that it can be put back on the reply
        // below. The tag is stored so that cancel can find the call.
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        // The copy that is actually sent differs only in its URL; newBuilder keeps the body and
        // the tag.
        Response response = client.newCall(request.newBuilder().url(atServer(request.url())).build()).execute();
        // With the property set, the reply's request is swapped back to the original, so
        // response.request().url() shows the URL the caller asked for.
        return System.getProperty(SERVER) == null ? response : response.newBuilder().request(request).build();
    }

    /**
     * Asynchronous multipart POST that returns at once and reports through handler. files must not
     * be null. put throws FileNotFoundException for a missing file before anything is sent.
     */
    public void upload(String url, HashMap<String, String> params, HashMap<String, File> files, String tag,
                       AsyncHttpResponseHandler handler) throws FileNotFoundException {
        RequestParams requestParams = new RequestParams(params);
        for (Map.Entry<String, File> e : files.entrySet()) {
            requestParams.put(e.getKey(), e.getValue());
        }
        // HttpUrl.get throws IllegalArgumentException on a malformed url. The tag is set on the
        // returned handle so that cancel can find the request.
        asyncClient.post(null, atServer(HttpUrl.get(url)).toString(), requestParams, handler).setTag(tag);
    }

    /**
     * Asynchronous POST of params as a form. The handler receives the reply body as a file.
     */
    public void download(String url, HashMap<String, String> params, String tag,
                         FileAsyncHttpResponseHandler handler) {
        asyncClient.post(null, atServer(HttpUrl.get(url)).toString(), new RequestParams(params), handler).setTag(tag);
    }

    /**
     * Copies the queued and running calls into one list before cancelling, so the loop never walks
     * the dispatcher's own lists. tag must not be null. A cancelled blocking execute throws
     * IOException in its own thread. The true flag lets loopj interrupt requests that are already
     * running.
     */
    public void cancel(String tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        asyncClient.cancelRequestsByTAG(tag, true);
    }

    /**
     * True only when there is an active network and it reports being connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Keeps the path, query and fragment of url and replaces only its scheme, host and port. For
     * example, a url with path /x and query y=1 keeps both and takes the property's scheme, host
     * and port.
     */
    private static HttpUrl atServer(HttpUrl url) {
        String server = System.getProperty(SERVER);
        if (server == null) {
            return url;
        }
        // Throws on a malformed property value. port() gives the scheme's default when the
        // property names no port, so an http address without one yields 80.
        HttpUrl address = HttpUrl.get(server);
        return url.newBuilder().scheme(address.scheme()).host(address.host()).port(address.port()).build();
    }
}
