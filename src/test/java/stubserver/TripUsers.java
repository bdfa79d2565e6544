package stubserver;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Test code alone: trip tests need users whose real name, driving licence and car are certified, which is the
 * personal area's job (and a pay password, and a regional manager); this sets that state straight on the backend
 * replacement's data in memory, and finds releases.
 */
public final class TripUsers {
    private TripUsers() {
    }

    /** Real name, driving licence and car certified, with the given (encoded) pay password, empty for none. */
    public static void certify(BackendServer server, String phone, String payPwd) {
        server.byPhone(phone).with("IsRname", 4, "IsCard", 4, "IsCard_VL", 4, "RealName", "测试" + phone.substring(7), "IdCard", "11010519900307123X",
                "TheLicensingTime", "2012-05-01", "CartRegisterTime", "2016-05-01", "Brandname", "大众", "Seriesname", "朗逸", "Color", "白色",
                "Color_value", "#FFFFFF", "CartNumber", "粤B12345", "PayPwd", payPwd);
    }

    /** The manager becomes a regional manager who invited the user. */
    public static void invite(BackendServer server, String manager, String phone) {
        BackendServer.Row m = server.byPhone(manager).with("UserTypeId", 2, "UserType", "区域经理");
        server.byPhone(phone).put("Inviter", m.i("Fuid"));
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
