// Stand-in for the app's backend, which can't be had (see the class comment).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: the service behind http/ApiServicePath
 * (BaseUrl.ServiceUrl), whose every answer is a BaseBean envelope {status, message, data}. It runs
 * on loopback only, on a free port, and answers from the records in backend/data.json, changing
 * them in memory as the app writes (see Api). Besides the API it serves what the data points at:
 * /img/NAME.png as a small solid-colour PNG whose colour comes from the name, and /page/NAME.html
 * (the app's own web pages and the H5 addresses in the data) as a plain page with a title and a
 * line of text. Relative addresses in the data ("img/..", "page/..") go out absolute.
 */
public class BackendStandIn {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Api api = new Api();
    private final String baseUrl;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStandIn start() {
        try {
            return new BackendStandIn();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The address to put in BaseUrl.ServiceUrl, with its trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    /** A copy of the data with what the app has changed in it, for tests to read. */
    public JsonObject state() {
        synchronized (api) {
            return api.d.deepCopy();
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.[a-z]+$", "");
        int code = 200;
        String type;
        byte[] body;
        if (path.matches("img/[\\w-]+\\.png")) {
            type = "image/png";
            body = png(name);
        } else if (path.matches("page/[\\w-]+\\.html")) {
            type = "text/html; charset=utf-8";
            body = page(name);
        } else if (path.startsWith("img/") || path.startsWith("page/")) {
            code = 404;
            type = "text/plain; charset=utf-8";
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else {
            type = "application/json; charset=utf-8";
            Map<String, String> p = params(ex);
            // The AD<adsense> headers say which ad networks' ads the app can show (Api.offered).
            ex.getRequestHeaders().forEach((k, v) -> {
                if (k.toLowerCase().startsWith("ad")) {
                    p.put(k.toLowerCase(), v.get(0));
                }
            });
            JsonObject answer = api.call(path, p, ex.getRequestHeaders().getFirst("USERTOKEN"));
            body = GSON.toJson(absolute(answer)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Query string plus the body: a JSON object (the app's @Body maps) or a url-encoded form. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("(img|page)/.*")) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("{")) {
            // JSON carried in a string, such as an ad's fields
            return new JsonPrimitive(e.getAsString().replace("\"img/", "\"" + baseUrl + "img/").replace("\"page/", "\"" + baseUrl + "page/"));
        }
        return e;
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Title and text from data.json "page_text", else the page name and a generic line. */
    private byte[] page(String name) {
        JsonObject texts = api.d.getAsJsonObject("page_text");
        JsonArray t = texts.has(name) ? texts.getAsJsonArray(name) : null;
        String title = t != null ? t.get(0).getAsString() : name, text = t != null ? t.get(1).getAsString() : "本页内容由本地服务提供。";
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }
}
