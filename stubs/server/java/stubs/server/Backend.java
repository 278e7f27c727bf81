// Stand-in for the app's backend: the answer of every endpoint, computed from seed.json and from
// what clients sent before (registered users, per-user collections, uploaded head images), all in
// memory. Answers have the app's ZResponse shape {code, message, data, total}: 200 with data (and
// total for paged lists), 0 when a page lies past the end, 400/401/404/409 with a message on errors.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Backend {
    private final JsonObject seed;
    private final Map<String, JsonObject> usersByName = new HashMap<>();
    private final Map<Integer, JsonObject> usersById = new HashMap<>();
    /**
     * Per user id: collected post id -> the collect type it was collected with, oldest first. Post
     * ids are unique across the seed's articles and chess items.
     */
    private final Map<Integer, LinkedHashMap<Integer, String>> collections = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The phone numbers reported through set_tel, oldest first. */
    final List<String> phones = new java.util.concurrent.CopyOnWriteArrayList<>();
    private int lastUserId;

    Backend(JsonObject seed) {
        this.seed = seed;
        for (JsonObject u : all("users")) {
            addUser(u.deepCopy());
        }
    }

    // ---- ZResponse shapes

    static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject error(int code, String message) {
        return answer(code, message, null);
    }

    private static JsonObject ok(JsonElement data) {
        return answer(200, "成功", data);
    }

    /**
     * One page of the list (page counts from 1): 200 with the slice and total; 0 for a page past
     * the end (page 1 of an empty list is 200 with an empty list).
     */
    private static JsonObject page(Req r, List<JsonObject> list, Function<JsonObject, JsonObject> view) {
        int page = r.num("page");
        int size = r.num("pageSize");
        int from = (page - 1) * size;
        JsonArray data = new JsonArray();
        JsonObject o;
        if (page > 1 && from >= list.size()) {
            o = answer(0, "没有更多数据", data);
        } else {
            for (int i = from; i < Math.min(from + size, list.size()); i++) {
                data.add(view.apply(list.get(i)));
            }
            o = ok(data);
        }
        o.addProperty("total", list.size());
        return o;
    }

    private static JsonArray each(List<JsonObject> list, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject e : list) {
            a.add(view.apply(e));
        }
        return a;
    }

    // ---- seed access

    private List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : all(name)) {
            if (e.get(field).getAsString().equals(value)) {
                list.add(e);
            }
        }
        return list;
    }

    private JsonObject first(String name, String field, String value) {
        List<JsonObject> list = where(name, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The named fields of a seed record; "thumb" (a file in img/) and "img" (a path on this server)
     * become URLs on the base the client used.
     */
    private static JsonObject view(JsonObject src, Req r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement v = src.get(f);
            if (v == null) {
                continue;
            }
            if (f.equals("thumb")) {
                o.addProperty(f, r.base + "img/" + v.getAsString());
            } else if (f.equals("img")) {
                o.addProperty(f, r.base + v.getAsString());
            } else {
                o.add(f, v.deepCopy());
            }
        }
        return o;
    }

    /** An article opened by the post screen: a news item, a football news item or a lottery item. */
    private JsonObject article(int id) {
        for (String name : new String[]{"news", "footNews", "cpItems"}) {
            JsonObject a = first(name, "id", "" + id);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    /** What a collect of this type points at: a chess item for type "3", else an article. */
    private JsonObject post(String type, int id) {
        return "3".equals(type) ? first("chessItems", "id", "" + id) : article(id);
    }

    byte[] image(String path) {
        if (path.startsWith("upload/")) {
            return uploads.get(path.substring(7));
        }
        try (InputStream in = Backend.class.getResourceAsStream("/" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- users

    private void addUser(JsonObject u) {
        usersByName.put(u.get("username").getAsString(), u);
        usersById.put(u.get("userId").getAsInt(), u);
        lastUserId = Math.max(lastUserId, u.get("userId").getAsInt());
    }

    /** The user named by the userid parameter, or null when absent or unknown (not logged in). */
    private JsonObject user(Req r) {
        return r.str("userid") == null ? null : usersById.get(r.num("userid"));
    }

    private LinkedHashMap<Integer, String> collectionOf(JsonObject u) {
        return collections.computeIfAbsent(u.get("userId").getAsInt(), k -> new LinkedHashMap<>());
    }

    private boolean collected(JsonObject u, int id) {
        return collectionOf(u).containsKey(id);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject userView(JsonObject u, Req r) {
        return view(u, r, "userId", "username", "nickname", "img");
    }

    // ---- NewsServer

    JsonObject newsTypes(Req r) {
        return ok(each(all("newsTypes"), e -> {
            JsonObject o = view(e, r, "class_id", "name");
            o.addProperty("key", e.get("class_id").getAsString());
            return o;
        }));
    }

    JsonObject newsList(Req r) {
        String cls = r.str("class_id");
        if (first("newsTypes", "class_id", String.valueOf(cls)) == null) {
            return error(404, "没有这个资讯类别: " + cls);
        }
        return page(r, where("news", "class_id", cls), e -> view(e, r, "id", "title", "time", "thumb"));
    }

    JsonObject newsDetail(Req r) {
        int id = r.num("id");
        JsonObject u = user(r);
        if (u == null) {
            return error(401, "请先登录");
        }
        JsonObject a = article(id);
        if (a == null) {
            return error(404, "文章不存在: " + id);
        }
        JsonObject d = view(a, r, "title", "time", "thumb", "content");
        d.addProperty("coin", collected(u, id) ? 1 : 0);
        return ok(d);
    }

    // ---- FootNewsServer

    JsonObject footNewsKeys(Req r) {
        return ok(each(all("footKeys"), e -> view(e, r, "key", "name")));
    }

    JsonObject footNewsItems(Req r) {
        String key = r.str("create");
        if (first("footKeys", "key", String.valueOf(key)) == null) {
            return error(404, "没有这个栏目: " + key);
        }
        return page(r, where("footNews", "key", key), e -> view(e, r, "id", "title", "time", "thumb"));
    }

    JsonObject searchFootNews(Req r) {
        String kw = r.str("search");
        if (blank(kw)) {
            return error(400, "请输入搜索关键词");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject e : all("footNews")) {
            if (e.get("title").getAsString().toLowerCase().contains(kw.trim().toLowerCase())) {
                hits.add(e);
            }
        }
        return page(r, hits, e -> view(e, r, "id", "title", "time", "thumb"));
    }

    JsonObject footNewsPost(Req r) {
        int id = r.num("id");
        JsonObject a = article(id);
        if (a == null) {
            return error(404, "文章不存在: " + id);
        }
        // No user is named in this request, so nothing counts as collected.
        JsonObject d = view(a, r, "title", "time", "thumb", "content");
        d.addProperty("coin", 0);
        return ok(d);
    }

    // ---- FootBabyServer

    JsonObject babyTypes(Req r) {
        return page(r, all("babyTypes"), e -> view(e, r, "class_id", "title", "thumb"));
    }

    JsonObject babyAlbum(Req r) {
        int cls = r.num("class_id");
        if (first("babyTypes", "class_id", "" + cls) == null) {
            return error(404, "没有这个相册: " + cls);
        }
        return ok(each(where("babyAlbums", "class_id", "" + cls), e -> view(e, r, "title", "thumb")));
    }

    // ---- FootClubServer

    JsonObject clubKeys(Req r) {
        return ok(each(all("clubKeys"), e -> view(e, r, "id", "name")));
    }

    JsonObject clubScores(Req r) {
        int id = r.num("id");
        if (first("clubKeys", "id", "" + id) == null) {
            return error(404, "没有这个俱乐部: " + id);
        }
        return ok(each(where("clubScores", "club_id", "" + id), e -> view(e, r, "title", "type")));
    }

    JsonObject clubPost(Req r) {
        String type = r.str("type");
        JsonObject p = first("clubPosts", "type", String.valueOf(type));
        if (p == null) {
            return error(404, "没有这个榜单: " + type);
        }
        return ok(view(p, r, "content"));
    }

    // ---- MeService, FootOtherServer

    /**
     * Toggles the post in the user's collection and reports coin "1" (now collected) or "0". Type
     * "3" names a chess item, any other type (default "1") an article.
     */
    JsonObject collect(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return error(401, "请先登录");
        }
        int id = r.num("createid");
        String type = r.str("type") == null ? "1" : r.str("type");
        LinkedHashMap<Integer, String> mine = collectionOf(u);
        JsonObject res = new JsonObject();
        if (post(type, id) == null) {
            return error(404, "内容不存在: " + id);
        }
        if (mine.remove(id) != null) {
            res.addProperty("coin", "0");
            return answer(200, "已取消收藏", res);
        }
        mine.put(id, type);
        res.addProperty("coin", "1");
        return answer(200, "收藏成功", res);
    }

    /** The user's collection, newest first; my_collection filters it by type. */
    JsonObject myCollection(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return error(401, "请先登录");
        }
        String type = r.str("type");
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, String> c : collectionOf(u).entrySet()) {
            if (type == null || type.equals(c.getValue())) {
                JsonObject row = view(post(c.getValue(), c.getKey()), r, "title", "time");
                row.addProperty("id", c.getKey());
                rows.add(0, row);
            }
        }
        return page(r, rows, e -> e);
    }

    JsonObject login(Req r) {
        String name = r.str("username");
        String pwd = r.str("password");
        if (blank(name) || blank(pwd)) {
            return error(400, "用户名和密码不能为空");
        }
        JsonObject u = usersByName.get(name);
        if (u == null) {
            return error(404, "用户不存在");
        }
        if (!pwd.equals(u.get("password").getAsString())) {
            return error(401, "密码错误");
        }
        return answer(200, "登录成功", userView(u, r));
    }

    /** Registers a user; the nickname comes from the named parameter (MeService: nickname, CPServer: name). */
    JsonObject register(Req r, String nickParam) {
        String name = r.str("username");
        String pwd = r.str("password");
        if (blank(name) || blank(pwd)) {
            return error(400, "用户名和密码不能为空");
        }
        if (usersByName.containsKey(name)) {
            return error(409, "用户已存在");
        }
        String nick = r.str(nickParam);
        JsonObject u = new JsonObject();
        u.addProperty("userId", lastUserId + 1);
        u.addProperty("username", name);
        u.addProperty("password", pwd);
        u.addProperty("nickname", blank(nick) ? name : nick);
        u.addProperty("emall", "");
        u.add("img", seed.get("defaultHead"));
        addUser(u);
        return answer(200, "注册成功", userView(u, r));
    }

    JsonObject userInfo(Req r) {
        JsonObject u = usersById.get(r.num("userid"));
        if (u == null) {
            return error(404, "用户不存在");
        }
        JsonObject d = view(u, r, "username", "nickname", "emall", "img");
        d.add("phone", u.get("username"));
        return ok(d);
    }

    /** Stores the uploaded "img" part as the user's head image, served under upload/. */
    JsonObject modifyHead(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return error(401, "请先登录");
        }
        Req.Part img = r.part("img");
        if (img == null || img.data.length == 0) {
            return error(400, "没有上传图片");
        }
        String name = "u" + u.get("userId").getAsInt() + "_" + (uploads.size() + 1)
                + (img.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        uploads.put(name, img.data);
        u.addProperty("img", "upload/" + name);
        return answer(200, "头像修改成功", userView(u, r));
    }

    // ---- FootBallServer, MiServer

    JsonObject customer(Req r) {
        return ok(seed.get("customer").deepCopy());
    }

    /** Takes the phone number the app reports and echoes it back. */
    JsonObject phone(Req r) {
        String p = r.str("phone");
        if (blank(p)) {
            return error(400, "手机号为空");
        }
        phones.add(p);
        JsonObject d = new JsonObject();
        d.addProperty("phone", p);
        return answer(200, "已记录", d);
    }

    // ---- CPServer, CPTServer

    JsonObject lotteryCategory(Req r) {
        return ok(each(all("lotteryCats"), e -> view(e, r, "id", "name")));
    }

    JsonObject lotteryCategoryList(Req r) {
        int cls = r.num("class_id");
        JsonObject cat = first("lotteryCats", "id", "" + cls);
        if (cat == null) {
            return error(404, "没有这个彩种: " + cls);
        }
        return page(r, where("draws", "class_id", "" + cls), e -> {
            JsonObject o = view(e, r, "number", "open_time", "host_num", "first_num");
            o.add("name", cat.get("name"));
            return o;
        });
    }

    JsonObject cpHall(Req r) {
        return ok(each(all("hall"), e -> view(e, r, "name")));
    }

    JsonObject citys(Req r) {
        return ok(seed.get("citys").deepCopy());
    }

    JsonObject provinces(Req r) {
        return ok(seed.get("provinces").deepCopy());
    }

    JsonObject cpTitleList(Req r) {
        return ok(each(all("cpTitles"), e -> {
            JsonObject o = view(e, r, "type", "name");
            o.add("key", e.get("type"));
            return o;
        }));
    }

    JsonObject cpList(Req r) {
        String big = r.str("bigtype");
        String small = r.str("smalltype");
        JsonObject title = first("cpTitles", "type", String.valueOf(small));
        if (title == null || !title.get("bigtype").getAsString().equals(big)) {
            return error(404, "没有这个栏目: " + big + "/" + small);
        }
        return page(r, where("cpItems", "type", small), e -> view(e, r, "id", "title", "time", "thumb"));
    }

    // ---- ChessServer

    JsonObject chessTypes(Req r) {
        return ok(each(all("chessTypes"), e -> {
            JsonObject o = view(e, r, "class_id", "name");
            o.addProperty("key", e.get("class_id").getAsString());
            return o;
        }));
    }

    JsonObject chessList(Req r) {
        int cls = r.num("class_id");
        if (first("chessTypes", "class_id", "" + cls) == null) {
            return error(404, "没有这个棋牌类别: " + cls);
        }
        return page(r, where("chessItems", "class_id", "" + cls), e -> view(e, r, "id", "title", "author", "time", "thumb"));
    }

    JsonObject chessDetail(Req r) {
        int id = r.num("id");
        JsonObject u = user(r);
        if (u == null) {
            return error(401, "请先登录");
        }
        JsonObject c = first("chessItems", "id", "" + id);
        if (c == null) {
            return error(404, "内容不存在: " + id);
        }
        JsonObject d = view(c, r, "title", "author", "time", "thumb", "content");
        d.addProperty("coin", collected(u, id) ? 1 : 0);
        return ok(d);
    }
}
