// Part of the stand-in for the app's backend (see BackendStandIn): its endpoint handlers and state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The endpoints of ApiServicePath. data.json is loaded into d, which is then also the in-memory
 * state that writes change; per-day counters live in day and start over at midnight. Answers are
 * the data of the BaseBean envelope, a Fail becomes a non-200 status whose message the app toasts.
 * Ids and other String bean fields go out as JSON strings (the app re-parses data through Object).
 */
class Api {

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class Req {
        final Map<String, String> p;
        final String token;

        Req(Map<String, String> p, String token) {
            this.p = p;
            this.token = token;
        }

        String s(String k) {
            return p.getOrDefault(k, "");
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(p.get(k));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    static final Gson G = new Gson();
    static final String[] BADGES = {"", "gold", "silver", "bronze"};

    final JsonObject d;
    final JsonObject user;
    final Set<String> tokens = new HashSet<>();
    final Map<String, JsonObject> requests = new HashMap<>();
    final Map<String, JsonObject> qcoinStarted = new HashMap<>();
    final Map<String, JsonObject> ads = new HashMap<>();
    JsonObject day = new JsonObject();
    int seq = 1000;

    Api() {
        d = JsonParser.parseReader(new InputStreamReader(Api.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        user = d.getAsJsonObject("user");
    }

    // ---- small JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : G.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    static int i(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    static JsonObject ob(JsonObject o, String k) {
        if (!o.has(k)) {
            o.add(k, new JsonObject());
        }
        return o.getAsJsonObject(k);
    }

    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k)) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static int add(JsonObject o, String k, int by) {
        o.addProperty(k, i(o, k) + by);
        return i(o, k);
    }

    static Stream<JsonObject> st(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    static JsonArray arr(Stream<? extends JsonElement> s) {
        return s.collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    static JsonObject find(JsonArray a, String k, String v, String missing) {
        return st(a).filter(x -> s(x, k).equals(v)).findFirst().orElseThrow(() -> new Fail(404, missing));
    }

    static JsonObject page(Req r, JsonArray all, int defSize, String key) {
        int size = Math.max(1, r.i("size", defSize)), page = Math.max(1, r.i("page", 1));
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) {
            out.add(all.get(k));
        }
        return o("cpage", Math.max(1, (all.size() + size - 1) / size), "page", page, key, out);
    }

    // ---- time and state helpers ----

    static String today() {
        return LocalDate.now().toString();
    }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    static int secondsTo(int hour) {
        LocalDateTime n = LocalDateTime.now(), t = n.toLocalDate().atTime(hour % 24, 0);
        return (int) Duration.between(n, t.isAfter(n) ? t : t.plusDays(1)).getSeconds();
    }

    JsonObject day() {
        if (!today().equals(s(day, "date"))) {
            day = o("date", today(), "online_since", System.currentTimeMillis() / 1000 - i(user, "online_earlier")); // online earlier today
        }
        return day;
    }

    /** Days in a row recorded in {count, last}; a gap, or a full cycle ended before today, starts over. */
    static int streak(JsonObject s, int cycle) {
        int c = i(s, "count");
        if (today().equals(s(s, "last"))) {
            return c;
        }
        return LocalDate.now().minusDays(1).toString().equals(s(s, "last")) && c < cycle ? c : 0;
    }

    static int mark(JsonObject s, int cycle, String already) {
        if (today().equals(s(s, "last"))) {
            throw new Fail(400, already);
        }
        int c = streak(s, cycle) + 1;
        s.addProperty("count", c);
        s.addProperty("last", today());
        return c;
    }

    String code() {
        seq++;
        return String.valueOf(10000000 + (seq * 7919L) % 90000000);
    }

    JsonObject good(String id) {
        return find(d.getAsJsonArray("goods"), "id", id, "商品不存在或已下架");
    }

    JsonArray codes(String goodId) {
        return a(ob(user, "codes"), goodId);
    }

    /** One goods row: the union of RecommendListBean, HomeTabListBean and MyCollectListBean. */
    JsonObject row(JsonObject g) {
        return o("id", s(g, "id"), "name", s(g, "name"), "picture", s(g, "picture"), "max_picture", s(g, "picture"),
                "price", s(g, "price"), "attend_number", String.valueOf(i(g, "attend_number") + codes(s(g, "id")).size()),
                "is_attend", codes(s(g, "id")).size() > 0 ? 1 : 0, "is_complete", 0, "tags", g.get("tags"));
    }

    JsonArray rows(Predicate<JsonObject> which) {
        return arr(st(d.getAsJsonArray("goods")).filter(which).map(this::row));
    }

    void points(int n, String desc) {
        add(user, "integral", n);
        add(user, "integral_change", n);
        a(user, "integral_logs").add(o("type", n > 0 ? 1 : 2, "desc", desc, "integral", n, "time", now("yyyy-MM-dd HH:mm")));
    }

    // ---- dispatch ----

    synchronized JsonObject call(String path, Map<String, String> p, String token) {
        try {
            JsonElement data = answer(path, new Req(p, token));
            return o("status", 200, "message", "success", "data", data);
        } catch (Fail f) {
            return o("status", f.status, "message", f.getMessage(), "data", null);
        }
    }

    JsonElement answer(String path, Req r) {
        switch (path) {
            // 壳、签到、每日奖励
            case "api/Fragment/alert": return d.get("fragment_alert");
            case "api/Fragment/signInfo": return signInfo();
            case "api/Fragment/signlastlog": return signLastLog();
            case "api/Onlinedurationaward/index": return onlineIndex();
            case "api/Onlinedurationaward/lottery": return onlineLottery(r.s("unique"));
            case "api/users/config": return d.get("user_config");
            case "api/fragment.qqcoins/index": return qqcoinsIndex();
            case "api/home/categorys": return o("categorys", d.get("categorys"), "typeList", d.get("fragment_types"),
                    "qqcions", qqcions(), "houraward", d.get("houraward"), "no_show_ad", i(user, "no_show_ad"));
            case "api/Fragment/broadcast": return o("list", d.get("broadcasts"));
            case "api/common/config": return version(r);
            case "api/common/pages": return pages(r.s("pages"));
            // 搜索、商品、收藏
            case "api/search/index": return o("hots", d.get("search_hots"), "banners", ob(d, "banners").get("search"),
                    "recommends", rows(g -> i(g, "recommend") == 1));
            case "api/search/search": return search(r);
            case "api/home/list": return page(r, rows(g -> r.s("category_id").isEmpty() || s(g, "category_id").equals(r.s("category_id"))), 10, "list");
            case "api/good/info": return goodInfo(r.s("good_id"));
            case "api/good/related": return related(r);
            case "api/collect/edit": return collect(r.s("good_id"));
            case "api/collect/mylist": return page(r, rows(g -> a(user, "favourites").contains(g.get("id"))), 10, "list");
            case "api/good/mylottery": return myLottery(r.s("good_id"));
            case "api/good/inviteimages": return o("images", arr(StreamSupport.stream(good(r.s("good_id")).getAsJsonArray("images").spliterator(), false)
                    .map(p -> o("url", p, "download", p))));
            case "api/good/lottery": return goodLottery(r.s("good_id"));
            case "api/good/video":
            case "api/fragmenthouraward.Good/video": return join(typedVideo(r), 2, r);
            case "api/Fragment/video": return join(typedVideo(r), 3, r);
            case "api/Onlinedurationaward/video": return join(typedVideo(r), 4, r);
            case "api/cdkey/video": return join(typedVideo(r), 5, r);
            // 盲盒
            case "api/activity.Mysterybox/index": return boxIndex();
            case "api/activity.Mysterybox/broadcast": return d.get("broadcasts");
            case "api/activity.Mysterybox/award": return o("list", a(user, "box_awards"), "surplus_number", boxSurplus());
            case "api/activity.Mysterybox/dayAttendLog": return dayAttendLog(r.s("task_request_id"));
            case "api/activity.Mysterybox/myGood": return o("list", arr(st(a(user, "box_awards")).filter(x -> i(x, "progress") < 100)), "surplus_number", boxSurplus());
            // 徽章
            case "api/Fragment/myinfo": return debrisInfo();
            case "api/Fragment/luckydrawNumber": return o("luckydraw_number", i(user, "luckydraw_number"));
            case "api/Fragment/treasurebox": return treasureBox();
            case "api/Fragment/recommend": return o("cpage", 1, "list", arr(exchangeItems().filter(x -> i(x, "recommend") == 1)));
            case "api/Fragment/homelist": return o("list", arr(exchangeItems()));
            case "api/Fragment/categorys": return o("categorys", d.get("fragment_categorys"), "typeList", d.get("fragment_types"));
            case "api/Fragment/list": return page(r, arr(exchangeItems().filter(x -> matches(x, r))), 15, "list");
            case "api/Fragment/exchange": return exchange(r.s("fragment_id"));
            case "api/Fragment/award": return award(r.s("id"));
            case "api/Shareorders/hot": return page(r, ob(d, "show_orders").getAsJsonArray("hot"), 10, "list");
            case "api/Shareorders/gains": return page(r, ob(d, "show_orders").getAsJsonArray("new"), 10, "list");
            case "api/Shareorders/fragment": return page(r, ob(d, "show_orders").getAsJsonArray("exchange"), 10, "list");
            // 积分中心
            case "api/integral.Integral/home": return o("banners", ob(d, "banners").get("points"), "broadcast", ob(d, "points").get("broadcast"));
            case "api/integral.Integral/myinfo": return pointsMyinfo();
            case "api/integral.Integral/logs": return reversed(a(user, "integral_logs"));
            case "api/integral.Task/bubble": return arr(st(ob(d, "points").getAsJsonArray("bubbles"))
                    .filter(b -> !a(day(), "bubbles").contains(b.get("id"))).limit(4)
                    .map(b -> o("status", 1, "text", s(b, "text"), "id", s(b, "id"), "integral", i(b, "integral"))));
            case "api/integral.Task/receiveBubble": return receiveBubble(r.s("id"));
            case "api/integral.Task/list": return o("list", arr(st(ob(d, "points").getAsJsonArray("tasks")).map(this::pointsTask)));
            case "api/integral.Fragment/list": return pointsList();
            case "api/integral.Fragment/exchange": return pointsExchange(r.s("type"));
            case "api/activity.Universal/index": return universalIndex();
            case "api/activity.Universal/receive": return universalReceive();
            case "api/activity.Task/getInfo": return taskGetInfo(r.s("task_id"));
            case "api/activity.Task/completeTask": return taskComplete(r.s("task_request_id"));
            // Q币
            case "api/qcoin.user/wallet": return wallet();
            case "api/qcoin.task/tasks": return arr(st(ob(d, "qcoin").getAsJsonArray("tasks")).map(this::qcoinTask));
            case "api/qcoin.task/start": return qcoinStart(r.s("id"));
            case "api/qcoin.task/complete": return qcoinCredit(r.s("id"));
            case "api/qcoin.user/qq": return bindQq(r.s("qq"));
            case "api/qcoin.user/walletlog": return page(r, reversed(a(ob(user, "qcoin"), "qq".equals(r.s("type")) ? "logs_qq" : "logs_diamond")), 10, "items");
            // 我的、登录
            case "api/users/info": return userInfo(r.token);
            case "index.php/api/Login/wx": return login(r.s("wx_info"));
            // 活动页
            case "api/Consecutiveluckydraws/infoV2": return tenReward();
            case "api/Consecutiveluckydraws/attend": return tenAttend();
            case "api/consecutiveluckydraws/extractV2": return tenExtract();
            case "api/activity.Giftbag/index": return giftIndex();
            case "api/activity.Giftbag/list": return giftTasks();
            case "api/activity.Giftbag/attend": return giftFlag("open", null, "活动已开启");
            case "api/activity.Giftbag/receive": return giftFlag("received", "open", "任务已领取");
            case "api/hourredenvelopes/hour": return carveUp();
            case "api/hourredenvelopes/drawlottery": return carveDraw();
            case "api/fragmenthouraward.Good/category": return hourCategory();
            case "api/fragmenthouraward.Good/list": return arr(hourRows(r.s("time")));
            case "api/fragmenthouraward.Good/mylist": return arr(hourRows(r.s("time")).filter(x -> i(x, "lottery_number_size") > 0));
            case "api/fragmenthouraward.Good/lotteryinfo": return hourInfo(r.s("time"));
            case "api/fragmenthouraward.Good/lottery": return hourDraw(r.s("good_id"));
            case "api/fragmenthouraward.Good/history": return page(r, hourHistory(), 10, "items");
            case "api/lottery/index": return lotteryIndex(r.s("date").isEmpty() ? today() : r.s("date"));
            case "api/lottery/history": return o("list", arr(Stream.iterate(LocalDate.now(), x -> x.minusDays(1)).limit(7).map(x -> lotteryIndex(x.toString()))
                    .map(x -> o("date", s(x, "date"), "date_number", s(x, "date_number"), "status", i(x, "status"), "status_text", i(x, "status") == 2 ? "已开奖" : "待开奖",
                            "number_text", "今晚" + i(ob(d, "reward"), "draw_hour") + ":00开奖", "number", x.get("lotteryNumber")))));
            case "api/team/index": return teamIndex();
            // 广告与统计：广告按广告位从 data.json "ads" 发出，只发 App 能展示的网络的（见 serve）
            case "api/common/ad": return orSilent(serve(r, r.s("pos"), -1));
            case "api/common/adAll": return adAll(r);
            case "api/common/splashad": return o("splash", orSilent(serve(r, "splash", -1)));
            case "api/tuia/info":
            case "api/tuia/action":
            case "api/tuia/url": throw new Fail(403, "暂无广告");
            case "api/video/fragment": return join(joined(r), 3, r);
            case "api/video/fragmentGood": return join(joined(r), 2, r);
            case "api/video/qcoin": return join(joined(r), 6, r);
            case "api/video/rewardedTask": return join(joined(r), 1, r);
            case "api/video/onlinedurationaward": return join(joined(r), 4, r);
            case "api/video/cdkey": return join(joined(r), 5, r);
            case "api/video/video": return serve(r, "video", -1);
            case "api/common/adevent": return adEvent(r);
            case "api/common/event":
                a(d, "events").add(o("event", r.s("event"), "param", r.s("param"), "time", now("yyyy-MM-dd HH:mm:ss")));
                return null;
            default: throw new Fail(404, "接口不存在：" + path);
        }
    }

    static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int k = a.size() - 1; k >= 0; k--) {
            out.add(a.get(k));
        }
        return out;
    }

