/*
 * Drives the application for a regional manager. A certified user goes from Mine → basic
 * information (rl_1) to RegionalManagerActivity, fills in a name and ID number, ticks the
 * agreement and submits. The test passes when the screen finishes and the stub server holds
 * UserTypeId 2 for the user.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.RegionalManagerActivity;

import stubserver.TripUsers;

/** Applying to become a designated-driver team manager, from Mine → basic information. */
public class TripTeamTest extends TripTestBase {

    @Test
    public void certifiedUserBecomesTeamManager() throws Exception {
        certifiedUser("13610000071");
        MainActivity main = signIn("13610000071", "pass01");
        main.findViewById(R.id.rb_mine).performClick();
        idle(200);
        main.findViewById(R.id.rl_1).performClick();
        Activity basic = open(BasicInfoActivity.class, next(main, BasicInfoActivity.class));
        basic.findViewById(R.id.root_regionalmanager_license).performClick();
        Activity apply = open(RegionalManagerActivity.class, next(basic, RegionalManagerActivity.class));
        ((EditText) apply.findViewById(R.id.act_regionalmanager_et_name)).setText("测试0071");
        ((EditText) apply.findViewById(R.id.act_regionalmanager_et_idcard)).setText("11010519900307123X");
        ((CheckBox) apply.findViewById(R.id.act_regionalmanager_cb_agreement)).setChecked(true);
        apply.findViewById(R.id.act_regionalmanager_bt_submit).performClick();
        idle(1000);
        // Finishing is the screen's sign of an accepted application; a refused one would leave it
        // open.
        assertTrue(apply.isFinishing());
        // 2 is the same UserTypeId that TripUsers.invite() sets together with UserType 区域经理.
        assertEquals(2, TripUsers.userType(server, "13610000071"));
    }
}
