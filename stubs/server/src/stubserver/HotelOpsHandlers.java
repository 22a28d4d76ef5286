package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

/** Stands in for the hotel back office's answers to shift handovers (127, 128), room-price changes (130, 131), PCs
 *  (132, 133), PC warnings (134-136), hotel withdrawals (178-181) and the business report (120-125), from the
 *  collections in data/hotel2.json. Income and sale records keep "ago" (days before today) so the report always
 *  has a current month. */
final class HotelOpsHandlers {
    private HotelOpsHandlers() {
    }

    private static final int PAGE = 10;

    static void register(StubServer s) {
        s.register(127, r -> !r.has("currentpage") ? Handler.PASS : page(r, "hotelShifts", "shifttime", "id", "shifttime", "msg"));
        s.register(128, r -> shiftDetails(rec(r, "hotelShifts", "id")));
        s.register(130, r -> page(r, "hotelPriceChanges", "modifytime", "id", "modifytime", "title", "msg"));
        s.register(131, r -> {
            JsonObject c = rec(r, "hotelPriceChanges", "id"), o = new JsonObject();
            o.add("info", c.get("info"));
            o.add("list", c.get("list"));
            return o;
        });
        s.register(132, HotelOpsHandlers::computers);
        s.register(133, r -> pcDetails(rec(r, "hotelPcs", "cid")));
        s.register(134, HotelOpsHandlers::warnings);
        s.register(135, r -> warnDetails(rec(r, "hotelPcWarns", "id")));
        s.register(136, HotelOpsHandlers::handleWarning);
        s.register(178, HotelOpsHandlers::withdrawInfo);
        s.register(179, r -> withdraw(r, s.withdrawUrl()));
        s.register(180, HotelOpsHandlers::withdrawRecords);
        s.register(181, HotelOpsHandlers::withdrawDetail);
        s.register(120, HotelOpsHandlers::monthIncome);
        s.register(121, HotelOpsHandlers::dayIncome);
        s.register(122, r -> !r.has("date") ? Handler.PASS : monthSales(r, "room"));
        s.register(124, r -> r.has("date_type") || !r.has("date") ? Handler.PASS : monthSales(r, "bed"));
        s.register(123, r -> r.has("type") || !r.has("date") ? Handler.PASS : daySales(r, "room"));
        s.register(125, r -> !r.has("date") ? Handler.PASS : daySales(r, "bed"));
    }

    /** The site's record whose key field equals the request's "id" (or "_id"). */
    private static JsonObject rec(Req r, String coll, String key) throws ApiError {
        String id = r.has("_id") ? r.str("_id") : r.str("id");
        for (JsonObject o : r.store.where(coll, key, String.valueOf(id)))
            if (site(r).equals(str(o, "site_id"))) return o;
        throw new ApiError(1, "记录不存在");
    }

