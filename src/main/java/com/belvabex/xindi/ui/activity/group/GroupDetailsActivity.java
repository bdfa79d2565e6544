/*
 * Shows one group's profile and a preview of its members, and lets the user join, open the chat,
 * leave, dismiss the group, edit it or manage members. initView reads "groupId" and "id" from the
 * launching intent and asks the presenter for members and details, which reach the screen through
 * setTwoLineMember and setData. setData records whether the user is a member and whether they own
 * the group, and these decide the join button's action and which title-bar popup entries are
 * visible. Popup entries and the two bound views all go through onClick; member picks return
 * through onActivityResult, and join, exit and dismiss outcomes return through the success
 * callbacks.
 */
package com.belvabex.xindi.ui.activity.group;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.TwoLineGroupMemberAdapter;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.GroupDetailsBean;
import com.belvabex.xindi.model.GroupLinkmanBean;
import com.belvabex.xindi.ui.activity.ChatActivity;
import com.belvabex.xindi.ui.presenter.GroupDetailsPresenter;
import com.belvabex.xindi.ui.view.GroupDetailsView;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;

public class GroupDetailsActivity extends BaseMVPActivity implements GroupDetailsView, View.OnClickListener {

    @BindView(R.id.act_groupdetails_iv_head)
    ImageView mActGroupdetailsIvHead;
    @BindView(R.id.act_groupdetails_tv_name)
    TextView mActGroupdetailsTvName;
    @BindView(R.id.act_groupdetails_tv_groupid)
    TextView mActGroupdetailsTvGroupid;
    @BindView(R.id.act_groupdetails_tv_address)
    TextView mActGroupdetailsTvAddress;
    @BindView(R.id.act_groupdetails_tv_groupmember_count)
    TextView mActGroupdetailsTvGroupnumberCount;
    @BindView(R.id.act_groupdetails_rv_groupmember)
    RecyclerView mActGroupdetailsRvGroupmember;
    @BindView(R.id.act_groupdetails_bt_join)
    Button mActGroupdetailsBtJion;
    @BindView(R.id.act_groupdetails_rl_groupmember)
    RelativeLayout mActGroupdetailsRlMember;

    private TwoLineGroupMemberAdapter mTwoLineGroupMemberAdapter;
    private GroupDetailsPresenter mGroupDetailsPresenter;

    /**
     * Taken from the intent and passed unchanged, together with id, to every presenter call and to
     * every screen launched from here.
     */
    private String groupId;
    private String id;

    private ArrayList<GroupLinkmanBean.ResultDataBean> mDatas;
    private ImageView iv_title_right;

    private PopupWindow popupWindow;
    private TextView mTvExitGroup;
    private TextView mTvManageMember;
    private TextView mTvDismissGroup;
    private TextView mTvEditGroupInfo;
    private View popupView;
    /**
     * Used both as the request code and as the "function" extra for the member picker, so
     * onActivityResult can match the picker's reply.
     */
    public static final int ManageMember = 97;
    /**
     * Matched in onActivityResult, where the picked ids are sent to the presenter as invitations.
     */
    public static final int InvitedFriendRequestCode = 98;
    /**
     * Group id as reported by the loaded details rather than by the intent; it stays null until
     * setData runs, and it is shown in the id text and used for joining.
     */
    private String mGroupId;
    /**
     * Holds the details from the last setData; the edit-info entry reads its fields to prefill the
     * edit screen.
     */
    private GroupDetailsBean.ResultDataBean mResultDataBean;
    protected ClipboardManager clipboard;
    /**
     * False until setData runs, so the join button takes the join branch until details arrive.
     */
    private boolean mIsMember;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_details;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoad() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the presenter calls below, since it creates mGroupDetailsPresenter.
        obtainPresenter();
        titleBarStatus("群资料", "", 0, 0, 8);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        iv_title_right = (ImageView) findViewById(R.id.iv_title_right);

        popupView = LayoutInflater.from(this).inflate(R.layout.popup_groupdetails_more, null);
        // The true flag makes the popup focusable, and together with outside-touchable this lets a
        // tap outside close it.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        mTvExitGroup = (TextView) popupView.findViewById(R.id.pop_groupdetails_exit_the_groupchat);
        mTvManageMember = (TextView) popupView.findViewById(R.id.pop_groupdetails_manage_member);
        mTvDismissGroup = (TextView) popupView.findViewById(R.id.pop_groupdetails_dismiss_group);
        mTvEditGroupInfo = (TextView) popupView.findViewById(R.id.pop_groupdetails_edit_groupinfo);

