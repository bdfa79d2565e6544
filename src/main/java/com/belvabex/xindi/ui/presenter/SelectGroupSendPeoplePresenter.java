/*
 * Loads the signed-in user's friend list and sends one text message to a chosen set of users,
 * reporting both results back to a SelectGroupSendPeopleView. Each request builds a string map
 * from values stored in SpUtils, adds a signature computed over that map, and runs asynchronously
 * through MyApplication.httpUtils. Friend pages from getLinkManData are merged into one shared
 * list, which is filtered, re-sorted and handed to the view after every successful or unsuccessful
 * server reply. sendMsgToPeople notifies the view only when the server reports that every
 * recipient was reached.
 */
package com.belvabex.xindi.ui.presenter;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.GroupSendBean;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.ui.activity.SelectGroupSendPeopleActivity;
import com.belvabex.xindi.ui.view.SelectGroupSendPeopleView;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectGroupSendPeoplePresenter implements IBasePresenter<SelectGroupSendPeopleView> {
    private SelectGroupSendPeopleView mSelectGroupSendPeopleView;
    /**
     * Holds friends from every page loaded so far; nothing here clears it, so repeated calls
     * append and the whole list is re-sorted and re-sent each time.
     */
    private ArrayList<EaseUser> alluserList=new ArrayList<>();
    /**
     * Fixed page size sent with every friend-list request, so one page can hold up to 500 friends.
     */
    private int mPageSize=500;
    private SelectGroupSendPeopleActivity mSelectGroupSendPeopleActivity;
    /**
     * The activity is kept only as the context for SpUtils reads of the stored Fuid and Fsbm.
     */
    public SelectGroupSendPeoplePresenter(SelectGroupSendPeopleView selectGroupSendPeopleView,
                                          SelectGroupSendPeopleActivity selectGroupSendPeopleActivity){
        attachView(selectGroupSendPeopleView);
        mSelectGroupSendPeopleActivity=selectGroupSendPeopleActivity;
    }
    @Override
    public void attachView(SelectGroupSendPeopleView view) {
        mSelectGroupSendPeopleView=view;
    }

    @Override
    public void detachView() {
        mSelectGroupSendPeopleView=null;
    }

    /**
     * target is passed through unchanged, and target_type is always "users", so the caller must
     * format the recipient list the way the server expects.
     */
    public void sendMsgToPeople(String target,String sendMsg){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mtype","txt");
        map.put("target",target);
        map.put("msgtxt",sendMsg);
        map.put("target_type","users");
        // If no Fuid has been stored, 1 is sent.
        map.put("Fuid",""+ SpUtils.get(mSelectGroupSendPeopleActivity,"Fuid",1));
        map.put("Fsbm",""+ SpUtils.get(mSelectGroupSendPeopleActivity,"Fsbm",""));
        // Sgin must be added last: the signature is computed from the map as it stands, so any
        // entry put after this line is not covered by it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.groupSend(map).enqueue(new Callback<GroupSendBean>() {
            @Override
            public void onResponse(Call<GroupSendBean> call, Response<GroupSendBean> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    // Partial delivery, an unsuccessful reply and a missing body all end silently;
                    // the view hears only of a full success.
                    if (response.body().getResultData().getData().isAllSuccess()) {
                        mSelectGroupSendPeopleView.sendMsgToPeopleSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupSendBean> call, Throwable t) {
                LogUtils.e("selectGroupSend","groupSend onFailure:"+t.getMessage());
            }
        });
    }

    /**
     * mPage is sent as given, with mPageSize fixed at 500; the merged result reaches the view
     * through setData.
     */
    public void getLinkManData(int mPage){
        Map<String, String> map = new HashMap<String, String>();
        map.put("Fuid","" + SpUtils.get(mSelectGroupSendPeopleActivity,"Fuid",1));
        map.put("Fsbm",""+ SpUtils.get(mSelectGroupSendPeopleActivity,"Fsbm",""));
        map.put("Page",""+mPage);
        map.put("PageSize",""+mPageSize);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.myFriends(map).enqueue(new Callback<MyFriends>() {
            @Override
            public void onResponse(Call<MyFriends> call, Response<MyFriends> response) {
                if(response!=null&&response.isSuccessful()&&response.body()!=null&&response.body().isSuccess()) {
                    if (response.body().getResultData() != null) {
                        List<MyFriends.ResultDataBean> resultData = response.body().getResultData();
                        EaseUser user;
                        for(int i=0;i<resultData.size();i++){
                            // Each row is turned into an EaseUser looked up by its friend id, then
                            // its avatar, nickname and Fuid are overwritten with the server's
                            // values.
                            user=EaseUserUtils.getUserInfo(""+resultData.get(i).getHy_fuid());
                            user.setAvatar(resultData.get(i).getHeadUrl());
                            user.setNickname(resultData.get(i).getNickName());
                            user.setFuid(""+resultData.get(i).getHy_fuid());
                            // Each flag is true when the username differs from one reserved
                            // list-entry name, so a user is kept only if it matches none of the
                            // four.
                            boolean isNew=!user.getUsername().equals("item_new_friends");
                            boolean isGroup=!user.getUsername().equals("item_groups");
                            boolean isChatRoom=!user.getUsername().equals("item_chatroom");
                            boolean isRobot=!user.getUsername().equals("item_robots");
                            if(isNew&isGroup&isChatRoom&isRobot){
                                alluserList.add(user);
                            }
                        }
                        // 排序
                        Collections.sort(alluserList, new Comparator<EaseUser>() {

                            @Override
                            public int compare(EaseUser lhs, EaseUser rhs) {
                                // Users with the same initial letter are ordered by nickname, and
                                // a "#" initial sorts after every other letter; for example "B"
                                // and "#" give B first, while "A" and "C" compare as plain
                                // strings, giving A first.
                                if (lhs.getInitialLetter().equals(
                                        rhs.getInitialLetter())) {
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
                    }
                }
                // This runs even when the reply is not a success, so the view then receives the
                // list unchanged, which is empty before the first successful page.
                mSelectGroupSendPeopleView.setData(alluserList);
            }

            @Override
            public void onFailure(Call<MyFriends> call, Throwable t) {
                LogUtils.e("seletcCon","saveInfoSuccess myFriends onFail"+t.getMessage());
            }
        });
    }
}
