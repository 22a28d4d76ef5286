/*
 * Answers numbered stats requests from the store's records for the request's site_id; without a
 * site_id every list is empty, so counts and sums come out zero. Each handler picks a day, month
 * or hour range in the default time zone, keeps the records whose time falls in it, sums a money
 * or hours field and formats the result to two decimals. Several registrations return Handler.PASS
 * depending on whether a given parameter is present.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Café statistics and income, computed from the bar_* records of stubs/server/data/barstats.json:
 *  bar_areas (areas and their PCs), bar_sessions (PC sessions: user type, sex, hours, cost; online=1 still on),
 *  bar_income (bills: kind 网费/商品, pay 现金/微信/支付宝, money, back refunded, cashier), bar_cashiers, bar_give,
 *  bar_vips, bar_sites (reference values, unless ThresholdManager saved some in "thresholds"). A record's time is "time" (unix seconds) or "day" days ago at "hour". */
final class BarStatsHandlers {
    private BarStatsHandlers() {
    }

    private static final String[] COLORS = {"#4A90E2", "#F5A623", "#7ED321", "#D0021B"};

    static void register(StubServer s) {
        s.register(26, BarStatsHandlers::usage);
        s.register(16, q -> q.has("date") || q.has("phone") ? onlineIncome(q) : areas(q));
        s.register(127, q -> q.has("area_id") ? computer(q) : Handler.PASS);
        s.register(124, q -> q.has("areaid") ? upper(q) : Handler.PASS);
        s.register(18, BarStatsHandlers::business);
        s.register(19, q -> dayDetail(q, false));
        s.register(17, q -> dayDetail(q, true));
        s.register(7, BarStatsHandlers::bills);
        s.register(103, q -> q.has("lock_id") ? Handler.PASS : billDetail(q));
        s.register(14, BarStatsHandlers::yesterday);
        s.register(122, q -> q.has("time") ? onlinePay(q) : Handler.PASS);
        s.register(72, BarStatsHandlers::give);
        s.register(21, BarStatsHandlers::vip);
        s.register(196, BarStatsHandlers::expendInfo);
        s.register(197, BarStatsHandlers::expendHistory);
        s.register(198, q -> { long[] d = day(q.str("timestamp"), 1); return obj("date", fmt(d[0], "yyyy-MM-dd"),
                "cost_amount", m(sum(q, "bar_sessions", d, "cost", r -> true))); });
        s.register(199, BarStatsHandlers::expendList);
        s.register(113, q -> duty(q, q.num("cashier_type", 0), day(null, 0)));
        s.register(71, BarStatsHandlers::robotShift);
        s.register(123, q -> q.has("type") ? dutyIncome(q) : Handler.PASS);
    }