    // ---- 签到、在线奖励、Q币打卡 ----

    JsonObject signInfo() {
        JsonObject s = ob(user, "sign");
        int c = streak(s, 7), cur = today().equals(s(s, "last")) ? c : c + 1;
        JsonArray list = arr(st(ob(d, "sign").getAsJsonArray("days")).map(x -> {
            JsonObject y = x.deepCopy();
            y.addProperty("is_complete", i(x, "day") <= c ? 1 : 0);
            y.addProperty("is_day", i(x, "day") == cur ? 1 : 0);
            return y;
        }));
        return o("task_id", s(ob(d, "sign"), "task_id"), "number", cur, "is_complete", c >= 7 ? 1 : 0, "list", list,
                "day_is_complete", today().equals(s(s, "last")) ? 1 : 0, "luckydraw_number_used", i(day(), "boxes_opened"));
    }

    /** The cards today's sign-in awarded (one group), or none before it. */
    JsonArray signLastLog() {
        JsonObject s = ob(user, "sign");
        JsonArray out = new JsonArray();
        if (today().equals(s(s, "last")) && s.has("cards")) {
            out.add(s.get("cards"));
        }
        return out;
    }

    int online() {
        return (int) (System.currentTimeMillis() / 1000 - day().get("online_since").getAsLong());
    }

    JsonArray onlineList() {
        int online = online();
        JsonArray list = ob(d, "online").getAsJsonArray("list"), out = new JsonArray();
        for (int k = 0; k < list.size(); k++) {
            JsonObject y = list.get(k).getAsJsonObject().deepCopy();
            y.addProperty("unique", "OL" + k);
            y.addProperty("is_allow", online >= i(y, "online_duration") ? 1 : 0);
            y.addProperty("is_complete", a(day(), "online_done").contains(y.get("unique")) ? 1 : 0);
            out.add(y);
        }
        return out;
    }

