/*
 * Holds an address input, a city label, a cancel label and a result list for picking a location.
 * Its only logic is an input-tips listener: on each result it builds a new tips query for a fixed
 * keyword, restricted to one city, and requests it asynchronously with this activity again as the
 * listener.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

import java.util.List;

public class ChooseLocationActivity extends BaseActivity implements Inputtips.InputtipsListener {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_location;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        InputtipsQuery inputquery = new InputtipsQuery("星河", "深圳");
        // Restricts the tips to the query's city rather than searching nationwide.
        inputquery.setCityLimit(true);//限制在当前城市
        Inputtips inputTips = new Inputtips(this, inputquery);
        // Because this activity is registered as the listener, the next tips result calls this
        // same method again.
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Both ids go to one handler, which branches on the view id.
     */
    @OnClick({R.id.tv_city, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                break;
            case R.id.tv_cancel:
                break;
        }
    }


}
