package stubserver;

/** Request ids of one area of the app. */
final class HotelRoomHandlers {
    private HotelRoomHandlers() {
    }

    static void register(StubServer s) {
    }
}
