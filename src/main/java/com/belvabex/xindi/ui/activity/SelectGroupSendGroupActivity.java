/*
 * Shows the groups the user has joined as a plain list of group names. getData requests one page
 * of up to 200 groups. On success it replaces the ListView's adapter with a new GroupListAdapter
 * over that page, so each call shows only the latest page. A server-side failure that carries a
 * message shows it as a toast, and a transport failure leaves the list as it was.
 */
package com.belvabex.xindi.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.JoinGroupListBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectGroupSendGroupActivity extends BaseActivity {
    @BindView(R.id.em_activity_group_pick_contacts_list)
    ListView mListView;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.em_activity_group_pick_contacts;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Parameter keys here are lowercase fuid, page and pagesize, and the stored user id defaults
     * to 0 when absent.
     */
    public void getData(int page) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("page", "" + page);
        map.put("pagesize", "200");
        // The signature is derived from the parameters put so far, so it is added after them.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.viewJoinGroup(map).enqueue(new Callback<JoinGroupListBean>() {
            @Override
            public void onResponse(Call<JoinGroupListBean> call, Response<JoinGroupListBean> response) {
                if (null != response && response.isSuccessful() && null != response.body()
                        && response.body().isSuccess()) {
                    if (null != response.body().getResultData()) {

                       // The response list goes to the adapter directly, without being copied into
                       // an activity field.
                       final ArrayList<JoinGroupListBean.ResultDataBean> mArrayList = response.body().getResultData();
                        GroupListAdapter mGroupListAdapter = new GroupListAdapter(mArrayList);
                        mListView.setAdapter(mGroupListAdapter);

                    }
                } else {
                    // A non-success response shows the server message only when a body with a
                    // message exists.
                    if (null != response && null != response.body() && response.body().getMsg() != null) {
                        Toast.makeText(SelectGroupSendGroupActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JoinGroupListBean> call, Throwable t) {
            }

        });

    }

    public void select(View view) {
       GroupListAdapter mGroupListAdapter = (GroupListAdapter) mListView.getAdapter();
        JoinGroupListBean.ResultDataBean resultDataBean  = (JoinGroupListBean.ResultDataBean) mGroupListAdapter.getItem(0);

    }

    /**
     * Adapter over a fixed list of joined groups; a null list counts as zero rows.
     */
    class  GroupListAdapter extends BaseAdapter{


        private  ArrayList<JoinGroupListBean.ResultDataBean> mArrayList ;

        public GroupListAdapter(ArrayList<JoinGroupListBean.ResultDataBean> arrayList ){

            mArrayList = arrayList;
        }

        @Override
        public int getCount() {
            return mArrayList == null ? 0 : mArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return mArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row IDs are just positions in the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //创建xml对象
            LayoutInflater mInflater = LayoutInflater.from(SelectGroupSendGroupActivity.this);
            ViewHolder holder;
            // Inflates a row only when no recycled view is given. It keeps the row's TextView in
            // the view tag so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.popwindow_selector_item, null);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.txt_item_selector);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each row shows only the group name.
            holder.textView.setText(mArrayList.get(position).getGroupName());
            return convertView;
        }

        private class ViewHolder {
            public TextView textView;
        }

    }


}
