/*
 * Displays a text page fetched by id. getData sends the id from the intent and waits for the
 * result. When the response carries result data, its title goes to the title bar and its content
 * is rendered as HTML in the WebView. The title bar is set only after that response arrives.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.GetClause;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LegalDetailActivity extends BaseActivity {

    @BindView(R.id.wb)
    WebView wb;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_legaldetail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        getData();
    }

    private void getData() {
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        // The extra key here is upper-case "ID"; if the extra is absent, getStringExtra gives null
        // and that null goes into the map.
        map.put("Id", getIntent().getStringExtra("ID"));

        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<GetClause> call = MyApplication.httpUtils.getClause(map);
        call.enqueue(new Callback<GetClause>() {
            @Override
            public void onResponse(Call<GetClause> call, Response<GetClause> response) {
                dismissDialog();
                // Without result data nothing is rendered and no message is shown; the dialog has
                // already been closed on the line above.
                if (response != null && response.body() != null && response.body().getResultData() != null ) {

                   titleBarStatus(response.body().getResultData().getTitle(),"",0,View.GONE,View.GONE);
                    // A null base URL with the text/html type and utf-8 encoding makes the WebView
                    // render the returned string directly as a page.
                    wb.loadDataWithBaseURL(null,response.body().getResultData().getContext(), "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFailure(Call<GetClause> call, Throwable t) {
                LogUtils.e("GetClause",t.getMessage());
                dismissDialog();
            }
        });
    }
}
