// Stand-in for the Modrinth API: a tiny local HTTP server on 127.0.0.1 serving a project's version list
// (/v2/project/<slug>/version, with the loaders and game_versions filters) and its files, from the data a
// test or a run gives it. Point the update check at it with -Dcatoapi.modrinth.api=<baseUrl()>.
package com.modrinth.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModrinthServer implements AutoCloseable {
    private record Version(String slug, String number, List<String> loaders, List<String> gameVersions, String fileName, byte[] file) {
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final List<Version> versions = new ArrayList<>();
    private volatile int failStatus;

    private ModrinthServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ModrinthServer start() throws IOException {
        return new ModrinthServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Publishes a version of a project with one primary file; the last one added is listed first. */
    public void addVersion(String slug, String number, List<String> loaders, List<String> gameVersions, String fileName, byte[] file) {
        versions.add(0, new Version(slug, number, loaders, gameVersions, fileName, file));
    }

    /** Every request answers with this status from now on (0 serves again). */
    public void failWith(int status) {
        failStatus = status;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (failStatus != 0) {
            send(exchange, failStatus, new byte[0]);
        } else if (path.length == 5 && path[1].equals("v2") && path[2].equals("project") && path[4].equals("version")) {
            // Any slug answers 200, with an empty array for one never added, whereas the Modrinth
            // API answers 404 for an unknown project.
            send(exchange, 200, list(path[3], query(exchange.getRequestURI().getRawQuery())).toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.length == 4 && path[1].equals("files")) {
            Version found = versions.stream().filter(v -> v.slug().equals(path[2]) && v.fileName().equals(path[3])).findFirst().orElse(null);
            send(exchange, found == null ? 404 : 200, found == null ? new byte[0] : found.file());
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private JsonArray list(String slug, Map<String, List<String>> filters) {
        JsonArray result = new JsonArray();
        for (Version v : versions) {
            if (!v.slug().equals(slug)) continue;
            if (filters.containsKey("loaders") && v.loaders().stream().noneMatch(filters.get("loaders")::contains)) continue;
            if (filters.containsKey("game_versions") && v.gameVersions().stream().noneMatch(filters.get("game_versions")::contains)) continue;
            // Each version gets one file with only url, filename, size and primary; the Modrinth
            // API's file objects also carry hashes, which this stub never sends, and its version
            // objects have more fields than the four set here.
            JsonObject file = new JsonObject();
            file.addProperty("url", baseUrl() + "/files/" + slug + "/" + v.fileName());
            file.addProperty("filename", v.fileName());
            file.addProperty("size", v.file().length);
            file.addProperty("primary", true);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject json = new JsonObject();
            json.addProperty("version_number", v.number());
            json.add("loaders", GSON.toJsonTree(v.loaders()));
            json.add("game_versions", GSON.toJsonTree(v.gameVersions()));
            json.add("files", files);
            result.add(json);
        }
        return result;
    }

    /** The filters are URL-encoded JSON arrays of strings. */
    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> result = new HashMap<>();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) continue;
            List<String> values = new ArrayList<>();
            JsonParser.parseString(URLDecoder.decode(kv[1], StandardCharsets.UTF_8)).getAsJsonArray().forEach(e -> values.add(e.getAsString()));
            result.put(kv[0], values);
        }
        return result;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
