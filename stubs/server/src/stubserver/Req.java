// Part of the server stand-in for the app's backend: one decrypted request as the handlers see it.
package stubserver;

import com.google.gson.JsonObject;

/** A request: its class_id, its parameter map (empty when none), the form's phone and token. */
public final class Req {
    public final int classId;
    public final JsonObject data;
    public final String phone;
    public final String token;
    public final Store store;
    private final StubServer server;

    Req(StubServer server, int classId, JsonObject data, String phone, String token) {
        this.server = server;
        this.classId = classId;
        this.data = data == null ? new JsonObject() : data;
        this.phone = phone;
        this.token = token;
        this.store = server.store();
    }

    /** The parameter as text, null when absent. */
    public String str(String key) {
        return Store.text(data.get(key));
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public boolean has(String key) {
        return str(key) != null;
    }

    /** The phone of the account the token belongs to (null when the token is not current). */
    public String user() {
        return server.userOf(token);
    }
}
