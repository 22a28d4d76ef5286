package stubserver;

/** Request ids of one area of the app. */
final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(StubServer s) {
    }
}
