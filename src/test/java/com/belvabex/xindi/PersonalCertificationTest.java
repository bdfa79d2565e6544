/*
 * Walks the three certification flows under basic info: real name, driving licence and vehicle.
 * Each flow fills text fields, takes a photo for each side of a document, submits, and waits until
 * the account's status field reaches the approved value. The vehicle flow also drives the city
 * picker and the three-level car model picker. Those child screens are entered after away(v) and
 * left with back(v) on the vehicle screen's controller. Account state is seeded from REAL_NAME;
 * for vehicles, licence and vehicle status pairs are appended to it.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.ChooseCarModelActivity;
import com.belvabex.xindi.ui.activity.CitiesActivity;
import com.belvabex.xindi.ui.activity.DrivingAuthentiActivity;
import com.belvabex.xindi.ui.activity.RealNameCertificationActivity;
import com.belvabex.xindi.ui.activity.VehicleAuthentiActivity;
import com.belvabex.xindi.util.SpUtils;

import stubserver.PersonalRows;

/** Basic info → real name, driving licence, vehicle (with its city and car model pickers), each with photos taken. */
public class PersonalCertificationTest extends PersonalTestBase {

    /**
     * Alternating field names and values for an account whose real name is already approved, used
     * by the licence and vehicle flows that build on it.
     */
    private static final Object[] REAL_NAME = {"IsRname", 4, "RealName", "王芳", "IdCard", "11010519491231002X", "Sex", false};

    private BasicInfoActivity basicInfo(Object... state) throws Exception {
        // Granted before the screens open so that photo taps do not stop on a permission request;
        // the album test below opens basic info without this helper for that reason.
        grantCamera();
        BasicInfoActivity a = go(mine(state), R.id.rl_1, BasicInfoActivity.class);
        idle(300);
        return a;
    }

    /** Takes the photos of both sides of a document. */
    private static void photos(Activity a, int front, int back) throws Exception {
        // Each takePhoto answers the tap just before it, front side first.
        click(a, front);
        takePhoto(a);
        click(a, back);
        takePhoto(a);
    }

    @Test
    public void realNameWithPhotosTaken() throws Exception {
        RealNameCertificationActivity r = go(basicInfo(), R.id.root_personal_basic_vertify, RealNameCertificationActivity.class);
        type(r, R.id.act_realname_et_name, "王芳");
        type(r, R.id.act_realname_et_certification_num, "11010519491231002X");
        click(r, R.id.act_realname_rb_woman);
        photos(r, R.id.act_realname_iv_positive, R.id.act_realname_iv_negative);
        click(r, R.id.act_realname_bt_submit);
        // Approval is the value 4 in IsRname; the two image fields must both be set and must
        // differ, which shows that each side was uploaded separately.
        waitFor("the real name is approved", () -> field("IsRname").equals("4"));
        assertFalse(field("FrontImg").isEmpty() || field("InverseImg").isEmpty() || field("FrontImg").equals(field("InverseImg")));
        waitFor("the screen closes", r::isFinishing);
    }

    @Test
    public void anAlbumTapThatAsksForStorageOpensTheAlbumOnceGranted() throws Exception {
        // Opened without grantCamera, so the album tap has to ask for storage first.
        BasicInfoActivity a = go(mine(), R.id.rl_1, BasicInfoActivity.class);
        idle(300);
        RealNameCertificationActivity r = go(a, R.id.root_personal_basic_vertify, RealNameCertificationActivity.class);
        click(r, R.id.act_realname_iv_positive);
        popup(r).findViewById(R.id.tv_album).performClick();
        idle(100);
        ShadowActivity.PermissionsRequest asked = shadowOf(r).getLastRequestedPermission();
        // Storage must be the first permission asked for; the grant is then simulated by calling
        // grantCamera and delivering the result with the original request code and permissions.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        grantCamera();
        r.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = startedForResult(r, Intent.ACTION_PICK);
        // Once the permission is granted, an ACTION_PICK must have been started with the screen's
        // SELECT_PIC_FROM_ALBUM request code.
        assertEquals(RealNameCertificationActivity.SELECT_PIC_FROM_ALBUM, pick.requestCode);
    }

    @Test
    public void drivingLicenceWithPhotosTaken() throws Exception {
        // Starting from REAL_NAME puts the licence screen behind an approved real name.
        DrivingAuthentiActivity d = go(basicInfo(REAL_NAME), R.id.root_personal_basic_license, DrivingAuthentiActivity.class);
        type(d, R.id.et_driverName, "王芳");
        type(d, R.id.act_drivingauthenti_et_idcard, "110105199003070017");
        type(d, R.id.act_drivingauthenti_et_quasitype, "C1");
        type(d, R.id.act_drivingauthenti_tv_data, "2015.03.07");
        photos(d, R.id.act_drivingauthenti_iv_positive, R.id.act_drivingauthenti_iv_negative);
        click(d, R.id.act_driving_anthenti_bt_next);
        waitFor("the licence is approved", () -> field("IsCard").equals("4"));
        // The licence class typed as C1 is stored as "6".
        assertEquals("6", field("QuasiType"));
        assertFalse(field("DriverImg").isEmpty() || field("Dr_TravelImg").isEmpty());
    }

