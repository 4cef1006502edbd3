package backend;

class HomeRoutes {

    static void register(final BackendServer server) {
    }
}