    JsonObject onlineIndex() {
        JsonArray list = onlineList();
        int online = online();
        return o("online_duration", online, "list", list,
                "day_is_complete", st(list).allMatch(x -> i(x, "is_complete") == 1) ? 1 : 0,
                // the next reward not yet claimed, and the time until it can be (0: claim it now)
                "unique", st(list).filter(x -> i(x, "is_complete") == 0).map(x -> s(x, "unique")).findFirst().orElse(""),
                "countdown", st(list).filter(x -> i(x, "is_complete") == 0).mapToInt(x -> Math.max(0, i(x, "online_duration") - online)).findFirst().orElse(0));
    }

    JsonArray onlineLottery(String unique) {
        JsonObject x = find(onlineList(), "unique", unique, "在线奖励不存在");
        if (i(x, "is_allow") == 0) {
            throw new Fail(400, "在线时长还不够哦");
        }
        if (i(x, "is_complete") == 1) {
            throw new Fail(400, "该奖励已领取");
        }
        a(day(), "online_done").add(unique);
        add(user, "luckydraw_number", i(x, "reward"));
        JsonArray out = new JsonArray();
        out.add(o("title", "获得" + s(x, "mark")));
        return out;
    }

    JsonObject qqcoinsIndex() {
        JsonObject q = ob(d, "qqcoins"), u = ob(user, "qq");
        int curr = i(day(), "qq_taps");
        return o("task_id", s(q, "task_id"), "number", curr + 1, "day", i(u, "count"), "total_day", i(q, "total_day"),
                "total_number", i(q, "total_number"), "curr_number", curr, "is_complete", i(u, "count") >= i(q, "total_day") ? 1 : 0,
                "day_is_complete", today().equals(s(u, "last")) ? 1 : 0, "receive_uri", s(q, "receive_uri"),
                "award_text", s(q, "award_text"), "award_image", s(q, "award_image"), "broadcasts", d.get("broadcasts"), "picPath", "");
    }

    JsonObject qqcions() {
        JsonObject q = ob(d, "qqcions").deepCopy();
        boolean open = i(ob(user, "qq"), "count") < i(ob(d, "qqcoins"), "total_day");
        q.addProperty("is_allow", open ? 1 : 0);
        q.addProperty("number", i(ob(d, "qqcoins"), "total_day") - i(ob(user, "qq"), "count"));
        return q;
    }

    void qqTap() {
        JsonObject q = ob(d, "qqcoins"), u = ob(user, "qq");
        if (i(u, "count") >= i(q, "total_day")) {
            throw new Fail(400, "已集齐，请领取奖励");
        }
        if (today().equals(s(u, "last"))) {
            throw new Fail(400, "今日已完成，明日继续哦");
        }
        if (add(day(), "qq_taps", 1) >= i(q, "total_number")) {
            add(u, "count", 1);
            u.addProperty("last", today());
        }
    }

    /** The newest version in the data (update is 1 when the app's own version, sent as version, is older) and the splash ad. */
    JsonObject version(Req r) {
        String mine = r.s("version");
        JsonObject v = ob(d, "version").deepCopy();
        v.add("splash", serve(r, "splash", 0));
        String[] a = mine.split("\\."), b = s(v, "version").split("\\.");
        int cmp = 0;
        for (int k = 0; k < Math.max(a.length, b.length) && cmp == 0 && !mine.isEmpty(); k++) {
            cmp = Integer.compare(part(b, k), part(a, k));
        }
        v.addProperty("update", cmp > 0 ? 1 : 0);
        return v;
    }

    static int part(String[] version, int k) {
        return k < version.length ? Integer.parseInt("0" + version[k].replaceAll("\\D", "")) : 0;
    }

    /** All page addresses, or only those named in pages (comma-separated). */
    JsonObject pages(String which) {
        JsonObject all = ob(d, "pages");
        if (which.isEmpty()) {
            return all;
        }
        JsonObject out = new JsonObject();
        for (String k : which.split(",")) {
            if (!all.has(k.trim())) {
                throw new Fail(404, "页面不存在：" + k);
            }
            out.add(k.trim(), all.get(k.trim()));
        }
        return out;
    }

    // ---- 商品 ----

    JsonObject search(Req r) {
        String kw = r.s("keyword").isEmpty() ? r.s("keywork") : r.s("keyword");
        JsonArray found = rows(g -> s(g, "name").contains(kw) || g.get("tags").toString().contains(kw));
        // The home box (keywork, HomeTabBean rows) also gets the banner of each category the term names.
        if (r.p.containsKey("keywork")) {
            JsonArray all = arr(st(d.getAsJsonArray("categorys")).filter(c -> s(c, "name").contains(kw))
                    .map(c -> o("id", s(c, "id"), "banner_picture", s(c, "banner_picture"), "banner_uri", s(c, "banner_uri"))));
            all.addAll(found);
            found = all;
        }
        return page(r, found, 10, "list");
    }

    /** The user's codes (status 1), then one "待获取" slot (status 0) for each draw left today. */
    JsonArray coupons(String goodId) {
        JsonArray out = arr(StreamSupport.stream(codes(goodId).spliterator(), false).map(c -> o("lottery_number", c.getAsString(), "status", 1)));
        for (int k = i(ob(day(), "draws"), goodId); k < i(ob(d, "lottery"), "daily_per_good"); k++) {
            out.add(o("lottery_number", "", "status", 0));
        }
        return out;
    }

    JsonObject progress(String goodId) {
        JsonArray steps = new JsonArray();
        for (int k = 1; k <= 5; k++) {
            steps.add(k * 2);
        }
        return o("progress", Math.min(100, codes(goodId).size() * 10), "list", steps);
    }

    JsonObject goodInfo(String id) {
        JsonObject g = good(id).deepCopy();
        g.addProperty("picture_small", s(g, "picture"));
        g.addProperty("attend_number", row(good(id)).get("attend_number").getAsString());
        g.addProperty("lottery_number", codes(id).size());
        g.addProperty("status", 1);
        g.add("attend_number_avatar", arr(st(d.getAsJsonArray("team_members")).map(m -> m.get("avatar"))));
        int draws = i(ob(day(), "draws"), id);
        return o("good", g, "is_collect", a(user, "favourites").contains(g.get("id")) ? 1 : 0, "teams_size", 0, "teams", new JsonArray(),
                "coupons", coupons(id), "my_coupon_number", codes(id).size(), "progress", progress(id), "todayNumber", draws,
                "lottery_attend_number", codes(id).size(), "btn_text", draws < i(ob(d, "lottery"), "daily_per_good") ? "抽取幸运码" : "今日已抽完",
                "is_video", 0);
    }

    JsonObject related(Req r) {
        JsonObject g = good(r.s("good_id"));
        String cat = s(g, "category_id");
        JsonArray all = rows(x -> s(x, "category_id").equals(cat) && x != g);
        all.addAll(rows(x -> !s(x, "category_id").equals(cat)));
        return page(r, all, 10, "list");
    }

    JsonObject collect(String id) {
        JsonArray fav = a(user, "favourites");
        JsonElement key = good(id).get("id");
        if (!fav.remove(key)) {
            fav.add(key);
        }
        return o("is_collect", fav.contains(key) ? 1 : 0);
    }

    JsonObject goodLottery(String id) {
        JsonObject g = good(id), lot = ob(d, "lottery");
        int limit = i(lot, "daily_per_good");
        if (i(ob(day(), "draws"), id) >= limit) {
            throw new Fail(400, "今日该商品的抽奖次数已用完");
        }
        String c = code();
        codes(id).add(c);
        int used = add(ob(day(), "draws"), id, 1);
        JsonObject ten = ob(user, "ten");
        if (i(ten, "open") == 1 && add(day(), "ten_draws", 1) == i(ob(d, "ten"), "day_total_number") && i(ten, "extracted") == 0) {
            int max = i(ob(d, "ten"), "max_day");
            ten.addProperty("count", Math.min(max, (i(ten, "count") >= max ? max : streak(ten, max)) + 1));
            ten.addProperty("last", today());
        }
        JsonArray goods = d.getAsJsonArray("goods");
        int at = 0;
        while (goods.get(at) != g) {
            at++;
        }
        JsonObject next = goods.get((at + 1) % goods.size()).getAsJsonObject();
        return o("curr_surplus_lottery_quantity", limit - used, "curr_good_lottery_quantity", codes(id).size(),
                "related_good_id", s(next, "id"), "is_complete", 0, "progress", progress(id), "lottery_number", c,
                "is_video", 0, "is_consecutive_alert", 0, "is_first_consecutive_alert", 0);
    }

