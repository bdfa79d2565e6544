package stubserver;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Test code alone: trip tests need users whose real name, driving licence and car are certified, which is the
 * personal area's job; this sets that state straight on the backend replacement's data in memory, and finds releases.
 */
public final class TripUsers {
    private TripUsers() {
    }

    public static void certify(BackendServer server, String phone) {
        server.byPhone(phone).with("IsRname", 4, "IsCard", 4, "IsCard_VL", 4, "RealName", "测试", "IdCard", "110101199003074477",
                "Brandname", "大众", "Seriesname", "朗逸", "Color", "白色", "CartNumber", "粤B12345", "CartRegisterTime", "2015-01-01");
    }

    public static int userType(BackendServer server, String phone) {
        return server.byPhone(phone).i("UserTypeId");
    }

    /** The prices offered on the release, one for each application. */
    public static List<Double> offers(BackendServer server, int releaseId) {
        return server.where("applies", a -> a.i("ReleaseId") == releaseId).stream().map(a -> a.d("OfferPrice")).collect(Collectors.toList());
    }

    /** The id of the release that starts at the address. */
    public static int releaseAt(BackendServer server, String startAddress) {
        return server.where("releases", r -> r.s("StartAddress").equals(startAddress)).get(0).i("ReleaseId");
    }
}
