package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stands in for the hotel backend's rooms and beds: states (170, 149), details (171, 161), check-out and
 *  settlement (184, 165, 172, 166, 183, 174-177), check-in statistics (118/119, 151/152) and future availability (126).
 *  Records: hotelRooms / hotelBeds (mode "1" / "2"), hotelStays (a guest's stay on one of them: status booked, in or
 *  out; days "in" / "out" counted from today), hotelGoods (price in cents), hotelMembers, hotelSettings, hotelPayOrders.
 *  A stay's bill: the room fee (price x nights, or the price the clerk set) + goods - paid; settling it frees the room. */
final class HotelRoomHandlers {
    private HotelRoomHandlers() {
    }

    static final String[][] STATES = { // text, background, text colour on it (room tiles), text colour on white (bed rows)
            {"空房", "#EDF0F6", "#333333", "#333333"}, {"在住", "#1E6FE8", "#FFFFFF", "#1E6FE8"},
            {"预抵", "#FF8A00", "#FFFFFF", "#FF8A00"}, {"维修", "#8A94A6", "#FFFFFF", "#8A94A6"}};

    static void register(StubServer s) {
        s.register(170, r -> states(r, "1"));
        s.register(149, r -> states(r, "2"));
        s.register(171, r -> details(r, "1"));
        s.register(161, r -> details(r, "2"));
        s.register(184, r -> {
            JsonObject o = new JsonObject();
            boolean in = stay(r.store, r.str("site_id"), r.str("type"), r.str("_id")) != null;
            o.addProperty("status", in ? 0 : 1);
            o.addProperty("msg", in ? "可以退房" : "当前没有在住的客人，无需退房");
            return o;
        });
        s.register(165, r -> bill(r.store, live(r), null));
        s.register(172, HotelRoomHandlers::commit);
        s.register(166, r -> {
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            for (JsonObject g : r.store.where("hotelGoods", "site_id", r.str("site_id"))) {
                JsonObject c = g.deepCopy();
                c.addProperty("num", 1);
                a.add(c);
            }
            o.add("goods_list", a);
            return o;
        });
        s.register(183, HotelRoomHandlers::addGoods);
        s.register(174, r -> {
            JsonObject o = new JsonObject();
            for (JsonObject m : r.store.where("hotelMembers", "site_id", r.str("site_id")))
                if (m.get("card_no").getAsString().equals(r.str("card_no"))) o.add("member_info", member(m));
            return o;
        });
        s.register(175, r -> {
            JsonObject m = member(r.store, r.str("site_id"), r.str("member_phone"));
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            m.addProperty("sms_code", code);
            System.out.println("stub server: member pay code for " + r.str("member_phone") + ": " + code);
            return null;
        });
        s.register(176, HotelRoomHandlers::pay);
        s.register(177, HotelRoomHandlers::payState);
        Handler checkIns = r -> r.has("site_id") ? checkIns(r) : Handler.PASS; // 119 is also the bank search
        s.register(118, checkIns);
        s.register(119, checkIns);
        s.register(151, HotelRoomHandlers::rate);
        s.register(152, HotelRoomHandlers::rate);
        s.register(126, HotelRoomHandlers::future);
    }

    // ---- records ----

    static List<JsonObject> units(Store st, String site, String mode) {
        return st.where("1".equals(mode) ? "hotelRooms" : "hotelBeds", "site_id", site);
    }

    static String key(String mode) {
        return "1".equals(mode) ? "room_id" : "_id";
    }

    /** The stay of the unit in the given status (in: the guest living there now; booked: arriving today). */
    static JsonObject stay(Store st, String site, String mode, String id, String status) {
        for (JsonObject s : st.where("hotelStays", "entity_id", id))
            if (site != null && site.equals(str(s, "site_id")) && mode != null && mode.equals(str(s, "mode"))
                    && status.equals(str(s, "status")) && (!"booked".equals(status) || s.get("in").getAsInt() == 0)) return s;
        return null;
    }

    static JsonObject stay(Store st, String site, String mode, String id) {
        return stay(st, site, mode, id, "in");
    }

