/*
 * Stand-in for the merchant server (the hosts api.merchant-service.example and mapi.example, path /mapi/), which
 * cannot be had: a small HTTP server on JDK's com.sun.net.httpserver. Its state lives in memory, seeded from
 * seed.json beside this file; every endpoint answers from the request and that state in the app's
 * {code, message, data} wrapper (code 1 = success).
 *
 *   java -cp <test class path> merchant.server.MerchantServer [port]
 */
package merchant.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class MerchantServer {
    public static final Logger LOG = Logger.getLogger("merchant.server");
    public static final String PREFIX = "/mapi/";
    public static final int NOT_LOGGED_IN = 401;

    /** One endpoint: answers a request from the state. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public final HttpServer http;
    public State state;
    public AccountRoutes account;
    public OnboardingRoutes onboarding;
    public WalletRoutes wallet;
    /** Exact paths (after /mapi/) and path prefixes ending in '/' to their handlers. */
    public final Map<String, Handler> routes = new LinkedHashMap<>();

    public MerchantServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        reset(state);
    }

    /** Starts over from {@code state}: the endpoints are registered anew on it. */
    public void reset(State state) {
        synchronized (this) {
            this.state = state;
            routes.clear();
            account = new AccountRoutes(this);
            account.register();
            new HomeRoutes(this).register();
            new HelpRoutes(this).register();
            wallet = new WalletRoutes(this);
            wallet.register();
            new TransactionRoutes(this).register();
            onboarding = new OnboardingRoutes(this);
            onboarding.register();
            new TerminalRoutes(this).register();
            new MerchantInfoRoutes(this).register();
        }
    }

    /** Starts over from the seed. */
    public void reset() throws IOException {
        reset(State.seeded());
    }

    /** Starts a server seeded from seed.json on {@code port} (0: a free one). */
    public static MerchantServer start(int port) throws IOException {
        MerchantServer server = new MerchantServer(port, State.seeded());
        server.http.start();
        LOG.info("merchant server on " + server.url());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The text of the captcha issued under {@code key}. */
    public String captchaText(String key) {
        return account.captchaText(key);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An endpoint for the logged-in merchant. */
    public interface MerchantHandler {
        Object handle(Request request, State.Merchant merchant) throws Exception;
    }

    /** Serves path to the logged-in merchant; without a session, the not-logged-in answer. */
    public void routeMerchant(String path, MerchantHandler handler) {
        route(path, r -> {
            State.Merchant merchant = r.merchant();
            return merchant == null ? fail(NOT_LOGGED_IN, "登录已失效，请重新登录") : handler.handle(r, merchant);
        });
    }

    public void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Object answer;
        Request request = null;
        try {
            request = new Request(exchange, path);
            State state;
            Handler handler;
            synchronized (this) {
                state = this.state;
                handler = routes.get(path);
            }
            if (handler == null) {
                for (Map.Entry<String, Handler> entry : routes.entrySet()) {
                    if (entry.getKey().endsWith("/") && path.startsWith(entry.getKey())) {
                        handler = entry.getValue();
                        break;
                    }
                }
            }
            if (handler == null) {
                send(exchange, 404, fail(404, "no such endpoint: " + path), null);
                return;
            }
            synchronized (state) {
                answer = handler.handle(request);
            }
        } catch (Exception e) {
            LOG.warning(path + ": " + e);
            answer = fail(500, String.valueOf(e.getMessage()));
        }
        send(exchange, 200, answer, request == null ? null : request.newCookie);
    }

    public static void send(HttpExchange exchange, int status, Object answer, String cookie) throws IOException {
        byte[] body = (answer instanceof byte[] ? (byte[]) answer : JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json;charset=UTF-8");
        if (cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 1);
        answer.put("message", "成功");
        answer.put("data", data);
        return answer;
    }

    public static JSONObject fail(int code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    /** A request: its query parameters, its JSON body or form fields and file parts, and its session. */
    public class Request {
        public final HttpExchange exchange;
        public final String path;
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JSONObject json = new JSONObject();
        public byte[] body;
        /** A session cookie to send back (set on login). */
        public String newCookie;

        public Request(HttpExchange exchange, String path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            this.method = exchange.getRequestMethod();
            parseQuery(exchange.getRequestURI().getRawQuery());
            body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                Object parsed = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (parsed instanceof JSONObject) {
                    json = (JSONObject) parsed;
                }
            }
        }

        /** A value from the JSON body, else from the query or form. */
        public String get(String name) {
            Object value = json.get(name);
            return value != null ? String.valueOf(value) : params.get(name);
        }

        public int getInt(String name, int fallback) {
            String value = get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The logged-in merchant, from the cookie the app sends back; null when there is none. */
        public State.Merchant merchant() {
            String cookie = exchange.getRequestHeaders().getFirst("cookie");
            if (cookie == null) {
                return null;
            }
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(State.SESSION_COOKIE)) {
                    String phone = state.sessions.get(kv[1]);
                    return phone == null ? null : state.merchants.get(phone);
                }
            }
            return null;
        }

        public String startSession(State.Merchant merchant) {
            String token = UUID.randomUUID().toString().replace("-", "");
            state.sessions.put(token, merchant.phone);
            newCookie = State.SESSION_COOKIE + "=" + token;
            return token;
        }

        public void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }

        public void parseMultipart(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Integer> starts = new ArrayList<>();
            for (int i = 0; i <= body.length - delimiter.length; i++) {
                if (matches(body, i, delimiter)) {
                    starts.add(i);
                    i += delimiter.length - 1;
                }
            }
            for (int k = 0; k + 1 < starts.size(); k++) {
                int from = starts.get(k) + delimiter.length + 2;
                int to = starts.get(k + 1) - 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
                if (headerEnd < 0 || headerEnd > to) {
                    continue;
                }
                String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, to);
                String name = between(headers, "name=\"", "\"");
                if (headers.contains("filename=")) {
                    files.put(name, content);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }
    }

    public static boolean matches(byte[] data, int at, byte[] what) {
        for (int j = 0; j < what.length; j++) {
            if (data[at + j] != what[j]) {
                return false;
            }
        }
        return true;
    }

    public static int indexOf(byte[] data, byte[] what, int from) {
        for (int i = from; i <= data.length - what.length; i++) {
            if (matches(data, i, what)) {
                return i;
            }
        }
        return -1;
    }

    public static String between(String text, String start, String end) {
        int i = text.indexOf(start);
        if (i < 0) {
            return "";
        }
        int j = text.indexOf(end, i + start.length());
        return text.substring(i + start.length(), j < 0 ? text.length() : j);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
