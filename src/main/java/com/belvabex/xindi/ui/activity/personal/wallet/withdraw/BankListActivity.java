/*
 * Shows the signed-in user's saved bank cards and lets the user pick, edit, add or delete one.
 * initView reads the user id and Fsbm from SpUtils into fields once, builds the adapter over the
 * shared data list and calls getData, which empties the list and requests it from the server; the
 * Retrofit callback fills that same list later. Tapping a row returns that card to the caller as a
 * Serializable extra and closes the screen. The title button and the swipe edit item open
 * AddBankActivity for a result, after which onActivityResult reloads the list; the swipe delete
 * item calls deleteBank, which removes the row only once the server accepts.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.BanklListBean;
import com.belvabex.xindi.model.bean.DeleteBankBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public
class BankListActivity extends BaseActivity {

  private Context mContext;
  @BindView(R.id.iv_title_right)
  ImageView iv_title_right;
  @BindView(R.id.swipeRecyclerview)
  SwipeMenuRecyclerView recyclerView;
  /**
   * One list is shared by the adapter, both network callbacks and the click handlers. It is
   * changed in place and never replaced, so the adapter always sees the same instance but must be
   * notified after every change.
   */
  private List<BanklListBean.ResultDataBean> data = new ArrayList<>();
  private BankListAdapter adapter;
  /**
   * Read from SpUtils in initView and reused for every list and delete request.
   */
  private int fuid = 0;
  private String fsbm = "";

  @Override
  protected
  int getContentViewId() {
    return R.layout.activity_personal_bank_list;
  }

  @Override
  protected
  boolean isFullScreen() {
    return false;
  }

  @Override
  protected
  void initView() {
    super.initView();
    titleBarStatus(getResources().getString(R.string.bank_list), "", 0, 0, View.GONE);
    iv_title_right.setImageResource(R.drawable.icon_more_white);
    mContext = this;
    // SpUtils.get returns an Object, so it is turned into a string and parsed. With nothing
    // stored, the default 0 becomes "0" and fuid is 0.
    fuid = Integer.parseInt((SpUtils.get(mContext, "Fuid", 0) + "").toString());
    fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
    adapter = new BankListAdapter(data, mContext);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    // This only enqueues the request. The callback runs after initView returns, so rows are added
    // only after the adapter is attached further down.
    getData();

    adapter.setOnItemClickListener(new BankListAdapter.OnItemClickListener() {
      @Override
      public
      void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The card goes back as the "BankListBean" extra with result code 1, and WithdrawActivity
        // reads that key in its onActivityResult.
        intent.putExtra("BankListBean", (Serializable) data.get(position));
        setResult(1, intent);
        finish();
      }
    });

    recyclerView.smoothOpenRightMenu(0);
    recyclerView.setSwipeMenuCreator(swipeMenuCreator);
    recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
    recyclerView.setAdapter(adapter);

  }

  @OnClick({R.id.iv_title_right})
  public
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_right:

        Intent intent = new Intent(mContext, AddBankActivity.class);
        intent.putExtra("bank_opreate", 1);
        startActivityForResult(intent, 8);


        break;
    }
  }

  @Override
  protected
  void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads for any request or result code as long as an Intent came back. A screen closed
    // without setting data leaves the list as it is.
    if (data != null) {
      getData();
    }
  }

  private
  void getData() {
    // Clearing first keeps a reload from duplicating rows, because the callback appends with
    // addAll instead of replacing the list.
    data.clear();
    adapter.notifyDataSetChanged();
    getBankList(fuid, fsbm);
  }


  public
  void getBankList(int fuid, String fsbm) {
    Map<String, String> map = new HashMap<>();
    map.put("Fuid", "" + fuid);
    map.put("Fsbm", fsbm);
    // The signature is computed over the map before "Sgin" is put, so it covers only Fuid and
    // Fsbm. Any field added after this line is sent unsigned.
    map.put("Sgin", EncryUrl.getEncryptionParams(map));
    MyApplication.httpUtils.getBankList(map)
            .enqueue(new retrofit2.Callback<BanklListBean>() {
              @Override
              public
              void onResponse(Call<BanklListBean> call, Response<BanklListBean> response) {
                // There are three outcomes: a successful body appends the server rows, a body
                // marked unsuccessful shows the server message, and a missing response or body is
                // only logged.
                if (response != null && response.body() != null && response.body().isSuccess()) {

                  data.addAll(response.body().getResultData());
                  adapter.notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                  ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                  LogUtils.e("getBankList", "null");
                }
              }

              @Override
              public
              void onFailure(Call<BanklListBean> call, Throwable t) {
                LogUtils.e("getBankList", "onFailure:" + t.getMessage());
                // A transport failure only logs and shows the network-error toast, so after a
                // getData call the list stays empty.
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
              }
            });
  }

  public
  void deleteBank(int fuid, int BankId, String fsbm, final int selectPos) {
    Map<String, String> map = new HashMap<>();
    map.put("Fuid", "" + fuid);
    map.put("BankId", "" + BankId);
    map.put("Fsbm", fsbm);
    map.put("Sgin", EncryUrl.getEncryptionParams(map));

    MyApplication.httpUtils.deleteBank(map)
            .enqueue(new retrofit2.Callback<DeleteBankBean>() {
              @Override
              public
              void onResponse(Call<DeleteBankBean> call, Response<DeleteBankBean> response) {
                // selectPos is the adapter position captured when the delete item was tapped. The
                // row is removed only after the server confirms, so a rejected or failed delete
                // leaves the list unchanged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                  ToastUtils.showShortToast(mContext, getResources().getString(R.string.bank_delete_success));
                  //移除此条数据刷新列表
                  data.remove(selectPos);
                  adapter.notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                  ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                  LogUtils.e("deleteBank", "null");
                }
              }

              @Override
              public
              void onFailure(Call<DeleteBankBean> call, Throwable t) {
                LogUtils.e("deleteBank", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
              }
            });
  }


  private
  SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
    @Override
    public
    void onItemClick(SwipeMenuBridge menuBridge) {
      // The adapter position picks the card in data. The menu position is the index of the tapped
      // item within the right menu, in the order onCreateMenu adds them.
      final int adapterPosition = menuBridge.getAdapterPosition();
      int menuPosition = menuBridge.getPosition();
      menuBridge.closeMenu();
      if (menuPosition == 0) {
        Intent intent = new Intent(mContext, AddBankActivity.class);
        // Here "bank_opreate" is 2 (edit), while the title button sends 1 (add). This screen is
        // started with a result request, so onActivityResult reloads the list after an edit.
        intent.putExtra("bank_opreate", 2);
        intent.putExtra("BankId", data.get(adapterPosition).getBankId());
        intent.putExtra("BankName", data.get(adapterPosition).getBankName());
        startActivityForResult(intent, 8);
      } else if (menuPosition == 2) {
        final int BankId = data.get(adapterPosition).getBankId();
        // There is no confirmation step: the request goes out at once with the tapped row's
        // BankId.
        deleteBank(fuid, BankId, fsbm, adapterPosition);
      }
    }
  };


  private
  SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
    @Override
    public
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
      // Edit and delete share this width and height, while the spacer between them uses its own
      // width and a WRAP_CONTENT height.
      int width = getResources().getDimensionPixelSize(R.dimen.x64);
      int height = getResources().getDimensionPixelSize(R.dimen.x60);
      // Items are added in the order edit, spacer, delete, and menuItemClickListener relies on
      // that order through getPosition. Inserting or reordering items changes which action a tap
      // runs.
      SwipeMenuItem editItem = new SwipeMenuItem(mContext) // 各种文字和图标属性设置。
              .setBackgroundColor(ContextCompat.getColor(BankListActivity.this, R.color.colorRed)) // 背景色。
              .setText("编辑") // 文字，还可以设置文字颜色，大小等。。
              .setTextColor(ContextCompat.getColor(BankListActivity.this, R.color.colorWhite)) // 文字颜色。
              .setTextSize(getResources().getDimensionPixelSize(R.dimen.seven_font))
              .setWidth(width) // 宽度。
              .setHeight(height); // 高。
      swipeRightMenu.addMenuItem(editItem); // 添加一个按钮到右侧侧菜单。

      SwipeMenuItem viewItem = new SwipeMenuItem(mContext) // 各种文字和图标属性设置。
              .setBackgroundColor(ContextCompat.getColor(BankListActivity.this, R.color.colorWhite)) // 背景色。
              .setWidth(getResources().getDimensionPixelSize(R.dimen.x1)) // 宽度。
              .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 高。
      swipeRightMenu.addMenuItem(viewItem); // 添加一个按钮到右侧侧菜单。

      SwipeMenuItem deleteItem = new SwipeMenuItem(mContext) // 各种文字和图标属性设置。
              .setBackgroundColor(ContextCompat.getColor(BankListActivity.this, R.color.colorRed)) // 背景色。
              .setText("删除")
              .setTextColor(ContextCompat.getColor(BankListActivity.this, R.color.colorWhite)) // 文字颜色。
              .setTextSize(getResources().getDimensionPixelSize(R.dimen.seven_font))
              .setWidth(width) // 宽度。
              .setHeight(height); // 高。
      swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
    }
  };


}
