// Part of the server stand-in for the app's backend: the home tabs and the venue dashboard.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** 115 home figures, 116 venue lists, 81 balance, 73/111 café dashboard, 117 hotel dashboard, 182 unread flag, 75 news flag.
 *  Figures are summed from "home_income" (day 0 = today, 1 = yesterday; hour; fee, goods, give, vip_new) and "venues". */
final class HomeHandlers {
    private HomeHandlers() {
    }

    static void register(StubServer s) {
        s.register(115, req -> {
            JsonObject r = new JsonObject();
            double fee = 0, goods = 0;
            for (JsonObject v : venues(req)) {
                fee += sum(req, v, 0, "fee");
                goods += sum(req, v, 0, "goods");
            }
            JsonArray head = new JsonArray();
            head.add(item("今日营收", fee + goods));
            head.add(item("今日网费", fee));
            head.add(item("今日商品", goods));
            r.add("head_data", head);
            JsonObject notice = req.store.find("home_notices", "phone", owner(req));
            if (notice != null) r.add("notice", notice);
            JsonArray ads = new JsonArray();
            for (JsonObject a : req.store.where("home_adverts", "kind", "banner")) ads.add(a);
            r.add("advert", ads);
            JsonObject screen = req.store.find("home_adverts", "kind", "screen"), bottom = req.store.find("home_adverts", "kind", "bottom");
            if (screen != null) r.add("screen", screen);
            if (bottom != null) r.add("bottom_advert", bottom);
            r.addProperty("is_new_message", unread(req));
            return r;
        });
        s.register(116, req -> {
            JsonArray bars = new JsonArray(), hotels = new JsonArray();
            for (JsonObject v : venues(req)) {
                boolean hotel = "hotel".equals(Store.text(v.get("kind")));
                JsonObject o = new JsonObject();
                for (String k : new String[] {"site_id", "site_name", "is_chain", "chain_type"}) o.add(k, v.get(k));
                o.addProperty("income", round(sum(req, v, 0, "fee") + sum(req, v, 0, "goods")));
                String id = Store.text(v.get("site_id"));
                int all = hotel ? HotelRoomHandlers.units(req.store, id, "1").size() : v.get("clients").getAsInt();
                int used = hotel ? HotelRoomHandlers.occupied(req.store, id, "1") : v.get("online").getAsInt();
                o.addProperty("rate", round(all == 0 ? 0 : used * 100.0 / all));
                o.addProperty("up_num", hotel ? used + HotelRoomHandlers.occupied(req.store, id, "2") : v.get("up_num").getAsInt());
                (hotel ? hotels : bars).add(o);
            }
            JsonObject r = new JsonObject();
            r.add("site_data", bars);
            r.add("jd_data", hotels);
            return r;
        });
        s.register(81, req -> {
            double money = 0;
            Set<String> chains = new LinkedHashSet<>();
            for (JsonObject v : venues(req)) {
                money += v.get("balance").getAsDouble();
                if (v.has("chain_id")) chains.add(Store.text(v.get("chain_id")));
            }
            JsonObject r = new JsonObject();
            r.addProperty("money", String.format("%.2f", money));
            r.addProperty("kf_url", Store.text(req.store.one("home_service").get("kf_url")));
            r.addProperty("is_chain", chains.isEmpty() ? 0 : 1);
            r.addProperty("chain_num", chains.size());
            r.addProperty("chain_id", chains.isEmpty() ? "" : chains.iterator().next());
            return r;
        });
        // 73 {phone, site_id}: the café's header pages (income, then machines).
        s.register(73, req -> {
            JsonObject v = venue(req);
            double fee = sum(req, v, 0, "fee"), goods = sum(req, v, 0, "goods");
            JsonArray income = new JsonArray(), machines = new JsonArray(), pages = new JsonArray();
            income.add(item("今日营收", fee + goods));
            income.add(item("今日网费", fee));
            income.add(item("今日商品", goods));
            income.add(item("昨日营收", sum(req, v, 1, "fee") + sum(req, v, 1, "goods")));
            machines.add(item("在线人数", v.get("online").getAsDouble()));
            machines.add(item("上座率", rate(v.get("online"), v.get("clients"))));
            machines.add(item("上机人次", v.get("up_num").getAsDouble()));
            machines.add(item("机器总数", v.get("clients").getAsDouble()));
            pages.add(income);
            pages.add(machines);
            return pages;
        });
        // 111 {site_id}: the café's permitted tools and cards; the bank form's store dialog sends the same keys, so the store's details ride along.
        s.register(111, req -> {
            JsonObject v = venue(req), r = new JsonObject();
            for (var e : WithdrawHandlers.store(req, v).entrySet()) r.add(e.getKey(), e.getValue());
            r.add("site_auth", auth(req, v));
            JsonObject up = new JsonObject();
            up.addProperty("up_num", String.valueOf(v.get("online").getAsInt()));
            up.addProperty("client_num", String.valueOf(v.get("clients").getAsInt()));
            up.addProperty("rate", rate(v.get("online"), v.get("clients")) + "%");
            up.addProperty("up_num_log", String.valueOf(v.get("up_num").getAsInt()));
            up.addProperty("up_time", LocalDate.now().toString());
            r.add("up_down_info", up);
            r.add("chart_data", chart(req, v));
            JsonObject give = new JsonObject();
            give.addProperty("today_send_money", sum(req, v, 0, "give"));
            give.addProperty("yesterday_send_money", sum(req, v, 1, "give"));
            give.addProperty("month_send_money", sum(req, v, -1, "give"));
            r.add("net_fee_give", give);
            JsonObject vip = new JsonObject();
            vip.addProperty("vip_total", String.valueOf(v.get("vip_total").getAsInt()));
            vip.addProperty("today_total", String.valueOf((int) sum(req, v, 0, "vip_new")));
            vip.addProperty("yesterday_total", String.valueOf((int) sum(req, v, 1, "vip_new")));
            vip.addProperty("month_total", String.valueOf((int) sum(req, v, -1, "vip_new")));
            r.add("vip_survey", vip);
            r.addProperty("is_new_message", unread(req));
            return r;
        });
        // 117 {site_id}: the hotel's dashboard, with the venue's basics (the old bank-binding screen reads them); a café's 117 passes on.
        s.register(117, req -> {
            JsonObject v = venue(req), r = new JsonObject();
            if (!"hotel".equals(Store.text(v.get("kind")))) return Handler.PASS;
            for (String k : new String[] {"site_name", "site_alias", "address"}) r.add(k, v.get(k));
            JsonArray income = new JsonArray();
            double fee = sum(req, v, 0, "fee"), goods = sum(req, v, 0, "goods");
            income.add(item("今日营收", fee + goods));
            income.add(item("今日房费", fee));
            income.add(item("今日商品", goods));
            income.add(item("昨日营收", sum(req, v, 1, "fee") + sum(req, v, 1, "goods")));
            r.add("income", income);
            r.add("site_auth", auth(req, v));
            JsonObject zhu = new JsonObject();
            for (String k : new String[] {"fang", "chuang"}) { // counted as the check-in screen counts (118/119, 151/152)
                String id = Store.text(v.get("site_id")), mode = k.equals("fang") ? "1" : "2";
                zhu.addProperty(k + "_all", String.valueOf(HotelRoomHandlers.units(req.store, id, mode).size()));
                zhu.addProperty(k + "_zhu", String.valueOf(HotelRoomHandlers.occupied(req.store, id, mode)));
                zhu.addProperty(k + "_percent", HotelRoomHandlers.occupancy(req.store, id, mode, 0) + "%");
            }
            r.add("ruzhu", zhu);
            r.add("chart", chart(req, v));
            r.addProperty("is_new_message", unread(req));
            return r;
        });
        s.register(182, req -> {
            JsonObject r = new JsonObject();
            r.addProperty("is_new_message", unread(req));
            return r;
        });
        // 75 {update_time}: whether a news post is newer than the app's last seen time.
        s.register(75, req -> {
            long seen = req.num("update_time", 0), newest = 0;
            for (JsonElement e : req.store.list("news")) newest = Math.max(newest, e.getAsJsonObject().get("update_time").getAsLong());
            JsonObject r = new JsonObject();
            r.addProperty("has_new", newest > seen ? 1 : 0);
            r.addProperty("update_time", newest);
            return r;
        });
    }

