/*
 * Builds a checkable, alphabetically sorted list of users and returns the checked fuids when
 * select runs. In invite mode it fetches the user's contacts page by page into alluserList, while
 * getGroupMemberData fills mFuidDatas with the current members; those rows are shown ticked in
 * gray and cannot be unticked. In remove mode the group's members themselves form the list. Every
 * load ends in showUsers, which sorts the shared list and wraps it in a new PickContactAdapter
 * holding one check flag per row. getToBeAddMembers then matches those flags to rows by position.
 */
package com.belvabex.xindi.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.GroupLinkmanBean;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user check contacts and returns the fuids of those not already in the group, as a
 * String[] extra named "newmembersid". To remove a member (function 97) it lists the group's
 * members instead and returns the checked ones.
 */
public class GroupPickContactsActivity extends BaseActivity {
    /**
     * Rebuilt on every showUsers call; it stays null until the first load returns, and while it is
     * null getToBeAddMembers returns an empty list.
     */
    private PickContactAdapter contactAdapter;
    private ListView mListView;
    @BindView(R.id.em_activity_group_pick_contacts_qrefresh)
    QRefreshLayout mQRefreshLayout;
    private String mGroupId;
    private int mFunction;
    /**
     * Fuids of current group members, filled only outside remove mode; used both to lock their
     * checkboxes and to drop them from the result.
     */
    private ArrayList<String> mFuidDatas = new ArrayList<>();

