package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's API and update servers (not reachable from here): a plain JDK HTTP
 * server on this machine that answers from each request and from the files in stubs/server/data.
 * The app reaches it through the system property "app.server" (app.net.ServerSetting).
 */
public class ApiStubServer {
    private final HttpServer server;
    private final File data;
    /** What the upload endpoints stored, by the address they gave it, in order. */
    public final Map<String, JsonObject> uploads = new LinkedHashMap<>();
    /** What the report endpoint received, in order. */
    public final java.util.List<JsonObject> reports = new java.util.ArrayList<>();

    public ApiStubServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port over stubs/server/data and points the app at it. */
    public static ApiStubServer start() throws IOException {
        return start(new File("../stubs/server/data"));
    }

    /** Starts a server on a free port over the data folder and points the app at it. */
    public static ApiStubServer start(File data) throws IOException {
        ApiStubServer stub = new ApiStubServer(data);
        stub.server.start();
        System.setProperty("app.server", stub.address());
        return stub;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.startsWith("/files/")) {
                File file = new File(data, path.substring(1));
                if (!file.isFile()) {
                    send(exchange, 404, "application/octet-stream", new byte[0]);
                } else {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
            } else if (path.equals("/api/rili.php")) {
                ok(exchange, readJson("tools.json"));
            } else if (path.equals("/api/tools.php")) {
                ok(exchange, readJson("tool_groups.json"));
            } else if (path.equals("/api/images.php")) {
                ok(exchange, readJson("images.json"));
            } else if (path.equals("/api/rest.php")) {
                JsonElement year = readJson("rest.json").getAsJsonObject().get(query.getOrDefault("year", ""));
                if (year == null) {
                    answer(exchange, 1008, "暂无数据", JsonNull.INSTANCE);
                } else {
                    ok(exchange, year);
                }
            } else if (path.startsWith("/api/upload/")) {
                upload(exchange, path.substring("/api/upload/".length()), params(body));
            } else if (path.equals("/api/report/report")) {
                synchronized (reports) {
                    reports.add(params(body));
                }
                JsonObject ack = new JsonObject();
                ack.addProperty("code", 0);
                answer(exchange, 0, "ok", ack);
            } else if (path.equals("/v2/up.php")) {
                JsonObject latest = readJson("update.json").getAsJsonObject();
                int installed = Integer.parseInt(query.getOrDefault("ver", "0"));
                ok(exchange, latest.get("ver").getAsInt() > installed ? latest : JsonNull.INSTANCE);
            } else {
                answer(exchange, 404, "no such endpoint: " + path, JsonNull.INSTANCE);
            }
        } catch (RuntimeException e) {
            answer(exchange, 400, String.valueOf(e.getMessage()), JsonNull.INSTANCE);
        }
    }

    /** A new upload is stored under a new address; a refresh answers the stored one. */
    private void upload(HttpExchange exchange, String kind, JsonObject params) throws IOException {
        synchronized (uploads) {
            if (kind.equals("refreshUploadVideo")) {
                JsonObject stored = uploads.get(params.get("url").getAsString());
                if (stored == null) {
                    answer(exchange, 1008, "暂无数据", JsonNull.INSTANCE);
                } else {
                    ok(exchange, stored);
                }
                return;
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("url", "http://api.example/api/uploads/" + (uploads.size() + 1));
            stored.addProperty("name", params.has("name") ? params.get("name").getAsString() : "");
            uploads.put(stored.get("url").getAsString(), stored);
            ok(exchange, stored);
        }
    }

    /** The app sends its parameters as a JSON string holding a JSON object. */
    private static JsonObject params(String body) {
        JsonElement element = JsonParser.parseString(body);
        if (element.isJsonPrimitive()) {
            element = JsonParser.parseString(element.getAsString());
        }
        return element.getAsJsonObject();
    }

    /** A data file; the files it names are served here, so their addresses point here. */
    private JsonElement readJson(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        // The data files' fixed file host is rewritten to this server's own address, so the files
        // they name are fetched from here.
        return JsonParser.parseString(text.replace("http://api.example/files/", address() + "/files/"));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void ok(HttpExchange exchange, JsonElement data) throws IOException {
        answer(exchange, 0, "", data);
    }

    private static void answer(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
