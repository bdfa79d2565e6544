/*
 * Shows the user's fans as list rows, each with an avatar, a memo name and a checkbox that adds or
 * cancels a follow for that fan. A checkbox click picks addFollow or cancelFollow from the item's
 * selected flag and sends a signed request. On a successful reply the callback flips that flag and
 * redraws the list. A tap elsewhere on the row opens the owner information screen for that fan.
 * The list passed in is shared and mutated: its selected flags hold the follow state the rows
 * display.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.AddFollow;
import com.belvabex.xindi.model.CancelFollow;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFansAdapter extends RecyclerView.Adapter {

    List<MyFriends.ResultDataBean> list;
    Context mContext;

    /**
     * Every item's selected flag is reset to false, so all rows start unchecked whatever the
     * incoming data held. An empty list skips the loop.
     */
    public MyFansAdapter(List<MyFriends.ResultDataBean> list, Context context) {
        this.list = list;
        mContext = context;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_book, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((MyHolder) holder).cbAttention.setVisibility(View.VISIBLE);
        ((MyHolder) holder).tvName.setText(list.get(position).getMemo_name());
        // Holders are recycled, so the checked state is set explicitly on both branches from the
        // item's flag, never left from a previous row.
        if (list.get(position).isSelected()) {
            ((MyHolder) holder).cbAttention.setChecked(true);
        } else {
            ((MyHolder) holder).cbAttention.setChecked(false);
        }
        // The avatar URL is the server base with the item's head path appended, so getHeadUrl is
        // expected to be a relative path.
        GlideLoadUtils.getInstance().glideLoad(mContext, "http://www.appserver.example/" + list.get(position).getHeadUrl(), ((MyHolder) holder).ivAvatar);
        // 添加关注或者取消关注粉丝
        ((MyHolder) holder).cbAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag shows the current follow state: true means followed, so a click
                // cancels; false means a click follows.
                if (list.get(position).isSelected()) {
                    cancelFollow(list.get(position).getFuid(), position);
                } else {
                    addFollow(list.get(position).getFuid(), position);
                }
                // The rebind resets the checkbox to the unchanged flag right away. The new state
                // appears only when a success reply updates the flag.
                notifyDataSetChanged();
            }
        });
        ((MyHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到粉丝信息界面
                Intent intent = new Intent(mContext, OwnerInformationActivity.class);
                // The fan id travels as a string extra under "other_id".
                intent.putExtra("other_id", "" + list.get(position).getFuid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_addressbook_root_iv_Avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.item_addressbook_root_tv_name)
        TextView tvName;
        @BindView(R.id.item_addressbook_root_cb_attention)
        CheckBox cbAttention;
        @BindView(R.id.item_addressbook_root_content)
        RelativeLayout content;

        MyHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields through the generated binding
            // class; it must run before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Removes the follow on fan fuid; position is the list index whose flag is cleared on success.
     */
    public void cancelFollow(int fuid, final int position) {
        Map<String, String> map = new HashMap();

        // Fuid and Fsbm are read through SpUtils with defaults 0 and empty string; hy_fuid is the
        // fan being unfollowed.
        map.put("Fuid", "" + SpUtils.get(mContext, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(mContext, "Fsbm", ""));
        map.put("hy_fuid", "" + fuid + "");

        // The signature is computed over the three params before Sgin itself is added, so it must
        // be inserted last.
        String Sgin = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", Sgin);
        MyApplication.httpUtils.cancelFollow(map).enqueue(new Callback<CancelFollow>() {
            @Override
            public void onResponse(Call<CancelFollow> call, Response<CancelFollow> response) {
                // Three outcomes: success toasts and clears the flag; a server refusal only shows
                // its message; a missing body only logs. onFailure also only logs, so the flag
                // stays unchanged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    list.get(position).setSelected(false);
                    notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("cancelFollow", "null");
                }
            }

            @Override
            public void onFailure(Call<CancelFollow> call, Throwable t) {
                LogUtils.e("cancelFollow", "onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Mirrors cancelFollow with the same signed params, but on success sets the flag at position
     * to true.
     */
    public void addFollow(int fuid, final int position) {
        Map<String, String> map = new HashMap();

        map.put("Fuid", "" + SpUtils.get(mContext, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(mContext, "Fsbm", ""));
        map.put("hy_fuid", "" + fuid + "");

        String Sgin = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", Sgin);
        MyApplication.httpUtils.addFollow(map).enqueue(new Callback<AddFollow>() {
            @Override
            public void onResponse(Call<AddFollow> call, Response<AddFollow> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    list.get(position).setSelected(true);
                    notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("addFollow", "null");
                }
            }

            @Override
            public void onFailure(Call<AddFollow> call, Throwable t) {
                LogUtils.e("addFollow", "onFailure " + t.getMessage());
            }
        });
    }
}