        iv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A background drawable is set before showing because, on older platform versions,
                // a PopupWindow without one does not close on outside touches.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.showAsDropDown(iv_title_right);
            }
        });

        // All four popup entries share the activity's onClick, which tells them apart by view id.
        mTvExitGroup.setOnClickListener(this);
        mTvDismissGroup.setOnClickListener(this);
        mTvEditGroupInfo.setOnClickListener(this);
        mTvManageMember.setOnClickListener(this);


        groupId = getIntent().getStringExtra("groupId");
        id = getIntent().getStringExtra("id");

        // Both requests use the ids from the intent; the resulting members and details are shown
        // by setTwoLineMember and setData.
        mGroupDetailsPresenter.getMember(groupId, id);
        mGroupDetailsPresenter.showData(groupId, id);

        mActGroupdetailsTvGroupid.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the trimmed id text; returning false leaves the long click unconsumed.
                clipboard.setText(mActGroupdetailsTvGroupid.getText().toString().trim());
                ToastUtils.showShortToast(GroupDetailsActivity.this, getString(R.string.clipboard_success));
                return false;
            }
        });
    }

    @Override
    public void setData(GroupDetailsBean.ResultDataBean resultDataBean) {
        mResultDataBean = resultDataBean;
        GlideLoadUtils.getInstance().glideLoad(this, "http://www.groupapp.example/" + resultDataBean.getHeadUrl(), mActGroupdetailsIvHead);
        mActGroupdetailsTvName.setText(resultDataBean.getGroupName());
        mActGroupdetailsTvAddress.setText(resultDataBean.getAddRess());
        // Membership decides the join button's action in onClick and which popup entries are shown
        // below.
        mIsMember = resultDataBean.isMember();
        if (mIsMember) {
            mActGroupdetailsBtJion.setText("进入聊天");
            // Owner and stored user id are compared as strings, so the numeric types do not
            // matter: an owner 1052 and a stored Fuid 1052 both give "1052" and select the owner
            // menu. With no stored Fuid the default 0 gives "0".
            if ((resultDataBean.getOwner() + "").equals(SpUtils.get(this, "Fuid", 0) + "")) {
                //群主
                mTvExitGroup.setVisibility(View.GONE);
                mTvManageMember.setVisibility(View.VISIBLE);
                mTvDismissGroup.setVisibility(View.VISIBLE);
                mTvEditGroupInfo.setVisibility(View.VISIBLE);
            } else {
                //自己在群里但是不是群主
                mTvManageMember.setVisibility(View.GONE);
                mTvDismissGroup.setVisibility(View.GONE);
                mTvEditGroupInfo.setVisibility(View.GONE);
                mTvExitGroup.setVisibility(View.VISIBLE);
            }
        } else {
            //自己不再群里  没有加入
            mTvManageMember.setVisibility(View.GONE);
            mTvExitGroup.setVisibility(View.GONE);
            mTvDismissGroup.setVisibility(View.GONE);
            mTvEditGroupInfo.setVisibility(View.GONE);
        }
        mGroupId = resultDataBean.getGroupId();
        mActGroupdetailsTvGroupid.setText(mGroupId);
        // Shows members against capacity, e.g. 23 members of 200 gives "23/200".
        mActGroupdetailsTvGroupnumberCount.setText(resultDataBean.getAffiliations_Count() + "/" + resultDataBean.getMaxUsers());
    }

    @Override
    public void setTwoLineMember(ArrayList<GroupLinkmanBean.ResultDataBean> resultData) {
        // Seven columns; a fresh adapter is built on each call, so a reload after joining replaces
        // the preview instead of adding to it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        mActGroupdetailsRvGroupmember.setLayoutManager(layoutManager);
        mTwoLineGroupMemberAdapter = new TwoLineGroupMemberAdapter(this, resultData, groupId, id);
        mActGroupdetailsRvGroupmember.setAdapter(mTwoLineGroupMemberAdapter);
        mTwoLineGroupMemberAdapter.notifyDataSetChanged();
    }


    @Override
    public void exitGroupSuccess(boolean result, String msg) {
        ToastUtils.showShortToast(this, msg);
        finish();
    }

    @Override
    public void disUserGroupSucc(String msg) {
        ToastUtils.showShortToast(this, msg);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result data is only read when the picker returns RESULT_OK, so a cancelled pick
        // sends nothing.
        if (requestCode == InvitedFriendRequestCode) {
            if (resultCode == RESULT_OK) {
                String[] newmembersids = data.getStringArrayExtra("newmembersid");
                mGroupDetailsPresenter.invitedMemberJoinGroup(newmembersids, groupId, id);
            }
        } else if (requestCode == ManageMember) {
            if (resultCode == RESULT_OK) {
                String[] newmembersids = data.getStringArrayExtra("newmembersid");
                // Only the first picked id is removed; with nothing picked nothing is sent.
                if (newmembersids.length > 0)
                    mGroupDetailsPresenter.removeMemberFromGroup(newmembersids[0],groupId);
            }
        }
    }

    @Override
    public void joinGroupSucc(String msg) {
        ToastUtils.showShortToast(this, msg);
        // Reloads the details so the join button switches to opening the chat, and the members.
        mGroupDetailsPresenter.showData(groupId, id);
        mGroupDetailsPresenter.getMember(groupId, id);
    }

    @OnClick({R.id.act_groupdetails_bt_join, R.id.act_groupdetails_rl_groupmember})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_groupdetails_rl_groupmember:
                startActivity(new Intent(this, GroupNumberActivity.class).putExtra("groupId", groupId).putExtra("id", id));
                break;
            case R.id.act_groupdetails_bt_join:
                // Non-members join using the id from the details; before setData has run mGroupId
                // is null and the tap does nothing.
                if (!mIsMember) {
                    if (mGroupId != null)
                        mGroupDetailsPresenter.joinGroup(mGroupId);
                } else {
                    Intent intent = new Intent(this, ChatActivity.class);
                    // Opens the group chat with chatType 2, with groupId as both the user id and
                    // the chat name, then finishes so Back does not return to this screen.
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", groupId);
                    intent.putExtra("toChatUsername", groupId);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.pop_groupdetails_exit_the_groupchat:
                // Leaving the group needs confirmation; both dialog buttons also close the popup,
                // and only the positive one asks the presenter to exit.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("退出群");
                builder.setMessage("确定退出该群吗?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        popupWindow.dismiss();
                    }
                });
                builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        popupWindow.dismiss();
                        mGroupDetailsPresenter.exitGroup(groupId);
                    }
                });
                builder.show();
                break;
            case R.id.pop_groupdetails_dismiss_group:
                // Here the popup is closed before the confirmation dialog appears, and only the
                // positive button asks the presenter to dismiss the group.
                popupWindow.dismiss();
                AlertDialog.Builder dismissGroupBuilder = new AlertDialog.Builder(this);
                dismissGroupBuilder.setTitle("解散群");
                dismissGroupBuilder.setMessage("此操作不可逆,确定解散该群吗?");
                dismissGroupBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        popupWindow.dismiss();
                    }
                });
                dismissGroupBuilder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        popupWindow.dismiss();
                        mGroupDetailsPresenter.dismissGroup(groupId, id);
                    }
                });
                dismissGroupBuilder.show();
                break;
            case R.id.pop_groupdetails_edit_groupinfo:
                popupWindow.dismiss();
                // Prefills the edit screen with the values from the last setData.
                startActivity(new Intent(this, EditGroupInfoActivity.class)
                        .putExtra("id", id)
                        .putExtra("groupId", groupId)
                        .putExtra("groupName", mResultDataBean.getGroupName())
                        .putExtra("desc", mResultDataBean.getDescription())
                        .putExtra("maxUsers", mResultDataBean.getMaxUsers())
                        .putExtra("headUrl", mResultDataBean.getHeadUrl())
                        .putExtra("address", mResultDataBean.getAddRess())
                        .putExtra("lat", mResultDataBean.getLat())
                        .putExtra("lon", mResultDataBean.getLong()));
                break;
            case R.id.pop_groupdetails_manage_member:
                // The reply comes back to onActivityResult under the ManageMember request code.
                startActivityForResult(new Intent(this, GroupPickContactsActivity.class).putExtra("function", ManageMember)
                        .putExtra("groupId", groupId).putExtra("id", id), ManageMember);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is closed before the activity is destroyed so its window does not outlive the
        // activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }

    @Override
    protected IBasePresenter obtainPresenter() {
        // Created lazily and only once, so every caller of obtainPresenter gets the same instance.
        if (mGroupDetailsPresenter == null) {
            mGroupDetailsPresenter = new GroupDetailsPresenter(this, this);
        }
        return mGroupDetailsPresenter;
    }

}
