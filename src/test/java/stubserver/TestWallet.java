package stubserver;

/**
 * Test code alone: the payment stand-ins answer unpaid, so tests that need money on a user's balance give it here,
 * straight on the backend replacement's data in memory.
 */
public final class TestWallet {
    private TestWallet() {
    }

    public static void giveBalance(BackendServer server, String phone, double amount) {
        BackendServer.Row u = server.byPhone(phone);
        u.put("UserBalance", u.d("UserBalance") + amount);
    }

    public static double balance(BackendServer server, String phone) {
        return server.byPhone(phone).d("UserBalance");
    }
}
