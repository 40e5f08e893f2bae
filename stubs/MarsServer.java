/*
 * Stands in for the app's own backend (the "Mars" server behind the string app_mars_config_url and
 * RemoteConfigHelper.MarsConfig().marsUrl), which cannot be had. JDK only; the data lives in
 * stubs/mars/. Run from the project root: java stubs/MarsServer.java [port]   (default 8321)
 *
 *   GET  /config                   the app config (mars/config.json)
 *   GET  /pages/<route>            a page (mars/pages/<route>.json)
 *   GET  /assets/<file>            an asset file (mars/assets/<file>)
 *   *    /api/AppPermissions       records the permission report (query and body) in mars/permissions.log
 *   POST /api/tickets/<id>/share   body {"contactPhones":[...]}: adds the phones to the ticket's sharing
 *   POST /api/tickets/<id>/unshare body {"contactPhones":[...]}: removes them
 *                                  both answer {"ticket": <mars/tickets/<id>.json with sharedWithUsers>}
 * A request that carries the old token (the cookie "token" that SharedPreferencesHelper.loadCookies adds)
 * and no mars_token is given a new token as cookie mars_token.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarsServer {
    static final Path DATA = Path.of("stubs/mars").toAbsolutePath().normalize();
    static final Map<String, Set<String>> sharedWith = new ConcurrentHashMap<>();
    static final Pattern TICKET = Pattern.compile("/api/tickets/([^/]+)/(share|unshare)");
    static final Pattern PHONES = Pattern.compile("\"contactPhones\"\\s*:\\s*\\[([^\\]]*)\\]");
    static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8321;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", MarsServer::handle);
        server.start();
        System.out.println("Mars server on http://localhost:" + port + "/ serving " + DATA);
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            renewToken(ex);
            Matcher ticket = TICKET.matcher(path);
            if (path.equals("/config")) {
                sendFile(ex, DATA.resolve("config.json"));
            } else if (path.startsWith("/pages/")) {
                sendFile(ex, DATA.resolve("pages").resolve(path.substring(7) + ".json"));
            } else if (path.startsWith("/assets/")) {
                sendFile(ex, DATA.resolve("assets").resolve(path.substring(8)));
            } else if (path.equals("/api/AppPermissions")) {
                String line = ex.getRequestURI().getRawQuery() + (body.isBlank() ? "" : " " + body.trim()) + "\n";
                Files.writeString(DATA.resolve("permissions.log"), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                send(ex, 200, "true");
            } else if (ticket.matches() && ex.getRequestMethod().equals("POST")) {
                shareTicket(ex, ticket.group(1), ticket.group(2).equals("share"), body);
            } else {
                send(ex, 404, "{\"message\":\"Not found\"}");
            }
        }
    }

    /** Keeps which phones a ticket is shared with and answers with the updated ticket. */
    static void shareTicket(HttpExchange ex, String id, boolean share, String body) throws IOException {
        Path file = DATA.resolve("tickets").resolve(id + ".json").normalize();
        if (!file.startsWith(DATA) || !Files.isRegularFile(file)) {
            send(ex, 404, "{\"message\":\"No such ticket\"}");
            return;
        }
        Matcher list = PHONES.matcher(body);
        if (!list.find()) {
            send(ex, 400, "{\"message\":\"contactPhones is missing\"}");
            return;
        }
        Set<String> phones = sharedWith.computeIfAbsent(id, k -> new LinkedHashSet<>());
        StringBuilder users = new StringBuilder();
        synchronized (phones) {
            Matcher phone = STRING.matcher(list.group(1));
            while (phone.find()) {
                if (share) phones.add(phone.group(1)); else phones.remove(phone.group(1));
            }
            for (String p : phones) users.append(users.length() > 0 ? "," : "").append("{\"phone\":\"").append(p).append("\"}");
        }
        String ticket = Files.readString(file).trim();
        ticket = ticket.substring(0, ticket.lastIndexOf('}')) + ",\"sharedWithUsers\":[" + users + "]}";
        send(ex, 200, "{\"ticket\":" + ticket + "}");
    }

    static void renewToken(HttpExchange ex) {
        String cookies = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
        if (cookies.matches("(.*;)?\\s*token=[^;]+.*") && !cookies.contains("mars_token=")) {
            ex.getResponseHeaders().add("Set-Cookie", "mars_token=" + UUID.randomUUID() + "; Path=/");
        }
    }

    static void sendFile(HttpExchange ex, Path file) throws IOException {
        file = file.normalize();
        if (!file.startsWith(DATA) || !Files.isRegularFile(file)) {
            send(ex, 404, "{\"message\":\"Not found\"}");
            return;
        }
        String type = Files.probeContentType(file);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
