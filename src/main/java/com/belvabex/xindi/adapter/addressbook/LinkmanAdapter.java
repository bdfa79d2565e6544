/*
 * Lists contacts as rows with a round avatar and a name, for whichever Activity creates the
 * adapter. GlideLoadUtils loads each avatar from a fixed server prefix plus the bean's relative
 * avatar path. Tapping a row records the contact through MyApplication.userDao and opens their
 * profile. When the host is a SelectConversationActivity, the tap does nothing here.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.SelectConversationActivity;
import com.belvabex.xindi.util.GlideLoadUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LinkmanAdapter extends RecyclerView.Adapter<LinkmanAdapter.ViewHolder> {
    protected Activity mActivity;
    private List<LinkmanBean> mDatas;
    /**
     * Built once from the Activity and reused for every row.
     */
    private LayoutInflater mInflater;

    public LinkmanAdapter(Activity context, List<LinkmanBean> datas) {
        mActivity = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mActivity);
    }

    public List<LinkmanBean> getDatas() {
        return mDatas;
    }

    /**
     * Swaps only the list reference and returns this for chaining; the caller must notify the
     * adapter before the rows change.
     */
    public LinkmanAdapter setDatas(List<LinkmanBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public LinkmanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_address_book, parent, false));
    }

    @Override
    public void onBindViewHolder(final LinkmanAdapter.ViewHolder holder, final int position) {
        final LinkmanBean linkmanBean = mDatas.get(position);
        // The bean holds a path relative to the server root, so it is appended to the base
        // address.
        String headUrl = "http://www.travel-app.example/" + linkmanBean.getAvatarUrl();
        GlideLoadUtils.getInstance().glideLoad(mActivity, headUrl, holder.avatar);
        holder.tvName.setText(linkmanBean.getName());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(mActivity instanceof SelectConversationActivity)) {
                    Intent intent = new Intent(mActivity, OwnerInformationActivity.class);
                    intent.putExtra("other_id", "" + mDatas.get(position).getId());
                    // The contact is stored through userDao, keyed by its id as a string, before
                    // the profile opens.
                    MyApplication.userDao.addDate(mDatas.get(position).getId() + "", mDatas.get(position).getName(), linkmanBean.getAvatarUrl());
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setDatas(null) shows no rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView avatar;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per holder, not on every bind.
            tvName = (TextView) itemView.findViewById(R.id.item_addressbook_root_tv_name);
            avatar = (CircleImageView)itemView.findViewById(R.id.item_addressbook_root_iv_Avatar);
            content = itemView.findViewById(R.id.item_addressbook_root_content);
        }
    }
}
