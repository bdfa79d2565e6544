/*
 * Builds a read-only profile screen for the signed-in user from values in SpUtils storage, all
 * read once in initView. initView first wires the title-bar button to a dropdown popup whose two
 * live entries each dismiss it and open an UploadPopWindow. It then fills the avatar, sex, name,
 * city, counts, motto and nine radio-button badges. Each badge is checked or grayed depending on
 * whether its stored value is present or passes a numeric test. onClick, bound through Butter
 * Knife, opens follow-up screens or a full-screen avatar viewer, and onDestroy hands the activity
 * to GlideLoadUtils after base teardown.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.imagePager.BigImagePagerActivity;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.UploadPopWindow;

import java.util.ArrayList;
import java.util.Calendar;

public class UserInformationActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_owner_sex)
    ImageView ivOwnerSex;
    @BindView(R.id.tv_owner_city)
    TextView tvOwnerCity;
    @BindView(R.id.act_userinfo_tv_friends)
    TextView tvFriends;
    @BindView(R.id.act_userinfo_tv_attentions)
    TextView tvAttentions;
    @BindView(R.id.act_userinfo_tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_motto)
    TextView tvMotto;
    @BindView(R.id.iv_more_comment)
    ImageView ivMoreComment;
    @BindView(R.id.rg_1)
    LinearLayout rg1;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rg_3)
    LinearLayout rg3;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_6)
    RadioButton rb6;
    @BindView(R.id.rb_7)
    RadioButton rb7;
    @BindView(R.id.rb_8)
    RadioButton rb8;
    @BindView(R.id.rb_9)
    RadioButton rb9;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;

    /**
     * Built once in initView and reused; the title-bar button only shows it, and each live entry
     * dismisses it before opening an upload window.
     */
    private PopupWindow popupWindow;
    private TextView tvRemark, tvShield, tvInform;
    private ArrayList<String> mArrayList;
    private ImageView iv_title_right;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_information;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        // String concatenation turns the stored NickName, whatever its type, into title text.
        titleBarStatus("" + SpUtils.get(this, "NickName", ""), "", 0, 0, 8);
        // Looked up directly rather than through @BindView; the listener below needs it as the
        // anchor the popup drops down from.
        iv_title_right = (ImageView) findViewById(R.id.iv_title_right);

        //设置popupWindow
        View view = LayoutInflater.from(this).inflate(R.layout.popup_owner_more, null);
        // Focusable and sized to its content; outside touches are enabled together with a
        // background drawable, which PopupWindow needs on older platform versions to dismiss on an
        // outside tap.
        popupWindow = new PopupWindow(view, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_more_2));
        tvRemark = (TextView) view.findViewById(R.id.tv_remark);
        tvShield = (TextView) view.findViewById(R.id.tv_shield);
        tvInform = (TextView) view.findViewById(R.id.tv_inform);
        tvRemark.setText("发布动态  ");
        tvShield.setText("发布路况  ");
        tvInform.setText("");
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first leaves only the upload window showing; rlBanner just supplies
                // the window token, and Gravity.BOTTOM with zero offsets places it at the bottom
                // of the window.
                popupWindow.dismiss();
                UploadPopWindow uploadPop = new UploadPopWindow(UserInformationActivity.this, 1);
                uploadPop.showAtLocation(rlBanner, Gravity.BOTTOM, 0, 0);
            }
        });
        tvShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Same flow as the first entry, but passes 2 instead of 1 to UploadPopWindow.
                UploadPopWindow uploadPop = new UploadPopWindow(UserInformationActivity.this, 2);
                uploadPop.showAtLocation(rlBanner, Gravity.BOTTOM, 0, 0);
            }
        });
        //popupWindow设置结束
        iv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAsDropDown(iv_title_right);
            }
        });

        // A bitmap the caller passed under "btChange" wins over the stored HeadUrl; without that
        // extra the avatar is loaded through Glide.
        Bitmap btChange = getIntent().getParcelableExtra("btChange");
        if (btChange != null) {
            ivAvatar.setImageBitmap(btChange);
        } else {
            GlideLoadUtils.getInstance().glideLoad(this, "" + SpUtils.get(this, "HeadUrl", ""), ivAvatar);
        }
        /**
         * 设置性别
         */
        if (("" + SpUtils.get(getApplication(), "Sex", "")).equals("男")) {
            // Any Sex value other than the one fixed label, including an empty or missing one,
            // falls through to the woman icon.
            ivOwnerSex.setImageResource(R.drawable.icon_man);
        } else {
            ivOwnerSex.setImageResource(R.drawable.icon_woman);
        }
        /**
         * 设置名称
         */
        tvOwnerName.setText("" + SpUtils.get(getApplication(), "NickName", ""));
        /**
         * 设置城市
         */
        if (!("" + SpUtils.get(getApplication(), "US_City", "")).equals("")) {

            // Runs only for a non-empty city; one fixed character becomes a dot and another is
            // removed, and replace hits every occurrence, not just a trailing one.
            tvOwnerCity.setText(("" + SpUtils.get(getApplication(), "US_City", "")).replace("省", ".")
                    .replace("市", ""));
        }
        /**
         * 设置好友,关注,粉丝数量
         */
        tvFriends.setText("好友:" + SpUtils.get(getApplication(), "Friends_Num", 0));
        // Count keys default to 0, so a missing key reads as zero rather than blank.
        tvAttentions.setText("关注:" + SpUtils.get(getApplication(), "Follow_Num", 0));
        tvFans.setText("粉丝:" + SpUtils.get(getApplication(), "Fans_Num", 0));
        /**
         * 设置签名
         */
        tvMotto.setText("" + SpUtils.get(getApplication(), "Signature", ""));
        // The stored value is turned into text and then parsed; the -1 default lets a missing key
        // parse and fall to the unverified branch, and only the value 4 checks the badge. A
        // non-numeric stored value makes parseInt throw.
        if (Integer.parseInt("" + SpUtils.get(getApplication(), "IsRname", -1)) == 4) {
            rb1.setChecked(true);
        } else {
            rb1.setChecked(false);
            rb1.setText("实名未认证");
            rb1.setTextColor(ContextCompat.getColor(this,R.color.gray_normal));
        }
        // Same rule as rb1 but with IsCard; unlike rb1, the verified branch also rewrites the
        // label.
        if (Integer.parseInt("" + SpUtils.get(getApplication(), "IsCard", -1)) == 4) {
            rb2.setChecked(true);
            rb2.setText("驾驶证认证");
        } else {
            rb2.setText("驾驶证未认证");
            rb2.setChecked(false);
            rb2.setTextColor(ContextCompat.getColor(this,R.color.gray_normal));
        }

        // Boolean.parseBoolean is true only for the text "true" in any letter case, so a missing
        // key, its false default or any other text leaves rb3 unverified.
        if (Boolean.parseBoolean("" + SpUtils.get(getApplication(), "IsTravel", false))) {
            rb3.setChecked(true);
            rb3.setText("行驶证认证");
        } else {
            rb3.setChecked(false);
            rb3.setText("行驶证未认证");
            rb3.setTextColor(ContextCompat.getColor(this,R.color.gray_normal));
        }

        if (!SpUtils.get(getApplication(), "Age", "").equals("")) {
            // The stored Age is subtracted from the current calendar year, and the third digit of
            // the difference names the decade: a four-digit difference whose third digit is 8
            // yields an 80 label. substring(2, 3) needs at least three digits.
            int age = Integer.parseInt("" + SpUtils.get(getApplication(), "Age", ""));
            Calendar c = Calendar.getInstance();
            int theYear = c.get(Calendar.YEAR);
            rb4.setText("年龄:" + ("" + (theYear - age)).substring(2, 3) + "0后");
            // Checked only for a positive Age; zero or negative still gets the decade label but
            // stays unchecked, while an empty Age keeps the layout's text and grays it.
            if (Integer.parseInt("" + SpUtils.get(getApplication(), "Age", "")) > 0) {
                rb4.setChecked(true);
            } else {
                rb4.setChecked(false);
            }
        } else {
            rb4.setTextColor(ContextCompat.getColor(this,R.color.gray_normal));
        }
        // The label is set even when Driving is empty, leaving only the prefix; the check then
        // needs a value parsing above zero, and an empty value grays the text.
        rb5.setText("驾龄:" + SpUtils.get(getApplication(), "Driving", ""));
        if (!SpUtils.get(getApplication(), "Driving", "").equals("")) {
            if (Integer.parseInt("" + SpUtils.get(getApplication(), "Driving", "")) > 0) {
                rb5.setChecked(true);
            } else {
                rb5.setChecked(false);
            }
        }else {
            rb5.setTextColor(ContextCompat.getColor(this,R.color.gray_normal));
        }

        // CartTime follows the same three-way rule as Driving.
        rb6.setText("车龄:" + SpUtils.get(getApplication(), "CartTime", ""));
        if (!SpUtils.get(getApplication(), "CartTime", "").equals("")) {
            if (Integer.parseInt("" + SpUtils.get(getApplication(), "CartTime", "")) > 0) {
                rb6.setChecked(true);
            } else {
                rb6.setChecked(false);
            }
        }else {
            rb6.setTextColor(ContextCompat.getColor(this,R.color.gray_normal));
        }


        // rb7 and rb8 show the raw stored text and are checked on any non-empty value, with no
        // graying when empty.
        rb7.setText("" + SpUtils.get(getApplication(), "CartSeries", ""));
        if (!("" + SpUtils.get(getApplication(), "CartSeries", "")).equals("")) {
            rb7.setChecked(true);
        } else {
            rb7.setChecked(false);
        }


        rb8.setText("" + SpUtils.get(getApplication(), "Color", ""));
        if (!("" + SpUtils.get(getApplication(), "Color", "")).equals("")) {
            rb8.setChecked(true);
        } else {
            rb8.setChecked(false);
        }
        String CartNumber = "" + SpUtils.get(getApplication(), "CartNumber", "");
        // Masking needs more than four characters; shorter values leave rb9's layout text in
        // place, while the check below still looks only at emptiness.
        if (CartNumber != null && !TextUtils.isEmpty(CartNumber) && CartNumber.length() > 4) {
            StringBuffer stringBuffer = new StringBuffer(CartNumber);
            // Indices 2 and 3 are masked, so XY12345 becomes XY**345.
            stringBuffer.setCharAt(2, '*');
            stringBuffer.setCharAt(3, '*');
            rb9.setText(stringBuffer.toString());
        }
        if (!("" + SpUtils.get(getApplication(), "CartNumber", "")).equals("")) {
            rb9.setChecked(true);
        } else {
            rb9.setChecked(false);
        }
    }

    /**
     * Butter Knife routes taps on all seven listed views here, and the switch tells them apart by
     * view id.
     */
    @OnClick({R.id.iv_avatar, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.act_userinfo_tv_attentions, R.id.act_userinfo_tv_fans, R.id.act_userinfo_tv_friends})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_userinfo_tv_friends:
                break;
            //我的关注
            case R.id.act_userinfo_tv_attentions:
                startActivity(new Intent(UserInformationActivity.this, MyAttentionActivity.class));
                break;
            //我的粉丝
            case R.id.act_userinfo_tv_fans:
                startActivity(new Intent(UserInformationActivity.this, MyFansActivity.class));
                break;
            case R.id.rl_1:
                startActivity(new Intent(UserInformationActivity.this, HisDynamicActivity.class));
                break;
            case R.id.rl_2:
                startActivity(new Intent(UserInformationActivity.this, HisCommentActivity.class));
                break;
            case R.id.rl_3:
                startActivity(new Intent(UserInformationActivity.this, AboutMeActivity.class));
                break;
            case R.id.iv_avatar:
                mArrayList = new ArrayList<>();
                // The viewer gets a one-item list holding a fixed server prefix joined to the
                // stored HeadUrl path, opened at index 0; initView instead hands HeadUrl to Glide
                // without that prefix.
                mArrayList.add("http://www.appserver.example/" + SpUtils.get(this, "HeadUrl", ""));
                BigImagePagerActivity.startImagePagerActivity(this, mArrayList, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after base teardown, passing this activity to GlideLoadUtils.
        GlideLoadUtils.getInstance().glideOnDestroy(this);

    }
}
