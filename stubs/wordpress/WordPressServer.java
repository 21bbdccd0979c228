// Stand-in for the WordPress server that the catalog reads (not reachable here): an HTTP server on
// 127.0.0.1 that answers the REST API's posts?include=…&per_page=…&orderby=include from its own
// posts.json, and serves the pictures and mod files beside it.
package wordpress;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WordPressServer {
    private final File data;
    private final HttpServer server;

    /** Serves the posts, pictures and files found in the data folder. */
    public WordPressServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(data, path);
        byte[] body;
        if (path.endsWith("/posts")) {
            body = posts(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        } else if (!path.contains("..") && (path.startsWith("/files/") || path.startsWith("/pictures/")) && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The posts whose ids are included, in the order asked for, at most per_page of them. */
    private String posts(Map<String, String> query) throws IOException {
        String base = "http://127.0.0.1:" + port();
        String json = new String(Files.readAllBytes(new File(data, "posts.json").toPath()), StandardCharsets.UTF_8);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement post : JsonParser.parseString(json.replace("{base}", base)).getAsJsonArray()) {
            posts.add(post.getAsJsonObject());
        }
        if (query.containsKey("include")) {
            List<String> include = Arrays.asList(query.get("include").split(","));
            posts.removeIf(post -> !include.contains(post.get("id").getAsString()));
            // Without orderby=include the posts keep their posts.json order in this stub, whereas
            // WordPress sorts posts by date, newest first.
            if ("include".equals(query.get("orderby"))) {
                posts.sort(Comparator.comparingInt(post -> include.indexOf(post.get("id").getAsString())));
            }
        }
        // per_page has no upper limit in this stub; WordPress rejects values above 100.
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        JsonArray answer = new JsonArray();
        posts.stream().limit(perPage).forEach(answer::add);
        return answer.toString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
