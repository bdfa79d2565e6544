/*
 * Shows phone contacts in a RecyclerView, one row per ContactsBean, with an action that depends on
 * whether the contact is registered. Unregistered contacts get an invite button that opens an SMS
 * app with a prefilled message. Registered ones get a checkbox that sends a signed add-friend
 * request and, on a successful reply, opens that user's profile. Row views come from MyHolder,
 * filled through ButterKnife; the list and context passed in are kept as given.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.ContactsBean;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImportAddressBookAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind and count, so edits to it appear only after the adapter is notified.
     */
    List<ContactsBean> mList;
    /**
     * Used for SharedPreferences reads, toasts and starting activities.
     */
    Context mContext;

    public ImportAddressBookAdapter(List<ContactsBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_import_addressbook, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch sets both widgets' visibility and a fresh listener, because a recycled
        // holder may still show the other branch's state and hold a listener for an earlier
        // contact.
        final ContactsBean contactsBean = mList.get(position);
        ((MyHolder) holder).tvName.setText(contactsBean.getName());
        ((MyHolder) holder).tvPhoneNum.setText(contactsBean.getPhoneNum());

        if (contactsBean.getRegister() == false) {
            ((MyHolder) holder).btInvite.setText("短信邀请");
            ((MyHolder) holder).cbInvite.setVisibility(View.GONE);
            ((MyHolder) holder).btInvite.setVisibility(View.VISIBLE);
            ((MyHolder) holder).btInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contactsBean.getRegister() == false) {
                        // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to this
                        // number. sms_body prefills the text, which embeds the user's stored
                        // MobilePhone value, or an empty string if none is stored.
                        Uri uri = Uri.parse("smsto:" + contactsBean.getPhoneNum());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        intent.putExtra("sms_body", "我正在使用信的出行,邀请码为" + SpUtils.get(mContext, "MobilePhone", "") + "你也赶快注册使用吧,下载地址 www.travel-app.example");
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            ((MyHolder) holder).cbInvite.setVisibility(View.VISIBLE);
            ((MyHolder) holder).cbInvite.setChecked(false);
            ((MyHolder) holder).btInvite.setVisibility(View.GONE);
            ((MyHolder) holder).cbInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Fuid is read with default 0 and parsed to an int; a stored value that is not
                    // an integer string makes parseInt throw NumberFormatException here.
                    int fuid = Integer.parseInt(SpUtils.get(mContext, "Fuid", 0).toString());
                    map.put("Fuid", fuid + "");
                    map.put("Fsbm", "" + SpUtils.get(mContext, "Fsbm", ""));
                    map.put("MobilePhone", contactsBean.getPhoneNum());
                    // EncryUrl receives the map already holding Fuid, Fsbm and MobilePhone, so
                    // Sgin is put only after them.
                    map.put("Sgin", EncryUrl.getEncryptionParams(map));
                    MyApplication.httpUtils.addFriendByPhone(map).enqueue(new Callback<ContactsBean>() {
                        @Override
                        public void onResponse(Call<ContactsBean> call, Response<ContactsBean> response) {
                            // The profile opens only for a successful reply with result data; any
                            // other reply is dropped without feedback.
                            if (response != null && response.body() != null && response.body().getResultData() != null) {
                                if (response.body().isSuccess()) {
                                    Intent i = new Intent(mContext, OwnerInformationActivity.class);
                                    i.putExtra("other_id", "" + response.body().getResultData().getFuid());
                                    mContext.startActivity(i);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ContactsBean> call, Throwable t) {
                            // Reached on transport failures only: the user gets a short toast and
                            // the cause is logged.
                            Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                            Log.e("addFriendByPhone", "onFailure: " + t.getMessage());
                        }
                    });
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_import_name)
        TextView tvName;
        @BindView(R.id.item_tv_import_phone)
        TextView tvPhoneNum;
        @BindView(R.id.item_import_addressbook_bt_invite)
        Button btInvite;
        @BindView(R.id.item_import_addressbook_cb_invite)
        CheckBox cbInvite;
        @BindView(R.id.item_imp_addbook_rl_content)
        RelativeLayout rlContent;

        MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching MyHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