    private static String site(Req r) {
        return String.valueOf(r.str("site_id"));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static List<JsonObject> ofSite(Req r, String coll) {
        return new ArrayList<>(r.store.where(coll, "site_id", site(r)));
    }

    /** One page (request "currentpage", from 1) of the site's records, newest first, with the given fields. */
    private static JsonArray page(Req r, String coll, String sortKey, String... fields) {
        List<JsonObject> all = ofSite(r, coll);
        all.sort((a, b) -> String.valueOf(str(b, sortKey)).compareTo(String.valueOf(str(a, sortKey))));
        int from = (Math.max(1, r.num("currentpage", 1)) - 1) * PAGE;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) {
            JsonObject o = new JsonObject();
            for (String f : fields) o.add(f, all.get(i).get(f));
            out.add(o);
        }
        return out;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static JsonObject item(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("item_name", name);
        o.addProperty("item_consume", value);
        return o;
    }

    private static JsonObject section(int type, String name, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("item_name", name);
        o.add("data", data);
        return o;
    }

    /** 128: the total and the takings by group on top, then a card (heading + grid) for each group of the shift's items. */
    private static JsonArray shiftDetails(JsonObject shift) {
        JsonArray out = new JsonArray(), cards = new JsonArray(), kinds = new JsonArray(), head = new JsonArray();
        double total = 0;
        for (JsonElement g : shift.getAsJsonArray("groups")) {
            JsonObject grp = g.getAsJsonObject();
            double sum = 0;
            JsonArray rows = new JsonArray(), card = new JsonArray();
            for (JsonElement e : grp.getAsJsonArray("items")) {
                sum += num(e.getAsJsonObject(), "amount");
                rows.add(item(str(e.getAsJsonObject(), "name"), money(num(e.getAsJsonObject(), "amount"))));
            }
            total += sum;
            kinds.add(item(str(grp, "name"), money(sum)));
            card.add(section(3, str(grp, "name"), new JsonArray()));
            card.add(section(9, str(grp, "name"), rows));
            cards.add(card);
        }
        head.add(item("交班总收入", money(total)));
        out.add(section(0, "", head));
        out.add(section(1, "", kinds));
        out.addAll(cards);
        return out;
    }

    /** 132: the site's PCs grouped by building, floor and room, with the count of each state (1 on, 2 off, 3 fault). */
    private static JsonObject computers(Req r) {
        int[] counts = new int[4];
        Map<String, JsonObject> lous = new LinkedHashMap<>(), cengs = new LinkedHashMap<>(), fangs = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (JsonObject pc : ofSite(r, "hotelPcs")) {
            int st = (int) num(pc, "cstatus");
            if (st >= 1 && st <= 3) counts[st]++;
            JsonObject lou = lous.computeIfAbsent(str(pc, "louname"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("louname", k);
                o.add("ceng", new JsonArray());
                list.add(o);
                return o;
            });
            JsonObject ceng = cengs.computeIfAbsent(str(pc, "louname") + "/" + str(pc, "ceng"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("cname", str(pc, "ceng"));
                o.add("fang", new JsonArray());
                lou.getAsJsonArray("ceng").add(o);
                return o;
            });
            JsonObject fang = fangs.computeIfAbsent(str(pc, "louname") + "/" + str(pc, "ceng") + "/" + str(pc, "fname"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("fname", str(pc, "fname"));
                o.addProperty("fxing", str(pc, "fxing"));
                o.add("computer", new JsonArray());
                ceng.getAsJsonArray("fang").add(o);
                return o;
            });
            JsonObject c = new JsonObject();
            c.add("cid", pc.get("cid"));
            c.add("cname", pc.get("cname"));
            c.addProperty("cstatus", st);
            fang.getAsJsonArray("computer").add(c);
        }
        JsonObject total = new JsonObject(), out = new JsonObject();
        total.addProperty("kaiji", counts[1]);
        total.addProperty("guanji", counts[2]);
        total.addProperty("yichang", counts[3]);
        out.add("total", total);
        out.add("list", list);
        return out;
    }

    private static final String[] PC_STATES = {"", "开机", "关机", "异常"};

    private static JsonObject pcDetails(JsonObject pc) {
        int st = (int) num(pc, "cstatus");
        JsonObject c = new JsonObject(), out = new JsonObject();
        c.add("name", pc.get("cname"));
        for (String k : new String[]{"cpu", "disk", "gpu", "ram"}) c.add(k, pc.get(k));
        c.addProperty("statusname", PC_STATES[st]);
        out.add("cinfo", c);
        out.addProperty("status", st);
        out.addProperty("statusname", PC_STATES[st]);
        if (st == 1) out.add("uinfo", pc.get("uinfo"));
        if (st == 3) out.add("warn", pc.get("warn"));
        return out;
    }

    /** 134: type "1" all warnings, "2" the pending ones (status_id 1), paged, with both counts. */
    private static JsonObject warnings(Req r) {
        List<JsonObject> all = ofSite(r, "hotelPcWarns");
        int wait = 0;
        for (JsonObject w : all) if (num(w, "status_id") == 1) wait++;
        if ("2".equals(r.str("type"))) all.removeIf(w -> num(w, "status_id") != 1);
        all.sort((a, b) -> String.valueOf(str(b, "time")).compareTo(String.valueOf(str(a, "time"))));
        int from = (Math.max(1, r.num("currentpage", 1)) - 1) * PAGE;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) {
            JsonObject w = all.get(i), o = new JsonObject();
            for (String k : new String[]{"id", "status_id", "time", "com_name", "uname", "paperid", "info"}) o.add(k, w.get(k));
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("allcount", ofSite(r, "hotelPcWarns").size());
        out.addProperty("waitcount", wait);
        out.add("data", data);
        return out;
    }

    private static JsonObject warnDetails(JsonObject w) {
        JsonObject o = new JsonObject();
        o.add("cname", w.get("com_name"));
        o.add("pname", w.get("uname"));
        o.add("fname", w.get("fname"));
        o.add("wtime", w.get("time"));
        o.add("info", w.get("info"));
        o.add("status", w.get("status_id"));
        for (String k : new String[]{"pro_time", "proc_user", "result"}) o.add(k, w.get(k));
        return o;
    }

    private static String now(String fmt) {
        return new SimpleDateFormat(fmt).format(new Date());
    }

    /** 136: marks a pending warning handled by the caller with the given result. */
    private static JsonObject handleWarning(Req r) throws ApiError {
        JsonObject w = rec(r, "hotelPcWarns", "id");
        if (num(w, "status_id") != 1) throw new ApiError(1, "该报警已处理");
        String result = r.str("result");
        if (result == null || result.trim().isEmpty()) throw new ApiError(1, "请填写处理结果");
        w.addProperty("status_id", 2);
        w.addProperty("pro_time", now("yyyy-MM-dd HH:mm:ss"));
        w.addProperty("proc_user", r.str("phone"));
        w.addProperty("result", result);
        JsonObject o = new JsonObject();
        o.addProperty("msg", "处理成功");
        return o;
    }

    private static JsonObject account(Req r) throws ApiError {
        for (JsonObject a : ofSite(r, "hotelWithdrawAccounts")) return a;
        throw new ApiError(1, "酒店不存在");
    }

    /** Money the site may still take out: the balance less withdrawals not yet returned (status 5). */
    private static double[] balance(Req r, JsonObject acct) {
        double out = 0, pending = 0;
        for (JsonObject w : ofSite(r, "hotelWithdrawals")) {
            if ("5".equals(str(w, "status"))) continue;
            out += num(w, "money");
            if (!"1".equals(str(w, "status"))) pending += num(w, "money");
        }
        return new double[]{num(acct, "income") - out, pending, out - pending};
    }

    private static JsonObject withdrawInfo(Req r) throws ApiError {
        JsonObject a = account(r), o = new JsonObject();
        double[] b = balance(r, a);
        for (String k : new String[]{"bank_name", "bank_text", "card_type", "tip", "is_open_pay", "max_money"}) o.add(k, a.get(k));
        o.addProperty("canGetMoney", Math.round(b[0] * 100) / 100.0);
        o.addProperty("max_money_text", "单笔最多可提现" + money(num(a, "max_money")) + "元");
        JsonArray head = new JsonArray();
        head.add(item("可提现(元)", money(b[0])));
        head.add(item("提现中(元)", money(b[1])));
        head.add(item("已提现(元)", money(b[2])));
        o.add("head", head);
        return o;
    }

    /** 179: records a pending withdrawal of amt if it is above 1 yuan and within the balance and the single cap. */
    private static JsonObject withdraw(Req r, String url) throws ApiError {
        JsonObject a = account(r);
        if (num(a, "is_open_pay") == 0) throw new ApiError(1, "未开通在线支付");
        double amt;
        try {
            amt = Double.parseDouble(String.valueOf(r.str("amt")));
        } catch (NumberFormatException e) {
            throw new ApiError(1, "金额格式错误");
        }
        if (amt <= 1) throw new ApiError(1, "输入提现金额必须大于1元");
        if (amt > balance(r, a)[0] || amt > num(a, "max_money")) throw new ApiError(1, "超出可提现金额");
        JsonObject w = new JsonObject();
        w.addProperty("site_id", site(r));
        w.addProperty("title", "余额提现");
        w.addProperty("operator", r.str("phone"));
        w.addProperty("datetime", now("yyyy-MM-dd HH:mm:ss"));
        w.addProperty("money", money(amt));
        w.addProperty("status", "0");
        w.addProperty("withdraw_type", str(a, "bank_name"));
        w.addProperty("settle_account_no", str(a, "bank_text"));
        r.store.add("hotelWithdrawals", w);
        w.addProperty("bill_number", "TX" + now("yyyyMMdd") + w.get("id").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("withdrawUrl", url);
        o.addProperty("amt", String.valueOf(Math.round(amt * 100)));
        o.addProperty("mchntTxnSsn", str(w, "bill_number"));
        o.addProperty("loginId", r.str("phone"));
        o.addProperty("ver", "1.0");
        return o;
    }

    /** 180: the site's withdrawals grouped by day, newest first. */
    private static JsonArray withdrawRecords(Req r) {
        List<JsonObject> all = ofSite(r, "hotelWithdrawals");
        all.sort((x, y) -> String.valueOf(str(y, "datetime")).compareTo(String.valueOf(str(x, "datetime"))));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject w : all) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "operator", "datetime", "money", "status"}) o.addProperty(k, str(w, k));
            days.computeIfAbsent(str(w, "datetime").substring(0, 10), k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        days.forEach((d, l) -> {
            JsonObject o = new JsonObject();
            o.addProperty("date", d);
            o.add("data", l);
            out.add(o);
        });
        return out;
    }

