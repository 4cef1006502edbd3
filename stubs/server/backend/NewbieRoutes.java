package backend;

class NewbieRoutes {

    static void register(final BackendServer server) {
    }
}
