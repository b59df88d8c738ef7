// Stand-in for the Cinemalytics API and the app's songs feed, servers that can't be reached here:
// a JDK HttpServer on 127.0.0.1 that computes each answer from movies.json and songs.json beside it
// and the "today" it is given. route() sends this JVM's https requests to it; the port is the
// setting "cinemalytics.port" (0, the default, takes a free one).
package cinemalytics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CinemalyticsServer {

    public static final String PORT = "cinemalytics.port";
    private static final File DATA = new File("stubs/cinemalytics");

    private final HttpServer server;
    private final List<JSONObject> movies;
    private final List<JSONObject> songs;
    private final LocalDate today;

    private CinemalyticsServer(LocalDate today) throws IOException, JSONException {
        this.today = today;
        movies = read("movies.json");
        songs = read("songs.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger(PORT, 0)), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the sample data and sends this JVM's https requests to it. */
    public static CinemalyticsServer start(LocalDate today) throws IOException, JSONException {
        CinemalyticsServer stub = new CinemalyticsServer(today);
        route(stub.server.getAddress().getPort());
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private static void route(int port) {
        System.setProperty(PORT, String.valueOf(port));
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new URL("http", "127.0.0.1", Integer.getInteger(PORT), u.getFile()).openConnection();
                }
            });
        } catch (Error alreadyRouted) {
            // set once for the JVM; it reads the port setting on each request
        }
    }

    private static List<JSONObject> read(String name) throws IOException, JSONException {
        JSONArray array = new JSONArray(new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8));
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        List<JSONObject> answer = null;
        int status = 200;
        if (path.startsWith("/v1/") && (query == null || !query.matches("(.*&)?auth_token=[^&]+(&.*)?"))) {
            status = 401;
        } else if (path.startsWith("/songs/")) {
            String feed = path.substring("/songs/".length());
            answer = select(songs, s -> feed.equals("all") || s.optJSONArray("feeds").toString().contains(JSONObject.quote(feed)));
        } else {
            answer = movies(path);
        }
        if (answer == null && status == 200) {
            status = 404;
        }
        byte[] body = (answer == null ? "[]" : new JSONArray(answer).toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private List<JSONObject> movies(String path) {
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        switch (path) {
            case "/v1/analytics/TopMovies/":
                List<JSONObject> top = new ArrayList<>(movies);
                top.sort(Comparator.comparingInt((JSONObject m) -> m.optInt("Rating")).reversed());
                return top.subList(0, Math.min(10, top.size()));
            case "/v1/movie/releasedthisweek":
                return releasedBetween(monday, monday.plusDays(6));
            case "/v1/movie/nextchange":
                return releasedBetween(monday.plusDays(7), monday.plusDays(13));
            case "/v1/movie/upcoming":
                return select(movies, m -> released(m).isAfter(today));
            default:
                return null;
        }
    }

    private List<JSONObject> releasedBetween(LocalDate first, LocalDate last) {
        return select(movies, m -> !released(m).isBefore(first) && !released(m).isAfter(last));
    }

    private static LocalDate released(JSONObject movie) {
        return LocalDate.parse(movie.optString("ReleaseDate"));
    }

    private static List<JSONObject> select(List<JSONObject> all, Predicate<JSONObject> wanted) {
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject item : all) {
            if (wanted.test(item)) {
                chosen.add(item);
            }
        }
        return chosen;
    }
}