    static final Map<String, String> STATES = Map.of("0", "待结算", "1", "结算成功", "3", "异常", "5", "已退回");

    private static JsonObject withdrawDetail(Req r) throws ApiError {
        JsonObject w = rec(r, "hotelWithdrawals", "id"), o = new JsonObject();
        o.add("create_datetime", w.get("datetime"));
        o.add("withdraw_type", w.get("withdraw_type"));
        o.add("operator_name", w.get("operator"));
        o.add("bill_number", w.get("bill_number"));
        o.add("settle_account_no", w.get("settle_account_no"));
        o.add("settle_apply_amount", w.get("money"));
        o.addProperty("status", STATES.getOrDefault(str(w, "status"), "待结算"));
        o.add("error_note", w.get("error_note"));
        o.addProperty("site_id", site(r));
        o.addProperty("is_app", "APP");
        return o;
    }

    /** Start of the record's day in epoch seconds (its "ago" days before today). */
    private static long day(JsonObject rec) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -(int) num(rec, "ago"));
        return c.getTimeInMillis() / 1000;
    }

    private static String month(long sec) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(sec * 1000));
    }

    /** The month asked for ("yyyy-M" or "yyyy-MM", else the current one) and the one before, as "yyyy-MM". */
    private static String[] months(Req r) {
        Calendar c = Calendar.getInstance();
        String d = r.str("date");
        if (d != null && d.matches("\\d{4}-\\d{1,2}")) c.set(Integer.parseInt(d.split("-")[0]), Integer.parseInt(d.split("-")[1]) - 1, 1);
        String cur = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        return new String[]{cur, new SimpleDateFormat("yyyy-MM").format(c.getTime())};
    }

    /** Each day of a month ("yyyy-MM") up to today, in epoch seconds: the report's charts take a point for every day. */
    private static List<Long> daysOf(String month) {
        List<Long> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis() / 1000;
        c.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)) - 1, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (; month(c.getTimeInMillis() / 1000).equals(month) && c.getTimeInMillis() / 1000 <= now; c.add(Calendar.DAY_OF_MONTH, 1))
            out.add(c.getTimeInMillis() / 1000);
        return out;
    }

    private static final String[] FANG = {"fang_online", "fang_cash", "fang_ota"}, MEMBER = {"member_online", "member_cash"};

    private static double sum(JsonObject rec, String... keys) {
        double s = 0;
        for (String k : keys) s += num(rec, k);
        return s;
    }

    /** A chart point for each of the days, valued by v. */
    private static JsonArray points(List<Long> days, ToDoubleFunction<Long> v) {
        JsonArray out = new JsonArray();
        for (long d : days) {
            JsonObject o = new JsonObject();
            o.addProperty("date", d);
            o.addProperty("v", v.applyAsDouble(d));
            out.add(o);
        }
        return out;
    }

    /** 120: a month's income (room fees + member top-ups) by day, its totals and daily averages, and last month's. */
    private static JsonObject monthIncome(Req r) {
        String[] m = months(r);
        double[] tot = new double[3];
        int[] days = new int[2];
        Map<Long, Double> cur = new LinkedHashMap<>(), pre = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        List<JsonObject> recs = ofSite(r, "hotelIncome");
        recs.sort((a, b) -> Long.compare(day(a), day(b)));
        for (JsonObject rec : recs) {
            long d = day(rec);
            double fang = sum(rec, FANG), member = sum(rec, MEMBER);
            if (month(d).equals(m[0])) {
                tot[0] += fang;
                tot[1] += member;
                days[0]++;
                cur.merge(d, fang + member, Double::sum);
                JsonObject o = new JsonObject();
                o.addProperty("date", d);
                o.addProperty("day_income", money(fang + member));
                o.addProperty("fang_income", money(fang));
                o.addProperty("member_income", money(member));
                list.add(o);
            } else if (month(d).equals(m[1])) {
                tot[2] += fang + member;
                days[1]++;
                pre.merge(d, fang + member, Double::sum);
            }
        }
        JsonObject income = new JsonObject(), chat = new JsonObject(), out = new JsonObject();
        income.addProperty("total_income", money(tot[0] + tot[1]));
        income.addProperty("fang_income", money(tot[0]));
        income.addProperty("member_income", money(tot[1]));
        income.addProperty("curr_month_avg", money(days[0] == 0 ? 0 : (tot[0] + tot[1]) / days[0]));
        income.addProperty("pre_month_avg", money(days[1] == 0 ? 0 : tot[2] / days[1]));
        chat.add("curr_month", points(daysOf(m[0]), d -> cur.getOrDefault(d, 0.0)));
        chat.add("pre_Month", points(daysOf(m[1]), d -> pre.getOrDefault(d, 0.0)));
        chat.add("day_list", list);
        out.add("income", income);
        out.add("chat", chat);
        return out;
    }

    private static List<JsonObject> onDay(Req r, String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : ofSite(r, coll)) if (String.valueOf(day(rec)).equals(r.str("date"))) out.add(rec);
        return out;
    }

    /** 121: one day's income by channel. */
    private static JsonObject dayIncome(Req r) {
        JsonObject list = new JsonObject(), head = new JsonObject(), out = new JsonObject();
        double fang = 0, member = 0;
        for (String k : FANG) list.addProperty(k, 0.0);
        for (String k : MEMBER) list.addProperty(k, 0.0);
        for (JsonObject rec : onDay(r, "hotelIncome")) {
            fang += sum(rec, FANG);
            member += sum(rec, MEMBER);
            for (String k : list.keySet()) list.addProperty(k, list.get(k).getAsDouble() + num(rec, k));
        }
        for (String k : new ArrayList<>(list.keySet())) list.addProperty(k, money(list.get(k).getAsDouble()));
        head.addProperty("total", money(fang + member));
        head.addProperty("fang", money(fang));
        head.addProperty("member", money(member));
        out.addProperty("date", r.str("date"));
        out.add("head", head);
        out.add("list", list);
        return out;
    }

    /** Sales rows grouped by room type, then by how they were sold ("title"), with counts and income summed. */
    private static JsonArray byType(List<JsonObject> sales) {
        Map<String, Map<String, double[]>> types = new LinkedHashMap<>();
        for (JsonObject s : sales)
            types.computeIfAbsent(str(s, "type"), k -> new LinkedHashMap<>()).merge(str(s, "title"),
                    new double[]{num(s, "count"), num(s, "income")}, (a, b) -> new double[]{a[0] + b[0], a[1] + b[1]});
        JsonArray out = new JsonArray();
        types.forEach((t, rows) -> {
            JsonArray data = new JsonArray();
            rows.forEach((title, v) -> {
                JsonObject o = new JsonObject();
                o.addProperty("type", 0);
                o.addProperty("title", title);
                o.addProperty("count", String.valueOf((int) v[0]));
                o.addProperty("income", money(v[1]));
                data.add(o);
            });
            JsonObject o = new JsonObject();
            o.addProperty("type", t);
            o.add("data", data);
            out.add(o);
        });
        return out;
    }

    private static List<JsonObject> sales(Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : ofSite(r, "hotelSales")) if (kind.equals(str(s, "kind"))) out.add(s);
        out.sort((a, b) -> Long.compare(day(a), day(b)));
        return out;
    }

    /** 122 rooms / 124 beds: a month's sales by room type and by day, and last month's count by day. */
    private static JsonObject monthSales(Req r, String kind) {
        String[] m = months(r);
        List<JsonObject> inMonth = new ArrayList<>();
        Map<Long, double[]> cur = new LinkedHashMap<>(), pre = new LinkedHashMap<>();
        double income = 0;
        int count = 0, preCount = 0;
        for (JsonObject s : sales(r, kind)) {
            long d = day(s);
            if (month(d).equals(m[0])) {
                inMonth.add(s);
                count += (int) num(s, "count");
                income += num(s, "income");
                cur.merge(d, new double[]{num(s, "count"), num(s, "income")}, (a, b) -> new double[]{a[0] + b[0], a[1] + b[1]});
            } else if (month(d).equals(m[1])) {
                preCount += (int) num(s, "count");
                pre.merge(d, new double[]{num(s, "count"), 0}, (a, b) -> new double[]{a[0] + b[0], 0});
            }
        }
        JsonObject head = new JsonObject(), sale = new JsonObject(), chat = new JsonObject(), out = new JsonObject();
        head.addProperty("fang_count", count);
        head.addProperty("fang_income", income);
        head.addProperty("curr_month", count);
        head.addProperty("pre_month", preCount);
        sale.add("head", head);
        sale.add("zhu_type", byType(inMonth));
        JsonArray days = new JsonArray();
        cur.forEach((d, v) -> {
            JsonObject o = new JsonObject();
            o.addProperty("date", d);
            o.addProperty("fang_sale_count", String.valueOf((int) v[0]));
            o.addProperty("fang_income", money(v[1]));
            days.add(o);
        });
        chat.add("curr_month", points(daysOf(m[0]), d -> cur.containsKey(d) ? cur.get(d)[0] : 0));
        chat.add("pre_Month", points(daysOf(m[1]), d -> pre.containsKey(d) ? pre.get(d)[0] : 0));
        chat.add("day_list", days);
        out.add("income_sale", sale);
        out.add("chat", chat);
        return out;
    }

    /** 123 rooms / 125 beds: one day's sales by room type. */
    private static JsonObject daySales(Req r, String kind) {
        List<JsonObject> day = new ArrayList<>();
        double income = 0;
        int count = 0;
        for (JsonObject s : sales(r, kind))
            if (String.valueOf(day(s)).equals(r.str("date"))) {
                day.add(s);
                count += (int) num(s, "count");
                income += num(s, "income");
            }
        JsonObject head = new JsonObject(), out = new JsonObject();
        head.addProperty("count", String.valueOf(count));
        head.addProperty("income", money(income));
        out.addProperty("date", r.str("date"));
        out.add("head", head);
        out.add("list", byType(day));
        return out;
    }
}
