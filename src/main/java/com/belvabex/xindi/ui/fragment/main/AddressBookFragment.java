/*
 * Shows the user's friends as a contact list with sticky section headers, a side index bar, a
 * search over the loaded contacts and a title-bar menu that opens related screens. initView builds
 * both lists and the refresh handler, then fetches page 1. getFriendsList sends a signed, paged
 * request; on success friendToLinkman merges the results into mDatas, which is then pushed to the
 * adapter, the index bar and the decoration. These all share the mDatas instance. The page field
 * holds the last page requested and is rolled back when that request fails.
 */
package com.belvabex.xindi.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.addressbook.LinkmanAdapter;
import com.belvabex.xindi.adapter.addressbook.ResultLinkmanAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.decoration.DividerItemDecoration;
import com.belvabex.xindi.define.MarkEditSearchView;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.ui.activity.AddFriendActivity;
import com.belvabex.xindi.ui.activity.InviteFriendsActivity;
import com.belvabex.xindi.ui.activity.MyAttentionActivity;
import com.belvabex.xindi.ui.activity.MyFansActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.common.HeaderRecyclerAndFooterWrapperAdapter;
import com.belvabex.xindi.util.common.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressBookFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fg_addressbook_mark_search)
    MarkEditSearchView markSearch;
    @BindView(R.id.fg_addressbook_rv) RecyclerView mRvAddress;
    @BindView(R.id.fg_addressbook_tvsidebarhint)
    TextView mTvSideBarHint;
    @BindView(R.id.fg_addressbook_indexBar) IndexBar mIndexBar;
    @BindView(R.id.fg_addressbook_qfresh) QRefreshLayout refreshLayout;
    @BindView(R.id.fg_addressbook_rc_result) RecyclerView rcSaerchResult;
    private LinearLayoutManager mLayoutManager;
    /**
     * Master contact list. LinkmanAdapter and SuspensionDecoration are given this same instance,
     * so it is cleared and grown in place rather than replaced.
     */
    private List<LinkmanBean> mDatas = new ArrayList<>();
    /**
     * Filtered subset shown in rcSaerchResult. ResultLinkmanAdapter holds this same list, so
     * searchResult refills it in place.
     */
    private List<LinkmanBean> mSearchDatas;

    private SuspensionDecoration mDecoration;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private ResultLinkmanAdapter resultAdapter;

    protected ImageView iv_title_right;
    private View popupView;
    private PopupWindow popupWindow;

    /**
     * Last page requested: starts at 1, goes up on load-more, goes back to 1 on pull-to-refresh,
     * and goes down by one when that page's request fails.
     */
    private int page = 1;
    private  int pageSize = 100;
    private LinkmanAdapter mLinkmanAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.title_addressbook);
    }

    @Override
    protected boolean isTitleExist() {
        return true;
    }

    @Override
    protected void initView(View view) {
        setRightTitle(view);
        mSearchDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Runs after mLayoutManager is created because the index bar scrolls the list through that
        // manager.
        generateAddressBook();
        page = 1;
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // Pull-to-refresh empties the list and notifies both adapters before reloading
                // page 1. The wrapper must be notified too, because it is the adapter attached to
                // the RecyclerView.
                mDatas.clear();
                mLinkmanAdapter.notifyDataSetChanged();
                mHeaderAdapter.notifyDataSetChanged();
                page = 1;
                getFriendsList(page);
                // The request is queued asynchronously, so the refresh indicator stops at once,
                // before the new data arrives.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // The page is advanced before the request so that onFailure can compare it with
                // the page it asked for.
                page += 1;
                getFriendsList(page);
                refreshLayout.loadMoreComplete();
            }
        });

        rcSaerchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultAdapter = new ResultLinkmanAdapter(rcSaerchResult, mSearchDatas, R.layout.item_address_book);
        rcSaerchResult.setAdapter(resultAdapter);

        markSearch.setOnSearchListener(new MarkEditSearchView.OnSearchLinstener() {
            @Override
            public void onSearch(String s) {
                // The keyboard is hidden only when the soft-input mode is not STATE_HIDDEN and
                // some view holds focus, because hideSoftInputFromWindow needs that view's window
                // token.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getActivity().getWindow().getAttributes().softInputMode
                        != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    // 隐藏软件盘
                    if (getActivity().getCurrentFocus() != null)
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                }
                searchResult(s.toString());
            }
        });
        getFriendsList(page);
    }

    /**
     * Attaches LinkmanAdapter over mDatas inside the header/footer wrapper, then a sticky-header
     * decoration reading the same list, a divider, and the index bar, which shows the pressed
     * index in mTvSideBarHint.
     */
    private void generateAddressBook() {
        mRvAddress.setLayoutManager(mLayoutManager);
        mLinkmanAdapter = new LinkmanAdapter(getActivity(), mDatas);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mLinkmanAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {

            }
        };
        mRvAddress.setAdapter(mHeaderAdapter);
        // The decoration gets the wrapper's header count so that its section positions match the
        // adapter positions, which any headers shift.
        mRvAddress.addItemDecoration(mDecoration = new SuspensionDecoration(getActivity(), mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        mRvAddress.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        //indexbar init
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mLayoutManager);

    }

    /**
     * Shows the title-bar image and builds the drop-down menu once. The image and all four menu
     * entries route their clicks to onClick.
     */
    private void setRightTitle(View view) {
        iv_title_right = (ImageView) view.findViewById(R.id.iv_title_right);
        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setOnClickListener(this);

        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_addressbook_more, null);
        final TextView tv_myAttention = (TextView) popupView.findViewById(R.id.tv_myAttention);
        final TextView tv_myFans = (TextView) popupView.findViewById(R.id.tv_myFans);
        final TextView tv_addFriend = (TextView) popupView.findViewById(R.id.tv_addfriend);
        final TextView tv_inviteFriends = (TextView) popupView.findViewById(R.id.tv_inviteFriends);

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Focusable with outside touches enabled, so a tap outside the popup dismisses it.
        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        tv_myAttention.setOnClickListener(this);
        tv_myFans.setOnClickListener(this);
        tv_addFriend.setOnClickListener(this);
        tv_inviteFriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:
                popupWindow.showAsDropDown(iv_title_right);
                break;
            case R.id.tv_myAttention:
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), MyAttentionActivity.class));
                break;
            case R.id.tv_myFans:
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), MyFansActivity.class));
                break;
            case R.id.tv_addfriend:
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), AddFriendActivity.class));
                break;
            case R.id.tv_inviteFriends:
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Requests one page of friends for the stored user. A loading dialog is shown before the call
     * and dismissed on both success and failure.
     */
    private void getFriendsList(final int page) {
        // The answer may come after another tab has replaced this one: the dialog is the activity's.
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.showDialog(activity);
        Map<String, String> para = new HashMap<>();
        // Fuid falls back to 1 and Fsbm to an empty string when nothing is stored.
        para.put("Fuid", "" + SpUtils.get(getActivity(), "Fuid", 1));
        para.put("Fsbm", "" + SpUtils.get(getActivity(), "Fsbm", ""));
        para.put("Page", "" + page);
        para.put("PageSize", "" + pageSize);
        // Sgin is computed from the map as it stands, so it has to be put after the other four
        // entries.
        para.put("Sgin", EncryUrl.getEncryptionParams(para));
        MyApplication.httpUtils.myFriends(para).enqueue(new Callback<MyFriends>() {
            @Override
            public void onResponse(Call<MyFriends> call, Response<MyFriends> response) {
                activity.dismissDialog();
                // No HTTP success, an empty body, isSuccess false or null result data all abandon
                // the page without touching mDatas. The two branches differ only in the log
                // message, which depends on whether the body carried a message.
                if (response == null || !response.isSuccessful() || response.body() == null ||
                        !response.body().isSuccess() || response.body().getResultData() == null) {
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                        LogUtils.e("myFriends", "getFriendsList not success");
                        return;
                    }
                    LogUtils.e("myFriends", "getFriendsList null");
                    return;
                }

                friendToLinkman(response);

                // The index bar is hidden while the list is empty, for example when the first page
                // brings no usable entries.
                mIndexBar.setVisibility(mDatas.size() > 0 ? View.VISIBLE : View.GONE);
                mLinkmanAdapter.setDatas(mDatas);
                mLinkmanAdapter.notifyDataSetChanged();
                mHeaderAdapter.notifyDataSetChanged();
                mIndexBar.setmSourceDatas(mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()).invalidate();
                mDecoration.setmDatas(mDatas);
            }

            @Override
            public void onFailure(Call<MyFriends> call, Throwable t) {
                activity.dismissDialog();
                LogUtils.e("myFriends", "getFriendsList onFailure:" + t.getMessage());
                // Rolls back the counter only if no newer request has changed it. Example:
                // load-more sets page to 3 and that request fails, so page drops to 2 and the next
                // load-more asks for 3 again. If a refresh had reset page to 1 in the meantime, 1
                // != 3 and page stays 1. A failed page 1 is never rolled back.
                if (page > 1 && AddressBookFragment.this.page == page)
                    AddressBookFragment.this.page = page - 1;
            }
        });
    }

    /**
     * Turns each friend record into a LinkmanBean holding the memo name, avatar URL and friend id.
     * The bean is appended to mDatas unless an equal bean is already there, so overlapping pages
     * do not add rows twice. The loop stops at the first record whose friend id equals its Fuid,
     * and records after it on that page are not added. Returns mDatas itself, and the caller
     * ignores the return value.
     */
    private List<LinkmanBean> friendToLinkman(Response<MyFriends> response) {
        for (MyFriends.ResultDataBean temp : response.body().getResultData()) {
            if (temp.getHy_fuid() == temp.getFuid())
                break;

            LinkmanBean linkmanBean = new LinkmanBean();
            linkmanBean.setName(temp.getMemo_name());
            linkmanBean.setAvatarUrl(temp.getHeadUrl());
            linkmanBean.setId(temp.getHy_fuid());
            if (!mDatas.contains(linkmanBean))
                mDatas.add(linkmanBean);
        }
        return mDatas;
    }

    /**
     * Keeps the loaded contacts whose name contains s as a case-sensitive substring and skips null
     * entries and null names. An empty query or no match hides the result list. Only pages already
     * fetched are searched.
     */
    private void searchResult(String s) {
        mSearchDatas.clear();
        if (!TextUtils.isEmpty(s)) {
            for (LinkmanBean data : mDatas)
                if (data != null && data.getName() != null && data.getName().contains(s))
                    mSearchDatas.add(data);
        }
        if (mSearchDatas.size() > 0) {
            rcSaerchResult.setVisibility(View.VISIBLE);
            resultAdapter.notifyDataSetChanged();
        } else {
            rcSaerchResult.setVisibility(View.GONE);
        }
    }
}