    JsonObject myLottery(String id) {
        good(id);
        JsonArray teams = new JsonArray();
        JsonArray mine = arr(StreamSupport.stream(codes(id).spliterator(), false));
        teams.add(o("nick_name", s(user, "nick_name"), "avatar", s(user, "avatar"), "coupons", mine));
        st(d.getAsJsonArray("team_members")).limit(3).forEach(teams::add);
        JsonObject lot = ob(d, "lottery");
        return o("is_complete", 0, "lucky_countdown", secondsTo(i(lot, "draw_hour")), "team_coupon_size",
                st(teams).mapToInt(t -> t.getAsJsonArray("coupons").size()).sum(), "team_surplu_member_number", 5 - teams.size(),
                "lottery_time_desc", s(lot, "lottery_time_desc"), "rule_text", s(lot, "rule_text"), "teams", teams, "coupons", coupons(id));
    }

    // ---- 盲盒 ----

    int boxSurplus() {
        return i(ob(d, "blindbox"), "daily") - i(day(), "box_used");
    }

    JsonObject boxIndex() {
        JsonObject b = ob(d, "blindbox");
        JsonArray list = arr(st(b.getAsJsonArray("prizes")).map(p -> {
            int pr = st(a(user, "box_awards")).filter(x -> s(x, "title").equals(s(p, "title"))).mapToInt(x -> i(x, "progress")).findFirst().orElse(0);
            return o("status", pr >= 100 ? 1 : 0, "title", s(p, "title"), "picture", s(p, "picture"), "progress", pr,
                    "progress_text", "已集" + pr + "%", "images", p.get("images"));
        }));
        return o("task", o("task_id", s(b, "task_id"), "task_type", 4, "sub_type", 0, "task_name", s(b, "task_name"),
                "number", i(day(), "box_used") + 1, "is_completed", boxSurplus() <= 0 ? 1 : 0, "is_open", 1),
                "list", list, "surplus_number", boxSurplus());
    }

    JsonObject boxOpen() {
        if (boxSurplus() <= 0) {
            throw new Fail(400, "今日次数已用完，明日继续哦");
        }
        JsonObject b = ob(d, "blindbox");
        JsonArray prizes = b.getAsJsonArray("prizes"), awards = a(user, "box_awards");
        JsonObject p = prizes.get(add(user, "boxes_opened", 1) % prizes.size()).getAsJsonObject();
        JsonObject w = st(awards).filter(x -> s(x, "title").equals(s(p, "title"))).findFirst().orElseGet(() -> {
            JsonObject x = o("price", s(p, "price"), "picture", s(p, "picture"), "title", s(p, "title"), "progress", 0);
            awards.add(x);
            return x;
        });
        int step = i(b, "step"), pr = Math.min(100, i(w, "progress") + step);
        w.addProperty("progress", pr);
        w.addProperty("progress_text", String.valueOf(pr)); // the app adds "%", and "+" to add_progress
        w.addProperty("add_progress", String.valueOf(step));
        w.addProperty("date", today());
        w.addProperty("url", pr >= 100 ? s(b, "claim_url") : "");
        add(day(), "box_used", 1);
        return w;
    }

    JsonObject dayAttendLog(String requestId) {
        JsonObject req = requests.get(requestId);
        if (req == null || !req.has("box")) {
            throw new Fail(404, "开盒记录不存在");
        }
        JsonArray list = new JsonArray();
        list.add(req.get("box"));
        return o("list", list, "surplus_number", boxSurplus());
    }

    // ---- 徽章 ----

    JsonObject badges() {
        return ob(user, "fragments");
    }

    JsonObject debrisInfo() {
        JsonObject f = badges();
        return o("gold", i(f, "gold"), "silver", i(f, "silver"), "bronze", i(f, "bronze"), "luckydraw_number", i(user, "luckydraw_number"),
                "free_exchange_number", i(user, "free_exchange_number"), "is_luckyvalue", 1, "use_luckyvalue", 0,
                "luckyvalue", i(user, "luckyvalue"), "luckyvalue_desc", "幸运值满100必得金徽章", "show_integral", 1,
                "no_show_ad", i(user, "no_show_ad"), "show_integral_text", "积分中心暂未开放");
    }

    JsonArray treasureBox() {
        if (i(user, "luckydraw_number") <= 0) {
            throw new Fail(400, "暂无开箱次数，签到可获得");
        }
        add(user, "luckydraw_number", -1);
        add(day(), "boxes_opened", 1);
        JsonArray all = d.getAsJsonArray("treasure_prizes");
        JsonObject prize = all.get(add(user, "treasure_opened", 1) % all.size()).getAsJsonObject();
        add(badges(), s(prize, "name"), Integer.parseInt(s(prize, "value")));
        add(user, "luckyvalue", 5);
        JsonArray out = new JsonArray();
        out.add(prize);
        return out;
    }

    /** The exchange items with status from the badge balance: 0 short, 1 exchangeable, 2 prize waiting. */
    Stream<JsonObject> exchangeItems() {
        JsonObject pending = ob(user, "awards");
        return st(d.getAsJsonArray("exchange_items")).map(x -> {
            JsonObject y = x.deepCopy();
            String aw = pending.keySet().stream().filter(k -> s(pending.getAsJsonObject(k), "item").equals(s(x, "id"))
                    && i(pending.getAsJsonObject(k), "award_status") == 0).findFirst().orElse("");
            y.addProperty("award_id", aw);
            y.addProperty("award_status", aw.isEmpty() ? 1 : 0);
            y.addProperty("status", !aw.isEmpty() ? 2 : i(badges(), BADGES[i(x, "fragment_type")]) >= i(x, "fragment_number") ? 1 : 0);
            return y;
        });
    }

    static boolean matches(JsonObject x, Req r) {
        String cat = r.s("category_id"), type = r.s("type_id"), kw = r.s("keywork");
        return (cat.isEmpty() || "0".equals(cat) || s(x, "category_id").equals(cat))
                && (type.isEmpty() || "0".equals(type) || s(x, "fragment_type").equals(type))
                && s(x, "name").contains(kw);
    }

    JsonObject exchange(String id) {
        JsonObject x = find(arr(exchangeItems()), "id", id, "兑换的商品不存在");
        if (i(x, "status") == 2) {
            throw new Fail(400, "该奖品待领取，请先领取");
        }
        if (i(x, "status") == 0) {
            throw new Fail(400, "您的徽章不足，快去收集吧");
        }
        add(badges(), BADGES[i(x, "fragment_type")], -i(x, "fragment_number"));
        String awardId = "AW" + (++seq);
        int way = i(x, "award_way");
        ob(user, "awards").add(awardId, o("item", id, "award_status", way == 1 ? 1 : 0));
        return o("award_id", awardId, "award_way", way, "award_pictureList", x.get("award_pictureList"),
                "award_uri", s(x, "award_uri"), "award_status", way == 1 ? 1 : 0);
    }

    JsonElement award(String id) {
        JsonObject aw = ob(user, "awards").getAsJsonObject(id);
        if (aw == null) {
            throw new Fail(404, "奖品不存在");
        }
        if (i(aw, "award_status") == 1) {
            throw new Fail(400, "奖品已领取");
        }
        aw.addProperty("award_status", 1);
        return null;
    }

    // ---- 积分中心 ----

    JsonObject pointsMyinfo() {
        JsonObject r = o("integral", i(user, "integral"), "change_integral", i(user, "integral_change"));
        user.addProperty("integral_change", 0);
        return r;
    }

    JsonElement receiveBubble(String id) {
        JsonObject b = find(ob(d, "points").getAsJsonArray("bubbles"), "id", id, "气泡不存在");
        if (a(day(), "bubbles").contains(b.get("id"))) {
            throw new Fail(400, "该气泡已领取");
        }
        a(day(), "bubbles").add(b.get("id"));
        points(i(b, "integral"), "领取气泡：" + s(b, "text"));
        return null;
    }

    /** Hour slots of the hour_sign task: index of the slot open now, -1 before the first. */
    static int hourSlot(JsonArray hours) {
        int h = LocalDateTime.now().getHour(), cur = -1;
        for (int k = 0; k < hours.size(); k++) {
            if (h >= hours.get(k).getAsInt()) {
                cur = k;
            }
        }
        return cur;
    }

