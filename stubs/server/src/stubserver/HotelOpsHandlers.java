package stubserver;

/** Request ids of one area of the app. */
final class HotelOpsHandlers {
    private HotelOpsHandlers() {
    }

    static void register(StubServer s) {
    }
}
