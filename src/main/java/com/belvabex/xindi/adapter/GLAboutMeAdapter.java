/*
 * Binds the user's message items to rows with an avatar, nickname, content, relative time and an
 * optional delete checkbox, and remembers which rows are checked. Checked state lives in
 * selectedDatas as each item's findId turned into a string, not in the views, so a recycled row
 * shows the right state when it is bound again. Callers read the selection through
 * getSelectedDatas.
 */
package com.belvabex.xindi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.AboutMe;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;
import com.belvabex.xindi.util.SpUtils;
import com.hyphenate.easeui.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 我的消息列表的Adapter
 */
public class GLAboutMeAdapter extends GLBaseRecycleAdapter<AboutMe.ResultDataBean> {

    //保存选中item的数组
    private ArrayList<String> selectedDatas = new ArrayList<>();

    public GLAboutMeAdapter(RecyclerView mRecyclerView, Collection<AboutMe.ResultDataBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }

    /**
     * Every row loads its avatar from the value stored under "HeadUrl", not from the item, so all
     * rows show the same picture. The checkbox listener is cleared before setChecked so that
     * restoring a recycled row's state does not run the previous item's listener and change
     * selectedDatas.
     */
    @Override
    public void convert(GLRecycleViewHolder holder, final AboutMe.ResultDataBean item, int position, boolean isScrolling) {
        //设置头像
        Glide.with(context).load("http://www.server.example/" + SpUtils.get(context,"HeadUrl","")).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.icon_head_one).placeholder(R.drawable.icon_head_one).into((ImageView) holder.getView(R.id.ivAvatar));
        //设置昵称
        holder.setText(R.id.tv_name, item.getNickName());
        //设置内容
        holder.setText(R.id.tv_content, item.getFContent());
        //时间
        holder.setText(R.id.tv_time, TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", item.getAddtime()));
        //是否显示删除选择框
        ((CheckBox) holder.getView(R.id.cb_del)).setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        ((CheckBox) holder.getView(R.id.cb_del)).setOnCheckedChangeListener(null);
        ((CheckBox) holder.getView(R.id.cb_del)).setChecked(selectedDatas.contains(item.getFindId() + ""));
        ((CheckBox) holder.getView(R.id.cb_del)).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The id is added on check and removed on uncheck; remove takes the String
                // overload, so it drops the first equal entry, not an index.
                if (isChecked) {
                    selectedDatas.add(item.getFindId() + "");
                } else {
                    selectedDatas.remove(item.getFindId() + "");
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect what later binds
     * show.
     */
    public ArrayList<String> getSelectedDatas() {
        return selectedDatas;
    }
}
