// Stand-in for the app's backend (the hosts in URLs, which do not exist here): an HTTP server on
// 127.0.0.1 that serves every endpoint of the app's Retrofit interfaces, the placeholder images and
// the uploaded head images. The answers come from Backend.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Backend backend;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();

    private StubServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
        Backend b = backend;
        // NewsServer
        post("home/news/newsList", b::newsList);
        post("home/news/detail", b::newsDetail);
        post("home/news/newsType", b::newsTypes);
        // FootNewsServer
        get("article_football", b::footNewsKeys);
        post("input", b::footNewsItems);
        post("article_search", b::searchFootNews);
        post("articleRow", b::footNewsPost);
        // FootBabyServer
        post("home/footballbaby/index", b::babyTypes);
        post("home/footballbaby/album", b::babyAlbum);
        // FootClubServer
        post("home/club/keys", b::clubKeys);
        post("home/club/scores", b::clubScores);
        post("home/club/post", b::clubPost);
        // FootOtherServer and MeService (collectPost and collectPostType share footballCollect)
        post("footballCollect", b::collect);
        post("myCollection", b::myCollection);
        post("my_collection", b::myCollection);
        post("loginSet", b::login);
        post("user_info", b::userInfo);
        post("login", r -> b.register(r, "nickname"));
        post("login_edit_img", b::modifyHead);
        // FootBallServer, MiServer
        get("get_qq", b::customer);
        post("set_tel", b::phone);
        // CPServer and CPTServer (both call home/caipiao/hall)
        post("home/caipiao/index", b::lotteryCategory);
        post("home/caipiao/detail", b::lotteryCategoryList);
        post("home/caipiao/hall", b::cpHall);
        get("api/geograph/citys", b::citys);
        get("api/geograph/province", b::provinces);
        post("api/user/login", b::login);
        post("api/user/register", r -> b.register(r, "name"));
        post("home/index/cp_list", b::cpTitleList);
        post("home/index/index", b::cpList);
        // ChessServer
        post("home/qipai/qipaiList", b::chessList);
        post("home/qipai/qipaiType", b::chessTypes);
        post("home/qipai/detail", b::chessDetail);
        http.createContext("/", this::handle);
    }

    private void post(String path, Function<Req, JsonObject> h) {
        routes.put("POST " + path, h);
    }

    private void get(String path, Function<Req, JsonObject> h) {
        routes.put("GET " + path, h);
    }

    /**
     * Starts a server on 127.0.0.1; port 0 picks a free port.
     */
    public static StubServer start(int port) {
        try {
            JsonObject seed;
            try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
                if (in == null) {
                    throw new IllegalStateException("seed.json is not on the classpath");
                }
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http, new Backend(seed));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The phone numbers the app has reported, oldest first. */
    public List<String> reportedPhones() {
        return backend.phones;
    }

    public static void main(String[] a) {
        StubServer server = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(query(new String(body, StandardCharsets.ISO_8859_1)));
            }
            Req req = new Req(params, body, type, "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/");
            if (path.startsWith("img/") || path.startsWith("upload/")) {
                byte[] img = backend.image(path);
                if (img == null) {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img);
                }
                return;
            }
            Function<Req, JsonObject> h = routes.get(ex.getRequestMethod() + " " + path);
            if (h == null) {
                send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            try {
                answer = h.apply(req);
            } catch (Req.BadParam e) {
                answer = Backend.error(400, e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
