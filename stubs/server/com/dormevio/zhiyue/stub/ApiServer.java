package com.dormevio.zhiyue.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server, which can't be had here: the JDK's HTTP server on this
 * machine, its state in memory, seeded from stubs/api-data.json. Requests take their values from
 * the query string or a form body and get JSON back; an unknown path or id answers 404.
 */
public class ApiServer {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static ApiServer running;

    private final HttpServer http;
    private final int port;
    public ObjectNode db;

    /**
     * Starts the server once on a free port and points the app at it (system property
     * zhiyue.api.url), for tests and the launcher.
     */
    public static synchronized ApiServer startForApp() throws IOException {
        if (running == null) {
            running = new ApiServer(0);
        }
        System.setProperty("zhiyue.api.url", running.url());
        return running;
    }

    /** After stop(): the server again on the same port, its data fresh. */
    public static synchronized ApiServer restart() throws IOException {
        running = new ApiServer(running.port);
        return running;
    }

    public ApiServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Drops all changes: the seed data again. */
    public synchronized void reset() throws IOException {
        db = (ObjectNode) JSON.readTree(new File("stubs/api-data.json"));
    }

    public void stop() {
        http.stop(0);
    }

    /** The seeded record of that list whose field key holds id, or null. */
    public synchronized ObjectNode find(String list, String key, String id) {
        for (JsonNode node : db.withArray(list)) {
            if (id != null && id.equals(node.path(key).asText())) {
                return (ObjectNode) node;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        byte[] body = readAll(ex.getRequestBody());
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, "UTF-8"), p);
        }
        int status = 200;
        byte[] out;
        try {
            Object result;
            synchronized (this) {
                result = route(ex.getRequestURI().getPath(), p, body);
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
            } else {
                out = JSON.writeValueAsBytes(result);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        } catch (NotFound e) {
            status = 404;
            out = e.getMessage().getBytes("UTF-8");
        }
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private Object route(String path, Map<String, String> p, byte[] body) throws NotFound, IOException {
        switch (path) {
            case "/user/me":
                return db.get("user");
            case "/image":
                return image(p.get("id"));
            // orders
            case "/order/remove":
                return removeOrder(p.get("itemId"));
            // products
            case "/product/list":
                return listProducts(p.get("itemId"), "1".equals(p.get("sortOrder")));
            case "/product/shelf":
                return shelf(p.get("ids").split(","), p.get("itemIds").split(","), "1".equals(p.get("offline")));
            case "/product/top":
                product(p.get("productId"), p.get("itemId")).put("productPin", "1".equals(p.get("top")));
                return done();
            // appeal
            case "/order":
                return order(p.get("orderId"));
            case "/order/appeal":
                order(p.get("orderId")).put("appeal", p.get("text"));
                return JSON.createObjectNode().put("code", 0).put("message", "ok");
            // messages
            case "/messages":
                return messages(p.get("userId"));
            // comments
            case "/image/upload":
                return store("images", "img", body).getBytes("UTF-8");
            case "/audio":
                return stored("audios", p.get("id"));
            case "/comment/article":
                comment(p);
                return JSON.createObjectNode().put("code", 0).put("message", "评论成功");
            case "/comment/audio":
                return comment(p).put("audioId", store("audios", "au", body));
            case "/comment/grab":
                db.withArray("grabs").addObject().put("articleId", p.get("articleId"))
                        .put("userId", db.path("user").path("userId").asText());
                return JSON.createObjectNode().put("code", 0).put("message", "抢到沙发");
            // articles
            case "/article/recommend":
                return recommend(p.get("articleId"));
            // grade share
            case "/grade/share":
                return gradeShare(p.get("userId"));
            default:
                throw new NotFound("no such path: " + path);
        }
    }

    private ObjectNode removeOrder(String orderId) {
        ObjectNode order = find("orders", "orderId", orderId);
        ObjectNode rv = JSON.createObjectNode();
        if (order == null) {
            return rv.put("result", 2).put("message", "订单不存在");
        }
        String status = order.path("status").asText();
        // Only an order that has ended may be removed.
        if (!status.equals("finished") && !status.equals("cancelled")) {
            return rv.put("result", 1).put("message", "订单未完成，不能删除");
        }
        ArrayNode orders = db.withArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i) == order) {
                orders.remove(i);
            }
        }
        return rv.put("result", 0).put("message", "ok");
    }

    private byte[] image(String id) throws NotFound {
        return stored("images", id);
    }

    // products

    private ArrayNode listProducts(String itemId, boolean newestFirst) {
        List<JsonNode> list = new ArrayList<JsonNode>();
        for (JsonNode node : db.withArray("products")) {
            if (node.path("itemId").asText().equals(itemId)) {
                list.add(node);
            }
        }
        list.sort(Comparator.comparingLong(node -> node.path("createTime").asLong()));
        if (newestFirst) {
            Collections.reverse(list);
        }
        return JSON.createArrayNode().addAll(list);
    }

    /** All products must be the shop's, or none changes. */
    private ObjectNode shelf(String[] ids, String[] itemIds, boolean offline) throws NotFound {
        List<ObjectNode> found = new ArrayList<ObjectNode>();
        for (int i = 0; i < ids.length; i++) {
            found.add(product(ids[i], itemIds[i]));
        }
        for (ObjectNode node : found) {
            node.put("online", !offline);
        }
        return done();
    }

    private ObjectNode product(String id, String itemId) throws NotFound {
        ObjectNode node = find("products", "id", id);
        if (node == null || !node.path("itemId").asText().equals(itemId)) {
            throw new NotFound("no such product: " + id);
        }
        return node;
    }

    private ObjectNode done() {
        return JSON.createObjectNode().put("code", 0).put("message", "ok");
    }

    // appeal
    private ObjectNode order(String orderId) throws NotFound {
        ObjectNode order = find("orders", "orderId", orderId);
        if (order == null) {
            throw new NotFound("订单不存在");
        }
        return order;
    }

    // messages
    /** The messages sent to that user, in the order they were stored. */
    private ArrayNode messages(String userId) {
        ArrayNode rv = JSON.createArrayNode();
        for (JsonNode m : db.withArray("messages")) {
            if (m.path("to").asText().equals(userId)) {
                rv.add(m);
            }
        }
        return rv;
    }

    // comments
    /** Keeps the bytes under a new id of that map (images, audios): served back by id. */
    private String store(String map, String prefix, byte[] data) {
        ObjectNode node = db.withObjectProperty(map);
        String id = prefix + (node.size() + 1);
        node.put(id, Base64.getEncoder().encodeToString(data));
        return id;
    }

    private byte[] stored(String map, String id) throws NotFound {
        JsonNode data = db.path(map).get(id == null ? "" : id);
        if (data == null) {
            throw new NotFound("no such " + map + ": " + id);
        }
        return Base64.getDecoder().decode(data.asText());
    }

    /** Stores the comment as posted, with its new id. */
    private ObjectNode comment(Map<String, String> p) {
        ArrayNode comments = db.withArray("comments");
        ObjectNode c = comments.addObject().put("id", "cm" + (comments.size() + 1));
        p.forEach(c::put);
        return c;
    }

    // articles
    /** The article stored after the shown one; none (null) after the last. */
    private JsonNode recommend(String articleId) throws NotFound {
        ArrayNode articles = db.withArray("articles");
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).path("id").asText().equals(articleId)) {
                return i + 1 < articles.size() ? articles.get(i + 1) : null;
            }
        }
        throw new NotFound("no such article: " + articleId);
    }

    // grade share
    /** The user's first grade share not shown yet, now marked shown; null when none. */
    private JsonNode gradeShare(String userId) {
        for (JsonNode g : db.withArray("gradeShares")) {
            if (g.path("userId").asText().equals(userId) && !g.path("shown").asBoolean()) {
                return ((ObjectNode) g).put("shown", true);
            }
        }
        return null;
    }

    static class NotFound extends Exception {
        NotFound(String message) {
            super(message);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