    static JsonObject live(Req r) throws ApiError {
        JsonObject s = stay(r.store, r.str("site_id"), r.str("mode"), r.str("entity_id"));
        if (s == null) throw new ApiError(1, "当前没有在住的客人");
        return s;
    }

    static JsonObject unit(Store st, JsonObject stay) {
        return st.find("1".equals(str(stay, "mode")) ? "hotelRooms" : "hotelBeds", key(str(stay, "mode")), str(stay, "entity_id"));
    }

    static int state(Store st, JsonObject u, String mode) {
        String site = str(u, "site_id"), id = str(u, key(mode));
        if (stay(st, site, mode, id) != null) return 1;
        if (stay(st, site, mode, id, "booked") != null) return 2;
        return u.has("is_repair") && u.get("is_repair").getAsInt() == 1 ? 3 : 0;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static double num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---- the bill of a stay ----

    static double goodsTotal(JsonObject stay) {
        double t = 0;
        if (stay.has("goods"))
            for (JsonElement e : stay.getAsJsonArray("goods"))
                t += e.getAsJsonObject().get("price").getAsDouble() / 100 * e.getAsJsonObject().get("num").getAsInt();
        return t;
    }

    static double roomFee(Store st, JsonObject stay) {
        if (stay.has("custom_price")) return num(stay, "custom_price");
        return num(unit(st, stay), "price") * Math.max(1, -stay.get("in").getAsInt());
    }

    static double due(Store st, JsonObject stay) {
        return roomFee(st, stay) + goodsTotal(stay) - num(stay, "paid");
    }

    /** Changes with the goods on the bill: a bill confirmed under an older token must be reloaded. */
    static String token(JsonObject stay) {
        return "v" + str(stay, "id") + "-" + (stay.has("goods") ? stay.getAsJsonArray("goods").size() : 0) + "-" + money(goodsTotal(stay));
    }

    static JsonObject row(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject block(int type, JsonObject... rows) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        o.add("list", a);
        return o;
    }

    /** CheckOutBean of a stay, the room fee taken as price when given (a recalculation that changes nothing). */
    static JsonObject bill(Store st, JsonObject stay, Double price) {
        JsonObject u = unit(st, stay), site = settings(st, str(stay, "site_id")), o = new JsonObject();
        double fee = price != null ? price : roomFee(st, stay), due = fee + goodsTotal(stay) - num(stay, "paid");
        boolean room = "1".equals(str(stay, "mode"));
        o.addProperty("logo_bg_color", STATES[1][1]);
        o.addProperty("logo_color", due > 0 ? "orange" : "blue");
        o.addProperty("room_type_name", str(u, room ? "room_type_name" : "roomType"));
        o.addProperty("entity_name", room ? str(u, "room_number") : str(u, "fang_name") + " " + str(u, "chuang_name"));
        JsonArray info = new JsonArray();
        info.add(block(1, row("入住人", str(stay, "name")), row("手机号", str(stay, "phone")),
                row("入住时间", day(stay.get("in").getAsInt())), row("预离时间", day(stay.get("out").getAsInt()))));
        info.add(block(2, row("房费（元）", money(fee))));
        if (stay.has("goods") && stay.getAsJsonArray("goods").size() > 0) {
            JsonObject g = block(3);
            for (JsonElement e : stay.getAsJsonArray("goods")) {
                JsonObject x = e.getAsJsonObject();
                g.getAsJsonArray("list").add(row(str(x, "goods_name") + " x" + x.get("num").getAsInt(),
                        "￥" + money(x.get("price").getAsDouble() / 100 * x.get("num").getAsInt())));
            }
            info.add(g);
        }
        info.add(block(4, row("商品消费", money(goodsTotal(stay))), row("已付", money(num(stay, "paid"))), row("应收", money(Math.max(0, due)))));
        o.add("order_info", info);
        o.addProperty("return_note", due > 0 ? "结账后房间将置为空脏房" : "费用已结清，可直接退房");
        o.addProperty("is_return", due <= 0);
        o.addProperty("verify_token", token(stay));
        o.addProperty("verify_code", 1);
        o.addProperty("msg", due > 0 ? "请收取剩余费用" : "退房成功");
        o.addProperty("open_member_pay", site.has("open_member_pay") ? site.get("open_member_pay").getAsInt() : 0);
        o.addProperty("open_member_pay_message_auth", site.has("open_member_pay_message_auth") ? site.get("open_member_pay_message_auth").getAsInt() : 0);
        o.addProperty("settle_amount", Math.max(0, due));
        o.add("goods_info", stay.has("goods") ? stay.get("goods").deepCopy() : new JsonArray());
        return o;
    }

    static JsonObject settings(Store st, String site) {
        JsonObject s = st.find("hotelSettings", "site_id", site);
        return s == null ? new JsonObject() : s;
    }

    /** The guest leaves: the bill is paid in full, the unit is free and waits for cleaning. */
    static void checkOut(Store st, JsonObject stay, String how) {
        stay.addProperty("paid", num(stay, "paid") + Math.max(0, due(st, stay)));
        stay.addProperty("status", "out");
        stay.addProperty("out", 0);
        stay.addProperty("pay_channel", how);
        unit(st, stay).addProperty("is_dirty", 1);
    }

    static Object commit(Req r) throws ApiError {
        JsonObject stay = live(r), o;
        double price = Double.parseDouble(r.str("custom_price"));
        if (price < 0) throw new ApiError(1, "房费不能小于0");
        if ("1".equals(r.str("commit_type"))) return bill(r.store, stay, price);
        if (!token(stay).equals(r.str("verify_token"))) {
            o = bill(r.store, stay, null);
            o.addProperty("verify_code", 165110);
            o.addProperty("msg", "账单已变更，请重新确认");
            return o;
        }
        stay.addProperty("custom_price", price);
        stay.addProperty("committed", token(stay));
        o = bill(r.store, stay, null);
        if (o.get("is_return").getAsBoolean()) checkOut(r.store, stay, "0");
        return o;
    }

    static Object addGoods(Req r) throws ApiError {
        JsonObject stay = live(r);
        JsonArray picked = new Gson().fromJson(new String(Base64.getMimeDecoder().decode(r.str("goods_info")), StandardCharsets.UTF_8), JsonArray.class);
        if (picked.size() == 0) throw new ApiError(1, "请选择商品");
        JsonArray add = new JsonArray();
        for (JsonElement e : picked) {
            JsonObject p = e.getAsJsonObject(), g = r.store.find("hotelGoods", "_id", str(p, "_id"));
            if (g == null || !r.str("site_id").equals(str(g, "site_id"))) throw new ApiError(183005, "商品已下架，请重新选择");
            JsonObject x = g.deepCopy();
            x.addProperty("num", Math.max(1, p.get("num").getAsInt()));
            add.add(x);
        }
        if (!stay.has("goods")) stay.add("goods", new JsonArray());
        stay.getAsJsonArray("goods").addAll(add);
        JsonObject o = new JsonObject();
        o.addProperty("msg", "入账成功");
        return o;
    }

    static JsonObject member(Store st, String site, String phone) throws ApiError {
        for (JsonObject m : st.where("hotelMembers", "phone", phone)) if (site.equals(str(m, "site_id"))) return m;
        throw new ApiError(1, "没有查询到该会员用户");
    }

    static JsonObject member(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("sms_code");
        o.addProperty("total_account", money(num(m, "cash_account") + num(m, "give_account")));
        o.addProperty("cash_account", money(num(m, "cash_account")));
        o.addProperty("give_account", money(num(m, "give_account")));
        return o;
    }

    static Object pay(Req r) throws ApiError {
        JsonObject stay = live(r), o = new JsonObject();
        if (!stay.has("custom_price")) { // the bill was never confirmed: confirm it again
            o.addProperty("verify_code", 165111);
            o.addProperty("msg", "请重新确认账单");
            return o;
        }
        if (!token(stay).equals(str(stay, "committed"))) { // goods were added after the bill was confirmed
            o.addProperty("verify_code", 165110);
            o.addProperty("msg", "账单已变更，请重新确认");
            return o;
        }
        double due = due(r.store, stay);
        int ch = r.num("pay_channel", 0);
        if (ch == 2 || ch == 3) {
            JsonObject order = new JsonObject(), pd = new JsonObject();
            String sn = "HT" + System.currentTimeMillis() + (int) (Math.random() * 1000);
            order.addProperty("order_sn", sn);
            order.addProperty("stay", str(stay, "id"));
            order.addProperty("amount", due);
            order.addProperty("pay_channel", ch);
            order.addProperty("status", 0);
            order.addProperty("created", System.currentTimeMillis());
            r.store.add("hotelPayOrders", order);
            pd.addProperty("order_sn", sn);
            pd.addProperty("expire_sec", 120);
            pd.addProperty("code_url", "stubpay://" + (ch == 2 ? "wx/" : "ali/") + sn);
            o.add("pay_data", pd);
            o.addProperty("verify_code", 1);
            o.addProperty("msg", "请扫码付款");
            return o;
        }
        if (ch == 4) {
            JsonObject m = member(r.store, r.str("site_id"), r.str("member_phone"));
            JsonObject site = settings(r.store, r.str("site_id"));
            if (site.has("open_member_pay_message_auth") && site.get("open_member_pay_message_auth").getAsInt() == 1
                    && (!m.has("sms_code") || !str(m, "sms_code").equals(r.str("msg_code")))) throw new ApiError(1, "验证码错误");
            double cash = num(m, "cash_account"), give = num(m, "give_account");
            if (cash + give < due) throw new ApiError(1, "会员余额不足");
            m.addProperty("cash_account", Math.max(0, cash - due));
            m.addProperty("give_account", give - Math.max(0, due - cash));
            m.remove("sms_code");
        } else if (ch != 1) throw new ApiError(1, "不支持的支付方式");
        checkOut(r.store, stay, String.valueOf(ch));
        o.addProperty("verify_code", 1);
        o.addProperty("msg", "收款成功，已退房");
        return o;
    }

    /** 0 waiting, 1 paid (the stay is checked out), 2 failed or expired. The payer's side sets status 1. */
    static Object payState(Req r) throws ApiError {
        JsonObject order = r.store.find("hotelPayOrders", "order_sn", r.str("order_sn")), o = new JsonObject();
        if (order == null) throw new ApiError(1, "订单不存在");
        int status = order.get("status").getAsInt();
        if (status == 0 && System.currentTimeMillis() - order.get("created").getAsLong() > 120_000) order.addProperty("status", status = 2);
        if (status == 1) {
            JsonObject stay = r.store.find("hotelStays", "id", str(order, "stay"));
            if ("in".equals(str(stay, "status"))) checkOut(r.store, stay, str(order, "pay_channel"));
        }
        o.addProperty("status", status);
        o.addProperty("msg", status == 1 ? "收款成功，已退房" : status == 2 ? "支付失败或二维码已过期" : "等待付款");
        return o;
    }

    // ---- states and details ----

    static JsonArray legend(int[] counts, int dirty, int textColor) {
        JsonArray a = new JsonArray();
        for (int i = 0; i <= STATES.length; i++) {
            JsonObject o = new JsonObject();
            String[] s = i < STATES.length ? STATES[i] : new String[]{"脏房", "#EDF0F6", "#333333", "#333333"};
            o.addProperty("text", s[0]);
            o.addProperty("count", i < STATES.length ? counts[i] : dirty);
            o.addProperty("logo_bg_color", s[1]);
            o.addProperty("text_color", s[textColor]);
            o.addProperty("img", i < STATES.length ? "" : "zang");
            a.add(o);
        }
        return a;
    }

    static Object states(Req r, String mode) {
        String site = r.str("site_id");
        int[] counts = new int[STATES.length];
        int dirty = 0, text = "1".equals(mode) ? 2 : 3; // room tiles are coloured, bed rows white
        Map<String, Map<String, JsonArray>> areas = new LinkedHashMap<>();
        JsonArray beds = new JsonArray();
        for (JsonObject u : units(r.store, site, mode)) {
            int st = state(r.store, u, mode);
            boolean isDirty = u.has("is_dirty") && u.get("is_dirty").getAsInt() == 1;
            counts[st]++;
            if (isDirty) dirty++;
            JsonObject stay = st == 1 ? stay(r.store, site, mode, str(u, key(mode))) : null, o = new JsonObject();
            String guest = stay == null ? "" : str(stay, "name");
            o.addProperty("has_detail", st == 1 ? 1 : 0);
            o.addProperty("tips", st == 1 ? "" : STATES[st][0] + (isDirty ? "（脏）" : "") + "，暂无入住信息");
            o.addProperty("text_color", STATES[st][text]);
            if ("1".equals(mode)) {
                o.addProperty("room_id", str(u, "room_id"));
                o.addProperty("room_type_name", str(u, "room_type_name"));
                o.addProperty("room_number", str(u, "room_number"));
                o.addProperty("paper_name", guest);
                o.addProperty("bg_color", STATES[st][1]);
                o.addProperty("is_dirty", isDirty ? 1 : 0);
                o.add("room_icons", new JsonArray());
                areas.computeIfAbsent(str(u, "area_name"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(str(u, "floor_name"), k -> new JsonArray()).add(o);
            } else {
                for (String k : new String[]{"_id", "fang_name", "chuang_name", "roomType"}) o.addProperty(k, str(u, k));
                o.addProperty("name", guest);
                o.addProperty("logo_bg_color", STATES[st][1]);
                o.addProperty("logo_bed_color", stay != null && due(r.store, stay) > 0 ? "red" : "blue");
                o.addProperty("img", st == 3 ? "weixiu" : isDirty ? "zang" : "");
                o.addProperty("is_lian", 0);
                beds.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("1".equals(mode) ? "room_status_list" : "bed_status_list", legend(counts, dirty, text));
        if ("2".equals(mode)) {
            o.add("bed_list", beds);
            return o;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> a : areas.entrySet()) {
            JsonObject area = new JsonObject();
            JsonArray floors = new JsonArray();
            area.addProperty("area_name", a.getKey());
            for (Map.Entry<String, JsonArray> f : a.getValue().entrySet()) {
                JsonObject floor = new JsonObject();
                floor.addProperty("floor_name", f.getKey());
                floor.add("room_list", f.getValue());
                floors.add(floor);
            }
            area.add("floor_list", floors);
            list.add(area);
        }
        o.add("room_list", list);
        return o;
    }

    static JsonObject kv(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty("key", k);
        o.addProperty("value", v);
        return o;
    }

    static Object details(Req r, String mode) throws ApiError {
        JsonObject stay = stay(r.store, r.str("site_id"), mode, r.str("_id"));
        if (stay == null) throw new ApiError(1, "当前没有在住的客人");
        JsonObject u = unit(r.store, stay), m = new JsonObject(), o = new JsonObject();
        boolean room = "1".equals(mode);
        double due = due(r.store, stay);
        m.addProperty("logo_bg_color", STATES[1][1]);
        m.addProperty("jf_class", u.has("jf_class") ? u.get("jf_class").getAsInt() : 2);
        m.addProperty("logo_bed_color", due > 0 ? "red" : "blue");
        m.addProperty("xing_name", str(u, room ? "room_type_name" : "roomType"));
        m.addProperty("chuang_name", room ? str(u, "room_number") : str(u, "fang_name") + " " + str(u, "chuang_name"));
        m.addProperty("di_time", day(stay.get("in").getAsInt()));
        m.addProperty("li_time", day(stay.get("out").getAsInt()));
        m.addProperty("ke_tui", 1);
        m.add("status_img", new JsonArray());
        JsonArray guest = new JsonArray(), money = new JsonArray(), data = new JsonArray();
        guest.add(kv("入住人", str(stay, "name")));
        guest.add(kv("手机号", str(stay, "phone")));
        guest.add(kv("渠道", str(stay, "channel")));
        money.add(kv("房费", money(roomFee(r.store, stay))));
        money.add(kv("商品消费", money(goodsTotal(stay))));
        money.add(kv("已付", money(num(stay, "paid"))));
        money.add(kv("待结算", money(Math.max(0, due))));
        data.add(guest);
        data.add(money);
        o.add("bed_message", m);
        o.add("data", data);
        return o;
    }

    // ---- statistics ----

    /** Units of the site with a guest staying now, as the check-in screen counts them. */
    static int occupied(Store st, String site, String mode) {
        int n = 0;
        for (JsonObject u : units(st, site, mode)) if (stay(st, site, mode, str(u, key(mode))) != null) n++;
        return n;
    }

    static Object checkIns(Req r) {
        String site = r.str("site_id"), mode = r.classId == 118 ? "1" : "2";
        boolean byType = "2".equals(r.str("type"));
        Map<String, Integer> groups = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject u : units(r.store, site, mode)) {
            JsonObject stay = stay(r.store, site, mode, str(u, key(mode)));
            if (stay == null) continue;
            count++;
            groups.merge(byType ? str(u, "1".equals(mode) ? "room_type_name" : "roomType") : str(stay, "channel"), 1, Integer::sum);
        }
        String[] colors = {"#1E6FE8", "#FF8A00", "#2EB85C", "#E83B3B", "#8A5CF0", "#00B8C4"};
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("platfrom_name", g.getKey());
            o.addProperty("count", g.getValue());
            o.addProperty("bgcolor", colors[a.size() % colors.length]);
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.add("channel", a);
        return o;
    }

    /** Percent of units occupied on the night of day d (today or before). */
    static float occupancy(Store st, String site, String mode, int d) {
        List<JsonObject> all = units(st, site, mode);
        if (all.isEmpty()) return 0;
        int n = 0;
        for (JsonObject u : all)
            for (JsonObject s : st.where("hotelStays", "entity_id", str(u, key(mode))))
                if (site.equals(str(s, "site_id")) && mode.equals(str(s, "mode")) && !"booked".equals(str(s, "status"))
                        && s.get("in").getAsInt() <= d && ("in".equals(str(s, "status")) || s.get("out").getAsInt() > d)) {
                    n++;
                    break;
                }
        return Math.round(n * 1000f / all.size()) / 10f;
    }

    static Object rate(Req r) {
        String site = r.str("site_id"), mode = r.classId == 151 ? "1" : "2";
        JsonArray a = new JsonArray();
        for (int d = -6; d <= 0; d++) {
            JsonObject o = new JsonObject();
            o.addProperty("date", LocalDate.now().plusDays(d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
            o.addProperty("percent", occupancy(r.store, site, mode, d));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("curr_percent", String.valueOf(occupancy(r.store, site, mode, 0)));
        o.add("list", a);
        return o;
    }

    /** Rooms for each day of this and the next two calendar months: staying, booked and still for sale. */
    static Object future(Req r) {
        String site = r.str("site_id");
        List<JsonObject> rooms = units(r.store, site, "1");
        List<JsonObject> stays = new ArrayList<>();
        for (JsonObject s : r.store.where("hotelStays", "site_id", site))
            if ("1".equals(str(s, "mode")) && !"out".equals(str(s, "status"))) stays.add(s);
        LocalDate today = LocalDate.now(), end = today.withDayOfMonth(1).plusMonths(3);
        JsonArray months = new JsonArray();
        JsonObject month = null;
        for (LocalDate d = today; d.isBefore(end); d = d.plusDays(1)) {
            if (month == null || d.getDayOfMonth() == 1) {
                month = new JsonObject();
                month.addProperty("date", d.getYear() + "年" + d.getMonthValue() + "月");
                month.add("data", new JsonArray());
                months.add(month);
            }
            int off = (int) (d.toEpochDay() - today.toEpochDay());
            Predicate<JsonObject> covers = s -> s.get("in").getAsInt() <= off && s.get("out").getAsInt() > off;
            int in = 0, booked = 0;
            for (JsonObject s : stays)
                if (covers.test(s)) {
                    if ("in".equals(str(s, "status"))) in++;
                    else booked++;
                }
            JsonObject o = new JsonObject();
            o.addProperty("date", String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()));
            o.addProperty("show", String.valueOf(Math.max(0, rooms.size() - in - booked)));
            o.addProperty("yizhu", in);
            o.addProperty("yiding", booked);
            o.addProperty("type", booked > 0 ? 1 : 0);
            month.getAsJsonArray("data").add(o);
        }
        return months;
    }
}
