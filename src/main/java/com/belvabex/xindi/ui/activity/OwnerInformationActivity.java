/*
 * Shows another user's profile, chosen by the other_id intent extra, and lets the viewer follow or
 * unfollow, phone, chat with, add a remark to, shield or report that user. otherSideIndex sends a
 * signed parameter map built from the stored Fuid and Fsbm values plus other_id. On a successful
 * reply it copies the result into the activity's fields, then fills the header, the counters, nine
 * RadioButton badges and the follow button from them. The click handlers read those fields, so
 * calling, chatting and viewing the avatar use whatever the latest successful load stored.
 * addFollow and cancelFollow send the same kind of signed map and change the follow button only
 * when the server reports success.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.util.Util;
import com.jaydenxiao.common.imagePager.BigImagePagerActivity;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.AddFollow;
import com.belvabex.xindi.model.CancelFollow;
import com.belvabex.xindi.model.OtherSideIndex;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OwnerInformationActivity extends BaseActivity {

    @BindView(R.id.iv_owner_sex)
    ImageView ivOwnerSex;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_city)
    TextView tvOwnerCity;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_attentions)
    TextView tvAttentions;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_motto)
    TextView tvMotto;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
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
    @BindView(R.id.bt_telephone)
    CheckBox btTelephone;
    @BindView(R.id.bt_news)
    CheckBox btNews;
    @BindView(R.id.bt_attentions)
    Button btAttentions;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_more_comment)
    ImageView ivMoreComment;

    /**
     * Profile values copied from the latest successful otherSideIndex response. They are null or
     * false until that first response arrives, and the click handlers and popup actions read them
     * directly.
     */
    private String Age;
    private String Praise;
    private boolean isAttention;
    private String CartSeries;
    private boolean IsRname;
    private boolean IsCard;
    private String MobilePhone;
    private boolean IsFriends;
    private boolean Sex;
    private boolean IsCartTime;
    private String Color;
    private String US_City;
    private String HeadUrl;
    private String CartTime;
    private String NickName;
    private String Signature;
    private int Friends_Num;
    private int Follow_Num;
    private int Fans_Num;
    private boolean IsTravel;
    private boolean IsDriving;
    private String Driving;
    private boolean IsCartSeries;
    private boolean IsCartNumber;
    private String CartNumber;
    /**
     * Replaced with a fresh one-element list on every avatar tap, so the image pager only ever
     * shows the current avatar.
     */
    private ArrayList<String> mArrayList = new ArrayList<String>();
    /**
     * Created once in initView and reused for every tap on the title icon; onDestroy dismisses it
     * and clears this reference.
     */
    private PopupWindow popupWindow;
    private TextView tvRemark;
    private TextView tvShield;
    private TextView tvInform;
    /**
     * Read once from the intent in initView and sent by otherSideIndex. The click handlers read
     * the extra again from the intent instead of using this field.
     */
    private String otherId;
    private ImageView iv_title_right;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_owner_information;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    @Override
    protected void initView() {
        // The title starts as a generic placeholder and is replaced with NickName when
        // otherSideIndex succeeds.
        titleBarStatus("用户", "", 0, 0, View.GONE);
        // Must hold numeric text, because the dynamic, comment and follow paths pass it through
        // Integer.parseInt.
        otherId = getIntent().getStringExtra("other_id");

        iv_title_right = (ImageView) findViewById(R.id.iv_title_right);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_owner_more, null);
        // The final true makes the popup focusable. Together with setOutsideTouchable, a touch
        // outside the popup dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_more_3));

        tvRemark = (TextView) popupView.findViewById(R.id.tv_remark);
        tvShield = (TextView) popupView.findViewById(R.id.tv_shield);
        tvInform = (TextView) popupView.findViewById(R.id.tv_inform);
        iv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each time before showing, the background is swapped for an empty ColorDrawable,
                // and the popup opens anchored just below the title icon.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.showAsDropDown(iv_title_right);
            }
        });
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current HeadUrl, which is still null if no profile load has succeeded
                // yet.
                startActivity(new Intent(OwnerInformationActivity.this, RemarkInformationActivity.class).putExtra
                        ("other_id", getIntent().getStringExtra("other_id")).putExtra("HeadUrl", HeadUrl));
                // Every popup item dismisses the popup after starting its screen, so the popup is
                // not still open when the user returns.
                popupWindow.dismiss();
            }
        });
        tvShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OwnerInformationActivity.this, ShieldActivity.class).putExtra
                        ("other_id", getIntent().getStringExtra("other_id")));
                popupWindow.dismiss();
            }
        });
        tvInform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OwnerInformationActivity.this, ReportActivity.class).putExtra
                        ("other_id", getIntent().getStringExtra("other_id")));
                popupWindow.dismiss();
            }
        });

        // First load of the profile, made after the popup and its listeners are in place.
        otherSideIndex();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity returns to the foreground, so the fields and views are
        // refreshed after a screen started from here closes.
        otherSideIndex();
    }

    @OnClick({R.id.iv_avatar, R.id.rl_1, R.id.rl_2, R.id.bt_telephone, R.id.bt_news, R.id.bt_attentions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                mArrayList = new ArrayList<String>();
                // HeadUrl is a relative path and is joined to the same fixed host prefix that
                // setHeadOnMainThread uses.
                mArrayList.add("http://www.host.example/" + HeadUrl);
                BigImagePagerActivity.startImagePagerActivity(this, mArrayList, 0);
                break;
            case R.id.rl_1:
                // The receiving screens get other_id as an int extra. Text that is not a number
                // throws NumberFormatException here.
                startActivity(new Intent(this, HisDynamicActivity.class).putExtra("other_id", Integer.parseInt(getIntent().getStringExtra("other_id"))));
                break;
            case R.id.rl_2:
                startActivity(new Intent(this, HisCommentActivity.class).putExtra("other_id", Integer.parseInt(getIntent().getStringExtra("other_id"))));
                break;
            case R.id.bt_telephone:
                call(MobilePhone);
                break;
            case R.id.bt_news:
                // The chat screen gets other_id as a String under the userId key, unlike the int
                // extra sent by the two paths above.
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", getIntent().getStringExtra("other_id")).putExtra
                        ("HeadUrl", HeadUrl).putExtra
                        ("NickName", NickName));
                break;
            case R.id.bt_attentions:
                // The request to send depends on the button's current label. otherSideIndex sets
                // that label from IsFriends, and the follow callbacks set it from string
                // resources. A label matching neither literal sends nothing.
                if (btAttentions.getText().equals("取消关注")) {
                    cancelFollow(Integer.parseInt(getIntent().getStringExtra("other_id")));
                } else if (btAttentions.getText().equals("关注")) {
                    addFollow(Integer.parseInt(getIntent().getStringExtra("other_id")));
                }
                break;
            default:
                break;
        }

    }

    private void call(String phone) {
        // The intent is built up front but started only when CALL_PHONE is already granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        int checkPermission = ContextCompat.checkSelfPermission(OwnerInformationActivity.this,
                Manifest.permission.CALL_PHONE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // The result arrives in onRequestPermissionsResult, which only shows a toast. No call
            // is placed then, so after granting the user must tap again.
            ActivityCompat.requestPermissions(OwnerInformationActivity.this, new String[]
                    {Manifest.permission.CALL_PHONE}, REQUEST_PERMISSION_CALL_PHONE_CODE);
        } else {
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before dropping the reference keeps a showing popup from outliving the
        // activity's window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }

    /**
     * Request code that onRequestPermissionsResult matches to find the phone permission result.
     */
    public static final int REQUEST_PERMISSION_CALL_PHONE_CODE = 1;

    public void otherSideIndex() {
        Map<String, String> map = new HashMap<>();
        // The current user's stored Fuid (default 1 here) and Fsbm go into every request, and
        // other_id picks the profile to load.
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("other_id", otherId);
        // Sgin is computed from the entries already in the map, so it must be added last. An entry
        // put after this line would not be covered by the signature.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // Runs asynchronously. Fields and views change only inside onResponse, after the activity
        // may already be showing placeholder values.
        MyApplication.httpUtils.otherSideIndex(map).enqueue(new retrofit2.Callback<OtherSideIndex>() {
            @Override
            public void onResponse(Call<OtherSideIndex> call, Response<OtherSideIndex> response) {
                // A null response, null body, null result data or an unsuccessful reply falls into
                // this empty branch, leaving every field and view as it was.
                if (response == null || response.body() == null || response.body().getResultData() == null
                        || !response.body().isSuccess()) {
                } else {
                    if (response != null && response.body() != null) {
                        // Responses where isSuccess() is false are skipped above, so the fields and
                        // views below are only refreshed from successful data.
                        if (response.body().isSuccess()) {
                            NickName = response.body().getResultData().getMemo_name();
                            HeadUrl = response.body().getResultData().getHeadUrl();
                            US_City = response.body().getResultData().getUS_City();
                            Signature = response.body().getResultData().getSignature();
                            Sex = response.body().getResultData().isSex();
                            Friends_Num = response.body().getResultData().getFriends_Num();
                            Follow_Num = response.body().getResultData().getFollow_Num();
                            Fans_Num = response.body().getResultData().getFans_Num();
                            IsTravel = response.body().getResultData().isIsTravel();
                            IsDriving = response.body().getResultData().isIsDriving();
                            Driving = response.body().getResultData().getDriving();
                            IsCartTime = response.body().getResultData().isIsCartNumber();
                            CartTime = response.body().getResultData().getCartTime();
                            IsCartSeries = response.body().getResultData().isIsCartSeries();
                            CartSeries = response.body().getResultData().getCartSeries();
                            IsCartNumber = response.body().getResultData().isIsCartNumber();
                            CartNumber = response.body().getResultData().getCartNumber();
                            Age = response.body().getResultData().getAge();
                            Praise = response.body().getResultData().getPraise();
                            Color = response.body().getResultData().getColor();
                            IsRname = response.body().getResultData().isIsRname();
                            IsCard = response.body().getResultData().isIsCard();
                            MobilePhone = response.body().getResultData().getMobilePhone();
                            IsFriends = response.body().getResultData().isIsFriends();
                            IsRname = response.body().getResultData().isIsRname();
                        }
                        // Glide image loads must start on the main thread, so the avatar load goes
                        // through ThreadUtils when this callback is running on another thread.
                        if (!Util.isOnMainThread()) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    setHeadOnMainThread();
                                }
                            });
                        } else {
                            setHeadOnMainThread();
                        }
                        // Sex true shows the man icon; false shows the woman icon.
                        if (Sex) {
                            ivOwnerSex.setImageResource(R.drawable.icon_man);
                        } else {
                            ivOwnerSex.setImageResource(R.drawable.icon_woman);
                        }
                        tvOwnerName.setText(NickName);
                        // Shortens the city text: the province character becomes a dot and the
                        // city character is removed, so province A, city B is shown as "A.B". An
                        // empty value leaves the view's text unchanged.
                        if (!US_City.equals("")) {
                            tvOwnerCity.setText(US_City.replace("省", ".").replace("市", ""));
                        }

                        // Counters are shown as a label followed by the number, and 0 is shown as
                        // 0.
                        tvFriends.setText("好友:" + Friends_Num);
                        tvAttentions.setText("关注:" + Follow_Num);
                        tvFans.setText("粉丝:" + Fans_Num);

                        tvMotto.setText(Signature);

                        // Each of rb1 to rb3 is checked when its verification flag is set.
                        // Otherwise it gets an unverified label and gray text.
                        if (IsRname) {
                            rb1.setChecked(true);
                        } else {
                            rb1.setChecked(false);
                            rb1.setText("实名未认证");
                            rb1.setTextColor(ContextCompat.getColor(OwnerInformationActivity.this, R.color
                                    .gray_normal));
                        }
                        if (IsCard) {
                            rb2.setChecked(true);
                            rb2.setText("驾驶证认证");
                        } else {
                            rb2.setChecked(false);
                            rb2.setText("驾驶证未认证");
                            rb2.setTextColor(ContextCompat.getColor(OwnerInformationActivity.this, R.color
                                    .gray_normal));
                        }
                        if (IsTravel) {
                            rb3.setChecked(true);
                            rb3.setText("行驶证认证");
                        } else {
                            rb3.setChecked(false);
                            rb3.setText("行驶证未认证");
                            rb3.setTextColor(ContextCompat.getColor(OwnerInformationActivity.this, R.color
                                    .gray_normal));
                        }

                        // Age must be numeric text when it is not empty. Subtracting it from the
                        // current year gives a four-digit birth year, and substring(2, 3) takes
                        // its third digit. For example, a birth year of 1987 gives "8", so the
                        // label ends in "80后".
                        if (!Age.equals("")) {
                            int age = Integer.parseInt(Age);
                            // Birth year, shown as its decade ("90后")
                            String currentAge = (Calendar.getInstance().get(Calendar.YEAR) - age) + "";
                            rb4.setText("年龄:" + (currentAge).substring(2, 3) + "0后");
                            // Only a positive age checks the badge. An empty Age leaves rb4's text
                            // as it was and only turns it gray.
                            if (Integer.parseInt(Age) > 0) {
                                rb4.setChecked(true);
                            } else {
                                rb4.setChecked(false);
                            }
                        } else {
                            rb4.setTextColor(ContextCompat.getColor(OwnerInformationActivity.this, R.color.gray_normal));
                        }

                        // The text is set before the empty check, so an empty Driving shows the
                        // bare label in gray. Non-empty text must parse as an integer, and 0 or
                        // less unchecks the badge and grays it.
                        rb5.setText("驾龄:" + Driving);
                        if (!Driving.equals("")) {
                            if (Integer.parseInt(Driving) > 0) {
                                rb5.setChecked(true);
                            } else {
                                rb5.setChecked(false);
                                rb5.setTextColor(ContextCompat.getColor(OwnerInformationActivity.this, R.color
                                        .gray_normal));
                            }
                        } else {
                            rb5.setTextColor(ContextCompat.getColor(OwnerInformationActivity.this, R.color.gray_normal));
                        }

                        // Same pattern for car age, except that a value of 0 or less only unchecks
                        // rb6 and keeps its text color.
                        rb6.setText("车龄:" + CartTime);
                        if (!CartTime.equals("")) {
                            if (Integer.parseInt(CartTime) > 0) {
                                rb6.setChecked(true);
                            } else {
                                rb6.setChecked(false);
                            }
                        } else {
                            rb6.setTextColor(ContextCompat.getColor(OwnerInformationActivity.this, R.color.gray_normal));
                        }
                        // Car series and colour are shown as they are, and each badge is checked
                        // exactly when its text is non-empty.
                        rb7.setText(CartSeries);
                        if (!CartSeries.equals("")) {
                            rb7.setChecked(true);
                        } else {
                            rb7.setChecked(false);
                        }
                        rb8.setText(Color);
                        if (!Color.equals("")) {
                            rb8.setChecked(true);
                        } else {
                            rb8.setChecked(false);
                        }
                        if (CartNumber != null && !TextUtils.isEmpty(CartNumber)) {
                            // Plates longer than four characters have the characters at indexes 3
                            // and 4 masked, so "AB12345" shows as "AB1**45". Plates of four
                            // characters or fewer leave rb9's text unchanged.
                            if (CartNumber.length() > 4) {
                                // Mask two characters of the plate number
                                StringBuffer str = new StringBuffer(CartNumber);
                                str.setCharAt(3, '*');
                                str.setCharAt(4, '*');
                                rb9.setText(str.toString());
                            }
                        }
                        // rb9 is unchecked only when CartNumber is exactly the empty string.
                        if (!"".equals(CartNumber)) {
                            rb9.setChecked(true);
                        } else {
                            rb9.setChecked(false);
                        }

                        // The label set here is what the bt_attentions click compares, so it
                        // decides whether the next tap follows or unfollows.
                        if (IsFriends) {
                            btAttentions.setText("取消关注");
                            btAttentions.setBackgroundColor(ContextCompat.getColor(OwnerInformationActivity.this,
                                    R.color.colorGray_Dark));
                        } else {
                            btAttentions.setText("关注");
                            btAttentions.setBackgroundColor(ContextCompat.getColor(OwnerInformationActivity.this,
                                    R.color.colorRed));
                        }
                        // Replaces the placeholder title with the loaded name.
                        titleBarStatus(NickName, "", 0, 0, View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<OtherSideIndex> call, Throwable t) {
                // Network failures are only logged, and the screen keeps its previous or
                // placeholder values.
                LogUtils.e("OtherSideIndex", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Loads the avatar from the host prefix plus HeadUrl into ivAvatar through GlideLoadUtils.
     * Callers must already be on the main thread, as otherSideIndex arranges.
     */
    private void setHeadOnMainThread() {
        if (HeadUrl.equals("")) {
            GlideLoadUtils.getInstance().glideLoad(OwnerInformationActivity.this, "http://www.host.example/" +
                    HeadUrl, ivAvatar);
        } else {
            GlideLoadUtils.getInstance().glideLoad(OwnerInformationActivity.this, "http://www.host.example/" +
                    HeadUrl, ivAvatar);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
    int[] grantResults) {
        // Only the phone request code is handled here, and any other code goes to the superclass.
        if (requestCode == REQUEST_PERMISSION_CALL_PHONE_CODE) {
            // grantResults can be empty when the request is interrupted, hence the length check
            // before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "拨号权限已开启", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "拨号权限未开启", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Unfollows the user whose id is fuid. It does not reload the profile, so the follower counter
     * keeps its old value until the next otherSideIndex.
     */
    public void cancelFollow(int fuid) {
        Map<String, String> map = new HashMap<>();
        // The stored Fuid defaults to 0 here. As in otherSideIndex, Sgin is added last so it
        // covers the other three entries.
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("hy_fuid", fuid + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.cancelFollow(map).enqueue(new retrofit2.Callback<CancelFollow>() {
            @Override
            public void onResponse(Call<CancelFollow> call, Response<CancelFollow> response) {
                // On failure only a log entry is written, and the button keeps its label and
                // color.
                if (response == null || response.body() == null || !response.body().isSuccess()) {
                    LogUtils.e("cancelFollow", "null or not success");
                } else {
                    Toast.makeText(OwnerInformationActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // The new label comes from a string resource, and the next tap on the button
                    // compares this text.
                    btAttentions.setText(getResources().getString(R.string.owner_attentions));
                    btAttentions.setBackgroundColor(ContextCompat.getColor(OwnerInformationActivity.this,
                            R.color.colorRed));
                }
            }

            @Override
            public void onFailure(Call<CancelFollow> call, Throwable t) {
                LogUtils.e("CancelFollow", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Follows the user whose id is fuid, using the same signed map as cancelFollow. The counters
     * are not reloaded either.
     */
    public void addFollow(int fuid) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("hy_fuid", fuid + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.addFollow(map).enqueue(new retrofit2.Callback<AddFollow>() {
            @Override
            public void onResponse(Call<AddFollow> call, Response<AddFollow> response) {
                if (response == null || response.body() == null || !response.body().isSuccess()) {
                    // IsFriends is set false on any failure, even if it was true before. onFailure
                    // below leaves it unchanged.
                    IsFriends = false;
                    LogUtils.e("addFollow", "null or not success");
                } else {
                    Toast.makeText(OwnerInformationActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // Marks the user as followed and switches the button to the unfollow label and
                    // dark gray color.
                    IsFriends = true;
                    btAttentions.setBackgroundColor(ContextCompat.getColor(OwnerInformationActivity.this,
                            R.color.colorGray_Dark));
                    btAttentions.setText(getResources().getString(R.string.owner_cancel_attentions));
                }
            }

            @Override
            public void onFailure(Call<AddFollow> call, Throwable t) {
                // Only logged. IsFriends and the button keep their current state.
                LogUtils.e("AddFollow", "onFailure:" + t.getMessage());
            }
        });
    }
}
