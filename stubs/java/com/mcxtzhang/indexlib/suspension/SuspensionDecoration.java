// Stand-in for the SuspensionIndexBar library's SuspensionDecoration (com.mcxtzhang.indexlib): a title bar with the
// index letter above the first item of each letter, and the top item's letter held at the top of the list.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private List<? extends BaseIndexPinyinBean> datas;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        background.setColor(0xFFEEEEEE);
        text.setColor(Color.DKGRAY);
        text.setTextSize(16 * density);
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (startsSection(parent.getChildAdapterPosition(view) - headerViewCount)) {
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child) - headerViewCount;
            if (startsSection(index)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, bottom - titleHeight, datas.get(index).getBaseIndexTag());
            }
        }
    }

    /**
     * In this stub the held title stays fixed at the top. The library's decoration slides it up as
     * the title of the next letter reaches it.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || datas == null) {
            return;
        }
        int index = parent.getChildAdapterPosition(parent.getChildAt(0)) - headerViewCount;
        if (index >= 0 && index < datas.size() && datas.get(index).isShowSuspension() && datas.get(index).getBaseIndexTag() != null) {
            drawTitle(c, parent, parent.getPaddingTop(), datas.get(index).getBaseIndexTag());
        }
    }

    private boolean startsSection(int index) {
        if (datas == null || index < 0 || index >= datas.size()) {
            return false;
        }
        String tag = datas.get(index).getBaseIndexTag();
        return datas.get(index).isShowSuspension() && tag != null
                && (index == 0 || !tag.equals(datas.get(index - 1).getBaseIndexTag()));
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, background);
        Paint.FontMetrics fm = text.getFontMetrics();
        c.drawText(tag, parent.getPaddingLeft() + titleHeight / 3f, top + (titleHeight - fm.bottom - fm.top) / 2, text);
    }
}
