// Part of the server stand-in for the app's backend: withdrawals, robot rebates, bank cards and store details (café).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 82 chains, 77 overview, 78 form, 79 SMS code, 80 withdraw by code, 44 withdraw through the pay form, 41 records,
 * 42 detail, 53 chain sites, 51 robot rebates; old bank screens: 114 card + store, 107 banks and reserved phone,
 * 108 bank of a card number, 2 SMS code, 109 bind/modify card, 106 store details, 117 store basics, 119 branches.
 * Online money is the venue's "balance" (the "venues" records the home tab sums); robot money, pay settings and
 * stores are in "withdraw_sites", cards in "withdraw_banks", requests in "withdrawals", rebates in "robot_rebates".
 * 107 {site_id} is sent alike by the door hub and the bank form: its reply carries both screens' fields.
 */
final class WithdrawHandlers {
    private WithdrawHandlers() {
    }

    static void register(StubServer s) {
        s.register(82, r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : chains(r).entrySet()) {
                JsonObject c = r.store.find("withdraw_chains", "chain_id", e.getKey());
                out.add(obj("chain_id", e.getKey(), "chain_name", c == null ? e.getKey() : Store.text(c.get("chain_name")), "money", money(sum(e.getValue(), "balance"))));
            }
            return out;
        });
        s.register(77, r -> {
            List<JsonObject> vs = sites(r);
            double pending = 0, done = 0;
            for (JsonObject w : records(r, vs, "0")) if ("1".equals(Store.text(w.get("status")))) done += d(w, "amount"); else if (!"5".equals(Store.text(w.get("status")))) pending += d(w, "amount");
            JsonObject rule = r.store.one("withdraw_rule");
            boolean rebates = false;
            for (JsonObject v : vs) rebates |= r.store.find("robot_rebates", "site_id", Store.text(v.get("site_id"))) != null;
            JsonObject o = obj("is_open_pay", vs.isEmpty() ? 0 : 1, "tip", Store.text(rule.get("tip")), "note", Store.text(rule.get("note")),
                    "is_show_online", sum(vs, "balance") > 0 || !records(r, vs, "1").isEmpty() ? 1 : 0,
                    "is_show_robot", robot(r, vs) > 0 || !records(r, vs, "2").isEmpty() ? 1 : 0, "is_show_robot_log", rebates ? 1 : 0,
                    "withdrawal_amount_online", money(sum(vs, "balance")), "withdrawal_amount_robort", money(robot(r, vs)));
            JsonArray head = new JsonArray();
            head.add(obj("item_name", "可提现余额(元)", "item_consume", money(sum(vs, "balance") + robot(r, vs))));
            head.add(obj("item_name", "结算中(元)", "item_consume", money(pending)));
            head.add(obj("item_name", "已提现(元)", "item_consume", money(done)));
            o.add("head", head);
            return o;
        });
        s.register(78, r -> {
            List<JsonObject> vs = sites(r);
            JsonObject card = card(r, vs), set = set(r, vs.get(0));
            String no = Store.text(card.get("bank_no"));
            JsonObject o = obj("money", available(r, vs), "bank_id", Store.text(card.get("id")), "pay_type", set.get("pay_type").getAsInt(),
                    "bank_name", Store.text(card.get("bank_name")), "bank_text", "尾号" + no.substring(no.length() - 4) + " 储蓄卡",
                    "card_type", Store.text(card.get("bank")), "service_charge_money", d(set, "service_charge"), "max_money", d(set, "max_money"),
                    "max_money_text", "单笔最多可提现" + money(d(set, "max_money")) + "元");
            o.addProperty("tips", Store.text(r.store.one("withdraw_rule").get("tip")));
            return o;
        });
        s.register(79, r -> sms(s, r.user()));
        s.register(80, r -> {
            code(s, r.user(), r.str("code"));
            return obj("msg", "提现申请已提交，金额" + money(d(withdraw(r, r.num("money", 0) / 100.0), "amount")) + "元，请等待结算");
        });
        s.register(44, r -> {
            JsonObject w = withdraw(r, parse(r.str("amt")));
            double amt = d(w, "amount");
            return obj("withdrawUrl", s.withdrawUrl(), "mchntCd", "M" + Store.text(w.get("site_id")), "amt", String.valueOf(Math.round(amt * 100)),
                    "backNotifyUrl", "", "pageNotifyUrl", "", "loginId", r.user(), "channel", "app", "ver", "1.0",
                    "signature", Crypto.md5(Store.text(w.get("bill_number")) + amt), "mchntTxnSsn", Store.text(w.get("bill_number")));
        });
        s.register(41, r -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            List<JsonObject> ws = records(r, sites(r), r.str("withdraw_type"));
            ws.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            for (JsonObject w : ws) {
                JsonObject it = obj("id", Store.text(w.get("id")), "title", "1".equals(Store.text(w.get("type"))) ? "在线支付提现" : "机器人返费提现",
                        "operator_name", Store.text(w.get("operator_name")), "create_datetime", fmt("yyyy-MM-dd HH:mm:ss", w), "settle_apply_amount", money(d(w, "amount")),
                        "status", Store.text(w.get("status")));
                days.computeIfAbsent(fmt("yyyy-MM-dd", w), k -> new JsonArray()).add(it);
            }
            JsonArray out = new JsonArray();
            days.forEach((day, list) -> {
                JsonObject g = obj("title", day);
                g.add("content", list);
                out.add(g);
            });
            return out;
        });
        s.register(42, r -> {
            JsonObject w = r.store.find("withdrawals", "id", r.str("id"));
            if (w == null || !sites(r).contains(venue(r, Store.text(w.get("site_id"))))) throw new ApiError(1, "提现记录不存在");
            return obj("site_id", Store.text(w.get("site_id")), "settle_apply_amount", money(d(w, "amount")), "withdraw_type", Store.text(w.get("bank_name")),
                    "settle_account_no", Store.text(w.get("account_no")), "bill_number", Store.text(w.get("bill_number")), "create_datetime", fmt("yyyy-MM-dd HH:mm:ss", w),
                    "operator_name", Store.text(w.get("operator_name")), "is_app", "1".equals(Store.text(w.get("is_app"))) ? "APP" : "管理后台",
                    "status", HotelOpsHandlers.STATES.getOrDefault(Store.text(w.get("status")), "待结算"), "error_note", Store.text(w.get("error_note")));
        });
        s.register(53, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : sites(r)) out.add(obj("site_id", Store.text(v.get("site_id")), "site_name", Store.text(v.get("site_name"))));
            return out;
        });
        s.register(51, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : sites(r)) all.addAll(r.store.where("robot_rebates", "site_id", Store.text(v.get("site_id"))));
            all.sort((a, b) -> Store.text(b.get("date")).compareTo(Store.text(a.get("date"))));
            double back = 0, month = 0;
            String last = all.isEmpty() ? "" : Store.text(all.get(0).get("date")).substring(0, 7);
            for (JsonObject e : all) {
                back += d(e, "back_amount");
                if (Store.text(e.get("date")).startsWith(last)) month += d(e, "back_amount");
            }
            int page = Math.max(1, r.num("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                JsonObject e = all.get(i).deepCopy();
                JsonObject v = venue(r, Store.text(e.get("site_id")));
                e.addProperty("site_name", Store.text(v.get("site_name")));
                list.add(e);
            }
            JsonObject o = obj("back_money", money(back), "back_month", money(month));
            o.add("list", list);
            return o;
        });
        // old bank-card and store screens
        s.register(114, r -> {
            if (r.has("lock_id")) return Handler.PASS;
            JsonObject v = venue(r, r.str("site_id")), o = new JsonObject(), c = r.store.find("withdraw_banks", "site_id", r.str("site_id"));
            o.add("basic", store(r, v));
            if (c != null) o.add("bank", c);
            return o;
        });
        s.register(107, r -> {
            if (r.data.size() != 1 || !r.has("site_id")) return Handler.PASS;
            String site = r.str("site_id");
            JsonObject banks = new JsonObject(), o = obj("auth_phone", r.user(), "lock_nums", r.store.where("doorLocks", "site_id", site).size(),
                    "gateway_nums", r.store.where("doorGateways", "site_id", site).size(), "card_nums", r.store.where("doorCards", "site_id", site).size());
            for (var e : r.store.list("banks")) banks.add(Store.text(e.getAsJsonObject().get("bank")), e.getAsJsonObject().get("name"));
            o.add("bank_all_List", banks);
            return o;
        });
        s.register(108, r -> {
            if (!r.has("bank_no")) return Handler.PASS;
            for (var e : r.store.list("banks")) {
                for (String bin : Store.text(e.getAsJsonObject().get("bins")).split(",")) {
                    if (r.str("bank_no").startsWith(bin)) return obj("bank", Store.text(e.getAsJsonObject().get("bank")));
                }
            }
            throw new ApiError(1, "无法识别该卡号所属银行");
        });
        s.register(2, r -> sms(s, r.has("phone") ? r.str("phone") : r.user()));
        s.register(109, r -> {
            if (!r.has("bank_no")) return Handler.PASS;
            code(s, r.str("phone"), r.str("code"));
            JsonObject v = venue(r, r.str("site_id")), bank = r.store.find("banks", "bank", r.str("bank"));
            if (bank == null) throw new ApiError(1, "请选择开户银行");
            if (r.str("bank_no").length() < 16 || r.str("union_no").length() < 12) throw new ApiError(1, "卡号或联行号有误");
            JsonObject c = r.store.find("withdraw_banks", "site_id", Store.text(v.get("site_id")));
            if (c == null) c = r.store.add("withdraw_banks", obj("site_id", r.str("site_id")));
            for (String k : new String[] {"bank_no", "bank_owner", "union_no", "account_type"}) c.addProperty(k, r.str(k));
            c.addProperty("bank", r.str("bank"));
            c.addProperty("bank_card_type", r.str("bank"));
            c.add("bank_name", bank.get("name"));
            return obj("msg", "1".equals(r.str("type")) ? "绑定成功" : "修改成功");
        });
        s.register(106, r -> {
            if (!r.has("site_address")) return Handler.PASS;
            JsonObject st = store(r, venue(r, r.str("site_id")));
            for (String k : new String[] {"site_alias", "site_address", "contact", "contact_phone", "contact_email"}) st.addProperty(k, r.str(k));
            return obj("msg", "保存成功");
        });
        // 117 {site_id}: a café's basics for the store form (the hotel dashboard's 117, registered earlier, answers hotels)
        s.register(117, r -> {
            JsonObject st = store(r, venue(r, r.str("site_id")));
            return obj("site_name", Store.text(st.get("site_name")), "site_alias", Store.text(st.get("site_alias")), "address", Store.text(st.get("site_address")));
        });
        s.register(119, r -> {
            if (!r.has("bank_type")) return Handler.PASS;
            JsonArray out = new JsonArray();
            for (JsonObject b : r.store.where("bank_branches", "bank_type", r.str("bank_type"))) {
                if (Store.text(b.get("city_code")).equals(r.str("city_code"))) out.add(obj("bank_site_name", Store.text(b.get("bank_site_name")), "union_no", Store.text(b.get("union_no"))));
            }
            return out;
        });
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static double d(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double sum(List<JsonObject> vs, String k) {
        double t = 0;
        for (JsonObject v : vs) t += d(v, k);
        return t;
    }

    static String fmt(String p, JsonObject w) {
        return new SimpleDateFormat(p).format(new Date(w.get("time").getAsLong() * 1000));
    }

    /** The user's café venues. */
    static List<JsonObject> mine(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : r.store.where("venues", "owner", r.user())) if (!"hotel".equals(Store.text(v.get("kind")))) out.add(v);
        return out;
    }

    static Map<String, List<JsonObject>> chains(Req r) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject v : mine(r)) if (v.has("chain_id")) m.computeIfAbsent(Store.text(v.get("chain_id")), k -> new ArrayList<>()).add(v);
        return m;
    }

    /** The venue site_id names when it is the user's; res 1 otherwise. */
    static JsonObject venue(Req r, String site) throws ApiError {
        for (JsonObject v : mine(r)) if (Store.text(v.get("site_id")).equals(site)) return v;
        throw new ApiError(1, "场所不存在");
    }

    /** The venues a request is about: its site_id when set, else its chain_id's, else all the user's. */
    static List<JsonObject> sites(Req r) throws ApiError {
        String site = r.str("site_id"), chain = r.str("chain_id");
        if (site != null && !site.isEmpty()) return new ArrayList<>(List.of(venue(r, site)));
        if (chain != null && !chain.isEmpty()) {
            List<JsonObject> vs = chains(r).get(chain);
            if (vs == null) throw new ApiError(1, "连锁不存在");
            return vs;
        }
        return mine(r);
    }

    static JsonObject set(Req r, JsonObject v) {
        JsonObject w = r.store.find("withdraw_sites", "site_id", Store.text(v.get("site_id")));
        return w != null ? w : r.store.add("withdraw_sites", obj("site_id", Store.text(v.get("site_id")), "robot", 0, "pay_type", 1, "service_charge", 0, "max_money", 50000));
    }

    static double robot(Req r, List<JsonObject> vs) {
        double t = 0;
        for (JsonObject v : vs) t += d(set(r, v), "robot");
        return t;
    }

    /** Money of a request's type: "1" online (the venues' balance), "2" robot rebates. */
    static double available(Req r, List<JsonObject> vs) {
        return "2".equals(r.str("type")) ? robot(r, vs) : sum(vs, "balance");
    }

    static List<JsonObject> records(Req r, List<JsonObject> vs, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vs) {
            for (JsonObject w : r.store.where("withdrawals", "site_id", Store.text(v.get("site_id")))) {
                if (type == null || type.isEmpty() || "0".equals(type) || type.equals(Store.text(w.get("type")))) out.add(w);
            }
        }
        return out;
    }

    static JsonObject card(Req r, List<JsonObject> vs) throws ApiError {
        for (JsonObject v : vs) {
            JsonObject c = r.store.find("withdraw_banks", "site_id", Store.text(v.get("site_id")));
            if (c != null) return c;
        }
        throw new ApiError(1, "请先绑定银行卡");
    }

    /** The store details of a venue, created from the venue's basics the first time. */
    static JsonObject store(Req r, JsonObject v) {
        JsonObject st = r.store.find("withdraw_stores", "site_id", Store.text(v.get("site_id")));
        if (st == null) st = r.store.add("withdraw_stores", obj("site_id", Store.text(v.get("site_id")), "site_name", Store.text(v.get("site_name")),
                "site_alias", Store.text(v.get("site_alias")), "site_address", Store.text(v.get("address"))));
        return st;
    }

    /** Takes amount from the request's venues (type "1": their balance, in order; "2": robot rebates) and records it pending. */
    static JsonObject withdraw(Req r, double amount) throws ApiError {
        List<JsonObject> vs = sites(r);
        JsonObject card = card(r, vs), set = set(r, vs.get(0));
        boolean online = !"2".equals(r.str("type"));
        if (amount <= Math.max(1, d(set, "service_charge"))) throw new ApiError(1, "提现金额必须大于" + money(Math.max(1, d(set, "service_charge"))) + "元");
        if (amount > available(r, vs) + 1e-9) throw new ApiError(1, "提现金额超出可提现余额");
        if (amount > d(set, "max_money")) throw new ApiError(1, "超出单笔提现上限");
        double left = amount;
        for (JsonObject v : vs) {
            JsonObject from = online ? v : set(r, v);
            String k = online ? "balance" : "robot";
            double take = Math.min(left, d(from, k));
            from.addProperty(k, Math.round((d(from, k) - take) * 100) / 100.0);
            left -= take;
        }
        JsonObject acc = r.store.find("accounts", "phone", r.user());
        long now = System.currentTimeMillis() / 1000;
        String no = Store.text(card.get("bank_no"));
        return r.store.add("withdrawals", obj("site_id", Store.text(vs.get(0).get("site_id")), "type", online ? "1" : "2", "amount", amount, "status", "0",
                "time", now, "operator_name", acc == null ? r.user() : Store.text(acc.get("name")), "bank_name", Store.text(card.get("bank_name")),
                "account_no", "****" + no.substring(no.length() - 4), "bill_number", "TX" + now + r.store.list("withdrawals").size(), "is_app", "1"));
    }

    static Object sms(StubServer s, String phone) throws ApiError {
        if (phone == null) throw new ApiError(1, "手机号有误");
        String code = String.format("%06d", StubServer.RANDOM.nextInt(1000000));
        synchronized (s) {
            s.smsCodes.put(phone, code);
        }
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    static void code(StubServer s, String phone, String code) throws ApiError {
        synchronized (s) {
            if (code == null || phone == null || !code.equals(s.smsCodes.get(phone))) throw new ApiError(1, "验证码错误");
            s.smsCodes.remove(phone);
        }
    }
}
