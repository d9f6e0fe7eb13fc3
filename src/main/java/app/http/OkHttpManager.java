/*
 * Holds the single OkHttp client for the app and can redirect outgoing requests to another server
 * through a system property. The instance is created eagerly. Its constructor installs an
 * interceptor that passes each request URL through route. configureClient applies the pool and
 * timeout settings, and ApiClient triggers it when that class loads.
 */
package app.http;

import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.IOException;

import java.util.concurrent.TimeUnit;

public class OkHttpManager {
    private static OkHttpManager instance = new OkHttpManager();

    private OkHttpClient client;
    private final int connectTimeoutMs = 60000;
    private final int readTimeoutMs = 60000;
    private final long poolKeepAliveMs = 5 * 60 * 1000;

    /**
     * The setting that points every host and address written in the code at one server, e.g.
     * -Dauction.server=http://127.0.0.1:8765. Without it the URLs stay as written.
     */
    public static final String SERVER_SETTING = "auction.server";

    private OkHttpManager() {
        client = new OkHttpClient();
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String url = chain.request().urlString();
                String routed = route(url);
                // The request is rebuilt only when route actually changed the URL.
                return chain.proceed(routed.equals(url) ? chain.request() : chain.request().newBuilder().url(routed).build());
            }
        });
    }

    /**
     * Keeps the path and query of an http(s) URL and puts the server of the setting in front.
     */
    public static String route(String url) {
        String server = System.getProperty(SERVER_SETTING);
        // The URL is returned unchanged when the setting is absent or empty, the URL is null, or
        // it is not http or https. The scheme is matched without regard to case.
        if (server == null || server.isEmpty() || url == null || !url.matches("(?i)^https?://.*")) {
            return url;
        }
        int slash = url.indexOf('/', url.indexOf("://") + 3);
        return server + (slash < 0 ? "/" : url.substring(slash));
    }

    public static OkHttpManager getInstance() {
        return instance;
    }

    /**
     * 设置连接池、连接超时和读取超时时间
     */
    public void configureClient() {
        // Keeps up to 15 idle connections for 300000 ms (5 minutes). Connect and read each time
        // out after 60000 ms.
        ConnectionPool connectionPool = new ConnectionPool(15, poolKeepAliveMs, TimeUnit.MILLISECONDS);
        client.setConnectionPool(connectionPool);
        client.setConnectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);
        client.setReadTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
    }

    public OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
            configureClient();
        }
        return client;
    }
}