    JsonObject pointsTask(JsonObject t) {
        JsonObject y = t.deepCopy();
        String type = s(t, "type");
        JsonArray list = new JsonArray();
        boolean complete;
        if ("sign".equals(type)) {
            JsonObject s = ob(user, "points_sign");
            JsonArray ints = t.getAsJsonArray("sign_integrals");
            boolean done = today().equals(s(s, "last"));
            int c = streak(s, ints.size()), cur = done ? c - 1 : c;
            for (int k = 0; k < ints.size(); k++) {
                list.add(o("is_sign", k < c ? 1 : 0, "integral", ints.get(k).getAsString(), "status", k < c ? 1 : k == cur ? 3 : 4, "text", "第" + (k + 1) + "天"));
            }
            complete = done;
            y.addProperty("sign_index", Math.max(0, cur));
            y.addProperty("today_is_sign", done ? 1 : 0);
            y.addProperty("integral", ints.get(Math.max(0, cur)).getAsInt());
        } else if ("hour_sign".equals(type)) {
            JsonArray hours = t.getAsJsonArray("hours"), signed = a(day(), "hour_signs");
            int cur = hourSlot(hours);
            for (int k = 0; k < hours.size(); k++) {
                int status = signed.contains(hours.get(k)) ? 1 : k == cur ? 3 : k < cur ? 2 : 4;
                list.add(o("is_sign", status == 1 ? 1 : 0, "integral", "+" + i(t, "integral"), "status", status, "text", String.format("%02d:00", hours.get(k).getAsInt())));
            }
            complete = cur < 0 || signed.contains(hours.get(cur));
            y.addProperty("sign_index", Math.max(0, cur));
        } else {
            int n = i(ob(day(), "points_tasks"), s(t, "task_id"));
            complete = n >= i(t, "limit");
            y.addProperty("desc", "今日 " + n + "/" + i(t, "limit"));
            y.addProperty("number", n + 1);
        }
        y.add("sign_list", list);
        y.addProperty("is_complete", complete ? 1 : 0);
        y.addProperty("is_open", 1);
        if (complete) {
            y.addProperty("btn_text", s(t, "done_text"));
        }
        return y;
    }

    void doPointsTask(JsonObject t) {
        String type = s(t, "type");
        if ("sign".equals(type)) {
            JsonArray ints = t.getAsJsonArray("sign_integrals");
            int c = mark(ob(user, "points_sign"), ints.size(), "今天已经签到过了");
            points(ints.get(c - 1).getAsInt(), "每日签到第" + c + "天");
        } else if ("hour_sign".equals(type)) {
            JsonArray hours = t.getAsJsonArray("hours"), signed = a(day(), "hour_signs");
            int cur = hourSlot(hours);
            if (cur < 0) {
                throw new Fail(400, "打卡时段还没开始");
            }
            if (signed.contains(hours.get(cur))) {
                throw new Fail(400, "本时段已打卡，下个时段再来");
            }
            signed.add(hours.get(cur));
            points(i(t, "integral"), String.format("%02d:00 整点打卡", hours.get(cur).getAsInt()));
        } else {
            if (i(ob(day(), "points_tasks"), s(t, "task_id")) >= i(t, "limit")) {
                throw new Fail(400, "今日任务已完成");
            }
            add(ob(day(), "points_tasks"), s(t, "task_id"), 1);
            points(i(t, "integral"), s(t, "title"));
        }
    }

    JsonObject pointsList() {
        JsonObject p = ob(d, "points");
        int surplus = i(p, "daily_exchange") - i(day(), "exchanges");
        return o("integral", i(user, "integral"), "surplus", surplus, "list", arr(st(p.getAsJsonArray("exchange")).map(x ->
                o("type", s(x, "type"), "name", s(x, "name"), "integral", i(x, "integral"),
                        "is_can_exchange", surplus > 0 && i(user, "integral") >= i(x, "integral") ? 1 : 0))));
    }

    JsonArray pointsExchange(String type) {
        JsonObject p = ob(d, "points"), x = find(p.getAsJsonArray("exchange"), "type", type, "兑换项不存在");
        if (i(day(), "exchanges") >= i(p, "daily_exchange")) {
            throw new Fail(400, "今日兑换次数已用完");
        }
        if (i(user, "integral") < i(x, "integral")) {
            throw new Fail(400, "积分不足");
        }
        add(day(), "exchanges", 1);
        points(-i(x, "integral"), "兑换" + s(x, "name"));
        add(badges(), type, 1);
        JsonArray out = new JsonArray();
        out.add(o("name", type, "value", "1", "title", s(x, "name")));
        return out;
    }

    JsonObject universalIndex() {
        JsonObject u = ob(d, "universal"), done = ob(user, "universal");
        JsonArray list = arr(st(u.getAsJsonArray("list")).map(t -> {
            int n = i(done, s(t, "task_id")), total = i(t, "total_number");
            return o("task_id", s(t, "task_id"), "task_name", s(t, "task_name"), "completed_number", n, "total_number", total,
                    "number", n + 1, "is_open", 1, "is_completed", n >= total ? 1 : 0, "progress_curr", n, "progress_total", total,
                    "task_type", i(t, "task_type"), "sub_type", i(t, "sub_type"));
        }));
        int complete = (int) st(list).filter(x -> i(x, "is_completed") == 1).count();
        return o("list", list, "title", s(u, "title"), "desc", s(u, "desc"), "name", s(u, "name"),
                "ratio", complete * 100 / list.size() + "%", "surplus_number", list.size() - complete,
                "completed_task_number", complete, "top_desc", s(u, "top_desc"), "is_completed", complete == list.size() ? 1 : 0);
    }

    JsonElement universalReceive() {
        if (i(universalIndex(), "is_completed") == 0) {
            throw new Fail(400, "任务还没有全部完成");
        }
        if (i(user, "universal_received") == 1) {
            throw new Fail(400, "奖励已领取");
        }
        user.addProperty("universal_received", 1);
        return null;
    }

    // ---- 任务：按 task_id 找到所属活动并记下完成 ----

    JsonObject taskGetInfo(String id) {
        JsonObject req = o("task_id", id);
        int inside = 0, sdk = 0;
        JsonObject t;
        if (id.equals(s(ob(d, "sign"), "task_id"))) {
            int c = mark(ob(user, "sign"), 7, "今日已签到，明日继续哦");
            int reward = i(ob(d, "sign").getAsJsonArray("days").get(c - 1).getAsJsonObject(), "reward");
            add(user, "luckydraw_number", reward);
            req.addProperty("reward", reward);
            JsonArray cards = d.getAsJsonArray("signlastlog").get(0).getAsJsonArray();
            st(cards).forEach(x -> add(badges(), s(x, "name"), Integer.parseInt(s(x, "value"))));
            ob(user, "sign").add("cards", cards);
        } else if (id.equals(s(ob(d, "qqcoins"), "task_id"))) {
            qqTap();
        } else if (id.equals(s(ob(d, "blindbox"), "task_id"))) {
            req.add("box", boxOpen());
            inside = 4;
        } else if ((t = st(ob(d, "points").getAsJsonArray("tasks")).filter(x -> s(x, "task_id").equals(id)).findFirst().orElse(null)) != null) {
            inside = i(t, "inside_type");
            sdk = i(t, "is_sdk_task");
            if (sdk == 1) {
                req.add("video_task", t);
            } else {
                doPointsTask(t);
            }
        } else if ((t = st(ob(d, "universal").getAsJsonArray("list")).filter(x -> s(x, "task_id").equals(id)).findFirst().orElse(null)) != null) {
            if (i(ob(user, "universal"), id) >= i(t, "total_number")) {
                throw new Fail(400, "该任务已完成");
            }
            add(ob(user, "universal"), id, 1);
            inside = 3;
        } else if ((t = st(ob(d, "giftbag").getAsJsonArray("tasks")).filter(x -> s(x, "task_id").equals(id)).findFirst().orElse(null)) != null) {
            JsonObject g = ob(user, "gift");
            if (i(g, "received") == 0) {
                throw new Fail(400, "请先领取任务");
            }
            if (i(ob(g, "progress"), id) >= i(t, "progress_total")) {
                throw new Fail(400, "该任务已完成");
            }
            add(ob(g, "progress"), id, 1);
        } else {
            throw new Fail(404, "任务不存在");
        }
        String rid = "TR" + (++seq);
        requests.put(rid, req);
        return o("user_id", s(user, "id"), "task_request_id", rid, "external_task_id", "", "task_server_uri", "",
                "inside_type", inside, "task_kd", "", "is_sdk_task", sdk);
    }

