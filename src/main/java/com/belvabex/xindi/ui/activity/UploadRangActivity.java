/*
 * Offers one row per visibility choice and reports the chosen value to the caller as an activity
 * result. Each row's position in the layout is its Rang. Tapping a row finishes at once, except
 * for the row at index 3, which first opens UploadMyFrendsActivity and waits for its result. Only
 * an OK result from that screen completes the choice; the id string it returns is passed back
 * under "selected". back builds the result for both paths.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

/**
 * Picks who may see a new post. Returns "Rang": 0 公开, 1 好友, 2 粉丝, 3 指定好友 (with the chosen
 * friends' ids in "selected"), 4 仅自己.
 */
public class UploadRangActivity extends BaseActivity {

    /**
     * Serves both as the Rang of the specify-friends row and as the request code for the friend
     * picker, so onActivityResult can match the two with one constant.
     */
    private static final int RANG_SPECIFY = 3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_upload_rang;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("谁可以看", "", 0, View.GONE, View.GONE);
        // The rows of the layout are in Rang order.
        LinearLayout rows = (LinearLayout) findViewById(R.id.ll_upload_rang);
        // Every child gets a listener, so a sixth row would return Rang 5. The layout's child
        // order decides every value.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A final copy of i is needed for capture by the anonymous listener. Each listener
            // keeps its own value, for example 2 for the third row.
            final int rang = i;
            rows.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rang == RANG_SPECIFY) {
                        // This screen stays open while friends are picked. The choice completes
                        // only in onActivityResult.
                        startActivityForResult(new Intent(UploadRangActivity.this, UploadMyFrendsActivity.class), RANG_SPECIFY);
                    } else {
                        back(rang, null);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the friend picker, leaves this screen
        // open with no result set.
        if (requestCode == RANG_SPECIFY && resultCode == RESULT_OK) {
            back(RANG_SPECIFY, data.getStringExtra("selected"));
        }
    }

    /**
     * For every Rang except 3, selected is null, and that null is still stored under "selected".
     * Example: tapping the row at index 1 returns Rang 1 with selected null.
     */
    private void back(int rang, String selected) {
        setResult(RESULT_OK, new Intent().putExtra("Rang", rang).putExtra("selected", selected));
        finish();
    }
}
