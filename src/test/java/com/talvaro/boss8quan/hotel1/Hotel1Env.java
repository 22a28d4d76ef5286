package com.talvaro.boss8quan.hotel1;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

/** Rooms, beds and check-out tests: the owner of hotel H001 signed in and the hotel chosen as its dashboard does
 *  (setVenue(true, site_id)); the stand-in's hotel records put back as seeded before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class Hotel1Env {
    static final String[] RECORDS = {"hotelRooms", "hotelBeds", "hotelStays", "hotelGoods", "hotelMembers", "hotelPayOrders"};
    static final Map<String, JsonArray> SEED = new HashMap<>();
    static Store store;

    @Before
    public void signIn() {
        store = App.login("13800000001").store();
        for (String c : RECORDS) {
            JsonArray live = store.list(c);
            if (!SEED.containsKey(c)) SEED.put(c, live.deepCopy());
            while (live.size() > 0) live.remove(0);
            live.addAll(SEED.get(c).deepCopy());
        }
        AppContext.getInstance().setVenue(true, "H001");
    }

    static JsonObject stay(String id) {
        return store.find("hotelStays", "id", id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a list inside root, laid out. */
    static View item(View root, int listId, int i) {
        root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.getRootView().layout(0, 0, 1080, 4000);
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(i).itemView;
    }
}
