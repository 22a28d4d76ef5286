package com.talvaro.boss8quan.withdraw;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.testing.App;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the withdraw tests add to App: typing, the app's toast text, the store's balances and withdrawals. */
final class W {
    private W() {
    }

    static void type(View v, String s) {
        ((TextView) v).setText(s);
        App.idle();
    }

    static void type(Activity a, int id, String s) {
        type(a.findViewById(id), s);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static double balance(String site) {
        return App.server().store().find("venues", "site_id", site).get("balance").getAsDouble();
    }

    static List<JsonObject> withdrawals(String site) {
        return App.server().store().where("withdrawals", "site_id", site);
    }

    /** Gives the shared store (other areas' tests read it too) the venue's balance back and drops the records a test added. */
    static void restore(String site, double balance, int records) {
        App.server().store().find("venues", "site_id", site).addProperty("balance", balance);
        while (withdrawals(site).size() > records) App.server().store().list("withdrawals").remove(withdrawals(site).get(records));
    }
}
