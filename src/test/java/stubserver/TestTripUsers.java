package stubserver;

/**
 * Test code alone: readies a registered user for trips straight on the backend replacement's data in memory, as the
 * certification, pay password and regional-manager screens would leave it.
 */
public final class TestTripUsers {
    private TestTripUsers() {
    }

    /** Real name, driving licence and car certified, with the given (encoded) pay password. */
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
}
