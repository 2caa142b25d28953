/*
 * Wraps each server endpoint as a method that packs its arguments into name-value pairs and hands
 * them to get or post, both of which end in request. request opens one HttpURLConnection per call,
 * sends an optional body, and reads the whole response into memory. It turns status 400 or above,
 * and any I/O failure, into HttpException, then returns either the raw bytes or the JSON parsed by
 * JsonConvert into the requested type. The only shared state is the normalized base URL and the
 * user future: signIn starts it and getUser waits on it, so signIn must come first.
 */
package com.dormevio.zhiyue.android.model;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.error.ApiErrors;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonConvert;

import org.apache.http.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

/**
 * The app's calls to its API server over HTTP. Each call blocks: run it through a task, off the
 * main thread.
 */
public class ZhiyueModel {
    private final String baseUrl;

    private FutureTask<User> user;

    public ZhiyueModel(String baseUrl) {
        // A base without a trailing slash gets one, so base "x" plus path "user/me" gives
        // "x/user/me" rather than "xuser/me".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Loads the signed-in user in the background; getUser() waits for it.
     */
    public void signIn() {
        // With no params, get builds the path "user/me?" with an empty query.
        user = new FutureTask<User>(() -> get("user/me", User.class));
        // The task runs once on a plain thread. FutureTask keeps the result, so every getUser call
        // returns the same User without a new request.
        new Thread(user).start();
    }

    public User getUser() {
        try {
            // Blocks the caller until the load ends; on the main thread this can last up to the
            // connect and read timeouts.
            return user.get();
        } catch (Exception e) {
            // Any failure yields null: request or parse errors, interruption, or a null user
            // because signIn was never called.
            return null;
        }
    }

    public OrderRemoveMeta removeOrder(String itemId, String type) throws HttpException, ApiErrors.DataException {
        return post("order/remove", OrderRemoveMeta.class, "itemId", itemId, "type", type);
    }

    public byte[] loadImage(String imageId) throws HttpException, ApiErrors.DataException {
        // Asking for byte[] makes request return the body unparsed.
        return get("image", byte[].class, "id", imageId);
    }

    // products

    /**
     * The shop's products by creation time: sortOrder "1" newest first, "0" oldest first.
     */
    public OrderProductMeta[] loadProducts(String itemId, String sortOrder) throws HttpException, ApiErrors.DataException {
        return get("product/list", OrderProductMeta[].class, "itemId", itemId, "sortOrder", sortOrder);
    }

    public ActionMessage updateProductShelf(Map<String, String> idToItemId, boolean offline)
            throws HttpException, ApiErrors.DataException {
        // Both lists come from the same map in its iteration order, so {p1→s1, p2→s2} sends
        // ids=p1,p2 and itemIds=s1,s2.
        return post("product/shelf", ActionMessage.class, "ids", TextUtils.join(",", idToItemId.keySet()),
                "itemIds", TextUtils.join(",", idToItemId.values()), "offline", offline ? "1" : "0");
    }

    public ActionMessage setProductTop(String itemId, String productId, boolean top)
            throws HttpException, ApiErrors.DataException {
        return post("product/top", ActionMessage.class, "itemId", itemId, "productId", productId, "top", top ? "1" : "0");
    }

    // appeal
    public OrderOrderMeta loadOrder(String orderId) throws HttpException, ApiErrors.DataException {
        return get("order", OrderOrderMeta.class, "orderId", orderId);
    }

    public ActionMessage submitAppeal(String orderId, String text) throws HttpException, ApiErrors.DataException {
        return post("order/appeal", ActionMessage.class, "orderId", orderId, "text", text);
    }

    // messages
    public List<Message> getMessages(String userId) throws HttpException, ApiErrors.DataException {
        // Arrays.asList gives a fixed-size list backed by the array, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(get("messages", Message[].class, "userId", userId));
    }

    // comments

    /** Stores the image's bytes on the server; returns its id there. */
    public String uploadImage(InputStream in) throws HttpException, ApiErrors.DataException {
        byte[] data;
        try {
            // The whole image is held in memory, and read closes the stream.
            data = read(in);
        } catch (IOException e) {
            throw new HttpException(e.getMessage(), e);
        }
        // The response body is the new id as plain UTF-8 text, not JSON, which is why it is
        // fetched as bytes.
        return new String(request("POST", "image/upload", data, "application/octet-stream", byte[].class),
                StandardCharsets.UTF_8);
    }

    /** Posts the recorded file (duration in seconds) as a voice comment. */
    public ArticleComment uploadAudio(String file, int commentType, long duration, String articleId, String commentId,
                                      String text, String areaId) throws HttpException, ApiErrors.DataException {
        byte[] data;
        try {
            data = read(new FileInputStream(file));
        } catch (IOException e) {
            throw new HttpException(e.getMessage(), e);
        }
        // Metadata goes in the query string and the recording in the body. Null ids or text drop
        // their pairs in encode, and numbers become decimal strings, e.g. duration 12 gives
        // "duration=12".
        return request("POST", "comment/audio?" + encode("commentType", "" + commentType, "duration", "" + duration,
                "articleId", articleId, "commentId", commentId, "text", text, "areaId", areaId), data,
                "application/octet-stream", ArticleComment.class);
    }

    /** images: ids of images uploaded before. */
    public ActionMessage commentArticle(String articleId, String articleItemId, String commentId, String text,
                                        boolean anonymous, List<String> images, int commentType, String areaId)
            throws HttpException, ApiErrors.DataException {
        // A null images list leaves the key out, ["a","b"] sends "a,b", and anonymous is sent as
        // "1" or "0".
        return post("comment/article", ActionMessage.class, "articleId", articleId, "itemId", articleItemId,
                "commentId", commentId, "text", text, "anonymous", anonymous ? "1" : "0",
                "images", images == null ? null : TextUtils.join(",", images), "commentType", "" + commentType,
                "areaId", areaId);
    }

    public ActionMessage commentGrab(String articleId) throws HttpException, ApiErrors.DataException {
        return post("comment/grab", ActionMessage.class, "articleId", articleId);
    }

    // articles
    /** The article recommended after that one, or null when there is none. */
    public ArticleBvo getRecommendArticle(String articleId) throws HttpException, ApiErrors.DataException {
        return get("article/recommend", ArticleBvo.class, "articleId", articleId);
    }

    // grade share
    /** The user's grade share not shown yet, or null; the server marks it shown. */
    public UserGradeShareMeta getGradeShare(String userId) throws HttpException, ApiErrors.DataException {
        // POST rather than GET, because the call changes server state.
        return post("grade/share", UserGradeShareMeta.class, "userId", userId);
    }

    /**
     * params are name, value pairs, sent in the query string.
     */
    <T> T get(String path, Class<T> type, String... params) throws HttpException, ApiErrors.DataException {
        // get("image", byte[].class, "id", "42") requests "image?id=42" with no body.
        return request("GET", path + "?" + encode(params), null, null, type);
    }

    /**
     * params are name, value pairs, sent as a form.
     */
    <T> T post(String path, Class<T> type, String... params) throws HttpException, ApiErrors.DataException {
        // The default-charset getBytes is enough for the encoded values, which are ASCII; names
        // are sent as given.
        return request("POST", path, encode(params).getBytes(), "application/x-www-form-urlencoded", type);
    }

    <T> T request(String method, String path, byte[] body, String contentType, Class<T> type)
            throws HttpException, ApiErrors.DataException {
        byte[] data;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            conn.setRequestMethod(method);
            // 10 s to connect and 30 s per read. A timeout is an IOException and so ends as
            // HttpException below.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            if (body != null) {
                // Only calls with a body write output; get passes null and sends none.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = conn.getResponseCode();
            // Failures are read from the error stream so the server's text can become the message.
            // That stream may be null, giving an empty array.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            data = in == null ? new byte[0] : read(in);
            if (status >= 400) {
                // With an empty body the message is e.g. "HTTP 404". HttpException is not an
                // IOException, so it passes the catch below unchanged.
                throw new HttpException(data.length == 0 ? "HTTP " + status : new String(data, "UTF-8"));
            }
        } catch (IOException e) {
            throw new HttpException(e.getMessage(), e);
        }
        if (type == byte[].class) {
            return type.cast(data);
        }
        // A JSON body of null parses to null, which is how getRecommendArticle and getGradeShare
        // return null.
        return JsonConvert.fromJson(new String(data, StandardCharsets.UTF_8), type);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies in 8 KB chunks until read returns -1; the loop also stops on a 0 return.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String encode(String... params) {
        StringBuilder sb = new StringBuilder();
        try {
            // Pairs are walked two at a time. A trailing name with no value is dropped, because i
            // + 1 must be in range.
            for (int i = 0; i + 1 < params.length; i += 2) {
                // A null value drops the name too, so ("a","1","b",null) gives "a=1".
                if (params[i + 1] == null) {
                    continue;
                }
                // Only values are URL-encoded, so "x y" becomes "x+y"; names go in raw.
                sb.append(sb.length() == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
        } catch (IOException e) {
            // Reached only if UTF-8 were unsupported, which the JDK does not allow.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