    /**
     * The list the adapter renders. Each page's users are appended and the whole list is sorted
     * again, and refresh clears it in place.
     */
    private ArrayList<EaseUser> alluserList = new ArrayList<>();
    /**
     * Page of contacts last requested. Load-more increments it before fetching, and a failed fetch
     * of that same page rolls it back.
     */
    private int mPage = 1;
    private int mPageSize = 100;
    /**
     * Sent as the Id parameter of the member request.
     */
    private String mId;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.em_activity_group_pick_contacts);
        mGroupId = getIntent().getStringExtra("groupId");
        // When the extra is absent, the function defaults to inviting. Only ManageMember shows the
        // notice below.
        mFunction = getIntent().getIntExtra("function", GroupDetailsActivity.InvitedFriendRequestCode);
        if (mFunction == GroupDetailsActivity.ManageMember) {
            ToastUtils.showShortToast(this, "踢出群成员暂只支持一次踢出一位成员");
        }
        mId = getIntent().getStringExtra("id");
        initRefresh();
        // The member list and the first contacts page load independently. getToBeAddMembers
        // filters against whatever mFuidDatas holds when select runs. To remove a member, the
        // group's members are listed instead of the contacts.
        getGroupMemberData();
        if (mFunction != GroupDetailsActivity.ManageMember)
            getLinkManData(mPage);
        mListView = (ListView) findViewById(R.id.em_activity_group_pick_contacts_list);
        mListView.setCacheColorHint(0);
        ((EaseSidebar) findViewById(R.id.sidebar)).setListView(mListView);
        // Toggling the checkbox fires the listener set in getView, which records the new state in
        // isCheckedArray; a member row snaps back to checked there.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.em_row_contact_with_checkbox_checkbox);
                checkBox.toggle();
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        mQRefreshLayout.setLoadMoreEnable(true);
        mQRefreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // Clearing in place keeps the adapter's list in step before the new first page
                // arrives.
                if (alluserList != null) {
                    alluserList.clear();
                    if (contactAdapter != null) contactAdapter.notifyDataSetChanged();
                }
                mPage = 1;
                // The spinner closes at once, not when the request ends.
                mQRefreshLayout.refreshComplete();
                if (mFunction == GroupDetailsActivity.ManageMember)
                    getGroupMemberData();
                else
                    getLinkManData(mPage);
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // In remove mode the page still advances but nothing is fetched, since the member
                // list comes from a single request.
                mPage++;
                mQRefreshLayout.loadMoreComplete();
                if (mFunction != GroupDetailsActivity.ManageMember)
                    getLinkManData(mPage);
            }
        });
    }

    /**
     * 获取联系人列表
     */
    private void getLinkManData(int mPage) {
        // Signs the four paging parameters with EncryUrl, adds the result as Sgin, then posts
        // them. The parameter shadows the field, so the callback can compare the page it asked for
        // with the current one.
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Page", "" + mPage);
        map.put("PageSize", "" + mPageSize);
        String sgin = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", sgin);
        Call<MyFriends> myFriends = MyApplication.httpUtils.myFriends(map);
        myFriends.enqueue(new Callback<MyFriends>() {
            @Override
            public void onResponse(Call<MyFriends> call, Response<MyFriends> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    MyFriends friends = response.body();
                    List<MyFriends.ResultDataBean> resultData = friends.getResultData();
                    for (int i = 0; i < resultData.size(); i++) {
                        addUser("" + resultData.get(i).getHy_fuid(), resultData.get(i).getHeadUrl(), resultData.get(i).getNickName());
                    }
                }
                // With a failed or unsuccessful reply nothing is added, but showUsers still
                // rebuilds the list.
                showUsers();
            }

            @Override
            public void onFailure(Call<MyFriends> call, Throwable t) {
                LogUtils.e("seletcCon", "saveInfoSuccess myFriends onFail" + t.getMessage());
                // Rolls back only when this was not page 1 and no newer load-more has moved the
                // counter on. For example, load-more to page 3 fails while mPage is still 3, so it
                // drops to 2 and the next load-more asks for page 3 again.
                if (mPage > 1 && mPage == GroupPickContactsActivity.this.mPage) {
                    GroupPickContactsActivity.this.mPage--;
                }
            }
        });
    }

    /**
     * Copies the server's avatar, nickname and fuid onto the user object EaseUserUtils returns for
     * that fuid. The user is appended unless its username equals one of the four fixed item names.
     */
    private void addUser(String fuid, String headUrl, String nickName) {
        EaseUser user = EaseUserUtils.getUserInfo(fuid);
        user.setAvatar(headUrl);
        user.setNickname(nickName);
        user.setFuid(fuid);
        if (!user.getUsername().equals("item_new_friends") & !user.getUsername().equals("item_groups") & !user.getUsername().equals("item_chatroom") & !user.getUsername().equals("item_robots")){
            alluserList.add(user);
        }
    }

    /**
     * Orders users by initial letter, with "#" after every letter, and by nick within a letter;
     * initials A, #, B come out A, B, #. A new adapter is made each time, so its flag array starts
     * all false, sized to the whole list, and earlier ticks are dropped.
     */
    private void showUsers() {
        Collections.sort(alluserList, new Comparator<EaseUser>() {

            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNick().compareTo(rhs.getNick());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }
            }
        });
        contactAdapter = new PickContactAdapter(GroupPickContactsActivity.this, R.layout.em_row_contact_with_checkbox, alluserList);
        mListView.setAdapter(contactAdapter);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.em_activity_group_pick_contacts;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 返回选中的联系人 fuid 并关闭页面
     *
     * @param v
     */
    public void select(View v) {
        // The extra is a String[] of fuids; it is empty when nothing is ticked or no list has
        // loaded yet.
        ArrayList<String> arrayList = getToBeAddMembers();
        setResult(RESULT_OK, new Intent().putExtra("newmembersid", (arrayList.toArray(new String[arrayList.size()]))));
        finish();
    }

    /**
     * get fuids of checked contacts that are not group members yet
     *
     * @return
     */
    private ArrayList<String> getToBeAddMembers() {
        ArrayList<String> members = new ArrayList<>();
        if (contactAdapter == null) {
            return members;
        }
        // The bound is the flag array, capped at the rows the shared list still holds.
        int length = Math.min(contactAdapter.isCheckedArray.length, contactAdapter.getCount());

        for (int i = 0; i < length; i++) {
            String username = contactAdapter.getItem(i).getFuid();
            // if this contact is checked and it's not a group member
            if (contactAdapter.isCheckedArray[i]) {
                // In remove mode mFuidDatas stays empty, so every ticked member is returned.
                if (!mFuidDatas.contains(username)) {
                    members.add(username);
                }
            }
        }
        return members;
    }

    /**
     * 获取群成员
     */
    public void getGroupMemberData() {
        Map<String, String> map = new HashMap<>();
        // Only page 1, with up to 200 members, is requested, so in invite mode the member check
        // covers at most those.
        map.put("fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("GroupId", mGroupId);
        map.put("page", "1");
        map.put("Id", mId);
        map.put("pagesize", "200");
        String sgin = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", sgin);
        Call<GroupLinkmanBean> myFansList = MyApplication.httpUtils.viewGroupNumber(map);
        myFansList.enqueue(new Callback<GroupLinkmanBean>() {
            @Override
            public void onResponse(Call<GroupLinkmanBean> call, Response<GroupLinkmanBean> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    GroupLinkmanBean groupLinkmanBean = response.body();
                    List<GroupLinkmanBean.ResultDataBean> resultData = groupLinkmanBean.getResultData();
                    for (GroupLinkmanBean.ResultDataBean resultDataBean : resultData) {
                        if (mFunction == GroupDetailsActivity.ManageMember) {
                            // The members are the ones to pick from for removal.
                            addUser("" + resultDataBean.getFuid(), resultDataBean.getHeadUrl(), resultDataBean.getNickName());
                            continue;
                        }
                        // In invite mode members are only recorded, not listed.
                        mFuidDatas.add("" + resultDataBean.getFuid());
                    }
                    // Only remove mode redraws here. In invite mode the contacts callback draws
                    // the rows, and getView reads mFuidDatas each time a row is drawn, so members
                    // recorded later appear locked on the next redraw.
                    if (mFunction == GroupDetailsActivity.ManageMember)
                        showUsers();
                } else if (response != null && response.body() != null && response.body().getMsg() != null) {
                }
            }

            @Override
            public void onFailure(Call<GroupLinkmanBean> call, Throwable t) {
            }
        });
    }

    /**
     * Adds to the base contact rows a checkbox whose state lives in isCheckedArray, indexed by
     * position and sized once at construction, because row views are reused while scrolling.
     */
    private class PickContactAdapter extends EaseContactAdapter {
        private boolean[] isCheckedArray;

        public PickContactAdapter(Context context, int resource, List<EaseUser> users) {
            super(context, resource, users);
            isCheckedArray = new boolean[users.size()];
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final View view = super.getView(position, convertView, parent);
            final String username = getItem(position).getNickname();
            final String fuid = getItem(position).getFuid();
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.em_row_contact_with_checkbox_checkbox);
            TextView name = (TextView) view.findViewById(R.id.em_row_contact_with_checkbox_name);
            TextView header = (TextView) view.findViewById(R.id.em_row_contact_with_checkbox_header);
            name.setText(username);
            ImageView avatar = (ImageView) view.findViewById(R.id.em_row_contact_with_checkbox_avatar);
            // The avatar stored on the user is treated as a path and appended to the fixed host
            // prefix.
            GlideLoadUtils.getInstance().glideLoad(GroupPickContactsActivity.this, "http://www.app-host.example/" + getItem(position).getAvatar(), avatar);
            if (checkBox != null) {
                // Existing members get the gray checkbox drawable.
                if (mFuidDatas.contains(fuid)) {
                    checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_gray_selector);
                } else {
                    checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_selector);
                }
                // The listener is attached before the state is restored below. This way a reused
                // view's old listener, bound to another position, is replaced before setChecked
                // fires it. For a member it forces the box back on, so members cannot be unticked.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (mFuidDatas.contains(fuid)) {
                            isChecked = true;
                            checkBox.setChecked(true);
                        }
                        isCheckedArray[position] = isChecked;
                    }
                });

                // keep checkbox state according to the real situation
                if (mFuidDatas.contains(fuid)) {
                    checkBox.setChecked(true);
                    isCheckedArray[position] = true;
                } else {
                    // For other rows this restores the stored flag, and the listener then writes
                    // the same value back.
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

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }
}
