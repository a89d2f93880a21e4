package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend, on loopback only. POST /api/device-info (the fields of
 * WineNetManager.buildDeviceInfo) answers {"level":12} when the device reports a ready SIM of an
 * allowed operator and a non-Chinese language, else {"level":10}. POST /api/ad-revenue logs the
 * event and answers {"ok":true}.
 */
public final class WineBackend {
    public static final int DEFAULT_PORT = 8797;

    private final HttpServer server;
    private final List<String> revenueEvents = new ArrayList<>();

    private WineBackend(HttpServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        WineBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("WineBackend listening on 127.0.0.1:" + backend.port());
    }

    /** Starts listening on 127.0.0.1 at the port (0 picks a free one). */
    public static WineBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WineBackend backend = new WineBackend(server);
        server.createContext("/api/device-info", exchange -> backend.handle(exchange, true));
        server.createContext("/api/ad-revenue", exchange -> backend.handle(exchange, false));
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The revenue events received so far, each as its JSON text. */
    public synchronized List<String> revenueEvents() {
        return new ArrayList<>(revenueEvents);
    }

    private void handle(HttpExchange exchange, boolean deviceInfo) throws IOException {
        try {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply = new JsonObject();
            if (deviceInfo) {
                boolean full = flag(body, "sim_ready") && flag(body, "allowed_sim_operator") && !flag(body, "chinese_language");
                reply.addProperty("level", full ? 12 : 10);
                System.out.println("WineBackend device info " + body + " -> " + reply);
            } else {
                synchronized (this) {
                    revenueEvents.add(body.toString());
                }
                reply.addProperty("ok", true);
                System.out.println("WineBackend ad revenue " + body);
            }
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static boolean flag(JsonObject body, String name) {
        return body.has(name) && body.get(name).getAsBoolean();
    }
}
