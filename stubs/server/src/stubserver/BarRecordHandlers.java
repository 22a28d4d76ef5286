package stubserver;

/** Request ids of one area of the app. */
final class BarRecordHandlers {
    private BarRecordHandlers() {
    }

    static void register(StubServer s) {
    }
}
