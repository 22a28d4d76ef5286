package stubserver;

/** Request ids of one area of the app. */
final class DoorHandlers {
    private DoorHandlers() {
    }

    static void register(StubServer s) {
    }
}
