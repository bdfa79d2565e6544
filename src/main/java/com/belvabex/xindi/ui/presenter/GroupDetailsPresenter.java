/*
 * Backs the group details screen with one Retrofit request per action: view the group, preview its
 * members, join, leave, dismiss, invite, and remove a member. Each method reads the current user's
 * Fuid (and Fsbm where needed) from SpUtils, fills a parameter map, adds a Sgin entry that
 * EncryUrl computes from that map, and enqueues the call on MyApplication.httpUtils. Results
 * arrive asynchronously and reach the GroupDetailsView only while it is attached. detachView stops
 * that delivery but does not cancel requests already in flight. removeMemberFromGroup reports
 * through toasts on the activity rather than through the view.
 */
package com.belvabex.xindi.ui.presenter;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.DelUserGroupBean;
import com.belvabex.xindi.model.ExitGroupBean;
import com.belvabex.xindi.model.GroupDetailsBean;
import com.belvabex.xindi.model.GroupLinkmanBean;
import com.belvabex.xindi.model.InviteJoinGroupBean;
import com.belvabex.xindi.model.JoinGroupBean;
import com.belvabex.xindi.ui.view.GroupDetailsView;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群详情Presenter
 */

public class GroupDetailsPresenter implements IBasePresenter<GroupDetailsView> {
    /**
     * Set by attachView from the constructor and cleared by detachView, so each callback that uses
     * it checks for null first.
     */
    private GroupDetailsView mGroupDetailsView;
    /**
     * Serves as the Context for SpUtils reads and for toasts; detachView does not clear it.
     */
    private BaseActivity mBaseActivity;
    /**
     * Holds the last group details that showData received; a failed request leaves the previous
     * value in place.
     */
    private GroupDetailsBean.ResultDataBean mResultDataBean;

    /**
     * Attaches the view straight away, so requests made right after construction can deliver their
     * results.
     */
    public GroupDetailsPresenter(BaseActivity baseActivity, GroupDetailsView groupDetailsView) {
        mBaseActivity = baseActivity;
        attachView(groupDetailsView);
    }

    @Override
    public void attachView(GroupDetailsView view) {
        mGroupDetailsView = view;
    }


