/*
 * Stand-in for the API server of the app (and for its static file host): a small HTTP server
 * (the JDK's com.sun.net.httpserver) over the in-memory Store seeded from seed.json.
 *   POST /api/{Method}  body: the request as JSON, header identityId  -> the response as JSON
 *   GET  /files/{id}    an uploaded or seeded file
 *   GET  /soft/chat/chat_android.json  the app's version file (update check)
 *   GET  /app/{id}      the page of a micro-application
 * Start: java -cp ... stub.server.ApiServer [port]   (default 8700, the app's api_server_url)
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class ApiServer {
    private final HttpServer http;
    private final Store store;

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with a fresh store. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ApiServer server = new ApiServer(http, new Store());
        server.store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", exchange -> {
            try {
                server.handle(exchange);
            } catch (Throwable e) {
                System.err.println("[api] " + e);
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return store.baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/api/")) {
            String method = path.substring("/api/".length());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String identity = ex.getRequestHeaders().getFirst("identityId");
            Long identityId = identity == null ? null : Long.valueOf(identity);
            if (store.delayMillis > 0) {
                try {
                    Thread.sleep(store.delayMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            Object response = store.call(method, body, identityId);
            if (response == null) {
                send(ex, 404, "text/plain", ("no such method " + method).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(response).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/")) {
            Store.Blob blob = store.blobs.get(Long.valueOf(path.substring("/files/".length())));
            if (blob == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, blob.type, blob.bytes);
            }
        } else if (path.equals("/soft/chat/chat_android.json")) {
            send(ex, 200, "application/json; charset=utf-8", store.versionJson().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/app/")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>"
                    + store.appName(path.substring("/app/".length())) + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8700);
        System.out.println("API stand-in on " + server.url());
    }
}
