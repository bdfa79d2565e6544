/*
 * Fetches the evaluations for the user id passed as the other_id extra from the getEvaluate
 * endpoint and shows them as a praise percentage, a five-star row chosen from the average score,
 * and a vertical RecyclerView of entries. initView reads the id, starts the asynchronous request,
 * then builds the list and its adapter. The callback fills the header views and replaces the
 * contents of the list the adapter already holds before notifying it. The request is sent once per
 * initView call, with no paging or refresh.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLHisCommentAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.HisCommentBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HisCommentActivity extends BaseActivity {

    @BindView(R.id.tv_percentage)
    TextView tv_percentage;
    @BindView(R.id.iv_white_star1)
    ImageView iv1;
    @BindView(R.id.iv_white_star2)
    ImageView iv2;
    @BindView(R.id.iv_white_star3)
    ImageView iv3;
    @BindView(R.id.iv_white_star4)
    ImageView iv4;
    @BindView(R.id.iv_white_star5)
    ImageView iv5;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; the callback clears and refills this same instance, so
     * it must not be reassigned after the adapter is built.
     */
    List<HisCommentBean.ResultDataBean.EvaluateListBean> hisCommentBeen;
    GLHisCommentAdapter adapter;
    private int other_id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_his_comment;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    @Override
    protected void initView() {
        titleBarStatus("评论", "", 0, View.GONE, View.GONE);
        // A missing extra yields 0, which is still sent as OtherId.
        other_id = getIntent().getIntExtra("other_id", 0);
        // The request is enqueued before the list and adapter below exist; its callback uses both,
        // so it relies on arriving after initView has returned.
        getHisComment();
        hisCommentBeen = new ArrayList<>();
        //创建默认的线性LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new GLHisCommentAdapter(recyclerView, hisCommentBeen, R.layout.item_comment);
        recyclerView.setAdapter(adapter);
    }

    private void getHisComment() {
        Map<String, String> map = new HashMap<>();
        // Fuid falls back to 1 and Fsbm to an empty string when nothing is stored; each is turned
        // into a string by concatenation.
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("OtherId", other_id + "");
        // The signature is computed from the map as it stands, so it covers only the three entries
        // above; any new parameter must be put before this line.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getEvaluate(map).enqueue(new Callback<HisCommentBean>() {
            @Override
            public void onResponse(Call<HisCommentBean> call, Response<HisCommentBean> response) {
                // Three outcomes: a successful body fills the screen, an unsuccessful body shows
                // the server's message, and a null response or body is only logged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    HisCommentBean.ResultDataBean data = response.body().getResultData();

                    // The cast truncates rather than rounds, so a rate of 87.9 shows as "87%".
                    tv_percentage.setText((int) data.getPraiseRate() + "%");

                    // The score is matched against half-point bands from 0 to 5, and each band
                    // sets all five star images. From 0.5 up, each full point adds one more _h
                    // star, and a remainder of 0.5 or more turns the next star _h too. Otherwise
                    // the next star gets the plain orange drawable and the rest get _n. For 3.2
                    // the band is 3 to 3.5, giving three _h stars, a plain fourth star and an _n
                    // fifth. Scores below 0 or above 5 match no branch, so the stars keep their
                    // current images.
                    double mscore = data.getScore();
                    if (mscore == 0) {
                        iv1.setImageResource(R.drawable.icon_star_orange_n);
                        iv2.setImageResource(R.drawable.icon_star_orange_n);
                        iv3.setImageResource(R.drawable.icon_star_orange_n);
                        iv4.setImageResource(R.drawable.icon_star_orange_n);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);

                    } else if (mscore > 0 && mscore < 0.5) {
                        iv1.setImageResource(R.drawable.icon_star_orange);
                        iv2.setImageResource(R.drawable.icon_star_orange_n);
                        iv3.setImageResource(R.drawable.icon_star_orange_n);
                        iv4.setImageResource(R.drawable.icon_star_orange_n);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);

                    } else if (mscore >= 0.5 && mscore < 1) {
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange_n);
                        iv3.setImageResource(R.drawable.icon_star_orange_n);
                        iv4.setImageResource(R.drawable.icon_star_orange_n);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);

                    } else if (mscore >= 1 && mscore < 1.5) {
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange);
                        iv3.setImageResource(R.drawable.icon_star_orange_n);
                        iv4.setImageResource(R.drawable.icon_star_orange_n);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);

                    } else if (mscore >= 1.5 && mscore < 2) {
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange_h);
                        iv3.setImageResource(R.drawable.icon_star_orange_n);
                        iv4.setImageResource(R.drawable.icon_star_orange_n);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);

                    } else if (mscore >= 2 && mscore < 2.5) {
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange_h);
                        iv3.setImageResource(R.drawable.icon_star_orange);
                        iv4.setImageResource(R.drawable.icon_star_orange_n);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);

                    } else if (mscore >= 2.5 && mscore < 3) {
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange_h);
                        iv3.setImageResource(R.drawable.icon_star_orange_h);
                        iv4.setImageResource(R.drawable.icon_star_orange_n);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);

                    } else if (mscore >= 3 && mscore < 3.5) {
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange_h);
                        iv3.setImageResource(R.drawable.icon_star_orange_h);
                        iv4.setImageResource(R.drawable.icon_star_orange);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);

                    } else if (mscore >= 3.5 && mscore < 4) {
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange_h);
                        iv3.setImageResource(R.drawable.icon_star_orange_h);
                        iv4.setImageResource(R.drawable.icon_star_orange_h);
                        iv5.setImageResource(R.drawable.icon_star_orange_n);
                    } else if (mscore >= 4 && mscore < 4.5) {
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange_h);
                        iv3.setImageResource(R.drawable.icon_star_orange_h);
                        iv4.setImageResource(R.drawable.icon_star_orange_h);
                        iv5.setImageResource(R.drawable.icon_star_orange);

                    } else if (mscore >= 4.5 && mscore < 5 || mscore == 5) {
                        // Only this band includes its upper end, so a score of exactly 5 gives
                        // five _h stars.
                        iv1.setImageResource(R.drawable.icon_star_orange_h);
                        iv2.setImageResource(R.drawable.icon_star_orange_h);
                        iv3.setImageResource(R.drawable.icon_star_orange_h);
                        iv4.setImageResource(R.drawable.icon_star_orange_h);
                        iv5.setImageResource(R.drawable.icon_star_orange_h);
                    }

                    // Clearing first makes the new list replace the old one rather than append to
                    // it.
                    hisCommentBeen.clear();
                    hisCommentBeen.addAll(response.body().getResultData().getEvaluateList());
                    adapter.notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(HisCommentActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("getEvaluate", "null");
                }
            }

            @Override
            public void onFailure(Call<HisCommentBean> call, Throwable t) {
                // On a transport failure the header and list keep whatever they showed before.
                LogUtils.e("getEvaluate", "onFailure " + t.getMessage());
            }
        });

    }
}
