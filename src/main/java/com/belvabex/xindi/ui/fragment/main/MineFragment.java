/*
 * Builds the "mine" tab: it shows the stored nickname and avatar, opens a screen for each tapped
 * row, and fetches promotion info before opening the promotion page. The avatar comes from a local
 * cached file when one matching the stored URL exists, and from the URL otherwise. The fragment
 * subscribes to the event bus between onCreate and onDestroy, so avatar and nickname changes made
 * on other screens update it in place. The latest avatar bitmap from an event is kept in btChange
 * and handed to the profile screen when it is opened.
 */
package com.belvabex.xindi.ui.fragment.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.constant.Constant;
import com.belvabex.xindi.event.SwitchAvatarEvent;
import com.belvabex.xindi.event.UpdateNicknameEvent;
import com.belvabex.xindi.model.bean.PromotionInfoBean;
import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.InviteFriendsActivity;
import com.belvabex.xindi.ui.activity.MyJourneyActivity;
import com.belvabex.xindi.ui.activity.UserInformationActivity;
import com.belvabex.xindi.ui.activity.personal.aboutus.AboutUsActivity;
import com.belvabex.xindi.ui.activity.personal.collection.MyCollectionActivity;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;
import com.belvabex.xindi.ui.activity.personal.settings.SettingsActivity;
import com.belvabex.xindi.ui.activity.personal.usercoin.UserCoinActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.PersonalWalletActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment {


    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.rl_6)
    RelativeLayout rl6;
    @BindView(R.id.rl_7)
    RelativeLayout rl7;
    @BindView(R.id.rl_act)
    RelativeLayout rlact;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_8)
    RelativeLayout rl8;

    /**
     * Latest bitmap from a SwitchAvatarEvent; it stays null until one arrives, and while null the
     * profile screen is opened without the "btChange" extra.
     */
    private Bitmap btChange;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.title_mine);
    }

    @Override
    protected boolean isTitleExist() {
        return true;
    }

    @Override
    protected void initView(View view) {

        // The right-hand title text is made visible because its click opens the profile screen.
        tvTitleRight.setVisibility(View.VISIBLE);
        // The "" + prefix turns whatever SpUtils returns into a String before it is shown.
        tvName.setText("" + SpUtils.get(getActivity(), "NickName", ""));
        //加载头像
        String headUrl1 = "" + SpUtils.get(getActivity(), "HeadUrl", "");
        String headIvName = "";
        // Cache file name is the last ten characters of the avatar URL, e.g. a 40-character URL
        // gives characters 30 to 39; a URL of ten characters or fewer leaves it empty.
        if (headUrl1.length() > 10) {
            headIvName = headIvName + headUrl1.subSequence(headUrl1.length() - 10, headUrl1.length());
        }
        File file = new File(Constant.BASICAVATRPATH + headIvName);
        // The empty-name check matters because with no suffix the path is the bare directory,
        // which may exist but is not an image.
        if (!"".equals(headIvName) && file.exists()) {
            ivAvatar.setImageBitmap(BitmapFactory.decodeFile(Constant.BASICAVATRPATH + headIvName));
        } else {
            // When there is no cached file, the image helper loads the avatar from the stored URL
            // instead.
            String headUrl = "" + SpUtils.get(getActivity(), "HeadUrl", "");
            GlideLoadUtils.getInstance().glideLoad(getActivity(), headUrl, ivAvatar);
        }
    }

    /**
     * Every id listed here has a matching case below; adding a row needs both the id here and a
     * case.
     */
    @OnClick({R.id.tv_title_right, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_8, R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_act})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                Intent it = new Intent(getActivity(), UserInformationActivity.class);
                // The extra is added only after an avatar event has been received while this
                // fragment was registered.
                if (btChange != null) {
                    it.putExtra("btChange", btChange);
                }
                startActivity(it);
                break;
            case R.id.rl_8:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.rl_1:
                startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                break;
            case R.id.rl_2:
                startActivity(new Intent(getActivity(), PersonalWalletActivity.class));
                break;
            case R.id.rl_3:
                startActivity(new Intent(getActivity(), UserCoinActivity.class));
                break;
            case R.id.rl_4:
                startActivity(new Intent(getActivity(), MyJourneyActivity.class));
                break;
            case R.id.rl_5:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.rl_6:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.rl_7:
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
            case R.id.rl_act:
                // The request map holds Fuid, which defaults to 1 when none is stored, and Fsbm,
                // which defaults to "".
                Map<String, String> mp = new HashMap<>();
                mp.put("Fuid", "" + SpUtils.get(getActivity(), "Fuid", 1));
                mp.put("Fsbm", "" + SpUtils.get(getActivity(), "Fsbm", ""));
                // Sgin is computed from the map while it holds only Fuid and Fsbm, and is then
                // added as a third entry.
                mp.put("Sgin", EncryUrl.getEncryptionParams(mp));
                Call<PromotionInfoBean> call = MyApplication.httpUtils.getPromotionInfo(mp);
                // The request runs asynchronously, so the fragment may be detached by the time a
                // callback runs.
                call.enqueue(new Callback<PromotionInfoBean>() {
                    @Override
                    public void onResponse(Call<PromotionInfoBean> call, Response<PromotionInfoBean> response) {
                        // A null activity means the fragment is no longer attached; returning here
                        // avoids building an Intent without a context.
                        if (getActivity() == null) {
                            return;
                        }
                        // The promotion page opens only for a successful response whose body
                        // carries result data, and it receives that data's activity URL as
                        // "webUrl".
                        if (response != null && response.body() != null && response.isSuccessful()
                                && response.isSuccessful() && response.body().getResultData() != null) {
                            Intent it = new Intent(getActivity(), PromotionActivity.class);
                            it.putExtra("webUrl", response.body().getResultData().get_ActivityUrl());
                            getActivity().startActivity(it);
                        } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                            ToastUtils.showShortToast(getActivity(), response.body().getMsg());
                        } else {
                            LogUtils.e("getPromotionInfo", "null");
                        }
                    }

                    @Override
                    public void onFailure(Call<PromotionInfoBean> call, Throwable t) {

                        // Network failures are only logged, and the user gets no feedback.
                        LogUtils.e("getPromotionInfo fail", t.getMessage());
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void switchAvatar(SwitchAvatarEvent event) {
        // Storing the bitmap lets a later tap on the title action pass the new avatar along.
        btChange = event.getBitmap();
        ivAvatar.setImageBitmap(event.getBitmap());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy; both subscribers run on the
        // main thread because they change views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //事件总线销毁
        EventBus.getDefault().unregister(this);
        //glide销毁
        GlideLoadUtils.getInstance().glideOnDestroy(getActivity());

    }

    //更新昵称
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateNickname(UpdateNicknameEvent event) {
        // The label is changed directly; this fragment does not write the nickname back to
        // preferences.
        tvName.setText(event.getNickName());
    }
}
