package com.talvaro.boss8quan.same.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered listeners that the do-not-disturb settings (switch, times, days) changed.
 */
public class SettingsNotifier {
    public interface Listener {
        void onSettingsChanged();
    }

    private static final SettingsNotifier instance = new SettingsNotifier();
    private final List<Listener> listeners = new ArrayList<>();

    public static SettingsNotifier getInstance() {
        return instance;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void notifyChanged(boolean bother, String startTime, String endTime) {
        onSettingsChanged();
    }

    public void onSettingsChanged() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onSettingsChanged();
        }
    }
}