    // ---- time ----
    static long midnight(long sec) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sec * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static long add(long sec, int field, int n) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sec * 1000);
        c.add(field, n);
        return c.getTimeInMillis() / 1000;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long time(JsonObject r) {
        if (r.has("time")) return r.get("time").getAsLong();
        return add(midnight(now()), Calendar.DATE, -num(r, "day")) + num(r, "hour") * 3600L;
    }

    /** The day holding the given seconds, or the day {@code back} days before today when absent. */
    static long[] day(String sec, int back) {
        long d = sec == null || !sec.matches("\\d+") ? add(midnight(now()), Calendar.DATE, -back) : midnight(Long.parseLong(sec));
        return new long[]{d, add(d, Calendar.DATE, 1)};
    }

    /** The month "yyyy-MM" (or "yyyy-M"), or the current month when absent. */
    static long[] month(String ym) {
        Calendar c = Calendar.getInstance();
        if (ym != null && ym.matches("\\d{4}-\\d{1,2}")) {
            String[] p = ym.split("-");
            c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, 1);
        }
        long a = add(midnight(c.getTimeInMillis() / 1000), Calendar.DATE, 1 - c.get(Calendar.DATE));
        return new long[]{a, add(a, Calendar.MONTH, 1)};
    }

    /** Day starts from the range's start up to its end or today, whichever comes first. */
    static List<Long> days(long[] range) {
        List<Long> out = new ArrayList<>();
        for (long d = range[0]; d < range[1] && d <= now(); d = add(d, Calendar.DATE, 1)) out.add(d);
        return out;
    }

    static String fmt(long sec, String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(sec * 1000));
    }

    // ---- records ----
    static int num(JsonObject r, String k) {
        return r.has(k) ? r.get(k).getAsInt() : 0;
    }

    static double dbl(JsonObject r, String k) {
        return r.has(k) ? r.get(k).getAsDouble() : 0;
    }

    static String s(JsonObject r, String k) {
        return r.has(k) ? r.get(k).getAsString() : "";
    }

    static List<JsonObject> recs(Req q, String coll) {
        String site = q.str("site_id");
        return site == null ? new ArrayList<>() : q.store.where(coll, "site_id", site);
    }

    static List<JsonObject> in(Req q, String coll, long[] range, Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recs(q, coll)) {
            long t = time(r);
            if (t >= range[0] && t < range[1] && f.test(r)) out.add(r);
        }
        return out;
    }

    static double sum(Req q, String coll, long[] range, String field, Predicate<JsonObject> f) {
        double v = 0;
        for (JsonObject r : in(q, coll, range, f)) v += dbl(r, field);
        return v;
    }

    static boolean cash(JsonObject r) {
        return "现金".equals(s(r, "pay"));
    }

    /** Money and figures as the app shows them, two decimals ("150.00"). */
    static String m(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : new com.google.gson.JsonPrimitive(String.valueOf(o)));
        return a;
    }

    /** A reference value of the site: the one ThresholdManager saved (thresholds), else the seed's (bar_sites). */
    static int ref(Req q, String k) {
        for (String c : new String[]{"thresholds", "bar_sites"}) {
            JsonObject o = q.store.find(c, "site_id", String.valueOf(q.str("site_id")));
            if (o != null && s(o, k).matches("\\d+(\\.\\d+)?")) return (int) Double.parseDouble(s(o, k));
        }
        return 0;
    }

    static JsonArray note(String text) {
        JsonArray a = new JsonArray();
        a.add(obj("title", "统计说明", "content", text));
        return a;
    }

    // ---- usage: 26, 16 (areas), 127, 124 ----
    static boolean inArea(JsonObject r, String area) {
        return area == null || area.isEmpty() || "0".equals(area) || area.equals(s(r, "area_id"));
    }

    static int clients(Req q, String area) {
        int n = 0;
        for (JsonObject a : recs(q, "bar_areas")) if (inArea(obj("area_id", s(a, "id")), area)) n += num(a, "clients");
        return n;
    }

    /** Series of (h, y) for a date type: 0 today by hour, 1 last 7 days, 2 this month, 3 this year by month.
     *  kind: 1 seat rate %, 2 sessions started, 3 hours used. */
    static JsonArray series(Req q, String area, int dateType, int kind) {
        List<long[]> slots = new ArrayList<>();
        long today = midnight(now());
        if (dateType == 0) for (int h = 0; h < 24; h++) slots.add(new long[]{today + h * 3600L, today + (h + 1) * 3600L});
        else if (dateType == 1) for (int d = 6; d >= 0; d--) slots.add(day(null, d));
        else if (dateType == 2) for (long d : days(month(null))) slots.add(new long[]{d, add(d, Calendar.DATE, 1)});
        else {
            long y = month(fmt(now(), "yyyy") + "-01")[0];
            for (int i = 0; i < 12; i++) slots.add(new long[]{add(y, Calendar.MONTH, i), add(y, Calendar.MONTH, i + 1)});
        }
        JsonArray out = new JsonArray();
        int pcs = Math.max(1, clients(q, area));
        for (long[] slot : slots) {
            double v = 0;
            for (JsonObject r : recs(q, "bar_sessions")) {
                if (!inArea(r, area)) continue;
                long a = time(r), b = a + (long) (dbl(r, "hours") * 3600);
                if (kind == 2) v += a >= slot[0] && a < slot[1] ? 1 : 0;
                else v += Math.max(0, Math.min(b, slot[1]) - Math.max(a, slot[0])) / 3600.0;
            }
            if (kind == 1) v = v * 100 / (pcs * (slot[1] - slot[0]) / 3600.0);
            out.add(obj("h", slot[0], "y", m(v)));
        }
        return out;
    }

    static List<JsonObject> online(Req q, String area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recs(q, "bar_sessions")) if (num(r, "online") == 1 && inArea(r, area)) out.add(r);
        return out;
    }

    static Object usage(Req q) {
        String area = q.str("area_id");
        int dateType = q.num("date_type", 0), type = q.num("type", 0);
        JsonArray areas = new JsonArray();
        for (JsonObject a : recs(q, "bar_areas")) areas.add(obj("id", s(a, "id"), "area_name", s(a, "area_name")));
        JsonObject o = obj("area_data", areas);
        List<JsonObject> on = online(q, area);
        if (type == 0) {
            Map<String, Integer> groups = new LinkedHashMap<>();
            for (JsonObject r : on) {
                double c = dbl(r, "cost");
                String g = dateType == 1 ? (c < 10 ? "10元以下" : c < 30 ? "10-30元" : "30元以上") : s(r, dateType == 2 ? "sex" : "user_type");
                groups.merge(g, 1, Integer::sum);
            }
            List<String> colors = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) colors.add(COLORS[i % COLORS.length]);
            o.addProperty("online_user", on.size());
            o.add("title", arr(new ArrayList<>(groups.keySet())));
            o.add("colors", arr(colors));
            JsonArray v = new JsonArray();
            for (int n : groups.values()) v.add(n);
            o.add("value", v);
            return o;
        }
        o.add("chart_data", series(q, area, dateType, type));
        if (type == 1) {
            o.addProperty("current_rate", m(on.size() * 100.0 / Math.max(1, clients(q, area))));
            o.addProperty("fazhi", ref(q, "rate_val"));
        } else if (type == 2) {
            o.addProperty("up_count", in(q, "bar_sessions", day(null, 0), r -> inArea(r, area)).size());
        } else {
            o.addProperty("used_time", m(sum(q, "bar_sessions", day(null, 0), "hours", r -> inArea(r, area))));
        }
        return o;
    }

    static Object areas(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject r : recs(q, "bar_areas")) a.add(obj("area_id", s(r, "id"), "area_name", s(r, "area_name")));
        return a;
    }

    static Object computer(Req q) {
        String area = q.str("area_id");
        List<JsonObject> on = online(q, area);
        int member = 0, temp = 0, staff = 0, female = 0;
        for (JsonObject r : on) {
            String t = s(r, "user_type");
            member += "会员".equals(t) ? 1 : 0;
            temp += "临时卡".equals(t) ? 1 : 0;
            staff += "员工".equals(t) ? 1 : 0;
            female += "女".equals(s(r, "sex")) ? 1 : 0;
        }
        return obj("count_onlinemember", member, "count_onlinetempuser", temp, "count_onlineemployee", staff,
                "count_onlinefemale", female, "count_onlineuser", on.size(), "count_clients", clients(q, area),
                "count_todaytotalcount", in(q, "bar_sessions", day(null, 0), r -> inArea(r, area)).size(),
                "note", note("上机人数为当前在线的机器数，今日总数为今日开始的上机次数"));
    }

    static Object upper(Req q) {
        int type = q.num("type", 0);
        return obj("list", series(q, q.str("areaid"), q.num("date_type", 0), type + 1),
                "note", note(type == 0 ? "上座率=在用机时/总机时" : type == 1 ? "上机人次为开始上机的次数" : "计时为上机总时长(小时)"));
    }

    // ---- income: 18, 19, 17, 16, 7, 103, 14, 122 ----
    static JsonArray incomeDays(Req q, long[] month, boolean online, double[] total) {
        JsonArray list = new JsonArray();
        for (long d : days(month)) {
            long[] r = {d, add(d, Calendar.DATE, 1)};
            if (online) {
                double pay = sum(q, "bar_income", r, "money", x -> !cash(x)), back = sum(q, "bar_income", r, "back", x -> !cash(x));
                list.add(obj("date", d, "real_income", m(pay - back), "pay_money", m(pay), "back_money", m(back)));
                total[0] += pay - back;
            } else {
                double fee = sum(q, "bar_income", r, "money", x -> "网费".equals(s(x, "kind")));
                double goods = sum(q, "bar_income", r, "money", x -> "商品".equals(s(x, "kind")));
                list.add(obj("date", d, "day_income", m(fee + goods), "fee_income", m(fee), "goods_income", m(goods)));
                total[0] += fee + goods;
            }
        }
        return list;
    }

    static JsonObject monthIncome(Req q, boolean online) {
        long[] mon = month(q.str("date")), last = month(fmt(add(mon[0], Calendar.DATE, -1), "yyyy-MM"));
        double[] t = {0}, lt = {0};
        JsonArray list = incomeDays(q, mon, online, t), lastList = incomeDays(q, last, online, lt);
        return obj("list_data", list, "last_list_data", lastList,
                "avg_day", m(t[0] / Math.max(1, list.size())), "last_avg_day", m(lt[0] / Math.max(1, lastList.size())),
                "fazhi", ref(q, online ? "day_online" : "day_val"));
    }

    static Object business(Req q) {
        long[] mon = month(q.str("date"));
        JsonObject o = monthIncome(q, false);
        o.addProperty("total_income", m(sum(q, "bar_income", mon, "money", r -> true)));
        o.addProperty("fee_income", m(sum(q, "bar_income", mon, "money", r -> "网费".equals(s(r, "kind")))));
        o.addProperty("goods_income", m(sum(q, "bar_income", mon, "money", r -> "商品".equals(s(r, "kind")))));
        o.addProperty("cash_income", m(sum(q, "bar_income", mon, "money", BarStatsHandlers::cash)));
        o.addProperty("online_income", m(sum(q, "bar_income", mon, "money", r -> !cash(r))));
        return o;
    }

    static Object onlineIncome(Req q) {
        long[] mon = month(q.str("date"));
        JsonObject o = monthIncome(q, true);
        double pay = sum(q, "bar_income", mon, "money", r -> !cash(r)), back = sum(q, "bar_income", mon, "back", r -> !cash(r));
        o.addProperty("total_pay", m(pay));
        o.addProperty("total_back", m(back));
        o.addProperty("total_real", m(pay - back));
        return o;
    }

    /** Groups of rows: a head row (extend 1) with the group's sum, then one row per key. */
    static JsonArray groups(List<JsonObject> rs, String groupBy, String suffix, String rowBy, String field) {
        Map<String, Map<String, Double>> g = new LinkedHashMap<>();
        for (JsonObject r : rs) g.computeIfAbsent(s(r, groupBy), k -> new LinkedHashMap<>()).merge(s(r, rowBy), dbl(r, field), Double::sum);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, Double>> e : g.entrySet()) {
            JsonArray group = new JsonArray();
            double t = 0;
            for (double v : e.getValue().values()) t += v;
            group.add(obj("item_name", e.getKey() + suffix, "item_consume", m(t), "extend", 1));
            for (Map.Entry<String, Double> row : e.getValue().entrySet()) group.add(obj("item_name", row.getKey(), "item_consume", m(row.getValue()), "extend", 0));
            out.add(group);
        }
        return out;
    }

    static Object dayDetail(Req q, boolean online) {
        long[] d = day(q.str("date"), 0);
        if (online) {
            List<JsonObject> rs = in(q, "bar_income", d, r -> !cash(r));
            double pay = 0, back = 0;
            for (JsonObject r : rs) {
                pay += dbl(r, "money");
                back += dbl(r, "back");
            }
            return obj("total_pay", m(pay), "total_back", m(back), "total_real", m(pay - back), "content", groups(rs, "pay", "", "kind", "money"));
        }
        List<JsonObject> rs = in(q, "bar_income", d, r -> true);
        return obj("total_income", m(sum(q, "bar_income", d, "money", r -> true)),
                "fee_income", m(sum(q, "bar_income", d, "money", r -> "网费".equals(s(r, "kind")))),
                "goods_income", m(sum(q, "bar_income", d, "money", r -> "商品".equals(s(r, "kind")))),
                "content", groups(rs, "kind", "收入", "pay", "money"));
    }

    static Object bills(Req q) {
        JsonArray out = new JsonArray();
        for (int back = 29; back >= 0; back--) {
            long[] d = day(null, back);
            double cash = sum(q, "bar_income", d, "money", BarStatsHandlers::cash), online = sum(q, "bar_income", d, "money", r -> !cash(r));
            out.add(obj("date", d[0], "total_money", m(cash + online), "shift_money", m(cash), "online_money", m(online),
                    "msg", "收入" + m(cash + online) + "元(现金" + m(cash) + "元，在线" + m(online) + "元)"));
        }
        return out;
    }

    static Object billDetail(Req q) {
        long[] d = day(q.str("date"), 0);
        List<JsonObject> rs = in(q, "bar_income", d, r -> true);
        return obj("total_income", m(sum(q, "bar_income", d, "money", r -> true)),
                "cash_income", m(sum(q, "bar_income", d, "money", BarStatsHandlers::cash)),
                "online_pay", m(sum(q, "bar_income", d, "money", r -> !cash(r))),
                "content", groups(rs, "kind", "收入", "pay", "money"), "note", note("收入按账单的支付方式统计"));
    }

    static Object yesterday(Req q) {
        long[] d = day(null, 1);
        double cash = sum(q, "bar_income", d, "money", BarStatsHandlers::cash), online = sum(q, "bar_income", d, "money", r -> !cash(r));
        double back = sum(q, "bar_income", d, "back", r -> true);
        return obj("all_income", m(cash + online), "shift_income", m(cash), "return_income", m(back), "onlinecharge_income", m(online),
                "income_all_money", m(cash + online - back), "income_onlinecharge", m(online - back));
    }

    static Object onlinePay(Req q) {
        long[] d = day(q.str("time"), 0);
        List<JsonObject> rs = in(q, "bar_income", d, r -> !cash(r));
        double pay = 0, back = 0;
        for (JsonObject r : rs) {
            pay += dbl(r, "money");
            back += dbl(r, "back");
        }
        return obj("shiji_money", m(pay - back), "pay_money", m(pay), "back_money", m(back), "content", groups(rs, "pay", "", "kind", "money"));
    }

    // ---- 72 credit given, 21 members ----
    static Object give(Req q) {
        long[] mon = month(q.str("date"));
        String[] kinds = {"活动赠送", "手动赠送", "其他赠送"};
        JsonObject chart = new JsonObject();
        JsonArray values = new JsonArray();
        for (String k : kinds) values.add(m(sum(q, "bar_give", mon, "money", r -> k.equals(s(r, "kind")))));
        chart.add("title", arr(java.util.Arrays.asList(kinds)));
        chart.add("colors", arr(java.util.Arrays.asList(COLORS).subList(0, 3)));
        chart.add("value", values);
        JsonArray list = new JsonArray();
        for (long d : days(mon)) {
            long[] r = {d, add(d, Calendar.DATE, 1)};
            double[] v = new double[3];
            for (int i = 0; i < 3; i++) { String k = kinds[i]; v[i] = sum(q, "bar_give", r, "money", x -> k.equals(s(x, "kind"))); }
            if (v[0] + v[1] + v[2] > 0) list.add(obj("date", d, "activity_money", m(v[0]), "send_money", m(v[1]), "other_profit", m(v[2]), "total_give", m(v[0] + v[1] + v[2])));
        }
        return obj("chart_data", chart, "list_data", list);
    }

    static Object vip(Req q) {
        long[] mon = month(q.str("date"));
        JsonArray list = new JsonArray();
        for (long d : days(mon)) {
            int n = in(q, "bar_vips", new long[]{d, add(d, Calendar.DATE, 1)}, r -> true).size();
            if (n > 0) list.add(obj("date", d, "add_vip", n));
        }
        return obj("vip_total", in(q, "bar_vips", new long[]{0, mon[1]}, r -> true).size(),
                "month_total", in(q, "bar_vips", mon, r -> true).size(), "list_data", list);
    }

    // ---- 196-199 consumption (session costs) ----
    static JsonArray consume(Req q, long[] d, boolean byArea, String sort) {
        Map<String, Double> g = new LinkedHashMap<>();
        Map<String, String> areaOf = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject a : recs(q, "bar_areas")) names.put(s(a, "id"), s(a, "area_name"));
        double total = 0;
        for (JsonObject r : in(q, "bar_sessions", d, r -> true)) {
            String area = names.getOrDefault(s(r, "area_id"), ""), key = byArea ? area : s(r, "client");
            g.merge(key, dbl(r, "cost"), Double::sum);
            areaOf.put(key, area);
            total += dbl(r, "cost");
        }
        List<Map.Entry<String, Double>> es = new ArrayList<>(g.entrySet());
        es.sort((a, b) -> "asc".equals(sort) ? Double.compare(a.getValue(), b.getValue()) : Double.compare(b.getValue(), a.getValue()));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Double> e : es)
            out.add(obj("area_name", areaOf.get(e.getKey()), "client_name", byArea ? "" : e.getKey(), "cost_amount", String.valueOf(m(e.getValue())),
                    "rate", m(e.getValue() * 100 / total) + "%"));
        return out;
    }

    static String monthAvg(Req q, long[] mon) {
        List<Long> ds = days(mon);
        return m(sum(q, "bar_sessions", mon, "cost", r -> true) / Math.max(1, ds.size()));
    }

    static Object expendInfo(Req q) {
        long[] y = day(null, 1), mon = month(null), last = month(fmt(add(mon[0], Calendar.DATE, -1), "yyyy-MM"));
        return obj("yesterday_consume", String.valueOf(m(sum(q, "bar_sessions", y, "cost", r -> true))),
                "this_month_avg", String.valueOf(monthAvg(q, mon)), "last_month_avg", String.valueOf(monthAvg(q, last)),
                "area_consume_list", consume(q, y, true, "desc"), "client_consume_list", consume(q, y, false, "desc"));
    }

    static Object expendHistory(Req q) {
        String ts = q.str("timestamp");
        long[] mon = month(ts == null || !ts.matches("\\d+") ? null : fmt(Long.parseLong(ts), "yyyy-MM"));
        JsonArray list = new JsonArray();
        for (long d : days(mon))
            list.add(obj("timestamp", d, "cost_amount", String.valueOf(m(sum(q, "bar_sessions", new long[]{d, add(d, Calendar.DATE, 1)}, "cost", r -> true)))));
        return obj("day_list", list);
    }

    static Object expendList(Req q) {
        return obj("consume_list", consume(q, day(q.str("timestamp"), 1), !"2".equals(q.str("group_type")), q.str("sort")));
    }

    // ---- 113, 71, 123 the current shift ----
    static JsonObject row(String name, double v) {
        return obj("item_name", name, "item_consume", String.valueOf(m(v)));
    }

    /** One page per cashier of the type: the income of the bills it took in the range. */
    static Object duty(Req q, int cashierType, long[] range) {
        JsonArray rdata = new JsonArray();
        for (JsonObject c : recs(q, "bar_cashiers")) {
            if (num(c, "cashier_type") != cashierType) continue;
            String name = s(c, "cashier_name");
            List<JsonObject> rs = in(q, "bar_income", range, r -> name.equals(s(r, "cashier")));
            double cash = 0, online = 0, fee = 0, goods = 0;
            for (JsonObject r : rs) {
                double v = dbl(r, "money");
                if (cash(r)) cash += v; else online += v;
                if ("网费".equals(s(r, "kind"))) fee += v; else goods += v;
            }
            JsonArray items = new JsonArray();
            JsonArray head = new JsonArray();
            if (num(c, "remain") > 0) head.add(row("上班留存", num(c, "remain")));
            head.add(row(cashierType == 1 ? "机器人收入" : "当班收入", cash + online));
            head.add(row("现金", cash));
            head.add(row("在线支付", online));
            items.add(head);
            JsonArray kinds = new JsonArray();
            kinds.add(row("收入明细", fee + goods));
            kinds.add(row("网费", fee));
            kinds.add(row("商品", goods));
            items.add(kinds);
            rdata.add(obj("cashier_name", name, "cashier_type", cashierType, "shift_user", s(c, "shift_user"), "get_user", s(c, "get_user"),
                    "last_shift_time", s(c, "last_shift_time"), "is_last_remain_money", num(c, "remain") > 0 ? 1 : 0,
                    "is_show_robot", cashierType == 0 ? 1 : 0, "item_data", items));
        }
        return obj("note", "当班收入为本班开始后各收银台收取的金额", "rdata", rdata);
    }

    static Object robotShift(Req q) throws ApiError {
        JsonObject shift = q.store.find("bar_shifts", "id", String.valueOf(q.str("shift_id")));
        if (shift == null) throw new ApiError(1, "交班记录不存在");
        long from = time(shift);
        JsonObject o = (JsonObject) duty(q, 1, new long[]{from, add(from, Calendar.DATE, 1)});
        for (JsonElement e : o.getAsJsonArray("rdata")) {
            e.getAsJsonObject().addProperty("shift_user", s(shift, "shift_user"));
            e.getAsJsonObject().addProperty("get_user", s(shift, "get_user"));
        }
        return o;
    }

    static Object dutyIncome(Req q) {
        int type = q.num("type", 0);
        long[] today = day(q.str("date"), 0);
        JsonArray content = new JsonArray();
        double all = 0;
        for (JsonObject c : recs(q, "bar_cashiers")) {
            String name = s(c, "cashier_name");
            JsonArray cols = new JsonArray();
            if (type == 2) {
                for (JsonObject r : in(q, "bar_sessions", today, r -> true)) {
                    if (!name.equals(s(r, "cashier"))) continue;
                    cols.add(obj("item_type", 1, "item_name", s(r, "client"), "item_consume", String.valueOf(m(dbl(r, "cost"))), "item_content", s(r, "user_type")));
                    all += dbl(r, "cost");
                }
            } else if (type == 3) {
                for (JsonObject r : in(q, "bar_give", today, r -> name.equals(s(r, "cashier")))) {
                    cols.add(obj("item_type", 1, "item_name", s(r, "kind"), "item_consume", String.valueOf(m(dbl(r, "money"))), "item_content", ""));
                    all += dbl(r, "money");
                }
            } else {
                for (JsonObject r : in(q, "bar_income", today, r -> name.equals(s(r, "cashier")) && (type == 0 || !cash(r)))) {
                    cols.add(obj("item_type", 1, "item_name", s(r, "kind") + "(" + s(r, "pay") + ")", "item_consume", String.valueOf(m(dbl(r, "money"))), "item_content", fmt(time(r), "HH:mm")));
                    all += dbl(r, "money");
                }
            }
            if (cols.size() > 0) content.add(obj("cashier_name", name, "cashier_column", cols));
        }
        return obj("all_money", String.valueOf(m(all)), "note", note("统计本班开始后的金额"), "content", content);
    }
}
