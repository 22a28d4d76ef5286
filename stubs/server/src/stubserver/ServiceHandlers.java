package stubserver;

/** Request ids of one area of the app. */
final class ServiceHandlers {
    private ServiceHandlers() {
    }

    static void register(StubServer s) {
    }
}