    /** Opens vehicle certification for a user whose real name and licence are approved, and who has the vehicle status given. */
    private ActivityController<VehicleAuthentiActivity> vehicle(int vehicleStatus) throws Exception {
        // Copies REAL_NAME into an array four entries longer and appends IsCard 4 and IsCard_VL
        // with the given status; for example, vehicle(3) gives 12 entries that end in IsCard, 4,
        // IsCard_VL, 3.
        Object[] state = Arrays.copyOf(REAL_NAME, REAL_NAME.length + 4);
        System.arraycopy(new Object[]{"IsCard", 4, "IsCard_VL", vehicleStatus}, 0, state, REAL_NAME.length, 4);
        // goBack yields the controller rather than the activity, so callers can move it away and
        // back around the child screens.
        return goBack(basicInfo(state), R.id.act_baseinfo_rl_vehicleauth, VehicleAuthentiActivity.class);
    }

    /** The car model picker: brand, series, colour; it closes on the colour. */
    private static void chooseCarModel(ActivityController<VehicleAuthentiActivity> v) throws Exception {
        // away and back bracket the picker, so the model label is read on the vehicle screen only
        // after it returns.
        away(v);
        ChooseCarModelActivity c = go(v.get(), R.id.act_vehicleauth_tv_carModel, ChooseCarModelActivity.class);
        tapRow(c.findViewById(R.id.rv), "奥迪");
        tapRow(c.findViewById(R.id.rc_1), "A6L");
        tapRow(c.findViewById(R.id.rc_2), "黑色");
        // Tapping a colour, the third level, finishes the picker.
        assertTrue(c.isFinishing());
        back(v);
    }

    /** Everything but the city: car model, plate, owner, registration date, photos. */
    private static void fillVehicle(ActivityController<VehicleAuthentiActivity> v) throws Exception {
        VehicleAuthentiActivity a = v.get();
        chooseCarModel(v);
        plateProvince(a);
        type(a, R.id.act_vehicleauth_et_carNumber, "A12345");
        type(a, R.id.act_vehicleauth_et_owner, "王芳");
        type(a, R.id.act_vehicleauth_tv_carRegisterData, "2016.05.01");
        photos(a, R.id.act_vehicleauth_iv_positive, R.id.act_vehicleauth_iv_negative);
    }

    /** Picks 沪 as the plate's province. */
    private static void plateProvince(VehicleAuthentiActivity a) throws Exception {
        Spinner spinner = a.findViewById(R.id.act_vehicleauth_spinner_carnum);
        // Waits for more than one entry and then selects position 1; the provinceId stored for
        // that choice is expected to be 2.
        waitFor("the provinces load", () -> spinner.getCount() > 1);
        spinner.setSelection(1);
        waitFor("the province is kept", () -> ("" + SpUtils.get(a, "provinceId", 0)).equals("2"));
    }

    @Test
    public void chooseCarModel() throws Exception {
        ActivityController<VehicleAuthentiActivity> v = vehicle(0);
        chooseCarModel(v);
        // After the Audi, A6L, black pick, the ids kept in preferences are 12 and 2, and the label
        // joins brand, series and colour with no separator.
        assertEquals("12", "" + SpUtils.get(v.get(), "carModelId", 0));
        assertEquals("2", "" + SpUtils.get(v.get(), "carColorId", 0));
        assertEquals("奥迪A6L黑色", text(v.get(), R.id.act_vehicleauth_tv_carModel));
    }

    @Test
    public void vehicleWithPhotosTakenStoresTheCityPicked() throws Exception {
        // a first certification that failed: the screen sends it again as an edit
        ActivityController<VehicleAuthentiActivity> v = vehicle(3);
        VehicleAuthentiActivity a = v.get();
        // The city is picked through the CitiesActivity rows; choosing one closes that screen and
        // fills the vehicle screen's city label.
        away(v);
        CitiesActivity cities = go(a, R.id.act_vehicleauth_tv_city, CitiesActivity.class);
        idle(500);
        tapRow(cities.findViewById(R.id.rv), "重庆");
        assertTrue(cities.isFinishing());
        back(v);
        assertEquals("重庆", text(a, R.id.act_vehicleauth_tv_city));
        fillVehicle(v);
        click(a, R.id.act_vehicle_authenti_bt_submit);
        waitFor("the vehicle is approved", () -> field("IsCard_VL").equals("4"));
        // The picked city is stored both by name and by the id 601.
        assertEquals("重庆", field("CityName"));
        assertEquals("601", field("HostCity_Id"));
        // The approval toast is awaited on its own, apart from the field change.
        waitFor("the approval is shown", () -> "行驶证认证已通过".equals(toast()));
    }

    @Test
    public void aRefusedVehicleCertificationShowsTheServersReason() throws Exception {
        ActivityController<VehicleAuthentiActivity> v = vehicle(0);
        VehicleAuthentiActivity a = v.get();
        // The city is typed straight into its field instead of being chosen through the picker.
        type(a, R.id.act_vehicleauth_tv_city, "重庆");
        fillVehicle(v);
        PersonalRows.set(server, phone, "IsCard", 3); // the licence review was withdrawn meanwhile
        click(a, R.id.act_vehicle_authenti_bt_submit);
        waitFor("the refusal is shown", () -> "请先完成驾照认证".equals(toast()));
        // The refusal keeps the screen open and leaves IsCard_VL at 0, its seeded value.
        assertFalse(a.isFinishing());
        assertEquals("0", field("IsCard_VL"));
    }
}
