/*
 * Lists nearby groups in a RecyclerView, with one item_neargroup row per entry of mDatas. Each
 * bind loads the group's avatar through GlideLoadUtils from the server base address plus the
 * entry's head path. It then fills the name, member count and description. Tapping a row opens
 * GroupDetailsActivity for the entry at that row's current position.
 */
package com.belvabex.xindi.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.ViewNearGroupBean;
import com.belvabex.xindi.ui.activity.group.GroupDetailsActivity;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.common.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * description：附近的群Adapter
 */

public class NearGroupAdapter extends XdBaseAdapter {


    /**
     * Scratch slot overwritten on every bind. Only onBindViewHolder reads it; the click handler
     * goes to mDatas instead.
     */
    private ViewNearGroupBean.ResultDataBean resultDataBean;
    private List<ViewNearGroupBean.ResultDataBean> mDatas;
    private BaseActivity mActivity;
    private int HEAD_TYPE = 0;
    private int ITEM_TYPE = 1;

    public NearGroupAdapter(BaseActivity mActivity, List<ViewNearGroupBean.ResultDataBean> mDatas){
        this.mActivity = mActivity;
        this.mDatas = mDatas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_neargroup, parent, false);//保证父布局的LayoutParam参数有效
        return new NearGroupViewHolder(mActivity,view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every holder this adapter creates is a NearGroupViewHolder, so the cast holds.
        final NearGroupViewHolder viewHolder = (NearGroupViewHolder) holder;
        //赋值
        resultDataBean = mDatas.get(position);
        //加载图像

        GlideLoadUtils.getInstance().glideLoad(mActivity,"http://www.app-server.example/" +resultDataBean.getHeadUrl(), viewHolder.avatar);
        //加载群名称
        viewHolder.tvGroupName.setText(resultDataBean.getGroupName() + "");
        //加载群的人数
        viewHolder.tvGroupNumberCount.setText(resultDataBean.getAffiliations_Count() + "");
        //群的描述
        viewHolder.tvGgroupdesc.setText(resultDataBean.getDescription() + "");

        //群的item点击跳转
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取位置
                int position = viewHolder.getLayoutPosition();
                // Position here is a new local taken from getLayoutPosition at tap time and
                // shadows the bind-time parameter, so the extras come from the entry that row now
                // shows. The id is sent as text by appending "".
                mActivity.startActivity(new Intent(mActivity,GroupDetailsActivity.class)
                .putExtra("groupId",mDatas.get(position).getGroupId())
                .putExtra("id", mDatas.get(position).getId() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Views are found by id once per holder in the constructor and are reused on every later bind.
     */
    class NearGroupViewHolder extends ViewHolder{
        CircleImageView avatar;
        TextView tvGroupName;
        TextView tvGgroupdesc;
        TextView tvGroupNumberCount;
        LinearLayout rootLl;
        /**
         * The activity goes to the base ViewHolder along with the row view.
         */
        public NearGroupViewHolder(BaseActivity baseActivity, View view) {
            super(baseActivity, view);
            avatar = view.findViewById(R.id.item_neargroup__civ_avatar);
            tvGroupName = view.findViewById(R.id.item_neargroup__tv_groupname);
            tvGroupNumberCount = view.findViewById(R.id.item_neargroup__tv_numbercount);
            tvGgroupdesc = view.findViewById(R.id.item_neargroup_tv_desc);
            rootLl = view.findViewById(R.id.item_neargroup__root_ll);
        }
    }


}