    JsonObject taskComplete(String rid) {
        JsonObject req = requests.get(rid);
        if (req == null) {
            throw new Fail(404, "任务记录不存在");
        }
        if (req.has("completed")) {
            throw new Fail(400, "奖励已领取");
        }
        // An SDK task is done by a reward video, so it counts only once that video was verified.
        if (req.has("video_task")) {
            if (i(req, "verified") == 0) {
                throw new Fail(400, "视频未看完，任务没有完成");
            }
            doPointsTask(req.getAsJsonObject("video_task"));
        }
        req.addProperty("completed", 1);
        return o("diamond", String.valueOf(i(req, "reward")));
    }

    // ---- 广告：每个广告位在 data.json "ads" 里列出各网络的广告，依次轮换 ----

    /** The ads of position pos from the networks the app says it renders (its AD<adsense> headers). */
    JsonArray offered(Req r, String pos) {
        JsonObject all = ob(d, "ads");
        return !all.has(pos) ? new JsonArray() : arr(st(all.getAsJsonArray(pos))
                .filter(x -> r.s("ad" + s(x, "advert_adsense").toLowerCase()).equals("1")));
    }

    /**
     * The at-th ad offered for pos; at -1 means the one after the ad prevUnique names (the first
     * without it), as the app asks again after an ad failed. Null when none is offered. Every ad
     * served gets its own unique and request_id and is kept with what the app reports about it.
     */
    JsonObject serve(Req r, String pos, int at) {
        JsonArray all = offered(r, pos);
        if (all.size() == 0) {
            return null;
        }
        JsonObject prev = ads.get(r.s("prevUnique"));
        at = at >= 0 ? at : prev != null && s(prev, "pos").equals(pos) ? (i(prev, "at") + 1) % all.size() : 0;
        JsonObject x = all.get(at).getAsJsonObject();
        String unique = "AD" + (++seq);
        JsonObject ad = o("advert_adsense", s(x, "advert_adsense"), "advert_type", i(x, "advert_type"), "unique", unique,
                "advert_unique", s(x, "advert_unique"), "request_id", "RQ" + seq, "join_type", 0, "join_type_id", 0,
                "sub_advert_adsense_id", 0, "sub_advert_unique", "", "fields", x.has("fields") ? x.get("fields").toString() : "",
                "extra", "", "cache_number", 5);
        ads.put(unique, o("pos", pos, "at", at, "ad", ad));
        return ad.deepCopy();
    }

    static JsonObject orSilent(JsonObject ad) {
        if (ad == null) {
            throw new Fail(403, "暂无广告");
        }
        return ad;
    }

    JsonArray adAll(Req r) {
        JsonArray out = new JsonArray();
        for (int k = 0; k < offered(r, r.s("pos")).size(); k++) {
            out.add(serve(r, r.s("pos"), k));
        }
        return out;
    }

    JsonObject typedVideo(Req r) {
        JsonObject ad = serve(r, "video", -1);
        if (ad == null) {
            throw new Fail(400, "暂无可播放的视频，请稍后再试");
        }
        return ad;
    }

    /** The served ad whose request_id the app sends to join it. */
    JsonObject joined(Req r) {
        return ads.values().stream().map(x -> x.getAsJsonObject("ad")).filter(x -> s(x, "request_id").equals(r.s("request_id")))
                .findFirst().orElseThrow(() -> new Fail(404, "广告请求不存在"));
    }

    /**
     * Ties a reward video to what its reward is for, by join_type: 1 a task request, 2 a goods
     * item, 3 the free badge, 4 the online reward now due, 5 a cdkey type, 6 a started Q-coin task.
     */
    JsonObject join(JsonObject ad, int type, Req r) {
        String target = type == 1 ? r.s("join_type_id") : type == 2 ? r.s("good_id") : type == 3 ? s(user, "id")
                : type == 4 ? s(onlineIndex(), "unique") : type == 5 ? r.s("type") : r.s("task_log_id");
        if (target.isEmpty() || type == 1 && !requests.containsKey(target) || type == 6 && !qcoinStarted.containsKey(target)) {
            throw new Fail(400, type == 4 ? "暂无可领取的在线奖励" : "没有可领取奖励的任务");
        }
        JsonObject rec = ads.get(s(ad, "unique"));
        rec.addProperty("target", target);
        ad = rec.getAsJsonObject("ad");
        ad.addProperty("join_type", type);
        ad.addProperty("join_type_id", ++seq);
        return ad.deepCopy();
    }

    /**
     * An ad event the app reports. A reward video's "rdcompleted" asks for its reward to be
     * verified: only once, for a joined video, and for goods only while draws are left today; a
     * verified fragment video earns one draw.
     */
    JsonElement adEvent(Req r) {
        JsonObject rec = ads.get(r.s("unique"));
        if (rec == null) {
            throw new Fail(404, "广告不存在");
        }
        a(d, "ad_events").add(o("unique", r.s("unique"), "pos", s(rec, "pos"), "event", r.s("event"), "message", r.s("message")));
        add(ob(rec, "events"), r.s("event"), 1);
        if (r.s("event").equals("rdcompleted")) {
            int type = i(rec.getAsJsonObject("ad"), "join_type");
            if (type == 0) {
                throw new Fail(400, "没有可领取的奖励");
            }
            if (i(ob(rec, "events"), "rdcompleted") > 1) {
                throw new Fail(400, "该视频的奖励已发放");
            }
            if (type == 2 && i(ob(day(), "draws"), s(rec, "target")) >= i(ob(d, "lottery"), "daily_per_good")) {
                throw new Fail(400, "今日该商品的抽奖次数已用完，本次没有获得奖励");
            }
            if (type == 1) {
                requests.get(s(rec, "target")).addProperty("verified", 1);
            }
            if (type == 3) {
                add(user, "luckydraw_number", 1);
            }
        }
        return null;
    }

    // ---- Q币 ----

    JsonObject qcoinTask(JsonObject t) {
        JsonObject ts = ob(ob(ob(user, "qcoin"), "tasks"), s(t, "id"));
        long wait = ts.has("next_at") ? ts.get("next_at").getAsLong() - System.currentTimeMillis() / 1000 : 0;
        boolean dayDone = i(ob(day(), "qcoin_done"), s(t, "id")) >= i(t, "daily");
        return o("id", s(t, "id"), "title", s(t, "title"), "desc", s(t, "desc"), "btn", dayDone ? "明日再来" : s(t, "btn"),
                "icon", s(t, "icon"), "diamond", s(t, "diamond"), "task_type", i(t, "task_type"),
                "status", !dayDone && wait <= 0 ? 1 : 0, "is_day_complete", dayDone ? 1 : 0, "countdown", dayDone ? 0 : Math.max(0, wait));
    }

    JsonObject qcoinStart(String id) {
        JsonObject t = find(ob(d, "qcoin").getAsJsonArray("tasks"), "id", id, "任务不存在");
        JsonObject view = qcoinTask(t);
        if (i(view, "status") != 1) {
            throw new Fail(400, i(view, "is_day_complete") == 1 ? "今日任务已完成，明天再来吧" : "任务冷却中，请稍后再来");
        }
        String logId = "QL" + (++seq);
        qcoinStarted.put(logId, o("task", id, "at", System.currentTimeMillis() / 1000));
        return o("id", logId, "user_id", s(user, "id"), "apkid", s(t, "apkid"), "url", s(t, "url"),
                "number", i(ob(day(), "qcoin_done"), id) + 1, "time", i(t, "time"), "oaid", "");
    }

    JsonElement qcoinCredit(String logId) {
        JsonObject started = qcoinStarted.remove(logId);
        if (started == null) {
            throw new Fail(404, "任务记录不存在");
        }
        JsonObject t = find(ob(d, "qcoin").getAsJsonArray("tasks"), "id", s(started, "task"), "任务不存在"), q = ob(user, "qcoin");
        int dia = Integer.parseInt(s(t, "diamond"));
        add(q, "diamond", dia);
        add(ob(day(), "qcoin_done"), s(t, "id"), 1);
        ob(ob(q, "tasks"), s(t, "id")).addProperty("next_at", System.currentTimeMillis() / 1000 + i(t, "cooldown"));
        a(q, "logs_diamond").add(o("value", "+" + dia, "time", now("yyyy-MM-dd HH:mm"), "desc", s(t, "title")));
        q.add("alert", o("type", "DiamondObtain", "title", "任务完成", "desc", "获得" + dia + "钻石", "value", String.valueOf(dia)));
        return null;
    }

