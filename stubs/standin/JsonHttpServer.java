// Part of the server stand-ins (stubs/appserver, stubs/adserver): what both share, a
// com.sun.net.httpserver server on this machine's loopback address that sends every request to
// handle, with the JSON data file beside the subclass, request bodies read as JSON and replies written.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public abstract class JsonHttpServer {

    private final HttpServer http;
    /** The data file, read once. */
    protected final JsonObject data;

    /** Reads the data file (a resource beside the subclass) and binds the port (0: any free one). */
    protected JsonHttpServer(int port, String dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(
                getClass().getResourceAsStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;

    protected void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port, without a path. */
    protected String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    protected static JsonElement readJson(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** Answers 200 with the bytes (no body when there are none). */
    protected static void reply(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
