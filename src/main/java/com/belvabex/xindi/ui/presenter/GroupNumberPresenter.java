/*
 * Loads one page of a group's members for the member list screen, signing the request the same way
 * as the other presenters and passing the page to GroupNumberView. Results are dropped once the
 * view is detached.
 */
package com.belvabex.xindi.ui.presenter;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.GroupLinkmanBean;
import com.belvabex.xindi.ui.view.GroupNumberView;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群成员页面Presenter
 */

public class GroupNumberPresenter implements IBasePresenter<GroupNumberView> {
    /**
     * Cleared by detachView; both callbacks return early when it is null.
     */
    private GroupNumberView view;
    private BaseActivity mBaseActivity;

    public GroupNumberPresenter(BaseActivity baseActivity, GroupNumberView groupNumberView) {
        mBaseActivity = baseActivity;
        attachView(groupNumberView);
    }

    @Override
    public void attachView(GroupNumberView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * The page and pageSize strings are sent exactly as given; for example, "2" and "30" request
     * the second page of 30.
     */
    public void loadGroupNumber(String page, String pageSize, String groupId, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Fuid", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.put("GroupId", groupId);
        params.put("id", userId);
        params.put("Sgin", EncryUrl.getEncryptionParams(params));
        // Callbacks are delivered asynchronously, so the view may already be detached when they
        // run.
        MyApplication.httpUtils.viewGroupNumber(params).enqueue(new Callback<GroupLinkmanBean>() {
            @Override
            public void onResponse(Call<GroupLinkmanBean> call, Response<GroupLinkmanBean> response) {
                if (view == null) {
                    return;
                }
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    ArrayList<GroupLinkmanBean.ResultDataBean> memberLists = response.body().getResultData();
                    // An empty page calls neither setGroupNumber nor getDataFail, so the view
                    // receives no signal at all for it.
                    if (memberLists.size() > 0) {
                        view.setGroupNumber(memberLists);
                    }
                } else {
                    LogUtils.e("GroupNumber P", "loadGroupNumber null or not success");
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                        view.getDataFail("获取群成员数据失败,请重试:" + response.body().getMsg());
                    } else {
                        // The response's string form is appended; if the response itself is null,
                        // the text ends in "null".
                        view.getDataFail("获取群成员数据失败,请重试,内容为空:" + response);
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupLinkmanBean> call, Throwable t) {
                if (view == null) {
                    return;
                }
                // A network failure gives a fixed message without the exception detail.
                view.getDataFail("获取群成员数据失败,请重试");
            }
        });
    }
}