    /** Tasks whose page was kept open long enough (time seconds, 0 = on return) are credited on the next wallet call. */
    JsonObject wallet() {
        long now = System.currentTimeMillis() / 1000;
        for (String logId : new HashSet<>(qcoinStarted.keySet())) {
            JsonObject started = qcoinStarted.get(logId);
            int time = i(find(ob(d, "qcoin").getAsJsonArray("tasks"), "id", s(started, "task"), "任务不存在"), "time");
            if (time >= 0 && now - started.get("at").getAsLong() >= time) {
                qcoinCredit(logId);
            }
        }
        JsonObject q = ob(user, "qcoin");
        JsonObject w = o("diamond", i(q, "diamond"), "qcoin", i(q, "qcoin"), "rate", i(ob(d, "qcoin"), "rate"), "qq", s(q, "qq"),
                "is_qq", s(q, "qq").isEmpty() ? 0 : 1, "is_change_qq", 1);
        if (q.has("alert")) {
            w.add("alert", q.remove("alert"));
        }
        return w;
    }

    JsonElement bindQq(String qq) {
        if (!qq.matches("[1-9][0-9]{4,10}")) {
            throw new Fail(400, "请输入正确的QQ号");
        }
        JsonObject q = ob(user, "qcoin");
        q.addProperty("qq", qq);
        return null;
    }

    // ---- 我的、登录 ----

    JsonObject userInfo(String token) {
        JsonObject r = ob(d, "profile").deepCopy();
        boolean in = token != null && tokens.contains(token);
        if (in) {
            r.addProperty("nick_name", s(user, "nick_name"));
            r.addProperty("avatar", s(user, "avatar"));
            r.addProperty("desc", "已连续签到" + streak(ob(user, "sign"), 7) + "天");
        } else {
            ob(d, "guest").entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        }
        r.addProperty("is_activate", in ? 1 : 0);
        r.addProperty("no_show_ad", i(user, "no_show_ad"));
        r.add("banners", ob(d, "banners").get("mine"));
        return r;
    }

    JsonObject login(String code) {
        if (code.isEmpty()) {
            throw new Fail(400, "微信授权失败，请重试");
        }
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return o("token", token);
    }

    // ---- 连续抽奖、新人礼包、整点红包 ----

    JsonObject tenReward() {
        JsonObject t = ob(d, "ten"), u = ob(user, "ten");
        int max = i(t, "max_day"), c = i(u, "extracted") == 0 && i(u, "count") >= max ? max : streak(u, max);
        boolean free = c >= max && i(u, "extracted") == 0;
        JsonArray list = new JsonArray();
        for (int k = 1; k <= max; k++) {
            list.add(o("day", k, "type", k == max ? 2 : 1, "status", k <= c ? 1 : 0));
        }
        return o("top_text", s(t, "top_text"), "status", free ? 1 : 0, "consecutive_day", c, "day_total_number", i(t, "day_total_number"),
                "day_curr_number", i(day(), "ten_draws"), "max_day", max, "list", list, "is_open", i(u, "open"),
                "good_name", s(t, "good_name"), "good_picture", s(t, "good_picture"), "consecutive_luckydraw_is_completed", c >= max ? 1 : 0,
                "giftbag_is_completed", i(giftIndex(), "is_completed"), "gain_url", i(u, "extracted") == 1 ? s(t, "gain_url") : "",
                "good_list", t.get("good_list"), "gains", t.get("gains"));
    }

    JsonElement tenAttend() {
        JsonObject u = ob(user, "ten");
        if (i(u, "open") == 1) {
            throw new Fail(400, "已参与活动");
        }
        u.addProperty("open", 1);
        u.addProperty("count", 0);
        return null;
    }

    JsonObject tenExtract() {
        if (i(tenReward(), "status") != 1) {
            throw new Fail(400, "连续抽奖天数还不够哦");
        }
        JsonObject t = ob(d, "ten");
        ob(user, "ten").addProperty("extracted", 1);
        return o("type", 2, "is_complete", 1, "good_id", s(t, "good_id"), "good_name", s(t, "good_name"),
                "good_picture", s(t, "good_picture"), "amount", s(t, "amount"), "url", s(t, "gain_url"));
    }

    JsonArray giftTasks() {
        JsonObject g = ob(user, "gift");
        JsonArray tasks = ob(d, "giftbag").getAsJsonArray("tasks"), out = new JsonArray();
        for (int k = 0; k < tasks.size(); k++) {
            JsonObject y = tasks.get(k).getAsJsonObject().deepCopy();
            int n = i(ob(g, "progress"), s(y, "task_id")), total = i(y, "progress_total");
            y.addProperty("is_open", i(g, "received"));
            y.addProperty("is_completed", n >= total ? 1 : 0);
            y.addProperty("progress_curr", n);
            y.addProperty("progress", n * 100 / total);
            y.addProperty("orderby", k);
            y.addProperty("is_bigger", k == tasks.size() - 1 ? 1 : 0);
            out.add(y);
        }
        return out;
    }

    JsonObject giftIndex() {
        JsonObject r = ob(d, "giftbag").deepCopy(), g = ob(user, "gift");
        JsonArray list = giftTasks();
        int done = (int) st(list).filter(x -> i(x, "is_completed") == 1).count();
        r.remove("tasks");
        r.add("list", list);
        r.addProperty("is_open", i(g, "open"));
        r.addProperty("progress_curr", done);
        r.addProperty("progress_total", list.size());
        r.addProperty("progress_index", done);
        r.addProperty("is_completed", done == list.size() ? 1 : 0);
        r.addProperty("giftbag_is_completed", done == list.size() ? 1 : 0);
        r.addProperty("is_show", 1);
        return r;
    }

    JsonElement giftFlag(String flag, String needs, String already) {
        JsonObject g = ob(user, "gift");
        if (needs != null && i(g, needs) == 0) {
            throw new Fail(400, "请先开启活动");
        }
        if (i(g, flag) == 1) {
            throw new Fail(400, already);
        }
        g.addProperty(flag, 1);
        return null;
    }

    JsonObject carveUp() {
        JsonObject c = ob(d, "carveup"), used = ob(day(), "carve");
        int h = LocalDateTime.now().getHour(), freq = i(c, "frequency"), mine = i(used, String.valueOf(h));
        float prev = ob(day(), "carve_amount").has(String.valueOf(h - 1)) ? ob(day(), "carve_amount").get(String.valueOf(h - 1)).getAsFloat() : 0;
        return o("currHour", String.format("%02d:00", h), "nextHour", String.format("%02d:00", (h + 1) % 24),
                "prevHour", String.format("%02d:00", (h + 23) % 24), "frequency", freq,
                "user", o("amount", user.get("carve_amount").getAsFloat(), "frequency", mine, "surplus", freq - mine),
                "prevHourAmount", prev, "prevHourStatus", prev > 0 ? 1 : 0, "people", i(c, "people") + LocalDateTime.now().getMinute() * 7,
                "amount", c.get("amount").getAsFloat(), "countdown", secondsTo(h + 1), "time", now("HH:mm"));
    }

    JsonObject carveDraw() {
        JsonObject c = ob(d, "carveup");
        String h = String.valueOf(LocalDateTime.now().getHour());
        if (i(ob(day(), "carve"), h) >= i(c, "frequency")) {
            throw new Fail(400, "本场次数已用完，下个整点再来");
        }
        add(ob(day(), "carve"), h, 1);
        JsonArray amounts = c.getAsJsonArray("amounts");
        String amount = amounts.get(++seq % amounts.size()).getAsString();
        JsonObject got = ob(day(), "carve_amount");
        got.addProperty(h, Math.round(((got.has(h) ? got.get(h).getAsDouble() : 0) + Double.parseDouble(amount)) * 100) / 100.0);
        user.addProperty("carve_amount", Math.round((user.get("carve_amount").getAsDouble() + Double.parseDouble(amount)) * 100) / 100.0);
        return o("type", 1, "is_complete", 1, "good_id", "", "good_name", "现金红包", "good_picture", s(c, "picture"), "amount", amount, "url", "");
    }

