/*
 * Lets the user tick contacts and send a shared message to them through
 * SelectGroupSendPeoplePresenter. initView creates the presenter, reads the message from the
 * sendMsg extra and requests contacts page by page. The presenter returns them through setData,
 * which rebuilds the checkbox adapter. select collects the ticked users' ids into one
 * comma-separated string and shows a confirmation dialog before asking the presenter to send.
 * sendMsgToPeopleSuccess then returns RESULT_OK and closes the screen.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.ui.presenter.SelectGroupSendPeoplePresenter;
import com.belvabex.xindi.ui.view.SelectGroupSendPeopleView;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

public class SelectGroupSendPeopleActivity extends BaseMVPActivity implements SelectGroupSendPeopleView {

    @BindView(R.id.em_activity_group_pick_contacts_list)
    ListView mLv;
    @BindView(R.id.em_activity_group_pick_contacts_qrefresh)
    QRefreshLayout mQRefreshLayout;

    /**
     * Cleared on refresh and consulted by the adapter to force rows checked; setData does not
     * write into this field.
     */
    private ArrayList<EaseUser> alluserList;
    private PickContactAdapter contactAdapter;
    private int mType;
    private String mTarget;
    private SelectGroupSendPeoplePresenter mSelectGroupSendPeoplePresenter;
    private String sendMsg;

    private int mPage;
    private int mPageSize;

    public SelectGroupSendPeopleActivity() {
        alluserList = new ArrayList<>();
        mPage = 1;
        mPageSize = 500;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.em_activity_group_pick_contacts;
    }


    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before any getLinkManData call below, since it creates the presenter those
        // calls use.
        obtainPresenter();
        mType = getIntent().getIntExtra("type", 1);
        sendMsg = getIntent().getStringExtra("sendMsg");
        mQRefreshLayout.setLoadMoreEnable(true);
        mQRefreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                if (alluserList != null) {
                    alluserList.clear();
                }
                mPage = 1;
                // The spinner closes as soon as the request is issued, not when data arrives.
                mQRefreshLayout.refreshComplete();
                mSelectGroupSendPeoplePresenter.getLinkManData(mPage);
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                mPage++;
                mQRefreshLayout.loadMoreComplete();
                // The page is advanced before the request, and nothing here rolls it back on
                // failure.
                mSelectGroupSendPeoplePresenter.getLinkManData(mPage);
            }
        });
        mSelectGroupSendPeoplePresenter.getLinkManData(mPage);
    }


    @Override
    public void sendMsgToPeopleSuccess() {
        ToastUtils.showShortToast(this,"发送消息成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setData(ArrayList<EaseUser> alluserList) {
        contactAdapter = new PickContactAdapter(this, R.layout.em_row_contact_with_checkbox, alluserList);
        mLv.setAdapter(contactAdapter);
        mLv.setCacheColorHint(getResources().getColor(com.belvabex.xindi.R.color.Transparent));
        contactAdapter.notifyDataSetChanged();
    }

    public void back(View view) {
        finish();
    }


    public void select(View v) {
        // No list has been delivered yet, so there is nothing to select.
        if (contactAdapter == null) {
            return;
        }
        final ArrayList<String> members = new ArrayList<>();
        // The check array was sized from the list given to the adapter, so its indices match the
        // adapter's rows.
        int length = contactAdapter.isCheckedArray.length;
        for (int i = 0; i < length; i++) {
            String username = contactAdapter.getItem(i).getFuid();
            if (contactAdapter.isCheckedArray[i]) {
                members.add(username);
            }
        }
        mTarget = "";
        // Joins ids in reverse order with commas between them: members a, b, c give "c,b,a", and
        // no ticked members give an empty string.
        for ( int i = members.size()-1;i>=0;i--){

            if (i==0){
                mTarget = mTarget + members.get(i);
            }else {
                mTarget = mTarget + members.get(i)+",";
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("分享内容");
        builder.setMessage(sendMsg);
        // Sending happens only on the positive button; dismissing the dialog sends nothing.
        builder.setPositiveButton("发送", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSelectGroupSendPeoplePresenter.sendMsgToPeople(mTarget,sendMsg);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private class PickContactAdapter extends EaseContactAdapter {

        /**
         * Per-position check state that outlives row recycling; getView restores each checkbox
         * from it and select reads it.
         */
        private boolean[] isCheckedArray;

        public PickContactAdapter(Context context, int resource, List<EaseUser> users) {
            super(context, resource, users);
            isCheckedArray = new boolean[users.size()];
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            // 选择框checkbox
            final EaseUser user = getItem(position);
            final String username = user.getNickname();
            final CheckBox checkBox =
                    (CheckBox) view.findViewById(R.id.em_row_contact_with_checkbox_checkbox);
            TextView nameView = (TextView) view.findViewById(R.id.em_row_contact_with_checkbox_name);
            TextView view1 = (TextView) view.findViewById(R.id.em_row_contact_with_checkbox_header);
            nameView.setText(username);
            ImageView avatarView = (ImageView) view.findViewById(R.id.em_row_contact_with_checkbox_avatar);

            // The user's avatar path is appended to a fixed host prefix before loading.
            GlideLoadUtils.getInstance().glideLoad(SelectGroupSendPeopleActivity.this, "http://www.files.example/" + getItem(position).getAvatar(), avatarView);

            if (checkBox != null) {
                // Rows whose nickname is found in alluserList get the gray checkbox drawable, and
                // all others get the normal one.
                if (alluserList != null
                        && alluserList.contains(username)) {
                    checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_gray_selector);
                } else {
                    checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_selector);
                }

                // The listener is attached before the state is restored below. A recycled view
                // still carries the listener of its previous row, so restoring first would write
                // this row's state into that row's slot.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Users in alluserList cannot be unticked: the box is set back to checked
                        // and recorded as checked.
                        if (alluserList.contains(username)) {
                            isChecked = true;
                            checkBox.setChecked(true);
                        }
                        isCheckedArray[position] = isChecked;
                    }
                });

                // Calling setChecked here also fires the listener just attached, which keeps
                // isCheckedArray in step with the box.
                if (alluserList.contains(EaseUserUtils.getUserInfo(username))) {
                    checkBox.setChecked(true);
                    isCheckedArray[position] = true;
                } else {
                    checkBox.setChecked(isCheckedArray[position]);
                }
            }
            return view;
        }

        @Override
        public EaseUser getItem(int position) {
            return super.getItem(position);
        }
    }

    /**
     * The presenter's loading callbacks do nothing, so no progress indicator appears.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoad() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }

    @Override
    protected IBasePresenter obtainPresenter() {
        // Creates the presenter once and keeps it in the field; the value returned is null.
        if (mSelectGroupSendPeoplePresenter == null) {
            mSelectGroupSendPeoplePresenter = new SelectGroupSendPeoplePresenter(this, this);
        }
        return null;
    }
}
