// Stand-in for the app's own backend (net.Api through Net, LoginNet and ConfigNet), its contact server
// and its document pages, on 127.0.0.1. Billing and sign-in are not rebuilt: every login fails, orders
// are made but never paid, a signing page signs nothing. Backend answers use the backend's envelope
// {code (100 = success), message, content}. Suggestions and uploads are kept for a run or test to read.
package server.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class BackendServer {
    public static final int SUCCESS = 100;
    public static final int FAILED = 101;
    /** Packages on sale (member/getMemberDetail): prices in cents, type 1 month, 3 year, 4 lifetime. */
    static final String MEMBERS = "[{\"id\":1,\"type\":1,\"memDesc\":\"月度会员\",\"todayPrice\":\"1990\",\"originalPrice\":\"3800\",\"firstSignPay\":\"1\"},"
            + "{\"id\":3,\"type\":3,\"memDesc\":\"年度会员\",\"todayPrice\":\"6800\",\"originalPrice\":\"19800\",\"firstSignPay\":\"1\"},"
            + "{\"id\":4,\"type\":4,\"memDesc\":\"永久会员\",\"todayPrice\":\"12800\",\"originalPrice\":\"39800\",\"firstSignPay\":\"1\"}]";
    /** Auto-renew packages (member/getSignMember): firstSignPay "0" is the first month's offer. */
    static final String SIGN_MEMBERS = "[{\"id\":11,\"type\":1,\"memDesc\":\"连续包月首月\",\"todayPrice\":\"990\",\"originalPrice\":\"1990\",\"firstSignPay\":\"0\"},"
            + "{\"id\":12,\"type\":1,\"memDesc\":\"连续包月\",\"todayPrice\":\"1990\",\"originalPrice\":\"1990\",\"firstSignPay\":\"1\"}]";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicInteger orderCount = new AtomicInteger();
    /** Suggestions received (play/uploadAdvice): their feedbackDesc. */
    public final List<String> suggestions = new CopyOnWriteArrayList<>();
    /** Sizes in bytes of the uploads received (user/upload). */
    public final List<Integer> uploads = new CopyOnWriteArrayList<>();

    /** contact: the contact number the contact server gives every package. */
    public BackendServer(long contact) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (String login : new String[]{"oneClick/login", "wx/login", "sms/smsLogin", "qq/login", "wx/testLogin"}) {
            backend(login, body -> envelope(FAILED, "登录服务不可用", null));
        }
        backend("member/getMemberDetail", body -> envelope(SUCCESS, "", MEMBERS));
        backend("member/getSignMember", body -> envelope(SUCCESS, "", SIGN_MEMBERS));
        backend("member/buy", body -> order(new String(body, StandardCharsets.UTF_8)));
        backend("member/userSign", body -> envelope(SUCCESS, "", gson.toJson(baseUrl() + "util/sign.html")));
        backend("play/uploadAdvice", body -> {
            suggestions.add(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).get("feedbackDesc").getAsString());
            return envelope(SUCCESS, "", "{}");
        });
        backend("user/upload", body -> {
            uploads.add(body.length);
            return envelope(SUCCESS, "", null);
        });
        server.createContext("/api/appinfo/contact/selContact", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String packageName = query == null ? "" : query.replaceFirst("^packageName=", "");
            respond(exchange, "application/json", "{\"id\":1,\"contactInfo\":" + contact + ",\"packageName\":" + gson.toJson(packageName) + "}");
        });
        server.createContext("/util/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/util/".length()).replace(".html", "");
            respond(exchange, "text/html", "<html><body><h3>" + name + "</h3><p>" + exchange.getRequestURI().getQuery() + "</p></body></html>");
        });
        server.start();
    }

    /** The base address to give Net, LoginNet, ConfigNet and the document and contact settings. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** member/buy: an order for the package type asked for, WeChat's pay request (payType 0) or Alipay's order string. */
    private String order(String body) {
        JsonObject request = gson.fromJson(body, JsonObject.class);
        int type = request.get("type").getAsInt();
        JsonObject member = null;
        for (JsonObject m : gson.fromJson(MEMBERS, JsonObject[].class)) {
            if (m.get("type").getAsInt() == type) member = m;
        }
        if (member == null) return envelope(FAILED, "没有这个会员套餐", null);
        String orderNo = "T" + System.currentTimeMillis() + orderCount.incrementAndGet();
        Map<String, String> order = new HashMap<>();
        if (request.get("payType").getAsInt() == 0) {
            // appid, partnerid and sign stay empty, so unlike a real WeChat pay request this one
            // cannot be paid.
            order.put("appid", "");
            order.put("partnerid", "");
            order.put("prepayid", orderNo);
            order.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.put("package", "Sign=WXPay");
            order.put("sign", "");
        } else {
            // Unlike a real Alipay order string this carries no app id or signature, so it cannot
            // be paid.
            order.put("orderString", "out_trade_no=" + orderNo + "&total_amount=" + member.get("todayPrice").getAsString()
                    + "&subject=" + member.get("memDesc").getAsString());
        }
        return envelope(SUCCESS, "", gson.toJson(order));
    }

    private String envelope(int code, String message, String content) {
        return "{\"code\":" + code + ",\"message\":" + gson.toJson(message) + (content == null ? "" : ",\"content\":" + content) + "}";
    }

    private void backend(String path, Function<byte[], String> answer) {
        server.createContext("/" + path, exchange ->
                respond(exchange, "application/json", answer.apply(exchange.getRequestBody().readAllBytes())));
    }

    private static void respond(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
