// Part of the server stand-in for the app's backend: the agreement version, the SMS code and the login.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** 112 agreement versions, 63 send SMS code (printed, never sent), 167 log in by phone + vcode. */
final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(StubServer s) {
        // 112 {agreement_v}: the agreements whose version differs from the one the app has (all when it has none).
        s.registerOpen(112, req -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : req.store.list("agreements")) {
                if (!java.util.Objects.equals(Store.text(e.getAsJsonObject().get("version")), req.str("agreement_v"))) r.add(e);
            }
            return r;
        });
        s.registerOpen(63, req -> {
            String phone = req.str("phone");
            account(req, phone);
            String code = String.format("%06d", StubServer.RANDOM.nextInt(1000000));
            synchronized (s) {
                s.smsCodes.put(phone, code);
            }
            System.out.println("SMS code for " + phone + ": " + code);
            return null;
        });
        s.registerOpen(167, req -> {
            String phone = req.str("phone");
            JsonObject a = account(req, phone);
            synchronized (s) {
                if (req.str("vcode") == null || !req.str("vcode").equals(s.smsCodes.get(phone))) throw new ApiError(1, "验证码错误");
                s.smsCodes.remove(phone);
            }
            JsonObject r = new JsonObject();
            r.addProperty("auth_token", s.login(phone));
            r.add("user_type", a.get("user_type"));
            return r;
        });
    }

    /** The seed's account of phone: res 1 when there is none, res 102 when it is cancelled. */
    static JsonObject account(Req req, String phone) throws ApiError {
        JsonObject a = phone == null ? null : req.store.find("accounts", "phone", phone);
        if (a == null) throw new ApiError(1, "该手机号未开通账号");
        if (a.has("cancelled") && a.get("cancelled").getAsBoolean()) throw new ApiError(102, "该账号已注销");
        return a;
    }
}
