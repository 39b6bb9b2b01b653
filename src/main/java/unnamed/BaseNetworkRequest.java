/*
 * Builds a request from the URL and optional headers, runs it synchronously on one shared OkHttp
 * client, and passes the status and body bytes to the subclass's processResponse, whose result run
 * returns. An IOException is logged and turned into the same call with a null body, so subclasses
 * handle success and failure in one place.
 */
package unnamed;

import com.quavatix.usagemonitor.android.network.GenericNetworkResponse;
import com.quavatix.usagemonitor.android.utils.RMLog;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A GET request to the SDK's servers, run on the calling thread. A request that fails to
 * connect gives a response with no body and status 0.
 */
public abstract class BaseNetworkRequest<T> {
    /**
     * One client for every request, so its connection pool is shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected final Map<String, String> headers;

    public BaseNetworkRequest(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    protected abstract T processResponse(GenericNetworkResponse genericResponse);

    public T run() {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // Closing the response here frees its body after processResponse returns; an IOException
        // from reading the body also reaches the catch.
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            return processResponse(new GenericNetworkResponse(body != null ? body.bytes() : null, response.code()));
        } catch (IOException e) {
            RMLog.logE("Request to " + url + " failed: " + e);
            return processResponse(new GenericNetworkResponse(null, 0));
        }
    }
}
