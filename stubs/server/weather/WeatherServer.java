// Stand-in for the weather forecast server that com.calsalix.weatherlib.SVUtils reads (SVUtils.baseUrl).
// It serves a forecast data file at /forecast on 127.0.0.1, with each ${day+N} in it replaced by the date
// N days from today (yyyy-MM-dd), so the forecast always starts today.
package server.weather;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeatherServer {
    /** The forecast shipped beside this server (relative to the project root). */
    public static final Path DEFAULT_DATA = Paths.get("stubs/server/weather/forecast.json");

    private final HttpServer server;

    public WeatherServer(Path dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/forecast", exchange -> {
            byte[] body = datesFromToday(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base address to give SVUtils.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static String datesFromToday(String template) {
        Matcher m = Pattern.compile("\\$\\{day\\+(\\d+)}").matcher(template);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        return m.appendTail(out).toString();
    }
}
