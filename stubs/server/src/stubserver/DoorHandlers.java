// Part of the server stand-in for the app's backend: door locks, IC cards, open records and gateways, café and hotel.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Café (bar) ids 83-110 (but 107), 114; hotel ids 137-147, 156, 157, 192, 193; gateways 91-96, 105 (bar) and 185-191 (hotel);
 * 138 the hotel's rooms. One collection per kind: doorLocks (id, site_id, mac, sn, lock_name, lock_data, electric,
 * gateway_id; box_* in cafés, lou/ceng/fang_* in hotels), doorCards (lock_ids csv, dates in seconds), doorRecords,
 * doorGateways, doorPlaces, doorSites (the gateway account of a site). 103, 106, 108, 109 and 114 are also bar/bank ids:
 * those requests carry other keys and are passed on.
 */
final class DoorHandlers {
    private static final String LOCKS = "doorLocks", CARDS = "doorCards", RECORDS = "doorRecords", GATEWAYS = "doorGateways";

    private DoorHandlers() {
    }

    static void register(StubServer s) {
        // hubs (the café's 107 {site_id} is answered by WithdrawHandlers, which registers first: its reply holds these counts too)
        s.register(192, DoorHandlers::counts);
        // lock lists
        s.register(83, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject l : locks(r)) list.add(pick(l, "lock_id=id", "lock_name", "electric", "box_id", "box_name"));
            return obj("lock_count", list.size(), "lock_list", list);
        });
        s.register(137, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject l : locks(r)) list.add(pick(l, "_id=id", "lock_name", "lock_electricity=electric", "lou_name", "ceng_name", "fang_name"));
            return obj("count", list.size(), "list", list);
        });
        // adding a lock: serial check, scan check, hotel card data, bind, name
        Handler sn = r -> {
            String v = r.str("sn");
            if (v == null || v.trim().isEmpty()) throw new ApiError(1, "请输入门锁S/N编码");
            if (r.store.find(LOCKS, "sn", v) != null) throw new ApiError(1, "该门锁已被添加");
            return null;
        };
        s.register(84, sn);
        s.register(193, sn);
        Handler free = r -> obj("mac", r.str("mac"), "is_add", r.store.find(LOCKS, "mac", r.str("mac")) == null ? 1 : 0);
        s.register(85, free);
        s.register(157, free);
        s.register(156, r -> obj("hotelInfo", Store.text(r.store.one("doorHotelInfo").get("hotelInfo"))));
        s.register(86, r -> obj("mac", bind(r).get("mac").getAsString()));
        s.register(140, r -> obj("lock_id", bind(r).get("id").getAsString()));
        s.register(87, r -> {
            JsonObject l = r.store.find(LOCKS, "mac", r.str("mac"));
            if (l == null) throw new ApiError(1, "门锁不存在");
            return rename(l, r);
        });
        s.register(147, r -> rename(lock(r), r));
        // one lock
        s.register(88, r -> pick(lock(r), "lock_name", "lock_data", "electric", "lock_no", "mac", "sn", "box_name", "mode_name"));
        s.register(141, r -> pick(lock(r), "id", "lock_name", "lock_data", "lock_electricity=electric", "lock_code=lock_no", "mac", "sn",
                "lou_id", "lou_name", "lou_xuhao", "ceng_id", "ceng_name", "fang_id", "fang_name"));
        s.register(89, r -> remote(r, "开锁"));
        s.register(90, r -> remote(r, "闭锁"));
        s.register(109, r -> {
            if (!r.has("lock_id") || r.has("bank_no")) return Handler.PASS;
            record(r, lock(r), null, "蓝牙开锁");
            return null;
        });
        Handler power = r -> {
            lock(r).addProperty("electric", r.num("electric", 0));
            return null;
        };
        s.register(110, power);
        s.register(144, power);
        s.register(146, r -> {
            JsonObject l = lock(r);
            for (String k : new String[]{"lou_id", "lou_name", "ceng_id", "ceng_name", "fang_id", "fang_name"}) l.addProperty(k, r.str(k));
            l.addProperty("lou_xuhao", r.num("lou_xuhao", 0));
            return obj("msg", "修改成功");
        });
        s.register(103, r -> {
            if (!r.has("lock_id")) return Handler.PASS;
            int cards = cardsOf(r, lock(r)).size();
            return obj("can_delete", cards == 0 ? 1 : 0, "delete_msg", cards == 0 ? "" : "该门锁已绑定" + cards + "张IC卡，请先在IC卡中移除此门锁");
        });
        Handler delete = r -> {
            JsonObject l = lock(r);
            r.store.remove(LOCKS, "id", Store.text(l.get("id")));
            return obj("msg", "删除成功");
        };
        s.register(104, delete);
        s.register(143, delete);
        s.register(138, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : r.store.where("doorPlaces", "site_id", r.str("site_id"))) out.add(p.get("lou"));
            return out;
        });
        // IC cards
        s.register(97, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : r.store.where(CARDS, "site_id", r.str("site_id"))) {
                list.add(obj("card_id", Store.text(c.get("id")), "card_number", Store.text(c.get("card_number")), "user_name", Store.text(c.get("user_name")),
                        "card_date_str", validity(c), "lock_num", ids(c).size()));
            }
            boolean locks = !locks(r).isEmpty();
            return obj("card_count", list.size(), "can_add", locks ? 1 : 0, "add_msg", locks ? "" : "请先添加门锁，再添加IC卡", "card_list", list);
        });
        s.register(98, r -> {
            JsonObject c = r.store.find(CARDS, "id", r.str("card_id")); // none while a card is being added
            JsonArray out = new JsonArray();
            for (JsonObject l : locks(r)) {
                JsonObject o = pick(l, "lock_id=id", "lock_name", "box_id", "box_name");
                o.addProperty("is_add", c != null && ids(c).contains(Store.text(l.get("id"))) ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        s.register(99, r -> {
            if (r.store.find(CARDS, "card_number", r.str("card_number")) != null) throw new ApiError(1, "该IC卡已添加");
            JsonObject c = card(r, new JsonObject());
            c.addProperty("site_id", r.str("site_id"));
            c.addProperty("card_number", r.str("card_number"));
            c.addProperty("lock_ids", r.str("lock_ids"));
            r.store.add(CARDS, c);
            return obj("msg", "添加成功");
        });
        s.register(100, r -> {
            JsonObject c = card(r);
            JsonObject o = pick(c, "card_id=id", "card_type", "user_name", "card_number", "start_date", "end_date");
            o.addProperty("lock_num", ids(c).size());
            return o;
        });
        s.register(101, r -> {
            card(r, card(r));
            return obj("msg", "保存成功");
        });
        s.register(102, r -> {
            if (!r.has("card_id") || !r.has("lock_ids")) return Handler.PASS;
            card(r).addProperty("lock_ids", r.str("lock_ids"));
            return obj("msg", "保存成功");
        });
        s.register(106, r -> {
            if (!r.has("card_id")) return Handler.PASS;
            r.store.remove(CARDS, "id", Store.text(card(r).get("id")));
            return obj("msg", "删除成功");
        });
        // a card read at the lock: a new card for that lock, or that lock added to the card of the same number
        s.register(114, r -> {
            if (!r.has("lock_id")) return Handler.PASS;
            JsonObject l = lock(r), c = r.store.find(CARDS, "card_number", r.str("card_number"));
            if (c == null) {
                c = card(r, new JsonObject());
                c.addProperty("site_id", r.str("site_id"));
                c.addProperty("card_number", r.str("card_number"));
                c.addProperty("lock_ids", "");
                r.store.add(CARDS, c);
            }
            List<String> ids = ids(c);
            if (!ids.contains(Store.text(l.get("id")))) ids.add(Store.text(l.get("id")));
            c.addProperty("lock_ids", String.join(",", ids));
            return obj("msg", "IC卡添加成功");
        });
        // open records, newest first, 10 a page after last_id
        s.register(108, r -> {
            if (!r.has("last_id")) return Handler.PASS;
            List<JsonObject> all = r.store.where(RECORDS, "site_id", r.str("site_id"));
            all.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            long last = Long.parseLong(r.str("last_id"));
            JsonArray out = new JsonArray();
            for (JsonObject e : all) {
                if (out.size() == 10) break;
                if (last != 0 && e.get("id").getAsLong() >= last) continue;
                JsonObject o = pick(e, "id", "lock_name", "card_no", "mode_name", "record_name");
                o.addProperty("record_date", fmt("yyyy-MM-dd", e.get("time").getAsLong()));
                o.addProperty("record_time", fmt("HH:mm", e.get("time").getAsLong()));
                out.add(o);
            }
            return out;
        });
        // gateways: bar ids, then the hotel's
        int[][] gw = {{91, 185}, {92, 186}, {93, 187}, {94, 188}, {95, 189}, {96, 190}, {105, 191}};
        Handler[] h = {
                r -> {
                    JsonArray list = new JsonArray();
                    for (JsonObject g : r.store.where(GATEWAYS, "site_id", r.str("site_id"))) list.add(gateway(r, g));
                    return obj("gateway_count", list.size(), "gateway_list", list);
                },
                r -> obj("mac", r.str("mac"), "is_add", r.store.find(GATEWAYS, "mac", r.str("mac")) == null ? 1 : 0),
                DoorHandlers::addGateway,
                r -> gateway(r, gw(r)),
                r -> {
                    gw(r).addProperty("gateway_name", r.str("gateway_name"));
                    return obj("msg", "修改成功");
                },
                r -> {
                    JsonArray out = new JsonArray();
                    for (JsonObject l : r.store.where(LOCKS, "gateway_id", Store.text(gw(r).get("id")))) out.add(pick(l, "lock_name"));
                    return out;
                },
                r -> {
                    String id = Store.text(gw(r).get("id"));
                    for (JsonObject l : r.store.where(LOCKS, "gateway_id", id)) l.remove("gateway_id");
                    r.store.remove(GATEWAYS, "id", id);
                    return obj("msg", "删除成功");
                }};
        for (int i = 0; i < gw.length; i++) for (int id : gw[i]) s.register(id, h[i]);
    }

    private static Object counts(Req r) {
        String site = r.str("site_id");
        return obj("lock_nums", r.store.where(LOCKS, "site_id", site).size(), "gateway_nums", r.store.where(GATEWAYS, "site_id", site).size(),
                "card_nums", r.store.where(CARDS, "site_id", site).size());
    }

    private static List<JsonObject> locks(Req r) {
        return r.store.where(LOCKS, "site_id", r.str("site_id"));
    }

    private static JsonObject lock(Req r) throws ApiError {
        JsonObject l = r.store.find(LOCKS, "id", r.str("lock_id"));
        if (l == null || !Store.text(l.get("site_id")).equals(r.str("site_id"))) throw new ApiError(1, "门锁不存在");
        return l;
    }

    private static JsonObject card(Req r) throws ApiError {
        JsonObject c = r.store.find(CARDS, "id", r.str("card_id"));
        if (c == null || !Store.text(c.get("site_id")).equals(r.str("site_id"))) throw new ApiError(1, "IC卡不存在");
        return c;
    }

    private static JsonObject gw(Req r) throws ApiError {
        JsonObject g = r.store.find(GATEWAYS, "id", r.str("gateway_id"));
        if (g == null || !Store.text(g.get("site_id")).equals(r.str("site_id"))) throw new ApiError(1, "网关不存在");
        return g;
    }

    /** A new lock of the site from a bind (86 café, 140 hotel); the site's first gateway takes it. */
    private static JsonObject bind(Req r) throws ApiError {
        String mac = r.str("mac");
        if (mac == null || r.str("lock_data") == null) throw new ApiError(1, "参数错误");
        if (r.store.find(LOCKS, "mac", mac) != null) throw new ApiError(1, "该门锁已被添加");
        JsonObject l = new JsonObject();
        for (String k : new String[]{"site_id", "mac", "sn", "lock_name", "lock_data", "lou_id", "lou_name", "ceng_id", "ceng_name", "fang_id", "fang_name"}) {
            if (r.has(k)) l.addProperty(k, r.str(k));
        }
        if (r.has("lou_xuhao")) l.addProperty("lou_xuhao", r.num("lou_xuhao", 0));
        l.addProperty("electric", 100);
        if (r.classId == 86) {
            l.addProperty("box_name", "普通区");
            l.addProperty("mode_name", "免费");
        }
        List<JsonObject> g = r.store.where(GATEWAYS, "site_id", r.str("site_id"));
        if (!g.isEmpty()) l.addProperty("gateway_id", Store.text(g.get(0).get("id")));
        r.store.add(LOCKS, l);
        l.addProperty("lock_no", String.format("%06d", l.get("id").getAsLong()));
        return l;
    }

    private static Object rename(JsonObject l, Req r) throws ApiError {
        String n = r.str("lock_name");
        if (n == null || n.trim().isEmpty()) throw new ApiError(1, "请输入名称");
        l.addProperty("lock_name", n);
        return obj("msg", "修改成功");
    }

    /** 89 open / 90 close through the lock's gateway; a lock with no gateway online cannot be reached. */
    private static Object remote(Req r, String what) throws ApiError {
        // Here a remote open or close only checks the stored gateway's online flag and writes an
        // open record; nothing is sent to any gateway or lock, although this class's own note
        // describes the command going through the lock's gateway.
        JsonObject l = lock(r);
        JsonObject g = l.has("gateway_id") ? r.store.find(GATEWAYS, "id", Store.text(l.get("gateway_id"))) : null;
        if (g == null || g.get("online").getAsInt() != 1) {
            return obj("status", 0, "title", "远程" + what + "失败", "content", "门锁「" + Store.text(l.get("lock_name")) + "」未连接在线网关");
        }
        record(r, l, null, "远程" + what);
        return obj("status", 1, "title", "远程" + what + "成功", "content", "门锁「" + Store.text(l.get("lock_name")) + "」已" + what);
    }

    private static void record(Req r, JsonObject l, String card, String name) {
        JsonObject e = obj("site_id", r.str("site_id"), "lock_id", Store.text(l.get("id")), "lock_name", Store.text(l.get("lock_name")),
                "card_no", card, "mode_name", Store.text(l.get("mode_name")), "record_name", name, "time", System.currentTimeMillis() / 1000);
        r.store.add(RECORDS, e);
    }

    /** Copies name, type and validity ("yyyy-MM-dd HH:mm", none for a permanent card) from the request into c. */
    private static JsonObject card(Req r, JsonObject c) throws ApiError {
        String name = r.str("user_name");
        if (name == null || name.trim().isEmpty()) throw new ApiError(1, "请输入持卡人姓名");
        int type = r.num("card_type", 2);
        long start = 0, end = 0;
        if (type == 1) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                start = f.parse(r.str("start_date")).getTime() / 1000;
                end = f.parse(r.str("end_date")).getTime() / 1000;
            } catch (ParseException | NullPointerException e) {
                throw new ApiError(1, "请选择有效时间");
            }
            if (end < start) throw new ApiError(1, "失效时间不能小于生效时间");
        }
        c.addProperty("user_name", name);
        c.addProperty("card_type", type);
        c.addProperty("start_date", start);
        c.addProperty("end_date", end);
        return c;
    }

    private static List<String> ids(JsonObject c) {
        List<String> out = new ArrayList<>();
        for (String s : Store.text(c.get("lock_ids")).split(",")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    private static List<JsonObject> cardsOf(Req r, JsonObject l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.where(CARDS, "site_id", r.str("site_id"))) if (ids(c).contains(Store.text(l.get("id")))) out.add(c);
        return out;
    }

    private static String validity(JsonObject c) {
        if (c.get("card_type").getAsInt() != 1) return "永久";
        return fmt("yyyy-MM-dd HH:mm", c.get("start_date").getAsLong()) + " 至 " + fmt("yyyy-MM-dd HH:mm", c.get("end_date").getAsLong());
    }

    private static JsonObject gateway(Req r, JsonObject g) {
        JsonObject o = pick(g, "gateway_id=id", "gateway_name", "wifi_name", "online");
        o.addProperty("lock_count", r.store.where(LOCKS, "gateway_id", Store.text(g.get("id"))).size());
        return o;
    }

    /**
     * 93/187 with is_add 0: the site's gateway account (server, port, uid, password) the app writes into the gateway;
     * is_add 1: the gateway, now configured, is added to the site and takes the site's locks that have none.
     */
    private static Object addGateway(Req r) throws ApiError {
        String site = r.str("site_id"), mac = r.str("mac");
        if (mac == null || r.str("gateway_name") == null || r.str("gateway_name").trim().isEmpty()) throw new ApiError(1, "请输入网关名称");
        if (r.store.find(GATEWAYS, "mac", mac) != null) throw new ApiError(1, "该网关已被添加");
        JsonObject account = r.store.find("doorSites", "site_id", site);
        if (account == null) {
            account = obj("site_id", site, "site_uid", r.store.list("doorSites").size() + 1, "bar_user_pwd", Crypto.md5("gateway" + site).substring(0, 12));
            r.store.add("doorSites", account);
        }
        JsonObject o = pick(account, "site_uid", "bar_user_pwd");
        o.addProperty("server_ip", "127.0.0.1");
        o.addProperty("server_port", 2999);
        if (r.num("is_add", 0) == 0) {
            o.addProperty("msg", "");
            return o;
        }
        JsonObject g = r.store.add(GATEWAYS, obj("site_id", site, "mac", mac, "gateway_name", r.str("gateway_name"), "wifi_name", r.str("wifi_name"),
                "type", r.str("type"), "online", 1));
        for (JsonObject l : r.store.where(LOCKS, "site_id", site)) if (!l.has("gateway_id")) l.addProperty("gateway_id", Store.text(g.get("id")));
        o.addProperty("msg", "网关添加成功");
        return o;
    }

    /** The listed fields of src; "out=in" renames. */
    private static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            String[] p = f.split("=");
            JsonElement v = src.get(p[p.length - 1]);
            if (v != null) o.add(p[0], v);
        }
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static String fmt(String pattern, long seconds) {
        return new SimpleDateFormat(pattern).format(seconds * 1000);
    }
}