    // ---- 整点抽奖（fragmenthouraward）与每日开奖 ----

    /** Slot status: 1 drawing (the next slot to come), 2 drawn, 3 not started yet. */
    int slotStatus(int hour) {
        int h = LocalDateTime.now().getHour();
        if (hour <= h) {
            return 2;
        }
        JsonArray slots = ob(d, "hour_lottery").getAsJsonArray("slots");
        return StreamSupport.stream(slots.spliterator(), false).mapToInt(JsonElement::getAsInt).filter(x -> x > h).min().orElse(-1) == hour ? 1 : 3;
    }

    int slot(String time) {
        JsonArray slots = ob(d, "hour_lottery").getAsJsonArray("slots");
        try {
            int h = Integer.parseInt(time);
            if (slots.contains(G.toJsonTree(h))) {
                return h;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(404, "抽奖场次不存在");
    }

    JsonArray hourCategory() {
        return arr(StreamSupport.stream(ob(d, "hour_lottery").getAsJsonArray("slots").spliterator(), false).map(e -> {
            int h = e.getAsInt(), status = slotStatus(h) == 2 ? 4 : slotStatus(h); // a drawn slot is the app's results tab (4)
            return o("title", String.format("%02d:00", h), "time", String.valueOf(h), "status", status,
                    "status_text", status == 1 ? "抽奖中" : status == 4 ? "已开奖" : "即将开始",
                    "countdown", status == 1 ? secondsTo(h) : 0, "is_highlight", status == 1 ? 1 : 0);
        }));
    }

    static boolean won(String unique) {
        return Math.floorMod(unique.hashCode(), 3) == 0;
    }

    JsonObject hourRow(JsonObject g, String date, int h) {
        String unique = date.replace("-", "") + "_" + h + "_" + s(g, "id");
        JsonObject drawnCodes = ob(user, "hour_codes");
        JsonArray mine = drawnCodes.has(unique) ? drawnCodes.getAsJsonArray(unique) : new JsonArray(), slots = mine.deepCopy();
        while (slots.size() < i(ob(d, "hour_lottery"), "codes_per_good")) {
            slots.add(""); // a code still to be drawn ("待获取")
        }
        int status = slotStatus(h);
        if (!date.equals(today()) || status == 2) {
            status = mine.size() > 0 && won(unique) ? 5 : 6;
        }
        JsonArray winning = new JsonArray();
        if (status >= 5) {
            String.valueOf(10000000 + Math.floorMod(unique.hashCode(), 90000000)).chars().forEach(c -> winning.add(String.valueOf((char) c))); // one digit each
        }
        return o("id", s(g, "id"), "picture", s(g, "picture"), "title", s(g, "title"), "number", i(g, "number"), "status", status,
                "time", String.format("%02d:00", h), "period", date + " " + String.format("%02d:00", h), "winning_percent", s(g, "winning_percent"),
                "lottery_time", String.format("%02d:00开奖", h), "attend_number", i(g, "attend_base") + mine.size(),
                "winning_number", i(g, "number"), "history_winning_number", i(g, "history_winning_number"), "lottery_number", winning,
                "my_lottery", slots, "lottery_number_size", mine.size(), "unique", unique, "receive_uri", s(ob(d, "hour_lottery"), "receive_uri"),
                "is_complete", mine.size() >= i(ob(d, "hour_lottery"), "codes_per_good") ? 1 : 0);
    }

    Stream<JsonObject> hourRows(String time) {
        int h = slot(time);
        return st(ob(d, "hour_lottery").getAsJsonArray("goods")).map(g -> hourRow(g, today(), h));
    }

    JsonObject hourInfo(String time) {
        JsonArray rows = arr(hourRows(time)), codes = new JsonArray();
        rows.forEach(x -> x.getAsJsonObject().getAsJsonArray("my_lottery").forEach(c -> {
            if (!c.getAsString().isEmpty()) {
                codes.add(c);
            }
        }));
        int won = (int) st(rows).filter(x -> i(x, "status") == 5 || i(x, "status") == 7).count();
        int attend = st(rows).mapToInt(x -> i(x, "attend_number")).sum();
        return o("attend_number", attend, "winning_number", won, "winning_percent", String.format("%.1f%%", won * 100.0 / rows.size()),
                "lottery_number", codes, "list", arr(st(ob(d, "hour_lottery").getAsJsonArray("winners")).map(w -> {
                    JsonObject y = w.deepCopy();
                    y.addProperty("time", String.format("%02d:00", slot(time)));
                    return y;
                })));
    }

    JsonElement hourDraw(String unique) {
        String[] parts = unique.split("_");
        if (parts.length != 3 || !parts[0].equals(today().replace("-", ""))) {
            throw new Fail(404, "抽奖商品不存在");
        }
        find(ob(d, "hour_lottery").getAsJsonArray("goods"), "id", parts[2], "抽奖商品不存在");
        if (slotStatus(slot(parts[1])) != 1) {
            throw new Fail(400, "本轮抽奖已截止");
        }
        if (a(ob(user, "hour_codes"), unique).size() >= i(ob(d, "hour_lottery"), "codes_per_good")) {
            throw new Fail(400, "本场抽奖码已领满");
        }
        a(ob(user, "hour_codes"), unique).add(code());
        return null;
    }

    JsonArray hourHistory() {
        JsonArray out = new JsonArray();
        ob(user, "hour_codes").keySet().stream().sorted(java.util.Comparator.reverseOrder()).forEach(u -> {
            String[] p = u.split("_");
            LocalDate date = LocalDate.parse(p[0], DateTimeFormatter.BASIC_ISO_DATE);
            JsonObject g = find(ob(d, "hour_lottery").getAsJsonArray("goods"), "id", p[2], "抽奖商品不存在");
            JsonObject row = hourRow(g, date.toString(), Integer.parseInt(p[1]));
            if (i(row, "status") >= 5) {
                out.add(row);
            }
        });
        out.addAll(ob(d, "hour_lottery").getAsJsonArray("history"));
        return out;
    }

    JsonObject lotteryIndex(String date) {
        JsonObject rw = ob(d, "reward");
        int drawHour = i(rw, "draw_hour");
        LocalDate dt;
        try {
            dt = LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw new Fail(404, "期号不存在");
        }
        boolean isToday = dt.equals(LocalDate.now()), drawn = dt.isBefore(LocalDate.now()) || isToday && LocalDateTime.now().getHour() >= drawHour;
        JsonArray numbers = new JsonArray(), mylist = new JsonArray();
        if (drawn) {
            String.valueOf(10000000 + Math.floorMod(date.hashCode() * 7919, 90000000)).chars().forEach(c -> numbers.add(String.valueOf((char) c))); // one digit each
        }
        ob(user, "codes").keySet().forEach(id -> {
            JsonObject g = good(id);
            mylist.add(o("type", 1, "status", drawn ? 2 : 1, "good_id", id, "name", s(g, "name"), "picture", s(g, "picture"),
                    "price", s(g, "price"), "team_lottery", new JsonArray(), "my_lottery", codes(id)));
        });
        return o("date", date, "date_number", "第" + dt.getDayOfYear(), "status", drawn ? 2 : 1, "lotteryNumber", numbers,
                "countdown", isToday && !drawn ? secondsTo(drawHour) : 0, "countdownText", drawn ? "已开奖" : "距离开奖",
                "new_countdown", secondsTo(24), "user_lottery_status", mylist.size() > 0 ? 1 : 0, "tips", rw.get("tips"),
                "areas", rw.get("areas"), "gainsList", rw.get("gains"), "historyGainsList", rw.get("history_gains"),
                "activitys", rw.get("activitys"), "mylist", mylist, "lucky_list", rw.get("lucky_list"));
    }

    JsonObject teamIndex() {
        JsonObject t = ob(d, "team");
        JsonArray mine = t.getAsJsonArray("myTeamsList"), invites = t.getAsJsonArray("myTeamInvites");
        return o("rule_text", s(t, "rule_text"), "allSuccessfulInvitation", (int) st(mine).filter(x -> i(x, "is_complete") == 1).count()
                        + (int) st(invites).filter(x -> i(x, "is_complete") == 1).count(),
                "successfulInvitation", (int) st(invites).filter(x -> i(x, "is_complete") == 1).count(),
                "myTeamsList", mine, "myTeamInvites", invites);
    }
}
