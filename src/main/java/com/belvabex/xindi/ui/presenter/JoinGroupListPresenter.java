/*
 * Serves the joined-groups list screen: getData loads pages of the groups the user has joined, and
 * sendMsgToGroup posts a text message to one group. Both build a map from stored Fuid and Fsbm,
 * sign it with EncryUrl and enqueue the call on MyApplication.httpUtils. Only successful outcomes
 * reach JoinGroupListView, and only while it is attached.
 */
package com.belvabex.xindi.ui.presenter;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.GroupSendBean;
import com.belvabex.xindi.model.JoinGroupListBean;
import com.belvabex.xindi.ui.activity.group.JoinGroupListActivity;
import com.belvabex.xindi.ui.view.JoinGroupListView;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已加入群列表页面Presenter
 */

public class JoinGroupListPresenter implements IBasePresenter<JoinGroupListView> {
    private JoinGroupListView mJoinGroupListView;
    /**
     * Used only as the Context for SpUtils reads; detachView does not clear it.
     */
    private JoinGroupListActivity mJoinGroupListActivity;

    public JoinGroupListPresenter(JoinGroupListView joinGroupListView, JoinGroupListActivity joinGroupListActivity) {
        mJoinGroupListActivity = joinGroupListActivity;
        attachView(joinGroupListView);
    }

    @Override
    public void attachView(JoinGroupListView view) {
        mJoinGroupListView = view;
    }

    @Override
    public void detachView() {
        mJoinGroupListView = null;
    }

    /**
     * 获取已加入的群列表
     *
     * @param page 页码
     */
    public void getData(int page) {
        // Each call requests 30 groups; for example, page 3 sends "3" with pagesize "30".
        HashMap<String, String> params = new HashMap<>();
        params.put("fuid", SpUtils.get(mJoinGroupListActivity, "Fuid", 0) + "");
        params.put("Fsbm", SpUtils.get(mJoinGroupListActivity, "Fsbm", "") + "");
        params.put("page", page + "");
        params.put("pagesize", "30");
        params.put("Sgin", EncryUrl.getEncryptionParams(params));
        MyApplication.httpUtils.viewJoinGroup(params).enqueue(new Callback<JoinGroupListBean>() {
            @Override
            public void onResponse(Call<JoinGroupListBean> call, Response<JoinGroupListBean> response) {
                // The attached-view check is folded into the success test, so a detached view and
                // a failed response take the same else path.
                if (mJoinGroupListView != null && response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    mJoinGroupListView.setData(response.body().getResultData());
                } else {
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                    }
                }
            }

            @Override
            public void onFailure(Call<JoinGroupListBean> call, Throwable t) {
                // Network failures are only logged; the view gets no callback for them.
                LogUtils.e("JoinGroupList P", "saveInfoSuccess onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Sends sendMsg as a text message ("txt") to the group given as target, with target_type set
     * to chatgroups.
     */
    public void sendMsgToGroup(final String groupId, final String sendMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mtype", "txt");
        params.put("target", groupId);
        params.put("msgtxt", sendMsg);
        params.put("target_type", "chatgroups");
        // Falls back to 1, not 0 as in getData, when no Fuid is stored.
        params.put("Fuid", SpUtils.get(mJoinGroupListActivity, "Fuid", 1) + "");
        params.put("Fsbm", SpUtils.get(mJoinGroupListActivity, "Fsbm", "") + "");
        // The signature must come after all other entries so that it covers them.
        params.put("Sgin", EncryUrl.getEncryptionParams(params));
        MyApplication.httpUtils.groupSend(params).enqueue(new Callback<GroupSendBean>() {
            @Override
            public void onResponse(Call<GroupSendBean> call, Response<GroupSendBean> response) {
                // The chain runs from left to right, so isAllSuccess is reached only after result
                // data is known to be present; sendSuccess fires only when the server reports
                // every delivery as successful.
                if (mJoinGroupListView != null && response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null && response.body().getResultData().getData().isAllSuccess()) {
                    mJoinGroupListView.sendSuccess();
                }
            }

            @Override
            public void onFailure(Call<GroupSendBean> call, Throwable t) {
                // Any outcome other than full success is silent, apart from this log for network
                // failures.
                LogUtils.e("selectGroupSend", "groupSend onFailure:" + t.getMessage());
            }
        });
    }
}
