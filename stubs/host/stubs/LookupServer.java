// Stand-in for the operator lookup server and the statistics server, which can't be had here: a
// JDK HTTP server on 127.0.0.1 that looks numbers up in stubs/host/mnp-data.txt and records hits.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LookupServer {
    /** Each statistics hit's query parameters (app_id, user_mask, comment), decoded. */
    public final List<Map<String, String>> stats = new ArrayList<>();
    private final List<String[]> data;
    private final HttpServer server;

    /** Starts on the given port, 0 for any free one. */
    public LookupServer(int port) throws IOException {
        data = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/host/mnp-data.txt"))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                data.add(line.split(";"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/mnp/index.php", exchange -> {
            String phone = query(exchange).getOrDefault("phone", "");
            if (!phone.matches("[0-9]{10}")) {
                answer(exchange, 400, "phone must be ten digits\n");
            } else {
                answer(exchange, 200, lookUp(phone));
            }
        });
        server.createContext("/api/stat.php", exchange -> {
            synchronized (stats) {
                stats.add(query(exchange));
            }
            answer(exchange, 200, "ok");
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private String lookUp(String phone) {
        StringBuilder page = new StringBuilder();
        String code = phone.substring(0, 3);
        long rest = Long.parseLong(phone.substring(3));
        for (String[] row : data) {
            if (row.length == 5 && row[0].equals(code)
                    && Long.parseLong(row[1]) <= rest && rest <= Long.parseLong(row[2])) {
                page.append("operator: ").append(escape(row[3])).append('\n');
                page.append("region: ").append(escape(row[4])).append('\n');
            }
        }
        for (String[] row : data) {
            if (row.length == 2 && row[0].equals(phone)) {
                page.append("moved2operator: ").append(escape(row[1])).append('\n');
            }
        }
        return page.toString();
    }

    private static String escape(String name) {
        return name.replace("\"", "&quot;");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
