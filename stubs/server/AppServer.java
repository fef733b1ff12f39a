package com.rallalio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Small working replacement for the app's server, which cannot be had. JDK only; data lives in
 * memory. Every answer is one JSON envelope {"code", "msg", "data"}, code 200 meaning success.
 * It serves the agreement pages, the customer-service QQ number (a start option), SMS codes (it
 * prints each code it sends, as an SMS gateway stand-in would), phone, QQ and WeChat login, user
 * info for a token, account cancellation and the VIP plans. Only a test's own call (setVip) makes a user VIP.
 *
 * Run by itself: java stubs/server/AppServer.java [port] [qq]
 */
public class AppServer {
    public static final int DEFAULT_PORT = 8866;

    private static final class User {
        final String name;
        volatile long vipDueTime;

        User(String name) {
            this.name = name;
        }
    }

    private final HttpServer server;
    private final String customerService;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();

    public AppServer(int port, String customerService) throws IOException {
        this.customerService = customerService;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new AppServer(port, args.length > 1 ? args[1] : "800012345").start();
        System.out.println("AppServer on http://127.0.0.1:" + port + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to this phone, as its SMS shows it. */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    /** Makes the named user VIP until dueTime (seconds since the epoch). */
    public void setVip(String userName, long dueTime) {
        users.values().stream().filter(user -> user.name.equals(userName))
                .forEach(user -> user.vipDueTime = dueTime);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String body;
        switch (exchange.getRequestURI().getPath()) {
            case "/user_agreement.html":
            case "/privacy_policy.html":
                String title = exchange.getRequestURI().getPath().startsWith("/user") ? "用户协议" : "隐私政策";
                send(exchange, "text/html", "<html><body><h1>" + title + "</h1></body></html>");
                return;
            case "/api/agreement":
                body = ok(object("user_agreement", host + "user_agreement.html",
                        "privacy_policy", host + "privacy_policy.html"));
                break;
            case "/api/customer_service":
                body = ok(object("info", customerService));
                break;
            case "/api/send_code":
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(params.get("phone"), code);
                System.out.println("SMS to " + params.get("phone") + ": 验证码 " + code);
                body = ok("null");
                break;
            case "/api/phone_login":
                String phone = params.get("phone");
                body = !phone.isEmpty() && params.get("code").equals(codes.get(phone))
                        ? login("phone:" + phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)))
                        : fail("验证码错误");
                break;
            case "/api/qq_login":
                String openid = params.get("openid");
                body = openid.isEmpty() || params.get("access_token").isEmpty() ? fail("QQ授权失败")
                        : login("qq:" + openid, "QQ用户" + openid.substring(0, Math.min(6, openid.length())));
                break;
            case "/api/wx_login":
                String wxCode = params.get("code");
                body = wxCode.isEmpty() ? fail("微信授权失败")
                        : login("wx:" + wxCode, "微信用户" + wxCode.substring(0, Math.min(6, wxCode.length())));
                break;
            case "/api/user_info":
                User user = tokens.get(params.get("token"));
                body = user == null ? fail("请先登录") : ok(userInfo(user));
                break;
            case "/api/cancel_account":
                User cancelled = tokens.get(params.get("token"));
                body = cancelled == null ? fail("请先登录") : ok("null");
                users.values().removeIf(each -> each == cancelled);
                tokens.values().removeIf(each -> each == cancelled);
                break;
            case "/api/vip_list":
                body = ok("[" + object("level", "月度会员", "ali_price", "18.00", "wechat_price", "18.00")
                        + "," + object("level", "季度会员", "ali_price", "45.00", "wechat_price", "45.00")
                        + "," + object("level", "年度会员", "ali_price", "128.00", "wechat_price", "128.00") + "]");
                break;
            default:
                body = fail("not found");
        }
        send(exchange, "application/json", body);
    }

    private String login(String account, String name) {
        User user = users.computeIfAbsent(account, key -> new User(name));
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return ok(object("token", token, "username", user.name));
    }

    private String userInfo(User user) {
        boolean vip = user.vipDueTime * 1000 > System.currentTimeMillis();
        String dueText = vip ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(user.vipDueTime * 1000)) : "";
        return object("username", user.name, "is_vip", vip ? "1" : "0", "vip_due_time", String.valueOf(user.vipDueTime),
                "vip_due_time_text", dueText, "customer_service", customerService, "avatar", "");
    }

    private static String ok(String data) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String fail(String msg) {
        return "{\"code\":400,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** A JSON object of string values from key, value pairs. */
    private static String object(String... keyValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keyValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(keyValues[i]).append("\":\"")
                    .append(keyValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }

    /** Query and form parameters together; a missing one reads as "". */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        for (String pair : (query == null ? "" : query + "&").concat(form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
