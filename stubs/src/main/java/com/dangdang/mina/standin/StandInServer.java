/*
 * Stand-in for the internal HTTP APIs of the product and marketing sides that the outer services
 * of 006_service call. One small JDK HTTP server on 127.0.0.1 (port 18090 unless told otherwise)
 * serves every path of 006_service's outer-url.properties, answering from the data files in
 * /standin/ for the ids each request asks for: ProductApis (product, image version, shop, relation,
 * promotion, search, seckill, account, order), MarketingApis (big-data lists, classify, decoration,
 * 9.9, pin-tuan, pop, banner, hot promotions, message pushes) and CouponApis (coupons, binds,
 * award activities). Binds and awards live in memory until the server stops.
 */
package com.dangdang.mina.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StandInServer {

    public static final int DEFAULT_PORT = 18090;

    /** API path -> its answer to a parsed request. */
    private final Map<String, Function<Request, Reply>> routes = new TreeMap<String, Function<Request, Reply>>();
    private final HttpServer server;
    private volatile int failureStatus;

    private StandInServer(int port) throws IOException {
        new ProductApis().register(routes);
        new MarketingApis().register(routes);
        new CouponApis().register(routes);
        new WeixinApis().register(routes);
        new SmsApis().register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port given as the first argument, or on 18090. */
    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in APIs on http://127.0.0.1:" + standIn.port() + " " + standIn.routes.keySet());
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port); stop() ends it. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * From now on every request is answered with this HTTP status and no body, as an API that is
     * down would; 0 makes the server answer normally again.
     */
    public void failWith(int status) {
        failureStatus = status;
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            Function<Request, Reply> api = routes.get(request.path);
            if (failureStatus != 0) {
                reply = Reply.status(failureStatus);
            } else if (api == null) {
                reply = Reply.error(404, "no API at " + request.path);
            } else {
                reply = api.apply(request);
            }
        } catch (BadRequest e) {
            reply = Reply.error(400, e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, e.toString());
        }
        reply.send(exchange);
    }

    /** A request the API cannot answer: missing or malformed parameters; sent back as 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    /** One request as the APIs see it: query and form parameters decoded, the body kept for JSON APIs. */
    static final class Request {

        final String path;
        final String body;
        private final Map<String, String> params;

        private Request(String path, String body, Map<String, String> params) {
            this.path = path;
            this.body = body;
            this.params = params;
        }

        /** Reads the whole request; a body that is not JSON is read as an url-encoded form. */
        static Request read(HttpExchange exchange) throws IOException {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String charset = type != null && type.toLowerCase().contains("charset=")
                    ? type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim() : "UTF-8";
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                for (int b; (b = in.read()) >= 0; ) {
                    bytes.write(b);
                }
            }
            String body = bytes.toString(charset);
            Map<String, String> params = new HashMap<String, String>();
            decodeForm(exchange.getRequestURI().getRawQuery(), "UTF-8", params);
            String trimmed = body.trim();
            if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
                decodeForm(trimmed, charset, params);
            }
            return new Request(exchange.getRequestURI().getPath(), body, params);
        }

        private static void decodeForm(String form, String charset, Map<String, String> into) throws UnsupportedEncodingException {
            for (String pair : form == null ? new String[0] : form.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), charset),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset));
                }
            }
        }

        /** The parameter, or null when it is absent or empty. */
        String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        String required(String name) {
            String value = param(name);
            if (value == null) {
                throw new BadRequest("parameter " + name + " is required");
            }
            return value;
        }

        int intParam(String name, int dflt) {
            String value = param(name);
            try {
                return value == null ? dflt : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new BadRequest("parameter " + name + " is not a number: " + value);
            }
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(body);
            } catch (JsonParseException e) {
                throw new BadRequest("the body is not JSON");
            }
        }
    }

    /** An answer: JSON as application/json; charset=UTF-8, XML as application/xml; charset=UTF-8. */
    static final class Reply {

        private final int status;
        private final String contentType;
        private final String body;

        private Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=UTF-8", json.toString());
        }

        static Reply xml(String xml) {
            return new Reply(200, "application/xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml);
        }

        static Reply error(int status, String message) {
            return new Reply(status, "application/json; charset=UTF-8", Json.obj("error", message).toString());
        }

        /** The status alone, with an empty body. */
        static Reply status(int status) {
            return new Reply(status, null, "");
        }

        void send(HttpExchange exchange) throws IOException {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            if (contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", contentType);
            }
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
