/*
 * Lists followed friends with avatar, memo name and a checkbox that shows whether each one is
 * still followed. The box reads each bean's selected flag, which the constructor sets to true for
 * every entry. Ticking the box sends a signed cancel or add request through
 * MyApplication.httpUtils. Only the success callback flips the flag and refreshes the list, so the
 * flag follows what the server confirmed. Tapping the row body opens the friend's profile.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.app.Activity;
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
import com.belvabex.xindi.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAttentionAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller and changed in place: the constructor and the follow callbacks write
     * each bean's selected flag. It must not be null.
     */
    private List<MyFriends.ResultDataBean> list;
    private Activity mActivity;

    public MyAttentionAdapter(List<MyFriends.ResultDataBean> list, Activity mActivity) {
        this.list = list;
        this.mActivity = mActivity;
        // Marks every entry as followed before the first bind, overwriting any flag the beans
        // carried; an empty list leaves nothing to mark.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(true);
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
        // The box is set in both branches, so a recycled holder never keeps the previous row's
        // tick.
        if (list.get(position).isSelected()) {
            ((MyHolder) holder).cbAttention.setChecked(true);
        }else {
            ((MyHolder) holder).cbAttention.setChecked(false);
        }
        GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.travel-app.example/" + list.get(position).getHeadUrl(), ((MyHolder) holder).ivAvatar);

        ((MyHolder) holder).cbAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice reads the flag, not the checkbox, because the click has already
                // toggled the box.
                if (list.get(position).isSelected()) {
                    cancelFollow(list.get(position).getHy_fuid(), position);
                }else {
                    addFollow(list.get(position).getHy_fuid(), position);
                }
                // This rebind resets the box from the still unchanged flag. So the tick reverts at
                // once, and moves only when a request succeeds and its callback flips the flag.
                notifyDataSetChanged();
            }
        });

        ((MyHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, OwnerInformationActivity.class);
                // The profile is keyed by the friend's hy_fuid, sent as a string extra.
                intent.putExtra("other_id", "" + list.get(position).getHy_fuid());
                mActivity.startActivity(intent);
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 取消关注
     * @param hy_fuid
     */
    public void cancelFollow(int hy_fuid, final int position) {
        // Sends the unfollow request for hy_fuid. position is the row index captured when the
        // click listener was set, and it picks the bean to update on success.
        Map<String, String> map = new HashMap<String, String>();
        map.put("Fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        map.put("hy_fuid", "" + hy_fuid);
        // The signature is computed from the map holding Fuid, Fsbm and hy_fuid, so it is added
        // last.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.cancelFollow(map).enqueue(new Callback<CancelFollow>() {
            @Override
            public void onResponse(Call<CancelFollow> call, Response<CancelFollow> response) {
                // Retrofit delivers this callback on the main thread, so the toast and notify run
                // directly. A reply with no body, or one that reports failure, leaves the flag as
                // it is.
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(mActivity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    list.get(position).setSelected(false);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<CancelFollow> call, Throwable t) {

            }
        });
    }

    /**
     * Same request shape as cancelFollow, sent to the add endpoint; on success the row's flag
     * becomes true and the server's message is shown.
     */
    public void addFollow(int hy_fuid, final int position) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        map.put("hy_fuid", "" + hy_fuid);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.addFollow(map).enqueue(new Callback<AddFollow>() {
            @Override
            public void onResponse(Call<AddFollow> call, Response<AddFollow> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(mActivity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    list.get(position).setSelected(true);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AddFollow> call, Throwable t) {

            }
        });
    }
}
