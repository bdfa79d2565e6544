package stubserver;

/**
 * Test code alone: trip tests need users whose real name, driving licence and car are certified, which is the
 * personal area's job; this sets that state straight on the backend replacement's data in memory.
 */
public final class TripUsers {
    private TripUsers() {
    }

    public static void certify(BackendServer server, String phone) {
        server.byPhone(phone).with("IsRname", 4, "IsCard", 4, "IsCard_VL", 4, "RealName", "测试", "IdCard", "110101199003074477",
                "Brandname", "大众", "Seriesname", "朗逸", "Color", "白色", "CartNumber", "粤B12345", "CartRegisterTime", "2015-01-01");
    }
}
