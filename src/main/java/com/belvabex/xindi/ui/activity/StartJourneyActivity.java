/*
 * Sets up a journey screen with a back arrow, a title and an ExpandLayout whose open state an
 * arrow icon switches. onCreate sets the window and content first, then binds the title bar and
 * calls initView, which starts the layout expanded. onClick then expands or collapses the layout
 * and swaps the arrow icon to match.
 */
package com.belvabex.xindi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseLocationActivity;
import com.belvabex.xindi.define.ExpandLayout;

public class StartJourneyActivity extends BaseLocationActivity  implements View.OnClickListener{

    /**
     * 整个界面返回键
     */
    private ImageView iv_title_back;
    /**
     * 整个界面标题栏
     */
    private TextView tv_title_bar;

    private ImageView ivExpand;
    private ExpandLayout expandLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this call comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start_journey);

        super.onCreate(savedInstanceState);
        // 找到ID
        iv_title_back = (ImageView) findViewById(R.id.iv_title_back);
        tv_title_bar = (TextView) findViewById(R.id.tv_title_bar);

        iv_title_back.setVisibility(View.VISIBLE);
        //顶部返回按钮
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //标题栏显示的文字
        tv_title_bar.setText("开始行程");

        // Runs after the title bar setup, once the content view holds iv_expand and expandLayout.
        initView();
    }
    private void initView() {
        ivExpand = (ImageView) findViewById(R.id.iv_expand);
        ivExpand.setOnClickListener(this);
        expandLayout = (ExpandLayout) findViewById(R.id.expandLayout);
        //初始化展开状态
        expandLayout.initExpand(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // The down icon is set after collapsing and the up icon after expanding, so the
                // icon follows the layout's state.
                if(expandLayout.isExpand()){
                    expandLayout.collapse();
                    ivExpand.setImageResource(R.drawable.icon_down_expand);
                }else{
                    // Reached only while collapsed, and toggleExpand is called from that state.
                    expandLayout.toggleExpand();
                    ivExpand.setImageResource(R.drawable.icon_up_expand);
                }
                break;
        }
    }
}
