/*
 * Fetches one page of invitation records for the signed-in user and passes them to a
 * TMIncomeDetailView. The user id and Fsbm come from SpUtils, using the activity as context, and
 * the request is signed over its parameters before being sent asynchronously. The view is updated
 * only when the reply carries a non-null record list.
 */
package com.belvabex.xindi.ui.presenter;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.TMIncomeDetailBean;
import com.belvabex.xindi.ui.activity.TMIncomeDetailActivity;
import com.belvabex.xindi.ui.view.TMIncomeDetailView;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TMIncomeDetailPresenter implements IBasePresenter<TMIncomeDetailView> {
    private TMIncomeDetailView mTMIncomeDetailView;
    private TMIncomeDetailActivity mTMIncomeDetailActivity;

    /**
     * The activity is kept as the context for reading the stored Fuid and Fsbm.
     */
    public TMIncomeDetailPresenter(TMIncomeDetailView tMIncomeDetailView, TMIncomeDetailActivity TMIncomeDetailActivity){
        attachView(tMIncomeDetailView);
        mTMIncomeDetailActivity=TMIncomeDetailActivity;
    }
    @Override
    public void attachView(TMIncomeDetailView view) {
        mTMIncomeDetailView=view;
    }

    @Override
    public void detachView() {
        mTMIncomeDetailActivity=null;
    }
    /**
     * The stored Fuid, or 0 if none is stored, is sent under the lower-case key "fuid"; page size
     * is fixed at 100.
     */
    public void getData(int page){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("fuid",""+SpUtils.get(mTMIncomeDetailActivity,"Fuid",0));
        map.put("Fsbm",""+ SpUtils.get(mTMIncomeDetailActivity,"Fsbm",""));
        map.put("page",""+page);
        map.put("pagesize","100");
        // Sgin is computed from the map as it stands, so it must stay the last entry added.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.invitationList(map).enqueue(new Callback<TMIncomeDetailBean>() {
            @Override
            public void onResponse(Call<TMIncomeDetailBean> call, Response<TMIncomeDetailBean> response) {
                // Besides a successful reply, the nested record list itself must be non-null, so
                // the view is never handed a null list.
                if(response!=null&&response.isSuccessful()&&response.body()!=null&&response.body().isSuccess()&&response.body().getResultData()!=null
                        &&response.body().getResultData().getS()!=null) {
                    mTMIncomeDetailView.setData(response.body().getResultData().getS());
                }else if(response!=null&&response.body()!=null&&response.body().getMsg()!=null){
                }
            }

            // Network or parsing failures are ignored, and the view receives nothing.
            @Override
            public void onFailure(Call<TMIncomeDetailBean> call, Throwable t) {
            }
        });
    }
}
