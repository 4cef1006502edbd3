package backend;

class WeekRoutes {

    static void register(final BackendServer server) {
    }
}
