package stubserver;

/** Request ids of one area of the app. */
final class WithdrawHandlers {
    private WithdrawHandlers() {
    }

    static void register(StubServer s) {
    }
}
