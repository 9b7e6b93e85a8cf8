/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on a free loopback port.
 * Every request is a GET on /api whose query values are Base64 (UTF-8) as the app's ParamUtil
 * encodes them; the decoded "r" names the route, which BackendRoutes answers from data.json.
 */
package com.selrirex.shoppingguide.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    private static HttpServer server;
    private static String baseUrl;

    /**
     * Starts the server once and returns its base URL, such as http://127.0.0.1:40123/.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            JsonElement data = new JsonParser().parse(new InputStreamReader(
                    BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8));
            final BackendRoutes routes = new BackendRoutes(data.getAsJsonObject());
            InetAddress loopback = InetAddress.getLoopbackAddress();
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            server.createContext("/api", exchange -> answer(exchange, routes));
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    private static void answer(HttpExchange exchange, BackendRoutes routes) throws IOException {
        int code = 200;
        String body;
        try {
            Map<String, String> params = decodeQuery(exchange.getRequestURI().getRawQuery());
            JsonElement answer = routes.dispatch(params.get("r"), params);
            if (answer == null) {
                code = 404;
                body = "{\"status\":404,\"msg\":\"no such route\"}";
            } else {
                body = answer.toString();
            }
        } catch (IllegalArgumentException e) {
            code = 400;
            body = "{\"status\":400,\"msg\":\"bad parameter\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> decodeQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8));
        }
        return params;
    }
}
