package com.talvaro.boss8quan.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.testing.App;

/** The home tests' steps on top of the shared harness: a logged-in owner on MainActivity, a tap on a venue row. */
final class Home {
    private Home() {
    }

    /** The state a login leaves, then MainActivity as the start chain opens it. */
    static MainActivity loginAndStartMain(String phone) {
        App.login(phone);
        return App.start(MainActivity.class, new Intent());
    }

    /** Taps the home list's row of the venue named name. */
    static void clickRow(MainActivity main, String name) {
        row(main, name).performClick();
        App.idle();
    }

    /** The home list's row of the venue named name. */
    static View row(MainActivity main, String name) {
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.rcv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(R.id.tv_site_name);
            if (t != null && name.contentEquals(t.getText())) return row;
        }
        throw new AssertionError("no row " + name);
    }
}
