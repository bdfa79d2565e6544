/*
 * Fetches one page of billing records for a given user id and passes the list to a
 * TMIncomeByUserView. The request is signed over its parameters and runs asynchronously; only a
 * successful reply with result data reaches the view.
 */
package com.belvabex.xindi.ui.presenter;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.TMIncomeByUserBean;
import com.belvabex.xindi.ui.activity.TMIncomeByUserActivity;
import com.belvabex.xindi.ui.view.TMIncomeByUserView;
import com.belvabex.xindi.util.EncryUrl;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TMIncomeByUserPresenter implements IBasePresenter<TMIncomeByUserView> {
    private TMIncomeByUserView mTMIncomeByUserView;
    private TMIncomeByUserActivity mTMIncomeByUserActivity;
    /**
     * Only the view is stored; the activity argument is not kept.
     */
    public TMIncomeByUserPresenter(TMIncomeByUserActivity TMIncomeByUserActivity,TMIncomeByUserView TMIncomeByUserView){
        mTMIncomeByUserView=TMIncomeByUserView;
    }
    @Override
    public void attachView(TMIncomeByUserView view) {
        mTMIncomeByUserView=view;
    }

    @Override
    public void detachView() {
        mTMIncomeByUserActivity=null;
    }
    /**
     * The user id comes from the caller rather than from stored preferences; page size is fixed at
     * 100 and AccountType at 1.
     */
    public void getDate(int page,String fuid){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Fuid",fuid);
        map.put("page",""+page);
        map.put("pagesize","100");
        map.put("AccountType","1");
        // The signature covers only the entries put before it, so new parameters belong above this
        // line.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.InviteeBillsList(map).enqueue(new Callback<TMIncomeByUserBean>() {
            @Override
            public void onResponse(Call<TMIncomeByUserBean> call, Response<TMIncomeByUserBean> response) {
                // Only this branch updates the view; any other reply and any network failure leave
                // it unchanged.
                if(response!=null&&response.isSuccessful()&&response.body()!=null&&response.body().isSuccess()&&response.body().getResultData()!=null) {
                    mTMIncomeByUserView.setData(response.body().getResultData().getS());
                }else if(response!=null&&response.body()!=null&&response.body().getMsg()!=null){
                }
            }

            @Override
            public void onFailure(Call<TMIncomeByUserBean> call, Throwable t) {
            }
        });
    }
}
