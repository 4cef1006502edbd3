package backend;

class CardRoutes {

    static void register(final BackendServer server) {
    }
}
