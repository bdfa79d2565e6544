/*
 * Lets the user pick an address from AMap input tips and reports the choice to the rest of the app
 * through EventBus. Each edit of the text field starts an asynchronous tips query limited to the
 * city in the label. onGetInputtips stores the result in mDatas and shows it in the list. A click
 * on a row posts one event built from that row's Tip, chosen by the otid, flag and isorder extras,
 * and then closes the activity. The city can be changed through CitiesActivity, whose CitiesEvent
 * reaches getCity while the activity is registered between onCreate and onDestroy.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLLocationChooseAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.CitiesEvent;
import com.belvabex.xindi.event.DjEndEvent;
import com.belvabex.xindi.event.DjStartEvent;
import com.belvabex.xindi.event.DropByOwnerEndEvent;
import com.belvabex.xindi.event.DropByOwnerStartEvent;
import com.belvabex.xindi.event.MyMapEvent;
import com.belvabex.xindi.event.RentEndEvent;
import com.belvabex.xindi.event.RentStartEvent;
import com.belvabex.xindi.event.SFEndEvent;
import com.belvabex.xindi.event.SFOderEndEvent;
import com.belvabex.xindi.event.SFOderStartEvent;
import com.belvabex.xindi.event.SFStartEvent;
import com.belvabex.xindi.event.TongXingEndEvent;
import com.belvabex.xindi.event.TongXingStartEvent;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class LocationChoiceActivity extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener {

    @BindView(R.id.et_location)
    AutoCompleteTextView etLocation;
    @BindView(R.id.inputlist)
    ListView listView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Tips from the latest successful query. onGetInputtips replaces it together with the adapter,
     * and the click handler reads it by row position, so a position maps to the same Tip the list
     * shows.
     */
    private List<Tip> mDatas;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_location_choice;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // flag selects start (start1) or end (end1), isorder selects the order variant of the
        // events for otid 3, and otid selects which event family a selection is posted as.
        final String flag = intent.getStringExtra("flag");
        final boolean isOder = intent.getBooleanExtra("isorder", false);
        if ("start1".equals(flag)) { //起点
            etLocation.setHint("您要从哪出发");
        } else if ("end1".equals(flag)) {//终点
            etLocation.setHint("您要去哪儿");
        } else {
            etLocation.setHint("请您输入地址");
        }
        final int otId = intent.getIntExtra("otid", 0);
        // The label starts from the saved "city" value, falling back to 深圳 when none is stored,
        // and its text is the city used by every tips query.
        tvCity.setText(SpUtils.get(this, "city", "深圳") + "");
        etLocation.addTextChangedListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the field fires onTextChanged, which starts one more tips query with an
                // empty keyword just before the activity finishes.
                etLocation.setText("");
                // Example: otid 3 with flag end1 and isorder true posts SFOderEndEvent. An otid
                // outside 2 to 7 posts nothing, and for otid 2 to 6 so does a flag other than
                // start1 or end1. The activity still finishes in every case.
                switch (otId) {
                    case 2:
                        if ("start1".equals(flag)) { //起点
                            EventBus.getDefault().post(new DjStartEvent(mDatas.get(position)));

                        } else if ("end1".equals(flag)) {//终点
                            EventBus.getDefault().post(new DjEndEvent(mDatas.get(position)));
                        }
                        break;
                    case 3:
                        if ("start1".equals(flag)) { //起点
                            if (isOder) {
                                EventBus.getDefault().post(new SFOderStartEvent(mDatas.get(position)));
                            } else {
                                EventBus.getDefault().post(new SFStartEvent(mDatas.get(position)));

                            }
                        } else if ("end1".equals(flag)) {//终点
                            if (isOder) {
                                EventBus.getDefault().post(new SFOderEndEvent(mDatas.get(position)));
                            } else {
                                EventBus.getDefault().post(new SFEndEvent(mDatas.get(position)));

                            }
                        }
                        break;
                    case 4:
                        if ("start1".equals(flag)) { //起点
                            EventBus.getDefault().post(new RentStartEvent(mDatas.get(position)));

                        } else if ("end1".equals(flag)) {//终点
                            EventBus.getDefault().post(new RentEndEvent(mDatas.get(position)));
                        }
                        break;
                    case 5:
                        if ("start1".equals(flag)) { //起点
                            EventBus.getDefault().post(new TongXingStartEvent(mDatas.get(position)));

                        } else if ("end1".equals(flag)) {//终点
                            EventBus.getDefault().post(new TongXingEndEvent(mDatas.get(position)));
                        }
                        break;
                    case 6:
                        if ("start1".equals(flag)) { //起点
                            EventBus.getDefault().post(new DropByOwnerStartEvent(mDatas.get(position)));

                        } else if ("end1".equals(flag)) {//终点
                            EventBus.getDefault().post(new DropByOwnerEndEvent(mDatas.get(position)));
                        }
                        break;
                    case 7:
                        // Case 7 ignores flag and isorder and posts only the coordinates of the
                        // chosen tip, built from the latitude and longitude of its point.
                        LatLng latLng = new LatLng(mDatas.get(position).getPoint().getLatitude(), mDatas.get(position).getPoint().getLongitude());
                        EventBus.getDefault().post(new MyMapEvent(latLng));
                        break;
                }
                finish();
            }
        });

    }

    @OnClick({R.id.tv_city, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // The chosen city comes back as a CitiesEvent, handled by getCity.
                startActivity(new Intent(this, CitiesActivity.class));
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change starts a new asynchronous query; the keyword is trimmed and the city is
        // read from the label at this moment.
        String newText = s.toString().trim();
        InputtipsQuery inputquery = new InputtipsQuery(newText, tvCity.getText().toString());
        // Restricts results to the label's city, so addresses from other cities are not offered.
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is the success code used here. On any other code mDatas and the list keep the
        // previous tips, and the code is only logged.
        if (rCode == 1000) {// 正确返回
            mDatas = tipList;
            // A new adapter is created for every result list, bound to the same list that mDatas
            // now refers to.
            GLLocationChooseAdapter aAdapter = new GLLocationChooseAdapter(this, tipList, R.layout.item_location_choice);
            listView.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        } else {
            LogUtils.e("onGetInputtips", "AMAP not success" + rCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering is what lets getCity receive CitiesEvent; onDestroy undoes it so the bus
        // keeps no reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so the label can be changed directly. The new city applies from the
     * next text change; the tips already listed are not queried again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCity(CitiesEvent event) {
        tvCity.setText(event.getCity());
    }
}
