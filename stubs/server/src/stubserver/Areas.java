package stubserver;

/** Each area of the app registers the request ids it answers. */
final class Areas {
    private Areas() {
    }

    static void registerAll(StubServer s) {
        AccountHandlers.register(s);
        HomeHandlers.register(s);
        ServiceHandlers.register(s);
        BarStatsHandlers.register(s);
        BarRecordHandlers.register(s);
        WithdrawHandlers.register(s);
        HotelRoomHandlers.register(s);
        HotelOpsHandlers.register(s);
        DoorHandlers.register(s);
    }
}
