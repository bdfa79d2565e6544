package stubserver;

/**
 * Test code alone: sets up and reads the social data (follows, remarks, shields, reports, notices) of the backend
 * replacement in memory.
 */
public final class SocialSeed {
    private SocialSeed() {
    }

    public static int fuid(BackendServer server, String phone) {
        return server.byPhone(phone).i("Fuid");
    }

    public static void follow(BackendServer server, String from, String to) {
        server.follow.put(fuid(server, from) + ">" + fuid(server, to), BackendServer.now());
    }

    public static boolean follows(BackendServer server, String from, String to) {
        return server.follow.containsKey(fuid(server, from) + ">" + fuid(server, to));
    }

    public static String memo(BackendServer server, String from, String to) {
        return server.memo(fuid(server, from), fuid(server, to));
    }

    public static boolean shield(BackendServer server, String from, String to, String key) {
        return server.shield(fuid(server, from), fuid(server, to)).b(key);
    }

    public static long reports(BackendServer server, String from, String to) {
        return server.t("reports").stream()
                .filter(r -> r.i("Fuid") == fuid(server, from) && r.i("OtherId") == fuid(server, to)).count();
    }

    public static void notice(BackendServer server, String phone, String title, String text) {
        server.notice(fuid(server, phone), 9000, 1, title, new BackendServer.Row().with("Msg", text));
    }

    /** Real-name certification passed, as the certification screens would leave it. */
    public static void certify(BackendServer server, String phone) {
        server.byPhone(phone).put("IsRname", 4);
    }
}
