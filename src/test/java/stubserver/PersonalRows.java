package stubserver;

/** Test code alone: reads a user's data on the backend replacement, and sets up what another job would have left there. */
public final class PersonalRows {
    private PersonalRows() {
    }

    public static String get(BackendServer server, String phone, String key) {
        return server.byPhone(phone).s(key);
    }

    public static void set(BackendServer server, String phone, Object... kv) {
        server.byPhone(phone).with(kv);
    }

    /** How many rows of a table belong to the user. */
    public static int count(BackendServer server, String phone, String table) {
        int fuid = server.byPhone(phone).i("Fuid");
        return server.where(table, r -> r.i("Fuid") == fuid || r.i("fuid") == fuid).size();
    }

    /** A line of the user's money (account 2) or coin (account 1) detail. */
    public static void bill(BackendServer server, String phone, int account, double amount, String title) {
        Wallet.bill(server, server.byPhone(phone), account, amount, title);
    }

    public static boolean follows(BackendServer server, String phone, String other) {
        return server.follow.containsKey(server.byPhone(phone).s("Fuid") + ">" + server.byPhone(other).s("Fuid"));
    }

    public static String bankId(BackendServer server, String code) {
        return server.where("banks", b -> b.s("BankCode").equals(code)).get(0).s("BankId");
    }
}
