// Part of the server stand-in for the app's backend: the app services (update, customer service, share records,
// marking a message read, the answer to a pushed login authorisation).
package stubserver;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** 76 needs update?, 54 version info, 125 customer service page, 74 share record, 154 mark read, 47 login authorisation answer. */
final class ServiceHandlers {
    private ServiceHandlers() {
    }

    static void register(StubServer s) {
        // 76 {version}: needupdate 1 when the newest stored version is newer than the app's.
        s.register(76, req -> {
            JsonObject v = newest(req.store), r = new JsonObject();
            r.addProperty("needupdate", v != null && newer(Store.text(v.get("version")), req.str("version")) ? 1 : 0);
            r.addProperty("forceupdate", v == null ? 0 : v.get("forceupdate").getAsInt());
            r.addProperty("versioninfo", v == null ? "" : Store.text(v.get("msg")));
            return r;
        });
        // 54: the newest version, its notes and its download URL (Base64), served from the "files" collection.
        s.register(54, req -> {
            JsonObject v = newest(req.store);
            if (v == null) throw new ApiError(14110, "暂无版本信息");
            JsonObject r = new JsonObject();
            r.add("version", v.get("version"));
            r.add("msg", v.get("msg"));
            r.addProperty("phone", req.user());
            String url = s.url() + "download/" + Store.text(v.get("file"));
            r.addProperty("down_url", Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)));
            return r;
        });
        s.register(125, req -> req.has("date") ? Handler.PASS : req.store.one("customer_service"));
        // 74 {info_id}: one share of an information post by this user.
        s.register(74, req -> {
            JsonObject rec = new JsonObject();
            rec.addProperty("info_id", req.str("info_id"));
            rec.addProperty("phone", req.user());
            req.store.add("share_records", rec);
            return null;
        });
        // 154 {id, phone}: the message centre's message is read.
        s.register(154, req -> {
            JsonObject m = req.store.find("messages", "id", req.str("id"));
            if (m == null) throw new ApiError(1, "消息不存在");
            m.addProperty("is_read", "1");
            return null;
        });
        // 47 {is_login, au_key}: the owner allows (1) or refuses (0) a pushed login request.
        s.register(47, req -> {
            JsonObject a = req.store.find("login_auths", "au_key", req.str("au_key"));
            if (a == null || a.has("is_login")) throw new ApiError(1, "授权已失效");
            a.addProperty("is_login", req.str("is_login"));
            a.addProperty("phone", req.user());
            return null;
        });
    }

    static JsonObject newest(Store store) {
        JsonObject best = null;
        for (JsonObject v : store.where("versions", "platform", "android")) {
            if (best == null || newer(Store.text(v.get("version")), Store.text(best.get("version")))) best = v;
        }
        return best;
    }

    /** Dotted versions compared part by part as numbers. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }
}
