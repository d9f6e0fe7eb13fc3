package app.http;

import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class OkHttpManager {
    private static OkHttpManager instance = new OkHttpManager();

    private OkHttpClient client;
    private final int connectTimeoutMs = 60000;
    private final int readTimeoutMs = 60000;
    private final long poolKeepAliveMs = 5 * 60 * 1000;

    private OkHttpManager() {
        client = new OkHttpClient();
    }

    public static OkHttpManager getInstance() {
        return instance;
    }

    /**
     * 设置连接池、连接超时和读取超时时间
     */
    public void configureClient() {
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
