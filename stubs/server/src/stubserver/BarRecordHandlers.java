package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Request ids of the café records and management screens: shift handovers, notices, alerts, operation
 *  records, messages, payment account and switches, thresholds, personnel, feedback, information posts, venue picker,
 *  personal page (its balance, 81, is the home area's). Venues are home's "venues" (owner = the account); collections: shifts, messages, operations, pay_accounts, pay_switches, thresholds, personnel,
 *  feedback, info_templates, infos. */
final class BarRecordHandlers {
    private BarRecordHandlers() {
    }

    static void register(StubServer s) {
        s.register(169, r -> sites(r));
        s.register(69, r -> page(r, filter(r.store.where("shifts", "type", r.str("type")), "site_id", r.str("site_id")), "currentpage"));
        s.register(158, r -> messages(r, "shift"));
        s.register(160, r -> messages(r, "notice"));
        s.register(159, r -> messages(r, "warning"));
        s.register(24, r -> page(r, filter(r.store.where("operations", "type", r.str("type")), "site_id", r.str("site_id")), "currentpage"));
        s.register(155, r -> {
            if (r.store.find("messages", "id", r.str("id")) == null) throw new ApiError(1, "消息不存在");
            r.store.remove("messages", "id", r.str("id"));
            return null;
        });
        s.register(25, BarRecordHandlers::operation);
        s.register(15, BarRecordHandlers::billDetail);
        s.register(70, BarRecordHandlers::newBillDetail);
        s.register(153, BarRecordHandlers::messageCentre);
        s.register(49, BarRecordHandlers::openAccount);
        s.register(34, r -> filter(r.store.list("pay_switches"), "site_id", r.str("site_id")));
        s.register(48, BarRecordHandlers::setSwitch);
        s.register(23, r -> threshold(r));
        s.register(22, BarRecordHandlers::saveThreshold);
        s.register(8, r -> brief(r.store.list("personnel"), ""));
        s.register(10, r -> brief(r.store.list("personnel"), r.str("keyword")));
        s.register(9, r -> need(r.store.find("personnel", "id", r.str("id")), "人员不存在"));
        s.register(28, BarRecordHandlers::feedback);
        s.register(59, r -> r.store.list("info_templates").size() == 0 ? null : r.store.list("info_templates").get(0));
        s.register(58, r -> need(r.store.find("infos", "id", r.str("info_id")), "资讯不存在"));
        s.register(57, BarRecordHandlers::release);
        s.register(5, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject site : r.store.where("venues", "owner", r.user())) {
                JsonObject b = new JsonObject();
                b.add("name", site.get("site_name"));
                b.add("code", site.get("site_id"));
                b.addProperty("status", site.has("status") ? site.get("status").getAsInt() : 0);
                out.add(b);
            }
            return out;
        });
    }

    private static Object need(JsonObject rec, String msg) throws ApiError {
        if (rec == null) throw new ApiError(1, msg);
        return rec;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    private static JsonObject kv(String nameKey, String name, String valueKey, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(nameKey, name);
        o.addProperty(valueKey, value);
        return o;
    }

    /** Records whose field equals value; all records when value is empty (the "all venues" choice). */
    private static List<JsonObject> filter(Iterable<?> recs, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (Object o : recs) {
            JsonObject j = o instanceof JsonElement ? ((JsonElement) o).getAsJsonObject() : (JsonObject) o;
            if (value == null || value.isEmpty() || value.equals(s(j, field))) out.add(j);
        }
        return out;
    }

    /** Page n (from 1) of 10 records, newest first (records are kept oldest first). */
    private static JsonArray page(Req r, List<JsonObject> recs, String pageKey) {
        JsonArray out = new JsonArray();
        int from = (Math.max(r.num(pageKey, 1), 1) - 1) * 10;
        for (int i = from; i < recs.size() && i < from + 10; i++) out.add(recs.get(recs.size() - 1 - i));
        return out;
    }

    private static JsonArray sites(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject site : r.store.where("venues", "owner", r.user())) {
            out.add(kv("site_id", s(site, "site_id"), "site_name", s(site, "site_name")));
        }
        return out;
    }

    private static JsonArray messages(Req r, String kind) {
        return page(r, filter(r.store.where("messages", "kind", kind), "site_id", r.str("site_id")), "currentpage");
    }

    private static Object messageCentre(Req r) {
        JsonObject out = new JsonObject();
        int all = 0;
        for (String kind : new String[]{"shift", "notice", "warning"}) {
            int unread = 0;
            for (JsonObject m : r.store.where("messages", "kind", kind)) if (!"1".equals(s(m, "is_read"))) unread++;
            out.addProperty(kind + "_is_new", unread);
            all += unread;
        }
        out.addProperty("is_all_new", all);
        out.add("list", page(r, filter(r.store.list("messages"), "kind", null), "page"));
        return out;
    }

    /** An operation record by its own id or, from a 206/207 notice, by the notice's notice_id; opening a notice marks it read. */
    private static Object operation(Req r) throws ApiError {
        JsonObject notice = r.store.find("messages", "id", r.str("id"));
        if (notice != null) notice.addProperty("is_read", "1");
        String id = r.str("notice_id") == null || r.str("notice_id").isEmpty() ? r.str("id") : r.str("notice_id");
        return need(r.store.find("operations", "_id", id), "记录不存在");
    }

    private static JsonObject shift(Req r) throws ApiError {
        for (JsonObject sh : r.store.where("shifts", "shift_id", r.str("shift_id")))
            if (s(sh, "site_id").equals(r.str("site_id"))) return sh;
        throw new ApiError(1, "交班记录不存在");
    }

    /** Handover items: income rows (cash, online) and goods rows, with the sums the head shows. */
    private static Object billDetail(Req r) throws ApiError {
        JsonObject sh = shift(r), out = new JsonObject();
        double cash = d(sh, "cash"), online = d(sh, "online"), recharge = d(sh, "recharge");
        JsonArray head = new JsonArray();
        head.add(kv("item_name", "交班总额", "item_consume", money(cash + online)));
        head.add(kv("item_name", "现金收入", "item_consume", money(cash)));
        head.add(kv("item_name", "充值收入", "item_consume", money(recharge)));
        out.add("head", head);
        out.addProperty("note", "交班总额=现金收入+在线收入");
        JsonArray group = new JsonArray();
        JsonObject g = kv("item_name", "收入明细", "item_consume", money(cash + online));
        g.addProperty("extend", 1);
        group.add(g);
        group.add(kv("item_name", "现金", "item_consume", money(cash)));
        group.add(kv("item_name", "在线支付", "item_consume", money(online)));
        JsonArray content = new JsonArray();
        content.add(group);
        JsonArray goods = new JsonArray();
        double goodsSum = 0;
        for (JsonElement e : sh.getAsJsonArray("goods")) goodsSum += d(e.getAsJsonObject(), "value");
        JsonObject gg = kv("item_name", "商品销售", "item_consume", money(goodsSum));
        gg.addProperty("extend", 1);
        goods.add(gg);
        for (JsonElement e : sh.getAsJsonArray("goods"))
            goods.add(kv("item_name", s(e.getAsJsonObject(), "name"), "item_consume", s(e.getAsJsonObject(), "value")));
        content.add(goods);
        out.add("content", content);
        return out;
    }

    private static Object newBillDetail(Req r) throws ApiError {
        JsonObject sh = shift(r), out = new JsonObject();
        double cash = d(sh, "cash"), online = d(sh, "online"), recharge = d(sh, "recharge");
        JsonArray top = new JsonArray();
        top.add(kv("name", "交班总额", "value", money(cash + online)));
        top.add(kv("name", "现金收入", "value", money(cash)));
        top.add(kv("name", "在线收入", "value", money(online)));
        top.add(kv("name", "充值收入", "value", money(recharge)));
        out.add("top_data", top);
        JsonArray tips = new JsonArray();
        tips.add(kv("name", "交班人：", "value", s(sh, "cashier_name")));
        out.add("top_tips", tips);
        out.addProperty("note", "交班总额=现金收入+在线收入");
        JsonArray content = new JsonArray(), table = new JsonArray(), rows = new JsonArray();
        JsonObject income = kv("name", "收入明细", "value", money(cash + online));
        income.addProperty("type", 1);
        for (JsonElement e : sh.getAsJsonArray("goods")) {
            JsonObject row = kv("name", s(e.getAsJsonObject(), "name"), "value", s(e.getAsJsonObject(), "value"));
            row.addProperty("type", 0);
            rows.add(row);
        }
        table.add(rows);
        income.add("list", table);
        content.add(income);
        JsonObject robot = kv("name", "机器人收入详情", "value", "");
        robot.addProperty("type", 6);
        content.add(robot);
        out.add("content", content);
        return out;
    }

    private static JsonObject account(Req r) {
        JsonObject a = r.store.find("pay_accounts", "site_id", r.str("site_id"));
        if (a == null) {
            a = kv("site_id", r.str("site_id"), "status", "0");
            r.store.add("pay_accounts", a);
        }
        return a;
    }

    /** Account state: 0 not opened, 1 under review, 2 opened; switches can be set only once it is opened. */
    private static Object openAccount(Req r) {
        String st = s(account(r), "status");
        JsonObject out = new JsonObject();
        out.addProperty("title", "2".equals(st) ? "已开户" : "1".equals(st) ? "审核中" : "未开户");
        out.addProperty("colour", "2".equals(st) ? "#1E6FE8" : "#FF8A00");
        out.addProperty("url", "http://api.example/pay/account/open?site_id=" + r.str("site_id"));
        out.addProperty("toast", "2".equals(st) ? "" : "开户成功后才能设置支付开关");
        return out;
    }

    private static Object setSwitch(Req r) throws ApiError {
        for (JsonObject sw : r.store.where("pay_switches", "site_id", r.str("site_id"))) {
            if (!s(sw, "type").equals(r.str("type"))) continue;
            sw.addProperty("status", r.str("status"));
            JsonObject out = new JsonObject();
            out.addProperty("tip", "0".equals(r.str("status")) ? "已关闭" + s(sw, "name") + "，顾客将无法使用此方式在线支付" : "");
            return out;
        }
        throw new ApiError(1, "开关不存在");
    }

    private static JsonObject threshold(Req r) {
        JsonObject t = r.store.find("thresholds", "site_id", r.str("site_id"));
        if (t == null) {
            t = kv("site_id", r.str("site_id"), "rate_val", "0");
            for (String k : new String[]{"day_val", "w_day_val", "day_online", "w_day_online"}) t.addProperty(k, "");
            r.store.add("thresholds", t);
        }
        t.addProperty("note", "日收入低于" + (s(t, "w_day_val").isEmpty() ? "预警值" : s(t, "w_day_val") + "元") + "时发送预警消息");
        return t;
    }

    private static Object saveThreshold(Req r) throws ApiError {
        int rate = r.num("rate_val", -1);
        if (rate < 0 || rate > 100) throw new ApiError(1, "上座率参考值应在0-100之间");
        JsonObject t = threshold(r);
        for (String k : new String[]{"rate_val", "day_val", "w_day_val", "day_online", "w_day_online"})
            t.addProperty(k, r.str(k) == null ? "" : r.str(k));
        return null;
    }

    private static JsonArray brief(JsonArray people, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            if (keyword != null && !s(p, "name").contains(keyword)) continue;
            out.add(kv("id", s(p, "id"), "name", s(p, "name")));
        }
        return out;
    }

    private static Object feedback(Req r) throws ApiError {
        if (r.str("content") == null || r.str("content").trim().isEmpty()) throw new ApiError(1, "请填写反馈内容");
        JsonObject f = kv("phone_number", r.str("phone_number"), "content", r.str("content"));
        for (String k : new String[]{"email", "site_id", "site_name"}) if (r.has(k)) f.addProperty(k, r.str(k));
        r.store.add("feedback", f);
        JsonObject out = new JsonObject();
        out.addProperty("msg", "感谢您的反馈");
        return out;
    }

    /** Saves a post: info_id 0 adds it, else updates the sender's post; is_publish 1 submits it for review. */
    private static Object release(Req r) throws ApiError {
        if (r.str("title") == null || r.str("title").isEmpty()) throw new ApiError(1, "请填写标题");
        JsonObject info = "0".equals(r.str("info_id")) ? r.store.add("infos", new JsonObject()) : r.store.find("infos", "id", r.str("info_id"));
        if (info == null) throw new ApiError(1, "资讯不存在");
        for (String k : new String[]{"title", "content", "type", "is_publish"}) info.addProperty(k, r.str(k));
        info.addProperty("phone", r.user());
        JsonObject out = new JsonObject();
        out.addProperty("msg", "1".equals(r.str("is_publish")) ? "发布成功，请等待审核" : "已保存到草稿箱");
        return out;
    }
}
