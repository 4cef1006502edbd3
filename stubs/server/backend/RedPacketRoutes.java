package backend;

class RedPacketRoutes {

    static void register(final BackendServer server) {
    }
}