    private static String owner(Req req) {
        return req.user() != null ? req.user() : req.str("phone");
    }

    /** The venues the logged-in owner holds. */
    static List<JsonObject> venues(Req req) {
        return req.store.where("venues", "owner", owner(req));
    }

    /** The owner's venue named by site_id; res 1 when it is not theirs. */
    static JsonObject venue(Req req) throws ApiError {
        for (JsonObject v : venues(req)) if (Store.text(v.get("site_id")).equals(req.str("site_id"))) return v;
        throw new ApiError(1, "场所不存在");
    }

    /** Sum of field over the venue's income records of day (0 today, 1 yesterday; -1 the whole month). */
    private static double sum(Req req, JsonObject v, int day, String field) {
        double t = 0;
        for (JsonObject o : req.store.where("home_income", "site_id", Store.text(v.get("site_id")))) {
            // Income rows hold a day offset (0 or 1) rather than a date, so "today" and
            // "yesterday" give the same figures on any date. The month total (day -1) adds up
            // every stored row of the venue, whatever its day.
            if ((day < 0 || o.get("day").getAsInt() == day) && o.has(field)) t += o.get(field).getAsDouble();
        }
        return round(t);
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static double rate(JsonElement used, JsonElement all) {
        return all.getAsInt() == 0 ? 0 : round(used.getAsDouble() * 100 / all.getAsDouble());
    }

    private static JsonObject item(String name, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("item_name", name);
        o.addProperty("item_consume", round(value));
        return o;
    }

    /** The tools of the venue's kind that its "auth" list permits. */
    private static JsonArray auth(Req req, JsonObject v) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("auth")) ids.add(e.getAsString());
        JsonArray r = new JsonArray();
        for (JsonObject t : req.store.where("home_tools", "kind", Store.text(v.get("kind")))) {
            if (ids.contains(Store.text(t.get("m_id")))) r.add(t);
        }
        return r;
    }

    /** Income by hour of today and yesterday: h = the hour's epoch second, y = fee + goods. */
    private static JsonObject chart(Req req, JsonObject v) {
        JsonObject r = new JsonObject();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (int day = 0; day < 2; day++) {
            JsonArray points = new JsonArray();
            for (JsonObject o : req.store.where("home_income", "site_id", Store.text(v.get("site_id")))) {
                if (o.get("day").getAsInt() != day) continue;
                JsonObject p = new JsonObject();
                p.addProperty("h", midnight - day * 86400L + o.get("hour").getAsInt() * 3600L);
                p.addProperty("y", round(o.get("fee").getAsDouble() + o.get("goods").getAsDouble()));
                points.add(p);
            }
            r.add(day == 0 ? "today" : "yesterday", points);
        }
        return r;
    }

    /** 1 when a message of one of the owner's venues is unread (the message centre's "messages"). */
    private static int unread(Req req) {
        for (JsonObject v : venues(req)) {
            for (JsonObject m : req.store.where("messages", "site_id", Store.text(v.get("site_id")))) {
                if ("0".equals(Store.text(m.get("is_read")))) return 1;
            }
        }
        return 0;
    }
}
