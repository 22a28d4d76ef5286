package stubserver;

/** Request ids of one area of the app. */
final class HomeHandlers {
    private HomeHandlers() {
    }

    static void register(StubServer s) {
    }
}
