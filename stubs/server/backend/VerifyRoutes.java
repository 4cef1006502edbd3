package backend;

class VerifyRoutes {

    static void register(final BackendServer server) {
    }
}
