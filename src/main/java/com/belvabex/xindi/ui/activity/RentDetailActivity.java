/*
 * Shows a chosen route's start and end addresses, asks the server for a system price for the trip,
 * and lets the user submit an application with a minimum fee and a price mode. initView reads the
 * route from the launching Intent, builds both popups and starts the price request. The
 * coordinates, distance and release id stay in fields for the later submit. The radio buttons set
 * type and open a popup whose list rewrites the matching button's label, and fastCartApply later
 * reads the multiplier back from the end of that label. A successful submit opens ApplyActivity.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.RentDetailListAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.FastCartApply;
import com.belvabex.xindi.model.RentingCarPrice;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RentDetailActivity extends BaseActivity {

    @BindView(R.id.tv_address_1)
    TextView tvStart;
    @BindView(R.id.tv_address_3)
    TextView tvEnd;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.tv_system_price)
    TextView tvSysPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    private String endAddress;
    private String startAddress;
    /**
     * Coordinates from the Intent, each 0 when its extra is absent; getRentPrice sends them as
     * longitude,latitude pairs.
     */
    private double startLat;
    private double startLon;
    private double endLat;
    private double endLon;
    /**
     * Id of the listing being applied for, 0 if the Intent has no ReleaseId extra; it is sent
     * unchanged as ReleaseId.
     */
    private int releaseId;
    private double distance;
    private int type;//1:原价 2：优惠（rb2） 3：上浮（rb3）

    @BindView(R.id.rp)
    RadioGroup rp;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    /**
     * pop2 holds the mark-up list and is anchored under rb3, while pop3 holds the discount list
     * under rb2, so the number in each name does not match its button.
     */
    private PopupWindow pop2;
    private PopupWindow pop3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rent_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("我的申请", "", 0, View.GONE, View.GONE);
        Intent intent = getIntent();
        startAddress = intent.getStringExtra("StartAddress");
        endAddress = intent.getStringExtra("EndAddress");
        releaseId = intent.getIntExtra("ReleaseId", 0);
        distance = intent.getDoubleExtra("Distance", 0);
        startLat = intent.getDoubleExtra("startLat", 0);
        startLon = intent.getDoubleExtra("startLon", 0);
        endLat = intent.getDoubleExtra("endLat", 0);
        endLon = intent.getDoubleExtra("endLon", 0);
        initPop2();
        initPop3();
        tvStart.setText(startAddress);
        tvEnd.setText(endAddress);
        // type is set directly because checking rb1 from code does not go through the OnClick
        // handler.
        rb1.setChecked(true);
        type = 1;
        // The request is asynchronous, so the system price label shows its layout text until the
        // reply arrives.
        getRentPrice();
    }

    private void getRentPrice() {
        Map<String, String> map = new HashMap<>();
        // Longitude comes first: for example, a longitude of 116.4 and a latitude of 39.9 become
        // "116.4,39.9".
        map.put("Destination", endLon + "," + endLat);
        map.put("Origin", startLon + "," + startLat);
        // The signature is computed from the map as it stands, so every other parameter must be
        // added before this line.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getRentingCarPrice(map).enqueue(new Callback<RentingCarPrice>() {
            @Override
            public void onResponse(Call<RentingCarPrice> call, Response<RentingCarPrice> response) {
                // Without a body or result data the label is left as it is; a failure is only
                // logged.
                if (response != null && response.body() != null) {
                    RentingCarPrice.ResultDataBean bean = response.body().getResultData();
                    if (bean != null) {
                        tvSysPrice.setText(String.format(getResources().getString(R.string.system_price), (bean.getOfferPrice() + "")));
                    }
                }
            }

            @Override
            public void onFailure(Call<RentingCarPrice> call, Throwable t) {
                LogUtils.e("RentingCarPrice", t.getMessage());
            }
        });
    }

    @OnClick({R.id.bt_apply, R.id.rb1, R.id.rb2, R.id.rb3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_apply:
                // Only emptiness is checked, so any text in the field is sent as Start_fee.
                if (TextUtils.isEmpty(etPrice.getText())) {
                    ToastUtils.showShortToast(this, "请输入最低消费");
                    return;
                }
                fastCartApply(releaseId);
                break;
            case R.id.rb1:
                type = 1;
                break;
            case R.id.rb2:
                type = 2;
                // Opening one popup first closes the other, and a second tap on the same button
                // closes its own popup, so at most one list is visible at a time.
                if (pop2.isShowing()) {
                    pop2.dismiss();
                }
                if (pop3.isShowing()) {
                    pop3.dismiss();
                } else {
                    pop3.showAsDropDown(rb2, -20, 0);
                }
                break;
            case R.id.rb3:
                type = 3;
                if (pop3.isShowing()) {
                    pop3.dismiss();
                }
                if (pop2.isShowing()) {
                    pop2.dismiss();
                } else {
                    pop2.showAsDropDown(rb3, -20, 0);
                }
                break;
            default:
                break;
        }
    }

    private void fastCartApply(int releaseId) {
        Map<String, String> map = new HashMap<>();
        // Session values come from shared preferences and fall back to the defaults given here
        // when nothing is stored.
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("ReleaseId", "" + releaseId);
        map.put("Distance", "" + distance);
        switch (type) {
            case 1:
                // The original price mode sends a multiplier of 1.
                map.put("CheapPrice", "1");
                break;
            case 2:
                String temp = rb2.getText().toString();
                // Takes the last three characters of rb2's label, which the pop3 list sets, e.g.
                // "优惠0.9" gives "0.9"; this relies on every list entry ending in a three-character
                // number.
                map.put("CheapPrice", temp.substring(temp.length() - 3, temp.length()));
                break;
            case 3:
                String temp1 = rb3.getText().toString();
                // Same slicing for the mark-up label set from pop2, e.g. "上浮1.6" gives "1.6".
                map.put("CheapPrice", temp1.substring(temp1.length() - 3, temp1.length()));
                break;
            default:
                break;
        }
        map.put("Start_fee", "" + etPrice.getText().toString());
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.FastCartApply(map).enqueue(new Callback<FastCartApply>() {
            @Override
            public void onResponse(Call<FastCartApply> call, Response<FastCartApply> response) {
                if (response != null && response.body() != null) {
                    // Only a success flag moves on to ApplyActivity, and this screen stays on the
                    // back stack; otherwise the server's message is shown.
                    if (response.body().isSuccess()) {
                        startActivity(new Intent(RentDetailActivity.this, ApplyActivity.class));
                    } else {
                        ToastUtils.showShortToast(RentDetailActivity.this, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<FastCartApply> call, Throwable t) {
                LogUtils.e("FastCartApply", t.getMessage());
                // A network failure here logs the user out through MarkLoginOutUtil rather than
                // only showing a message.
                MarkLoginOutUtil.getInstance().loginOut(RentDetailActivity.this);
            }
        });
    }

    /**
     * Builds the mark-up popup once per activity; choosing a row copies its text into rb3's label
     * and closes the popup.
     */
    private void initPop2() {
        View popView = LayoutInflater.from(this)
                .inflate(R.layout.popwindow_rent_detail_view, null);
        pop2 = new PopupWindow(this);
        pop2.setContentView(popView);
        pop2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop2.setBackgroundDrawable(null);
        pop2.setOutsideTouchable(true);
        ListView lv = (ListView) popView.findViewById(R.id.lv);
        // Each entry ends in a three-character multiplier, which the substring in fastCartApply
        // depends on.
        final List<String> datas = Arrays.asList("上浮1.1", "上浮1.2", "上浮1.4", "上浮1.6", "上浮1.8", "上浮2.0");
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                rb3.setText(datas.get(i));
                pop2.dismiss();
            }
        });
        lv.setAdapter(new RentDetailListAdapter(R.layout.item_lv_rent_detail, this, datas));
    }

    /**
     * Discount counterpart of initPop2: picking a row relabels rb2 instead of rb3.
     */
    private void initPop3() {
        View popView = LayoutInflater.from(this)
                .inflate(R.layout.popwindow_rent_detail_view, null);
        pop3 = new PopupWindow(this);
        pop3.setContentView(popView);
        pop3.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop3.setBackgroundDrawable(null);
        pop3.setOutsideTouchable(true);
        ListView lv = (ListView) popView.findViewById(R.id.lv);
        // Both entries end in three characters, matching the slicing in fastCartApply.
        final List<String> datas = Arrays.asList("优惠0.8", "优惠0.9");
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                rb2.setText(datas.get(i));
                pop3.dismiss();
            }
        });
        lv.setAdapter(new RentDetailListAdapter(R.layout.item_lv_rent_detail, this, datas));
    }
}
