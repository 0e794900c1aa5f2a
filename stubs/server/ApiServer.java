package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's API server, which cannot be reached from here. It reads
 * stubs/server/data.json and answers each request by its Base64-encoded "r" parameter with
 * {"status":0,"data":...} computed from that data and the time now; an unknown "r" gets status 1.
 * Start it with main (port argument, default 8080) or with start(port) from a runner or a test.
 */
public class ApiServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject data;

    private ApiServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on 127.0.0.1 at port (0 for a free one). */
    public static ApiServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ApiServer server = new ApiServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            String value = URLDecoder.decode(parts.length > 1 ? parts[1] : "", "UTF-8");
            try {
                value = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notEncoded) {
                // kept as sent
            }
            params.put(URLDecoder.decode(parts[0], "UTF-8"), value);
        }
        JsonElement answer = answer(String.valueOf(params.get("r")), params);
        JsonObject body = new JsonObject();
        body.addProperty("status", answer == null ? 1 : 0);
        if (answer == null) {
            body.addProperty("msg", "unknown request");
        } else {
            body.add("data", answer);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String r, Map<String, String> params) {
        long now = System.currentTimeMillis() / 1000;
        switch (r) {
            case "ddq/every":
                return rushGoods(now);
            case "ddq/every_banners":
                return data.get("every_rush_banners");
            case "app/config":
                return data.get("config");
            case "app/version":
                return data.get("version");
            case "goods/classify":
                return data.get("categories");
            case "goods/list":
                JsonArray inCategory = new JsonArray();
                for (JsonObject goods : goods()) {
                    if (goods.get("cid").getAsString().equals(params.get("cid"))) {
                        inCategory.add(goodsRow(goods));
                    }
                }
                return inCategory;
            case "xbtj/list":
                JsonObject xbtj = new JsonObject();
                JsonArray recommended = new JsonArray();
                for (JsonObject goods : goods()) {
                    if (goods.has("xbtj") && goods.get("xbtj").getAsString().equals(params.get("day"))) {
                        recommended.add(goodsRow(goods));
                    }
                }
                xbtj.add("banners", "today".equals(params.get("day")) ? data.get("xbtj_banners") : new JsonArray());
                xbtj.add("goods", recommended);
                return xbtj;
            case "goods/nine":
                Matcher cap = Pattern.compile("[0-9.]+").matcher(params.get("tab"));
                double price = cap.find() ? Double.parseDouble(cap.group()) : 0;
                List<JsonObject> cheap = new ArrayList<>();
                for (JsonObject goods : goods()) {
                    if (goods.get("price").getAsDouble() <= price) {
                        cheap.add(goods);
                    }
                }
                cheap.sort(Comparator.comparingDouble(goods -> goods.get("price").getAsDouble()));
                JsonArray nine = new JsonArray();
                for (JsonObject goods : cheap) {
                    nine.add(goodsRow(goods));
                }
                return nine;
            case "ddq/rounds":
                TreeSet<Long> starts = new TreeSet<>();
                for (JsonObject goods : goods()) {
                    starts.add(roundStart(now + goods.get("start_in").getAsLong()));
                }
                Long current = starts.floor(now);
                JsonArray rounds = new JsonArray();
                for (long start : starts) {
                    JsonObject round = new JsonObject();
                    round.addProperty("key", String.valueOf(start));
                    round.addProperty("time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(start * 1000)));
                    round.addProperty("state", current == null || start > current ? 2 : start == current ? 1 : 0);
                    rounds.add(round);
                }
                return rounds;
            case "ddq/goods":
                JsonArray inRound = new JsonArray();
                for (JsonObject goods : goods()) {
                    if (String.valueOf(roundStart(now + goods.get("start_in").getAsLong())).equals(params.get("key"))) {
                        inRound.add(goodsRow(goods));
                    }
                }
                return inRound;
            case "search/words":
                JsonObject words = new JsonObject();
                JsonArray hot = new JsonArray();
                for (JsonElement word : data.getAsJsonArray("hot_words")) {
                    hot.add(searchWord(1, word.getAsString()));
                }
                JsonArray category = new JsonArray();
                for (JsonElement each : data.getAsJsonArray("categories")) {
                    category.add(searchWord(2, each.getAsJsonObject().get("name").getAsString()));
                }
                words.add("hot", hot);
                words.add("category", category);
                return words;
            case "search/relative":
                JsonArray relative = new JsonArray();
                for (JsonElement word : data.getAsJsonArray("hot_words")) {
                    if (contains(word.getAsString(), params.get("keyword"))) {
                        relative.add(word);
                    }
                }
                for (JsonObject goods : goods()) {
                    if (contains(goods.get("title").getAsString(), params.get("keyword"))) {
                        relative.add(goods.get("title"));
                    }
                }
                return relative;
            case "goods/search":
                JsonArray found = new JsonArray();
                for (JsonObject goods : goods()) {
                    if (contains(goods.get("title").getAsString(), params.get("keyword"))) {
                        found.add(goodsRow(goods));
                    }
                }
                return found;
            default:
                return null;
        }
    }

    /** Goods whose sale starts after now, soonest first, each with its start and the time now. */
    private JsonArray rushGoods(long now) {
        List<JsonObject> coming = new ArrayList<>();
        for (JsonObject goods : goods()) {
            if (goods.get("start_in").getAsLong() > 0) {
                coming.add(goods);
            }
        }
        coming.sort(Comparator.comparingLong(goods -> goods.get("start_in").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject goods : coming) {
            JsonObject item = copy(goods, "id", "title", "image", "price");
            item.addProperty("start_time", time(now + goods.get("start_in").getAsLong()));
            item.addProperty("server_time", now);
            list.add(item);
        }
        return list;
    }

    /** Start, in seconds, of the hour (local time) that seconds falls in: a DDQ round. */
    private static long roundStart(long seconds) {
        Calendar hour = Calendar.getInstance();
        hour.setTimeInMillis(seconds * 1000);
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        return hour.getTimeInMillis() / 1000;
    }

    private static JsonObject searchWord(int act, String word) {
        JsonObject item = new JsonObject();
        item.addProperty("act", act);
        item.addProperty("name", word);
        item.addProperty("describe", word);
        return item;
    }

    private static boolean contains(String text, String keyword) {
        return keyword != null && text.toLowerCase(Locale.US).contains(keyword.toLowerCase(Locale.US));
    }

    /** A goods as the goods lists show it. */
    private static JsonObject goodsRow(JsonObject goods) {
        return copy(goods, "id", "title", "image", "price", "coupon_value", "sell_num", "is_new");
    }

    private List<JsonObject> goods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            list.add(goods.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000));
    }
}
