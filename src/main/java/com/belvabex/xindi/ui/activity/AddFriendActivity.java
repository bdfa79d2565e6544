/*
 * Screen for finding a user to add as a friend, either by mobile number or by nickname, with links
 * to the address-book import screen. initView sets up the title bar, the top-right popup, the
 * click listeners and the search box listener. Each search builds a parameter map from the stored
 * Fuid and Fsbm and signs it. It then sends one of two asynchronous requests, chosen by whether
 * the text matches a phone pattern. A phone match opens the found user's profile screen, while a
 * nickname search fills mData and shows it in the RecyclerView through AddFriendByNickAdapter.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.addressbook.AddFriendByNickAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.MarkEditSearchView;
import com.belvabex.xindi.model.bean.AddFriendByNickBean;
import com.belvabex.xindi.model.bean.ContactsBean;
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

public class AddFriendActivity extends BaseActivity implements View.OnClickListener {
    //更多的PopupWindows
    private View popupView;
    /**
     * Built in initView and read by onClick, so initView must have run before any tap on the
     * title-bar button.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.act_addfri_tv_import)
    TextView tvImportAddressBook;

    @BindView(R.id.act_add_friend_rc)
    RecyclerView mRecyclerView;

    /**
     * Stays null until the first nickname search returns results and is then replaced on each
     * non-empty result, which is why the code checks it before calling notifyDataSetChanged.
     */
    private AddFriendByNickAdapter adapter;

    /**
     * Raw list of nickname search results; cleared and refilled by each successful nickname search
     * and never touched by phone searches.
     */
    private ArrayList mData=new ArrayList();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("添加好友", "", View.VISIBLE,View.GONE,View.GONE);
        //设置右上角Pop的布局信息
        popupView = LayoutInflater.from(this).inflate(R.layout.popup_addfriend_more, null);
        popupView.setVisibility(View.VISIBLE);
        // The final true makes the popup focusable from the moment it is built, before onClick
        // sets focusability again.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        //获取右上角按钮
        ImageView iv_title_right = (ImageView) findViewById(R.id.iv_title_right);
        // This button, the popup's address-book entry and the import text all share onClick, which
        // tells them apart by view id.
        iv_title_right.setOnClickListener(this);
        TextView tvFormAddbook = (TextView) popupView.findViewById(R.id.pop_addfri_tv_from_addbook);
        tvFormAddbook.setOnClickListener(this);
        tvImportAddressBook.setOnClickListener(this);
        //recyclerView布局设置
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //获取搜索框，设置监听器
        MarkEditSearchView markSearch = (MarkEditSearchView) findViewById(R.id.act_addfri_mark_search);
        markSearch.setText(getResources().getString(R.string.enter_phone));
        markSearch.setOnSearchListener(new MarkEditSearchView.OnSearchLinstener() {
            @Override
            public void onSearch(String etContent) {
                //搜索及获取搜索内容
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The search runs only when the window's soft input mode is not
                // SOFT_INPUT_STATE_HIDDEN and some view has focus; otherwise the whole body is
                // skipped and no request is sent.
                if(getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        && getCurrentFocus() != null) {
                    //输入法未隐藏且有焦点时，先隐藏输入法
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    if (adapter!=null){
                        // Redraws the current list before the new request starts; on the first
                        // search the adapter is still null and nothing is redrawn.
                        adapter.notifyDataSetChanged();
                    }
                    //查找后结果后获取数据
                    Map<String,String> map=new HashMap<String,String>();
                    // Fuid is read with default 0 and goes through toString and parseInt, so a
                    // stored value that is not a plain integer string would throw
                    // NumberFormatException here.
                    int Fuid=Integer.parseInt(SpUtils.get(AddFriendActivity.this,"Fuid",0).toString());

                    map.put("Fuid",""+Fuid);
                    map.put("Fsbm",""+SpUtils.get(AddFriendActivity.this, "Fsbm", ""));

                    // An optional prefix 0, 86 or 17951, then an 11-digit number whose first three
                    // digits are in the listed ranges; e.g. 13812345678 matches as 138 plus eight
                    // digits, and 8613812345678 matches with the 86 prefix.
                    final String numberPatter = "^(0|86|17951)?(13[0-9]|14[145678]|15[0-9]|16[6]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";//验证手机的正则表达式
                    // A null text becomes empty, which fails the phone pattern and is also skipped
                    // by the nickname branch, so null or empty input sends no request.
                    etContent = etContent == null ? "" : etContent;
                    if (etContent.matches(numberPatter)){
                        //根据手机号查找用户
                        map.put("MobilePhone", etContent);
                        // Sgin is computed from the map as it stands, holding Fuid, Fsbm and
                        // MobilePhone, before Sgin itself is put.
                        map.put("Sgin", EncryUrl.getEncryptionParams(map));
                        MyApplication.httpUtils.addFriendByPhone(map).enqueue(new Callback<ContactsBean>() {
                            @Override
                            public void onResponse(Call<ContactsBean> call, Response<ContactsBean> response) {
                                // The response is used only when body and result data are present;
                                // isSuccess then chooses between opening the profile and a failure
                                // toast.
                                if (response!=null&&response.body()!=null&&response.body().getResultData()!=null){
                                    if (response.body().isSuccess()){
                                        Intent intent=new Intent(AddFriendActivity.this,OwnerInformationActivity.class);
                                        // The found user's Fuid is passed as a string extra named
                                        // other_id.
                                        intent.putExtra("other_id",""+response.body().getResultData().getFuid());
                                        startActivity(intent);
                                    }else{
                                        ToastUtils.showShortToast(AddFriendActivity.this,"查询失败");
                                    }
                                }else{
                                    ToastUtils.showShortToast(AddFriendActivity.this,"查询到的数据为空");
                                    LogUtils.e("addFriendByPhone","null");
                                }
                            }

                            @Override
                            public void onFailure(Call<ContactsBean> call, Throwable t) {
                                Toast.makeText(AddFriendActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                                // A network failure only informs the user and logs the message;
                                // the list is left unchanged.
                                LogUtils.e("AddFriendActivity Fail","onFailure: "+t.getMessage());
                            }
                        });
                    }else {
                        //根据昵称查找用户
                        if (etContent != null && !etContent.equals("")){//判断查找到不符合条件的进行查找
                            // Any non-empty text that fails the phone pattern is searched as a
                            // nickname, e.g. 1381234, which is too short to be a number.
                            map.put("NickName", etContent);
                            // Signed over Fuid, Fsbm and NickName, in the same way as the phone
                            // request.
                            map.put("Sgin", EncryUrl.getEncryptionParams(map));
                            MyApplication.httpUtils.addFriendByNick(map).enqueue(new Callback<AddFriendByNickBean>() {
                                @Override
                                public void onResponse(Call<AddFriendByNickBean> call, Response<AddFriendByNickBean> response) {
                                    if (response != null&&response.body()!=null) {
                                        AddFriendByNickBean body = response.body();
                                        if (body.isSuccess()) {
                                            // An empty result clears the previous list and
                                            // toasts the count, which here is 0.
                                            if (body.getResultData().size()>0) {
                                                mData.clear();
                                                mData.addAll(body.getResultData());
                                                // A fresh adapter is set on every non-empty result,
                                                // so the list shows only the latest search's users.
                                                adapter = new AddFriendByNickAdapter(mData, AddFriendActivity.this);
                                                mRecyclerView.setAdapter(adapter);
                                            }else {
                                                mData.clear();
                                                if (adapter!=null){
                                                    adapter.notifyDataSetChanged();
                                                }
                                                ToastUtils.showShortToast(AddFriendActivity.this,
                                                        "查询到的用户数量为" + body.getResultData().size());
                                            }
                                        } else {
                                            ToastUtils.showShortToast(AddFriendActivity.this, "查询失败");
                                            // A server-side failure shows a generic toast while
                                            // the server message is only logged.
                                            LogUtils.e("AddFriendAct not Success",body.getMsg()+","+body.isSuccess());
                                        }
                                    } else {
                                        ToastUtils.showShortToast(AddFriendActivity.this, "查询到的数据为空");
                                        LogUtils.e("AddFriendAct response","null");
                                    }
                                }

                                @Override
                                public void onFailure(Call<AddFriendByNickBean> call, Throwable t) {
                                    ToastUtils.showShortToast(AddFriendActivity.this,"查询失败");
                                    LogUtils.e("AddFriendAct","onFailure:"+t.getMessage());
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    private void setRightTitle() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View inflate = layoutInflater.inflate(R.layout.activity_add_friend, null);
        //设置右上角按钮的点击事件
        ImageView iv_title_right = (ImageView) inflate.findViewById(R.id.iv_title_right);
        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setOnClickListener(this);
        //设置右上角Pop的布局信息
        popupView = layoutInflater.inflate(R.layout.popup_addressbook_more, null);
        TextView tv_myAttention = (TextView) popupView.findViewById(R.id.tv_myAttention);
        TextView tv_myFans = (TextView) popupView.findViewById(R.id.tv_myFans);
        TextView tv_addFriend = (TextView) popupView.findViewById(R.id.tv_addfriend);
        TextView tv_inviteFriends = (TextView) popupView.findViewById(R.id.tv_inviteFriends);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tv_myAttention.setOnClickListener(this);
        tv_myFans.setOnClickListener(this);
        tv_addFriend.setOnClickListener(this);
        tv_inviteFriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //右上角更多
            case R.id.iv_title_right:
                // Each tap resets focusability, outside touch and background before deciding
                // whether to show or dismiss.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_more_2));
                // A tap while the popup is showing closes it; otherwise the background is replaced
                // with an empty ColorDrawable and the popup is shown with bottom gravity, offset
                // 480 px in x and y.
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }else {
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.showAtLocation(v,Gravity.BOTTOM,480,480);
                }
                break;
            // The import text on the page and the popup's address-book entry both open
            // ImportAddressBookActivity.
            case R.id.act_addfri_tv_import:
                Intent intent=new Intent(AddFriendActivity.this,ImportAddressBookActivity.class);
                startActivity(intent);
                break;
            case R.id.pop_addfri_tv_from_addbook:
                Intent intent1=new Intent(AddFriendActivity.this,ImportAddressBookActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