    /**
     * The view's setData runs only when the HTTP call succeeded, the body reports success and the
     * result data is present; every other outcome is only logged.
     */
    public void showData(String groupid, String id) {
        Map<String, String> params = new HashMap<>();
        // SpUtils returns the stored Fuid or the default 0, and + "" turns it into a string, so a
        // user with no stored Fuid sends "0".
        params.put("fuid", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
        params.put("GroupId", groupid);
        // The signature is computed over the entries already in the map, so any parameter added
        // after this line would not be covered by it.
        params.put("Sgin", EncryUrl.getEncryptionParams(params));
        MyApplication.httpUtils.infoAboutGroup(params).enqueue(new Callback<GroupDetailsBean>() {
            @Override
            public void onResponse(Call<GroupDetailsBean> call, Response<GroupDetailsBean> response) {

                // The conditions short-circuit from left to right, so body() is never dereferenced
                // while it is null.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    mResultDataBean = response.body().getResultData();
                    if (mGroupDetailsView != null) {
                        mGroupDetailsView.setData(mResultDataBean);
                    }
                } else {
                    // Separates a server message from a missing body or response, so the log shows
                    // which case happened.
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                        LogUtils.e("GroupDetails P", "showData 获取群消息失败,请重试:" + response.body().getMsg());
                    } else {
                        LogUtils.e("GroupDetails P", "showData 获取群消息失败,请重试,内容为空:" + response);
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupDetailsBean> call, Throwable t) {
                LogUtils.e("GroupDetails P", "showData onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Asks the server to add the current user to groupId; on success, the server's message is
     * passed to joinGroupSucc.
     */
    public void joinGroup(String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("fuid", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
        params.put("fsbm", SpUtils.get(mBaseActivity, "Fsbm", "") + "");
        params.put("GroupId", groupId);
        params.put("Sgin", EncryUrl.getEncryptionParams(params));

        MyApplication.httpUtils.joinGroup(params).enqueue(new Callback<JoinGroupBean>() {
            @Override
            public void onResponse(Call<JoinGroupBean> call, Response<JoinGroupBean> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (mGroupDetailsView != null) {
                        mGroupDetailsView.joinGroupSucc(response.body().getMsg());
                    }
                } else {
                    // The view is not told about this outcome; it is only logged.
                    LogUtils.e("GroupDetails P", "join null or not success加入群组失败:" + response.message());
                }
            }

            @Override
            public void onFailure(Call<JoinGroupBean> call, Throwable t) {
                LogUtils.e("GroupDetails P", "joinGroup onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Requests page 1 with pagesize 7 of the group's members and hands the resulting list to
     * setTwoLineMember.
     */
    public void getMember(final String groupid, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("fuid", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
        params.put("GroupId", groupid);
        params.put("page", "1");
        params.put("Id", id);
        params.put("pagesize", "7");
        params.put("Sgin", EncryUrl.getEncryptionParams(params));

        MyApplication.httpUtils.viewGroupNumber(params).enqueue(new Callback<GroupLinkmanBean>() {
            @Override
            public void onResponse(Call<GroupLinkmanBean> call, Response<GroupLinkmanBean> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    ArrayList<GroupLinkmanBean.ResultDataBean> memberLists = response.body().getResultData();
                    if (mGroupDetailsView != null) {
                        mGroupDetailsView.setTwoLineMember(memberLists);
                    }
                } else {
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                        LogUtils.e("GroupDetails P", "获取失败,请重试:" + response.body().getMsg());
                    } else {
                        LogUtils.e("GroupDetails P", "获取失败,内容为空:" + response);
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupLinkmanBean> call, Throwable t) {
                LogUtils.e("GroupDetails P", "getMember onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Removes the current user from groupId; only a successful response reaches the view, through
     * exitGroupSuccess(true, msg).
     */
    public void exitGroup(String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("Fuid", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
        params.put("Fsbm", SpUtils.get(mBaseActivity, "Fsbm", "") + "");
        params.put("GroupId", groupId);
        params.put("Sgin", EncryUrl.getEncryptionParams(params));
        MyApplication.httpUtils.exitGroup(params).enqueue(new Callback<ExitGroupBean>() {
            @Override
            public void onResponse(Call<ExitGroupBean> call, Response<ExitGroupBean> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (mGroupDetailsView != null) {
                        mGroupDetailsView.exitGroupSuccess(true, response.body().getMsg());
                    }
                } else {
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ExitGroupBean> call, Throwable t) {
                LogUtils.e("GroupDetails P", "exitGroup onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Callbacks that arrive after this find a null view and drop their results, except the toasts
     * in removeMemberFromGroup.
     */
    @Override
    public void detachView() {
        mGroupDetailsView = null;
    }


    /**
     * Sends the current Fuid both as Owner and as Fuid. Every outcome calls disUserGroupSucc with
     * either the server message or a fixed failure text, so the view must read the message to tell
     * success from failure.
     */
    public void dismissGroup(String groupId, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("Owner", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
        params.put("Fuid", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
        params.put("Fsbm", SpUtils.get(mBaseActivity, "Fsbm", "") + "");
        params.put("GroupId", groupId);
        params.put("Id", id);
        params.put("Sgin", EncryUrl.getEncryptionParams(params));

        MyApplication.httpUtils.delUserGroup(params).enqueue(new Callback<DelUserGroupBean>() {
            @Override
            public void onResponse(Call<DelUserGroupBean> call, Response<DelUserGroupBean> response) {
                // This single early return covers every branch below, since each of them calls the
                // view.
                if (mGroupDetailsView == null) {
                    return;
                }
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    mGroupDetailsView.disUserGroupSucc(response.body().getMsg());
                } else {
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                        mGroupDetailsView.disUserGroupSucc(response.body().getMsg());
                    } else {
                        mGroupDetailsView.disUserGroupSucc("解散群失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<DelUserGroupBean> call, Throwable t) {
                if (mGroupDetailsView != null) {
                    mGroupDetailsView.disUserGroupSucc("解散群失败");
                }
                // Logging happens whether or not the view is still attached.
                LogUtils.e("GroupDetails P", "dismissGroup onFailure:" + t.getMessage());
            }
        });
    }


    /**
     * Sends one separately signed request per invitee, and all of them run at the same time.
     * joinGroupSucc with the server's message fires once for each invite that succeeds, so the
     * view may be called several times or not at all. An empty array sends nothing.
     */
    public void invitedMemberJoinGroup(String[] newmemberses, String groupid, String id) {
        // Each invitee gets a fresh map, so each signature covers only that invitee's InviteeFuid.
        // A null array throws at .length before any request is sent.
        for (int i = 0; i < newmemberses.length; i++) {
            Map<String, String> params = new HashMap<>();
            params.put("Id", id);
            params.put("GroupId", groupid);
            params.put("InviteeFuid", newmemberses[i]);
            params.put("Fsbm", SpUtils.get(mBaseActivity, "Fsbm", "") + "");
            params.put("Fuid", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
            // Fuid and InviterFuid both carry the current user; only InviteeFuid changes from one
            // request to the next.
            params.put("InviterFuid", SpUtils.get(mBaseActivity, "Fuid", 0) + "");
            params.put("Sgin", EncryUrl.getEncryptionParams(params));

            MyApplication.httpUtils.inviteJoinGroup(params).enqueue(new Callback<InviteJoinGroupBean>() {
                @Override
                public void onResponse(Call<InviteJoinGroupBean> call, Response<InviteJoinGroupBean> response) {
                    if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        if (mGroupDetailsView != null) {
                            // Shares joinGroupSucc with joinGroup, so the view cannot tell from
                            // the callback which action succeeded.
                            mGroupDetailsView.joinGroupSucc(response.body().getMsg());
                        }
                    } else {
                        if (response != null && response.body() != null && response.body().getMsg() != null) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<InviteJoinGroupBean> call, Throwable t) {
                    LogUtils.e("GroupDetails P", "invitedMemberJoinGroup onFail" + t.getMessage());
                }
            });
        }
    }

    /**
     * Fuid here is the member being removed, not the current user, and it goes to the same
     * exitGroup endpoint. Success also requires non-null result data, and the outcome is shown as
     * a toast even after detachView.
     */
    public void removeMemberFromGroup(String Fuid, String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("Fuid", Fuid);
        params.put("GroupId", groupId);
        params.put("Fsbm", SpUtils.get(mBaseActivity, "Fsbm", "") + "");
        params.put("Sgin", EncryUrl.getEncryptionParams(params));
        MyApplication.httpUtils.exitGroup(params).enqueue(new Callback<ExitGroupBean>() {
            @Override
            public void onResponse(Call<ExitGroupBean> call, Response<ExitGroupBean> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    ToastUtils.showShortToast(mBaseActivity, "移除成功");
                } else {
                    // A failed response that carries a message shows that message to the user and
                    // logs it; without a message, the failure is only logged.
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                        ToastUtils.showShortToast(mBaseActivity, response.body().getMsg());
                        LogUtils.e("GroupDetails P", "removeMemberFromGroup 移除失败:" + response.body().getMsg());
                    } else {
                        LogUtils.e("GroupDetails P", "removeMemberFromGroup 移除失败,内容为空:" + response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ExitGroupBean> call, Throwable t) {
                // A network failure shows a fixed text rather than the exception message, which is
                // only written to the log.
                ToastUtils.showShortToast(mBaseActivity, "移除失败");
                LogUtils.e("GroupDetails P", "removeMemberFromGroup onFailure:" + t.getMessage());
            }
        });
    }
}
