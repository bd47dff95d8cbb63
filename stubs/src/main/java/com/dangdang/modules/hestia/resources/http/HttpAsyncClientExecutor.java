/*
 * Stand-in for the maker's com.dangdang.modules.hestia.resources.http.HttpAsyncClientExecutor:
 * sends requests through one shared, started Apache CloseableHttpAsyncClient, with the given
 * timeout applied to connecting, waiting for a pooled connection and reading.
 */
package com.dangdang.modules.hestia.resources.http;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.impl.nio.client.HttpAsyncClients;

import java.util.concurrent.Future;

public class HttpAsyncClientExecutor {

    private static final CloseableHttpAsyncClient CLIENT = HttpAsyncClients.custom()
            .setMaxConnTotal(200)
            .setMaxConnPerRoute(50)
            .setThreadFactory(runnable -> {
                Thread thread = new Thread(runnable, "hestia-http-async");
                thread.setDaemon(true);
                return thread;
            })
            .build();

    static {
        CLIENT.start();
    }

    private HttpAsyncClientExecutor() {
    }

    /**
     * Starts the request; a failure or timeout completes the future exceptionally.
     */
    public static Future<HttpResponse> execute(HttpUriRequest request, int timeoutMs) {
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(timeoutMs)
                .setConnectionRequestTimeout(timeoutMs)
                .setSocketTimeout(timeoutMs)
                .build();
        HttpClientContext context = HttpClientContext.create();
        context.setRequestConfig(config);
        return CLIENT.execute(request, context, null);
    }
}
