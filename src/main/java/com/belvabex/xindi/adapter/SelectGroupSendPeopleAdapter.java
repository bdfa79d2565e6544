/*
 * Binds a list of people in one of two modes fixed at construction: mode 1 shows friends from a
 * MyFriends result with a display name and avatar, and any other mode only sizes the list from a
 * group list. The data setters store references and do not refresh the list, so callers set the
 * data that matches the mode and then trigger a redraw themselves. getItemCount reads the same
 * source that onBindViewHolder indexes, which keeps positions in range.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.GroupDetailsBean;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.common.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SelectGroupSendPeopleAdapter extends XdBaseAdapter {
    /**
     * Selects the data source: 1 reads mMyFriends, any other value reads mGroupList. The
     * constructor always overwrites this default.
     */
    private int mType = 1;
    private ArrayList<GroupDetailsBean> mGroupList;
    private BaseActivity mBaseActivity;
    private MyFriends mMyFriends;

    public SelectGroupSendPeopleAdapter(BaseActivity baseActivity, int type) {
        this.mBaseActivity = baseActivity;
        this.mType = type;
    }

    // type==1的数据
    public void setItemFriendsData(MyFriends myFriends) {
        this.mMyFriends = myFriends;
    }

    public void setItemGroupData(ArrayList<GroupDetailsBean> groupList) {
        this.mGroupList = groupList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the row's XML layout params
        // while leaving RecyclerView to attach the view.
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_groupnumber, parent, false);
        return new GroupSendViewHolder(mBaseActivity, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mType == 1) {
            MyFriends.ResultDataBean resultDataBean = mMyFriends.getResultData().get(position);
            String memo_name = resultDataBean.getMemo_name();
            ((GroupSendViewHolder) holder).mItemGroupnumberTvName.setText(memo_name == null || memo_name.isEmpty() ? resultDataBean.getNickName() : memo_name);
            // getHeadUrl holds a relative path, so it is prefixed with the server base URL.
            GlideLoadUtils.getInstance().glideLoad(mBaseActivity, "http://www.appserver.example/" + resultDataBean.getHeadUrl(), ((GroupSendViewHolder) holder).mItemGroupnumberIvAvatar);
            ((GroupSendViewHolder) holder).mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (mType == 2) {
        }
    }

    @Override
    public int getItemCount() {
        if (mType == 1) {
            // A null MyFriends or a null result list counts as 0 rows, so the mode 1 bind is never
            // reached without data.
            return mMyFriends == null || mMyFriends.getResultData() == null ? 0 : mMyFriends.getResultData().size();
        }
        // Every mode other than 1 counts the group list, and a null list counts as 0.
        return mGroupList == null ? 0 : mGroupList.size();
    }


    class GroupSendViewHolder extends ViewHolder {
        LinearLayout mContent;
        CircleImageView mItemGroupnumberIvAvatar;
        TextView mItemGroupnumberTvName;

        public GroupSendViewHolder(Context context, View itemView) {
            super(context, itemView);
            mContent = getView(R.id.item_groupnumber_ll_content);
            mItemGroupnumberIvAvatar = getView(R.id.item_groupnumber_iv_avatar);
            mItemGroupnumberTvName = getView(R.id.item_groupnumber_tv_name);
        }
    }
}
