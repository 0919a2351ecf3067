/*
 * Stand-in for the outside servers the MagoNote app talks to, for local runs and tests:
 *   - the functions host          POST /checkGuestCodeForMagonote   (StartRepository, IApiService.checkGuestCode)
 *   - the Junyu Note event API    GET  /api/v1/app_user_events       (DekitayoRepository, IApiService.getDekitayoList)
 *   - the ad host                 GET  .../mago_ad_700.json          (RecommendRepository, IApiService.getRecommendList)
 *   - the photo/image host        GET  /photos/<name>.png            (data/photos/*.png, that the answers above point at)
 *   - the in-app web pages        GET  /pages/<name>.html            (simple HTML for ad links that point at the stub)
 *   - the Google Analytics collector  POST /collect (Analytics.kt); GET /collect lists what was posted, one line per post;
 *                                     DELETE /collect forgets it.
 * Plain JDK (com.sun.net.httpserver), one source file: `java stubs/server/StubServer.java [port]` (default 8765),
 * bound to 127.0.0.1. Data files: stubs/server/data/*.json (read on every request, so edits apply at once).
 * The app is pointed here with the system property magonote.server=http://127.0.0.1:<port>/
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final ZoneId ZONE = ZoneId.of("Asia/Tokyo");

    static Path dataDir;
    static int port;
    static final List<String> collected = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        dataDir = findDataDir();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
        System.out.println("  data: " + dataDir);
    }

    /** data/ beside this source file (run from the project root or from stubs/server). */
    static Path findDataDir() {
        for (String p : new String[]{"stubs/server/data", "data", "server/data"}) {
            if (Files.isDirectory(Paths.get(p))) return Paths.get(p).toAbsolutePath();
        }
        return Paths.get("stubs/server/data").toAbsolutePath();
    }

    // ---------------------------------------------------------------- routing

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int status;
        try {
            if (path.equals("/checkGuestCodeForMagonote") || path.endsWith("/checkGuestCodeForMagonote")) {
                status = method.equals("POST") ? checkGuestCode(ex) : send(ex, 405, "text/plain", "POST only");
            } else if (path.equals("/api/v1/app_user_events") || path.endsWith("/api/v1/app_user_events")) {
                status = method.equals("GET") ? appUserEvents(ex) : send(ex, 405, "text/plain", "GET only");
            } else if (path.endsWith("mago_ad_700.json")) {
                status = method.equals("GET") ? recommend(ex) : send(ex, 405, "text/plain", "GET only");
            } else if (path.startsWith("/photos/")) {
                status = photo(ex, path.substring("/photos/".length()));
            } else if (path.startsWith("/pages/")) {
                status = page(ex, path.substring("/pages/".length()));
            } else if (path.equals("/collect") || path.endsWith("/collect")) {
                status = collect(ex, method);
            } else {
                status = send(ex, 404, "text/plain", "no such endpoint: " + method + " " + path);
            }
        } catch (BadRequest e) {
            status = sendJson(ex, 400, error(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = sendJson(ex, 500, error(e.toString()));
        }
        System.out.println(method + " " + ex.getRequestURI() + " -> " + status);
    }

    static class BadRequest extends RuntimeException {
        BadRequest(String m) { super(m); }
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", message);
        return m;
    }

    /** http://<Host header>/ : the address the client used to reach this server. */
    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + port;
        return "http://" + host + "/";
    }

    /** A data value naming a stub resource ("photos/x.png", "pages/y.html") becomes an absolute URL; absolute URLs stay. */
    static String resolve(String base, String value) {
        if (value == null || value.isEmpty() || value.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) return value;
        return base + (value.startsWith("/") ? value.substring(1) : value);
    }

    // ---------------------------------------------------------------- functions host

    /** Body GuestCodeRequest {userId, guestCode, magoUserId, magoUserNickname} -> GuestCodeData or 404. */
    static int checkGuestCode(HttpExchange ex) throws IOException {
        Object body;
        try {
            body = Json.parse(readBody(ex));
        } catch (RuntimeException e) {
            throw new BadRequest("body is not JSON: " + e.getMessage());
        }
        if (!(body instanceof Map)) throw new BadRequest("body must be a GuestCodeRequest object");
        Map<?, ?> req = (Map<?, ?>) body;
        String userId = str(req.get("userId"));
        String guestCode = str(req.get("guestCode"));
        if (userId == null || userId.isEmpty() || guestCode == null || guestCode.isEmpty()) {
            throw new BadRequest("userId and guestCode are required");
        }
        for (Object o : list(readData("guest_codes.json"))) {
            Map<?, ?> gc = (Map<?, ?>) o;
            if (userId.equals(str(gc.get("userId"))) && guestCode.equals(str(gc.get("guestCode")))) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("familyRelation", str(gc.get("familyRelation")));
                out.put("shareScope", str(gc.get("shareScope")));
                List<Object> children = new ArrayList<>();
                for (Object c : list(gc.get("children"))) {
                    Map<?, ?> child = (Map<?, ?>) c;
                    Map<String, Object> oc = new LinkedHashMap<>();
                    oc.put("junyuNoteChildrenId", str(child.get("junyuNoteChildrenId")));
                    oc.put("name", str(child.get("name")));
                    // validate and normalise to the app's "yyyy/MM/dd HH:mm:ss"
                    oc.put("birthday", LocalDateTime.parse(str(child.get("birthday")), DATE_TIME).format(DATE_TIME));
                    children.add(oc);
                }
                out.put("children", children);
                System.out.println("  guest code " + guestCode + " of " + userId + " linked to mago user "
                        + str(req.get("magoUserId")) + " (" + str(req.get("magoUserNickname")) + ")");
                return sendJson(ex, 200, out);
            }
        }
        return sendJson(ex, 404, error("unknown guest code " + guestCode + " for user " + userId));
    }

    // ---------------------------------------------------------------- Junyu Note event API

    /**
     * ?app_id=<int>&share_scope=<0|1>&firebase_id_array[]=<child id>...  -> DekitayoResponse[].
     * share_scope (ShareScope): 0 = PARTNER, 1 = OTHER. A record carries the scope it is shared with:
     * 0 = partner only, 1 = all family. A viewer with scope s sees records whose share_scope >= s.
     * created_at / record_date: Unix epoch SECONDS (data holds "yyyy/MM/dd HH:mm:ss", Asia/Tokyo).
     */
    static int appUserEvents(HttpExchange ex) throws IOException {
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        String appId = first(q, "app_id");
        String scope = first(q, "share_scope");
        if (appId == null || !appId.matches("-?\\d+")) throw new BadRequest("app_id (integer) is required");
        if (scope == null || !scope.matches("-?\\d+")) throw new BadRequest("share_scope (integer) is required");
        long askedScope = Long.parseLong(scope);
        List<String> ids = q.getOrDefault("firebase_id_array[]", Collections.emptyList());
        String base = base(ex);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(readData("app_user_events.json"))) {
            Map<?, ?> ev = (Map<?, ?>) o;
            if (!ids.contains(str(ev.get("firebase_id")))) continue;
            Object recScope = ev.get("share_scope");
            if (recScope != null && ((Number) recScope).longValue() < askedScope) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("firebase_id", str(ev.get("firebase_id")));
            r.put("title", str(ev.get("title")));
            r.put("photo_url", resolve(base, "photos/" + str(ev.get("photo")) + ".png"));
            r.put("note", ev.get("note") == null ? null : str(ev.get("note")));
            r.put("created_at", epochSeconds(str(ev.get("created_at"))));
            r.put("record_date", epochSeconds(str(ev.get("record_date"))));
            out.add(r);
        }
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("record_date")).reversed());
        return sendJson(ex, 200, out);
    }

    static long epochSeconds(String dateTime) {
        return LocalDateTime.parse(dateTime, DATE_TIME).atZone(ZONE).toEpochSecond();
    }

    // ---------------------------------------------------------------- ad host

    /** RecommendData {title, text}; text is the AdData JSON {"ad":[RecommendListData...]} built from data/ads.json. */
    static int recommend(HttpExchange ex) throws IOException {
        Map<?, ?> data = (Map<?, ?>) readData("ads.json");
        String base = base(ex);
        List<Object> ads = new ArrayList<>();
        for (Object o : list(data.get("ad"))) {
            Map<?, ?> a = (Map<?, ?>) o;
            String open = str(a.get("openExternalBrowser"));
            if (!"0".equals(open) && !"1".equals(open)) throw new IllegalStateException("openExternalBrowser must be \"0\" or \"1\": " + a);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", str(a.get("id")));
            r.put("title", str(a.get("title")));
            r.put("img", resolve(base, str(a.get("img"))));
            r.put("url", resolve(base, str(a.get("url"))));
            r.put("openExternalBrowser", open);
            ads.add(r);
        }
        Map<String, Object> adData = new LinkedHashMap<>();
        adData.put("ad", ads);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", str(data.get("title")));
        out.put("text", Json.write(adData));
        return sendJson(ex, 200, out);
    }

    // ---------------------------------------------------------------- photos and pages

    /** The photo file data/photos/<name>.png (a 320x240 PNG of one solid colour each). */
    static int photo(HttpExchange ex, String name) throws IOException {
        Path file = dataDir.resolve("photos").resolve(name);
        if (!name.matches("[A-Za-z0-9_.-]+\\.png") || !Files.isRegularFile(file)) return send(ex, 404, "text/plain", "no such photo: " + name);
        return send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    /** A tiny HTML page titled after its name, for ad links that point at the stub. */
    static int page(HttpExchange ex, String name) throws IOException {
        String title = name.replaceAll("\\.html?$", "");
        if (!title.matches("[A-Za-z0-9_.-]+")) return send(ex, 404, "text/plain", "pages are <name>.html");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>Stub page served by StubServer for " + ex.getRequestURI() + "</p></body></html>";
        return send(ex, 200, "text/html; charset=utf-8", html);
    }

    // ---------------------------------------------------------------- analytics collector

    static int collect(HttpExchange ex, String method) throws IOException {
        switch (method) {
            case "POST": {
                String body = readBody(ex).trim();
                String line = body.isEmpty() ? (ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()) : body;
                collected.add(line.replace("\r", " ").replace("\n", " "));
                return send(ex, 200, "text/plain", "");
            }
            // The real Google Analytics Measurement Protocol collector treats a GET as one more
            // hit and answers with a 1x1 GIF. In this stub, GET only reads back the stored lines
            // and adds nothing.
            case "GET": {
                StringBuilder sb = new StringBuilder();
                for (String l : collected) sb.append(l).append('\n');
                return send(ex, 200, "text/plain; charset=utf-8", sb.toString());
            }
            case "DELETE":
                collected.clear();
                return send(ex, 204, "text/plain", (byte[]) null);
            default:
                return send(ex, 405, "text/plain", "POST, GET or DELETE");
        }
    }

    // ---------------------------------------------------------------- helpers

    static Object readData(String file) throws IOException {
        return Json.parse(new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8));
    }

    static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    static String first(Map<String, List<String>> q, String k) {
        List<String> l = q.get(k);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : Collections.emptyList();
    }

    static int sendJson(HttpExchange ex, int status, Object value) throws IOException {
        return send(ex, status, "application/json; charset=utf-8", Json.write(value));
    }

    static int send(HttpExchange ex, int status, String type, String body) throws IOException {
        return send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null || body.length == 0) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
        return status;
    }

    // ---------------------------------------------------------------- tiny JSON

    /** Minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json p = new Json(text);
            p.ws();
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) throw p.fail("trailing characters");
            return v;
        }

        private RuntimeException fail(String m) { return new IllegalArgumentException(m + " at " + i); }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            if (i >= s.length()) throw fail("unexpected end");
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    i++;
                    Map<String, Object> m = new LinkedHashMap<>();
                    ws();
                    if (peek('}')) { i++; return m; }
                    while (true) {
                        ws();
                        if (!peek('"')) throw fail("expected key");
                        String k = string();
                        ws();
                        expect(':');
                        ws();
                        m.put(k, value());
                        ws();
                        if (peek(',')) { i++; continue; }
                        expect('}');
                        return m;
                    }
                }
                case '[': {
                    i++;
                    List<Object> l = new ArrayList<>();
                    ws();
                    if (peek(']')) { i++; return l; }
                    while (true) {
                        ws();
                        l.add(value());
                        ws();
                        if (peek(',')) { i++; continue; }
                        expect(']');
                        return l;
                    }
                }
                case '"':
                    return string();
                default:
                    if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
                    if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
                    if (s.startsWith("null", i)) { i += 4; return null; }
                    return number();
            }
        }

        private boolean peek(char c) { return i < s.length() && s.charAt(i) == c; }

        private void expect(char c) {
            if (!peek(c)) throw fail("expected '" + c + "'");
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw fail("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        private Object number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw fail("unexpected character '" + s.charAt(i) + "'");
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object v) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof String) {
                sb.append('"');
                for (char c : ((String) v).toCharArray()) {
                    switch (c) {
                        case '"': sb.append("\\\""); break;
                        case '\\': sb.append("\\\\"); break;
                        case '\n': sb.append("\\n"); break;
                        case '\r': sb.append("\\r"); break;
                        case '\t': sb.append("\\t"); break;
                        default:
                            if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
                    }
                }
                sb.append('"');
            } else if (v instanceof Map) {
                sb.append('{');
                boolean firstEntry = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!firstEntry) sb.append(',');
                    firstEntry = false;
                    write(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                boolean firstItem = true;
                for (Object o : (List<?>) v) {
                    if (!firstItem) sb.append(',');
                    firstItem = false;
                    write(sb, o);
                }
                sb.append(']');
            } else {
                sb.append(v);
            }
        }
    }
}
