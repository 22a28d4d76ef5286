package stubserver;

/** Request ids of one area of the app. */
final class BarStatsHandlers {
    private BarStatsHandlers() {
    }

    static void register(StubServer s) {
    }
}
