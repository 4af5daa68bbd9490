// Stand-in for the Baidu AI open platform that com.dalnevia.cmldy.net.BaiduApi calls (BaiduApi.baseUrl), on 127.0.0.1.
// - POST oauth/2.0/token (grant_type=client_credentials): a new random token, valid for expiresIn seconds.
// - Every other call needs a token it issued that has not expired, else error_code 110.
// - rest/2.0/ocr/v1/accurate_basic (form field image: Base64 picture): Debian's tesseract (eng+chi_sim) reads
//   the picture; one words_result per non-blank line.
// - file/2.0/mt/pictrans/v1 (multipart: image file, from, to): the same OCR gives the source lines. There is no
//   translator here, so each line's "translation" is the line marked with the target language: "[zh] line".
// - rest/2.0/image-classify/... (form: image, top_num): there is no classifier here, so the picture's colours
//   answer: the top_num commonest of eight named colours by share of the pixels (the score), keyword
//   "<colour> <kind>", kind from the path (object, plant, ingredient, animal, dish), best first.
package server.baidu;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Routes every request through answer, which first handles the token path, then refuses any call
 * whose access_token is not in tokens or is past its expiry in epoch milliseconds, and only then
 * picks the picture-translation, OCR or classification reply by path. The handler turns that
 * result, or any exception as error 282000, into JSON sent with HTTP 200.
 */
public class BaiduServer {
    private static final String[] COLOUR_NAMES = {"black", "white", "gray", "red", "green", "blue", "yellow", "brown"};
    private static final int[][] COLOURS = {{0, 0, 0}, {255, 255, 255}, {128, 128, 128}, {220, 30, 30},
            {30, 160, 50}, {30, 60, 210}, {240, 220, 30}, {130, 80, 30}};
    private static final Map<String, String> KINDS = Map.of("v2/advanced_general", "object", "v1/plant", "plant",
            "v1/classify/ingredient", "ingredient", "v1/animal", "animal", "v2/dish", "dish");

    /** Lifetime in seconds of the tokens issued from now on (Baidu's: 30 days). */
    public volatile long expiresIn = 30L * 24 * 3600;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    public BaiduServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Object answer;
            try {
                answer = answer(exchange);
            } catch (Exception e) {
                answer = error(282000, "internal error: " + e);
            }
            byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base address to give BaiduApi.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private Object answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.equals("/oauth/2.0/token")) {
            if (!"client_credentials".equals(query.get("grant_type"))) {
                return Map.of("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported");
            }
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, System.currentTimeMillis() + expiresIn * 1000);
            return Map.of("access_token", token, "expires_in", expiresIn);
        }
        Long expiry = tokens.get(String.valueOf(query.get("access_token")));
        // An expired token gets 110 here, the same as an unknown one, whereas Baidu answers an
        // expired token with 111.
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return error(110, "Access token invalid or no longer valid");
        }
        if (path.equals("/file/2.0/mt/pictrans/v1")) {
            Map<String, byte[]> parts = multipart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
            String to = new String(parts.getOrDefault("to", "zh".getBytes()), StandardCharsets.UTF_8);
            List<Map<String, String>> content = new ArrayList<>();
            for (String line : ocr(parts.get("image"))) {
                content.add(Map.of("src", line, "dst", "[" + to + "] " + line));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("from", new String(parts.getOrDefault("from", "auto".getBytes()), StandardCharsets.UTF_8));
            data.put("to", to);
            data.put("content", content);
            data.put("sumSrc", String.join("\n", content.stream().map(c -> c.get("src")).toArray(String[]::new)));
            data.put("sumDst", String.join("\n", content.stream().map(c -> c.get("dst")).toArray(String[]::new)));
            return Map.of("error_code", "0", "error_msg", "success", "data", data);
        }
        Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
        byte[] image;
        try {
            image = Base64.getDecoder().decode(String.valueOf(form.get("image")));
        } catch (IllegalArgumentException e) {
            return error(216201, "image format error");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("log_id", System.nanoTime());
        if (path.equals("/rest/2.0/ocr/v1/accurate_basic")) {
            List<Map<String, String>> words = new ArrayList<>();
            for (String line : ocr(image)) {
                words.add(Map.of("words", line));
            }
            result.put("words_result_num", words.size());
            result.put("words_result", words);
            return result;
        }
        String kind = path.startsWith("/rest/2.0/image-classify/") ? KINDS.get(path.substring(25)) : null;
        if (kind == null) {
            return error(3, "Unsupported openapi method");
        }
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
        if (picture == null) {
            return error(216201, "image format error");
        }
        int top = form.containsKey("top_num") ? Integer.parseInt(form.get("top_num")) : 5;
        result.put("result", colours(picture, kind, top));
        return result;
    }

    private static List<Map<String, Object>> colours(BufferedImage picture, String kind, int top) {
        int[] counts = new int[COLOURS.length];
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y), best = 0;
                long bestDistance = Long.MAX_VALUE;
                for (int i = 0; i < COLOURS.length; i++) {
                    long dr = (rgb >> 16 & 255) - COLOURS[i][0], dg = (rgb >> 8 & 255) - COLOURS[i][1], db = (rgb & 255) - COLOURS[i][2];
                    long distance = dr * dr + dg * dg + db * db;
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = i;
                    }
                }
                counts[best]++;
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        double total = (double) picture.getWidth() * picture.getHeight();
        for (int n = 0; n < top; n++) {
            int best = 0;
            for (int i = 1; i < counts.length; i++) {
                if (counts[i] > counts[best]) best = i;
            }
            if (counts[best] == 0) break;
            String keyword = COLOUR_NAMES[best] + " " + kind;
            double score = Math.round(counts[best] / total * 10000) / 10000.0;
            counts[best] = 0;
            Map<String, Object> item = new LinkedHashMap<>();
            // advanced_general answers keyword/score/root, dish name/probability, the others name/score
            item.put(kind.equals("object") ? "keyword" : "name", keyword);
            item.put(kind.equals("dish") ? "probability" : "score", score);
            if (kind.equals("object")) item.put("root", "colour-" + COLOUR_NAMES[best]);
            items.add(item);
        }
        return items;
    }

    /** The picture's non-blank lines as Debian's tesseract reads them. */
    static List<String> ocr(byte[] image) throws IOException, InterruptedException {
        Path file = Files.createTempFile("baidu-ocr", ".img");
        try {
            Files.write(file, image);
            Process process = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "eng+chi_sim")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("tesseract exit " + process.exitValue());
            }
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.isBlank()) lines.add(line.trim());
            }
            return lines;
        } finally {
            Files.deleteIfExists(file);
        }
    }

    private static Map<String, Object> error(int code, String message) {
        return Map.of("error_code", code, "error_msg", message);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                values.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }
}
