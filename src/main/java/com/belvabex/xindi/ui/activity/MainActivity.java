package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.BadgeView;
import com.belvabex.xindi.event.MessageEvent;
import com.belvabex.xindi.event.MyLocationEvent;
import com.belvabex.xindi.event.OChatNotifyEvent;
import com.belvabex.xindi.model.MainModelImpl;
import com.belvabex.xindi.model.MarkBean;
import com.belvabex.xindi.model.MyIndex;
import com.belvabex.xindi.model.bean.LotteryPhotoBean;
import com.belvabex.xindi.model.socket.ConsignMsg;
import com.belvabex.xindi.net.socket.RemotingMessage;
import com.belvabex.xindi.presenter.MainPresenterImpl;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen. It registers with EventBus, the socket client, the chat message listener and the
 * location client, and keeps shared state in SpUtils keys ("MarkList", "Fuid", "promotionEnTag",
 * "city" and others).
 */
public class MainActivity extends BaseActivity implements AMapLocationListener

{
    @BindView(R.id.main_fl)
    FrameLayout mainFl;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_addressBook)
    RadioButton rbAddressBook;
    @BindView(R.id.rb_discovery)
    RadioButton rbDiscovery;
    @BindView(R.id.rb_trip)
    RadioButton rbTrip;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.bt_message_count)
    Button btMessageCount;
    @BindView(R.id.act_main_iv_activitydialog_src)
    ImageView mIvSrc;
    @BindView(R.id.act_main_iv_activitydialog_close)
    ImageView mIvClose;

    private String fuid = "";
    private String fsbm = "";

    //个人信息
    private String US_City = "";
    private String Signature = "";
    private String Sex = "";
    private int Friends_Num = 0;
    private int Follow_Num = 0;
    private int Fans_Num = 0;
    private boolean IsTravel = false;
    private boolean IsDriving = false;
    private String Driving = "";
    private String CartTime = "";
    //汽车相关
    private String Brandname = "";
    private String CartSeries = "";
    private String CartNumber = "";
    //年龄
    private String Age = "";
    private String Praise = "";
    private String Color = "";
    private String HeadUrl = "";

    private MainModelImpl mainModel;
    private MainPresenterImpl mainPresenter;
    private Handler handler;
    private SynthesizerListener mSynListener; // 回调监听器
    private SpeechSynthesizer mTts; // 合成对象
    private boolean IsCartNumber;
    private boolean IsCartSeries;
    private boolean IsCartTime;
    private EMMessageListener msgListener;
    private String hyfuid = "";
    private String memoname = "";
    private int findIded = 0;
    private Handler markHandler;
    private Runnable run;
    private SocketClientDelegate socketDelegate;
    private SocketClientReceivingDelegate receivingDelegate;
    private String MarkJson = "";
    private ArrayList<MarkBean> markBeanArrayList;
    private String mPromotionAdd = "";
    private String promotionEnTag = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // On first run "MarkList" is seeded with an empty JSON list, so the socket handler's later
        // fromJson reads a list instead of null.
        MarkJson = (String) SpUtils.get(getApplication(), "MarkList", "");
        if (TextUtils.isEmpty(MarkJson)) {
            markBeanArrayList = new ArrayList<>();
            MarkJson = new Gson().toJson(markBeanArrayList);
            //保存到本地
            SpUtils.put(getApplication(), "MarkList", MarkJson);
        }
        // The presenter must exist before the model, because the model takes it as a constructor
        // argument.
        mainPresenter = new MainPresenterImpl(MainActivity.this, rbDiscovery);
        mainModel = new MainModelImpl(mainPresenter, rbMessage, rbAddressBook, rbDiscovery, rbTrip, rbMine);

        ActInfoPopWindow();
        //连接远信的socket
        MyApplication.getInstance().getTestClient().connect();
        loginSocket();
        MyApplication.getInstance().getTestClient().getLocalSocketClient().registerSocketClientReceiveDelegate(receivingDelegate = new SocketClientReceivingDelegate() {
            @Override
            public void onReceivePacketBegin(SocketClient client, SocketResponsePacket socketResponsePacket) {

            }

            @Override
            public void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket socketResponsePacket, float percent, int receivedLength) {

            }

            @Override
            public void onReceivePacketEnd(SocketClient client, SocketResponsePacket socketResponsePacket) {
                // Packets with code 5 are skipped. 5 is also the code used for the login message
                // built in loginSocket.
                if (RemotingMessage.getCode() != 5) {

                    // Chat actions 8100 and 8999 only post a chat notification and sound an alert.
                    // They add no mark entry and open no TripMessageActivity.
                    if (RemotingMessage.getActionCode() == 8100 || RemotingMessage.getActionCode() == 8999) {
                        //聊天
                        EventBus.getDefault().post(new OChatNotifyEvent(1));
                        vibrateAndPlayTone();
                    } else {
                        // The list is reloaded from the "MarkList" preference on every packet, so
                        // the stored JSON is what gets appended to. If the stored value does not
                        // parse to a list, markBeanArrayList is null and the entry is not saved
                        // (see the check below).
                        MarkJson = (String) SpUtils.get(getApplication(), "MarkList", "");
                        markBeanArrayList = new Gson().fromJson(MarkJson, new TypeToken<List<MarkBean>>() {
                        }.getType());

                        ConsignMsg consignMsg = new Gson().fromJson(RemotingMessage.getS(), ConsignMsg.class);

                        MarkBean markBean = new MarkBean();
                        markBean.setMessage(consignMsg.getMsg());
                        markBean.setTime(df.format(new Date()));// new Date()为获取当前系统时间
                        // Only action 8008 is spoken aloud; every other non-chat action just
                        // vibrates or rings.
                        if (RemotingMessage.getActionCode() == 8008) {
                            playRadio(consignMsg.getMsg(), 8008, false);
                        }

                        //震动，声音
                        vibrateAndPlayTone();
                        //弹出提醒
                        Intent msgIntent = new Intent(MainActivity.this, TripMessageActivity.class);
                        msgIntent.putExtra("msg", RemotingMessage.getS());
                        MainActivity.this.startActivity(msgIntent);

                        //根据协议设置MarkBean
                        String action = "" + RemotingMessage.getActionCode();
                        if (action.startsWith("3")) {
                            markBean.setTripMode("代驾信息");
                        } else if (action.startsWith("7")) {
                            markBean.setTripMode("顺风车信息");
                        } else if (action.startsWith("2")) {
                            markBean.setTripMode("顺路带信息");
                        } else if (action.startsWith("6")) {
                            markBean.setTripMode("租车信息");
                        } else if (action.equals("9000")) {
                            markBean.setGroupId(consignMsg.getGroupId());
                            markBean.setId(consignMsg.getId());
                        }
                        // The entry is appended and the whole list is written back, so "MarkList"
                        // grows by one entry per non-chat packet.
                        if (markBeanArrayList != null) {
                            markBeanArrayList.add(markBean);
                            MarkJson = new Gson().toJson(markBeanArrayList);
                            //保存到本地
                            SpUtils.put(getApplication(), "MarkList", MarkJson);
                        }
                    }
                }
            }

            @Override
            public void onReceivePacketCancel(SocketClient client, SocketResponsePacket socketResponsePacket) {

            }
        });


        // Fuid defaults to 0 here, and "0" is treated as not logged in, so the chat login is
        // skipped.
        if (!("" + SpUtils.get(MainActivity.this, "Fuid", 0)).equals("0")) {
            EaseUI.getInstance().login("" + SpUtils.get(MainActivity.this, "Fuid", 0), "YOUR_CHAT_PASSWORD",
                    new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            // Groups and conversations are loaded only after a successful login.
                            // On error the failure is only logged.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            LogUtils.e("EMClient", "login err:" + message);
                        }
                    });
        }
        startLocation();
        getMyIndex();
        //未读消息角标
        BadgeView bgaBadgeView = new BadgeView(MainActivity.this);
        bgaBadgeView.setTargetView(btMessageCount);
        bgaBadgeView.setBadgeMargin(0, 2, 15, 0);
        setMsgCount(bgaBadgeView);
        //当前登录用户的头像,以当前登录的为主
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });

        msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Each message's sender is stored, so every sender of a batch gets a name.
                for (EMMessage message : messages) {
                    //解析出消息，转换为此对象
                    hyfuid = message.getStringAttribute("hyfuid", null);
                    memoname = message.getStringAttribute("memoname", null);
                    //加一个头像
                    HeadUrl = message.getStringAttribute("headUrl", null);
                    MyApplication.userDao.addDate(hyfuid, memoname, HeadUrl);//存
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        };
        //注册
        EaseUI.getInstance().chatManager().addMessageListener(msgListener);
        //标记界面语音和指示音
        if (markHandler == null) {
            // This handler carries the mark-list refresh `run`. It is cleared in onDestroy.
            markHandler = new Handler();
        }
        //60秒更新标记列表
        markHandler.postDelayed(run, 60 * 1000);
        //体验者分享进入走这里
        String q = getIntent().getStringExtra("query");
        // A shared query has its "fuid" renamed to "friendfuid" so it does not clash with the
        // user's own &fuid appended after it. For example, "fuid=12&a=1" becomes
        // "...?friendfuid=12&a=1&fuid=<own Fuid>". replace renames every occurrence of "fuid" in
        // the string.
        if (q != null && !q.isEmpty()) {//判断是否属于体验者分享
            String query = q.replace("fuid", "friendfuid");
            String url = "file:///android_asset/kanjia.html?" + query + "&fuid=" + SpUtils.get(MainActivity.this, "Fuid", 1);
            Intent intent = new Intent(MainActivity.this, PromotionActivity.class);
            intent.putExtra("webUrl", url);
            MainActivity.this.startActivity(intent);
        }
    }


    //活动信息弹框
    private void ActInfoPopWindow() {
        Map<String, String> params = new HashMap<>();
        params.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        params.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        // The signature is computed over Fuid and Fsbm before Sgin is added, so Sgin is not part
        // of its own input.
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin", sgin);
        MyApplication.httpUtils.LotteryPhoto(params).enqueue(new Callback<LotteryPhotoBean>() {
            @Override
            public void onResponse(Call<LotteryPhotoBean> call, final Response<LotteryPhotoBean> response) {
                // Any null part, a non-2xx response or isSuccess() being false only logs; no
                // dialog is shown.
                if (response == null || response.body() == null || !response.isSuccessful()
                        || !response.body().isSuccess() || response.body().getResultData() == null) {
                    LogUtils.e("URL", "other null or not success");
                } else {
                    mPromotionAdd = response.body().getResultData().getActiveInfoUrl();
                    promotionEnTag = response.body().getResultData().getEnglishHeadlines();
                    if (promotionEnTag!= null && !promotionEnTag.isEmpty() && !promotionEnTag.equals(SpUtils.get(MainActivity.this, "promotionEnTag", ""))){
                        // View changes and the image load go through ThreadUtils.runOnMainThread.
                        ThreadUtils.runOnMainThread(new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mDiaLogRl.setVisibility(View.VISIBLE);
                                mIvSrc.setVisibility(View.VISIBLE);
                                mIvClose.setVisibility(View.VISIBLE);
                                mDiaLogRl.bringToFront();
                                SpUtils.put(MainActivity.this, "promotionEnTag", promotionEnTag);

                                GlideLoadUtils.getInstance().glideLoad(MainActivity.this, response.body().getResultData().getActivePictureUrl(), mIvSrc);

                            }
                        }));
                    }
                }
            }

            @Override
            public void onFailure(Call<LotteryPhotoBean> call, Throwable t) {
                LogUtils.e("lottery_photo", "onfailure " + t.getMessage());
            }
        });
    }


    /**
     * Plays at most one alert per 1000 ms. The timestamp is updated before the silent-mode check,
     * so a call made in silent mode still starts the 1 second window.
     */
    public void vibrateAndPlayTone() {
        if (System.currentTimeMillis() - lastNotifiyTime < 1000) {
            // received new messages within 1 second, skip play ringtone
            return;
        }

        try {
            lastNotifiyTime = System.currentTimeMillis();

            // check if in silent mode
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }

            // Vibration and sound are each enabled by default when their preference is absent.
            if ((Boolean) SpUtils.get(getApplication(), "MarkMessageVibration", true)) {
                // The pattern means no initial delay, vibrate 180 ms, pause 80 ms, then vibrate
                // 120 ms. Repeat index -1 means it plays once.
                long[] pattern = new long[]{0, 180, 80, 120};
                vibrator.vibrate(pattern, -1);
            }

            if ((Boolean) SpUtils.get(getApplication(), "MarkMessageSound", true)) {
                // The ringtone is created once and cached. If the system returns none, the sound
                // is skipped for this call only.
                if (ringtone == null) {
                    Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    ringtone = RingtoneManager.getRingtone(this, notificationUri);
                    if (ringtone == null) {
                        return;
                    }
                }

                // A ringtone that is still playing is not restarted, so overlapping alerts do not
                // stack.
                if (!ringtone.isPlaying()) {
                    String vendor = Build.MANUFACTURER;

                    ringtone.play();
                    // on samsung devices, stop the ringtone after 3s
                    // if it is still playing
                    if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                        // The 3 second stop runs on its own thread so the caller is not blocked by
                        // the sleep.
                        Thread ctlThread = new Thread() {
                            public void run() {
                                try {
                                    Thread.sleep(3000);
                                    if (ringtone.isPlaying()) {
                                        ringtone.stop();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        };
                        ctlThread.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected long lastNotifiyTime = 0;
    protected AudioManager audioManager;
    protected Vibrator vibrator;
    private Ringtone ringtone = null;


    //语音配置
    private void playRadio(String s, int findId, boolean isMarkRoadA) {

        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(this, null);

        //设置发音人
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");

        //设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "50");

        //设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "80");

        //在线合成
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

        //合成监听器
        SynthesizerListener mSynListener = new SynthesizerListener() {
            //会话结束回调接口，没有错误时，error为null
            public void onCompleted(SpeechError error) {

                // This runs whether or not an error occurred. It records findId under
                // "MarkFindIded" and schedules the next refresh 10 s later.
                SpUtils.put(MainActivity.this, "MarkFindIded", findId);//语音播完了还是没播完都继续走
                markHandler.postDelayed(run, 10000);

            }

            //缓冲进度回调
            //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
            public void onBufferProgress(int percent, int beginPos, int endPos,
                                         String info) {
            }

            //开始播放
            public void onSpeakBegin() {
            }

            //暂停播放
            public void onSpeakPaused() {
            }

            //播放进度回调
            //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            //恢复播放回调接口
            public void onSpeakResumed() {
            }

            //会话事件回调接口
            public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
            }
        };


        if (findIded != findId && s != null && !"null".equals(s) && !"".equals(s) && findId == 8008 && isMarkRoadA == false) {
            mTts.startSpeaking(s, mSynListener);
        } else if (findIded != findId && s != null && !"null".equals(s) && !"".equals(s) && isMarkRoadA == true) {
            return;
        } else {
            markHandler.postDelayed(run, 10000);
            return;
        }
    }

    /**
     * On each connect it builds the login payload and sends it one second later. socketData is a
     * field so the delayed Runnable can read it; a second connect within that second replaces it
     * before it is sent.
     */
    private void loginSocket() {
        MyApplication.getInstance().getTestClient().getLocalSocketClient().registerSocketClientDelegate(socketDelegate = new SocketClientDelegate() {
            @Override
            public void onConnected(SocketClient client) {
                //远信登录
                new RemotingMessage((short) 5);
                Map<String, String> map = new HashMap<>();
                map.put("fuid", "" + SpUtils.get(MainActivity.this, "Fuid", 1));
                map.put("fsbm", "" + SpUtils.get(MainActivity.this, "Fsbm", ""));
                // The payload is mapToJson's text as bytes, for example {fsbm:"abc",fuid:"12"} in
                // HashMap order.
                socketData = mapToJson(map).toString().getBytes();

                //发送
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MyApplication.getInstance().getTestClient().getLocalSocketClient().sendData(socketData);
                    }
                }, 1000);


            }

            @Override
            public void onDisconnected(SocketClient client) {

            }

            @Override
            public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {

            }
        });
    }

    private byte[] socketData;

    //每500毫秒刷新未读消息数
    private void setMsgCount(final BadgeView badgeView) {
        // The Handler is created on the calling thread (initView), so setBadgeCount runs there
        // even though the ticks come from a background thread.
        handler = new Handler() {
            private Map<String, EMConversation> allConversations;

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: {
                        badgeView.setBadgeCount(EaseUI.getInstance()
                                .chatManager()
                                .getUnreadMessageCount());
                    }
                    break;
                    default:
                        break;
                }
            }
        };
        // Sends a what=0 message every 500 ms until the activity is destroyed. An interrupt is
        // only printed, and the loop continues.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isDestroyed()) {
                    try {
                        Thread.sleep(500);
                        Message msg = Message.obtain();
                        msg.what = 0;
                        handler.sendMessage(msg);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Loads the profile, caches it in preferences through saveUserInfo, and logs out on network
     * failure.
     */
    public void getMyIndex() {
        Map<String, String> params = new HashMap<>();
        // fuid and fsbm are kept in fields because the nested locationCity request reuses them.
        fuid = "" + SpUtils.get(MainActivity.this, "Fuid", 0);
        fsbm = "" + SpUtils.get(MainActivity.this, "Fsbm", "");
        params.put("Fuid", fuid);
        params.put("Fsbm", fsbm);
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin", sgin);
        MyApplication.httpUtils.myIndex(params).enqueue(new Callback<MyIndex>() {
            @Override
            public void onResponse(Call<MyIndex> call, Response<MyIndex> response) {
                if (response == null || response.body() == null || response.body().getResultData() == null) {
                } else {
                    MyIndex.ResultDataBean bean = response.body().getResultData();
                    if (bean != null) {
                        US_City = bean.getUS_City();
                        // When the server has no city, the located province and city are reported.
                        // They are still "" if no location fix has arrived yet.
                        if (US_City == null || US_City.isEmpty()) {
                            Map<String, String> params = new HashMap<>();
                            params.put("Fuid", fuid);
                            params.put("Fsbm", fsbm);
                            params.put("ProvinceName", province);
                            params.put("CityName", city);
                            String sgin = EncryUrl.getEncryptionParams(params);
                            params.put("Sgin", sgin);

                            MyApplication.httpUtils.locationCity(params).enqueue(new Callback() {
                                @Override
                                public void onResponse(Call call, Response response) {
                                }

                                @Override
                                public void onFailure(Call call, Throwable t) {
                                }
                            });
                        }


                        Signature = bean.getSignature();
                        // A true isSex() maps to "男" and anything else to "女".
                        Sex = bean.isSex() ? "男" : "女";

                        Friends_Num = bean.getFriends_Num();
                        Follow_Num = bean.getFollow_Num();
                        Fans_Num = bean.getFans_Num();
                        IsTravel = bean.isIsTravel();
                        IsDriving = bean.isIsDriving();
                        Driving = bean.getDriving();

                        IsCartTime = bean.isIsCartTime();
                        CartTime = bean.getCartTime();

                        IsCartSeries = bean.isIsCartSeries();
                        Brandname = bean.getBrandname();
                        CartSeries = bean.getCartSeries();

                        IsCartNumber = bean.isIsCartNumber();
                        CartNumber = bean.getCartNumber();

                        Age = bean.getAge();
                        Praise = bean.getPraise();


                        Color = bean.getColor();

                        HeadUrl = bean.getHeadUrl();


                        saveUserInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyIndex> call, Throwable t) {
                LogUtils.e("Main myIndex fail", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MainActivity.this);
            }
        });
    }

    /**
     * Readers must use these exact keys, including the lowercase "isCartSeries" while its siblings
     * start with "Is".
     */
    private void saveUserInfo() {
        //居住城市
        SpUtils.put(MainActivity.this, "US_City", US_City);
        //个人签名
        SpUtils.put(MainActivity.this, "Signature", Signature);
        //个人性别
        SpUtils.put(MainActivity.this, "Sex", Sex);
        //用户好友的数量
        SpUtils.put(MainActivity.this, "Friends_Num", Friends_Num);
        //用户关注的数量
        SpUtils.put(MainActivity.this, "Follow_Num", Follow_Num);
        //用户粉丝的数量
        SpUtils.put(MainActivity.this, "Fans_Num", Fans_Num);
        //用户是否开启"旅游者"
        SpUtils.put(MainActivity.this, "IsTravel", IsTravel);
        //用户是否可以代驾
        SpUtils.put(MainActivity.this, "IsDriving", IsDriving);
        //代驾出行信息
        SpUtils.put(MainActivity.this, "Driving", Driving);
        //开车时间
        SpUtils.put(MainActivity.this, "IsCartTime", IsCartTime);
        //开车时间
        SpUtils.put(MainActivity.this, "CartTime", CartTime);
        //判断是否有车
        SpUtils.put(MainActivity.this, "isCartSeries", IsCartSeries);
        //车的品牌
        SpUtils.put(MainActivity.this, "Brandname", Brandname);
        //车的型号
        SpUtils.put(MainActivity.this, "CartSeries", CartSeries);
        //是否有车牌
        SpUtils.put(MainActivity.this, "IsCartNumber", IsCartNumber);
        //车牌信息
        SpUtils.put(MainActivity.this, "CartNumber", CartNumber);
        //年龄
        SpUtils.put(MainActivity.this, "Age", Age);

        SpUtils.put(MainActivity.this, "Praise", Praise);


        SpUtils.put(MainActivity.this, "Color", Color);

        SpUtils.put(MainActivity.this, "HeadUrl", HeadUrl);
    }


    public static final int REQUEST_PERMISSION_LOCATION_CODE = 1;

    //定位
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only code 1 is handled here. On a grant, location starts immediately. On a denial or an
        // empty result (a cancelled dialog), only a toast is shown.
        if (requestCode == REQUEST_PERMISSION_LOCATION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "定位已开启", Toast.LENGTH_SHORT).show();
                startLocation();
            } else {
                Toast.makeText(this, "定位未开启,请在设置中手动打开应用定位", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Without coarse-location permission this only requests it. Location then starts from
     * onRequestPermissionsResult once granted.
     */
    private void startLocation() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_LOCATION_CODE);
        } else {
            initLocation();
            mlocationClient.startLocation();
        }
    }

    private String adCode = "";
    private String aoiName = "";
    private String cityCode = "";
    private String streetNum = "";
    private String street = "";
    private String district = "";
    private String city = "";
    private String province = "";
    private String country = "";
    private String address = "";
    private float accuracy = 0;
    private double longitude = 0;
    private double latitude = 0;

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //初始化定位
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    //异步获取定位结果
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or a non-zero error code changes no fields and posts no event.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                //获取纬度
                latitude = aMapLocation.getLatitude();
                //获取经度
                longitude = aMapLocation.getLongitude();
                //获取精度信息
                accuracy = aMapLocation.getAccuracy();
                //地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                address = aMapLocation.getAddress();
                //国家信息
                country = aMapLocation.getCountry();
                //省信息
                province = aMapLocation.getProvince();
                //城市信息
                city = aMapLocation.getCity();
                //城区信息
                district = aMapLocation.getDistrict();
                //街道信息
                street = aMapLocation.getStreet();
                //街道门牌号信息
                streetNum = aMapLocation.getStreetNum();
                //城市编码
                cityCode = aMapLocation.getCityCode();
                //地区编码
                adCode = aMapLocation.getAdCode();
                //获取当前定位点的AOI信息
                aoiName = aMapLocation.getAoiName();
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);

                // 0 for either coordinate is treated as no fix, so the stored coordinates are left
                // unchanged. They are stored as strings.
                if (latitude != 0 && longitude != 0) {
                    SpUtils.put(MainActivity.this, "longitude", "" + longitude);
                    SpUtils.put(MainActivity.this, "latitude", "" + latitude);
                }
                //发送位置事件
                EventBus.getDefault().post(new MyLocationEvent(adCode, latitude, longitude, accuracy, address, country, province, city, district, street, streetNum, cityCode, aoiName));

                //精确到城市
                if (("" + SpUtils.get(this, "city", "")).equals("")) {
                    SpUtils.put(MainActivity.this, "city", city);
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtils.e("Main", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止定位
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务
        }
        mlocationClient = null;
        //销毁后不能重新初始化，需要重新创建声明Amaplocation的类
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新创建定位客户端
        if (mlocationClient == null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocation();
            mlocationClient.startLocation();
        }
    }

    /**
     * Returns null for a null username. Other users get their avatar and nickname from userDao.
     * The logged-in user (Fuid, defaulting to 1 here) is overridden with the stored HeadUrl and
     * NickName.
     */
    public EaseUser getUserInfo(String username) {
        EaseUser user = null;
        if (username != null) {
            user = new EaseUser(username);
            user.setAvatar("http://www.demoapp.example/" + MyApplication.userDao.alterHeadUrl(username));
            user.setNickname(MyApplication.userDao.alterNickName(username));

            if (username.equals("" + SpUtils.get(MainActivity.this, "Fuid", 1))) {
                user.setAvatar("http://www.demoapp.example/" + SpUtils.get(this, "HeadUrl", ""));
                user.setNickname("" + SpUtils.get(this, "NickName", ""));
            }
        }
        return user;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //要与上面的注册对应否则泄露了上面的监听
        EaseUI.getInstance().chatManager().removeMessageListener(msgListener);
        // Passing null removes every pending post, including the scheduled `run`, so nothing fires
        // after destroy.
        markHandler.removeCallbacksAndMessages(null);
        SocketClient socketClient = MyApplication.getInstance().getTestClient().getLocalSocketClient();
        socketClient.removeSocketClientReceiveDelegate(receivingDelegate);
        socketClient.removeSocketClientDelegate(socketDelegate);
    }


    //退出登录
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void exitLogin(MessageEvent event) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("msg", event.getMsg());
        String mobilePhone = "" + SpUtils.get(MainActivity.this, "MobilePhone", "");
        SpUtils.clear(MainActivity.this);
        SpUtils.put(MainActivity.this, "MobilePhone", mobilePhone);
        SpUtils.put(MainActivity.this, "isLogin", false);

        // The chat logout and LoginActivity start happen before this activity finishes.
        EaseUI.getInstance().logout(true);
        startActivity(intent);
        MainActivity.this.finish();
    }


    /**
     * Builds the socket login text. Keys are unquoted and values quoted, with no escaping. For
     * example, {"fuid"->"12"} gives {fuid:"12"}. Key order follows the map's iteration order, and
     * an empty map gives {}.
     */
    public static String mapToJson(Map<String, String> map) {
        Set<String> keySet = map.keySet();
        StringBuffer jsonBuffer = new StringBuffer();
        jsonBuffer.append("{");
        for (Iterator<String> it = keySet.iterator(); it.hasNext(); ) {
            String key = it.next();
            String value = map.get(key);
            jsonBuffer.append(key + ":\"" + value + "\"");
            if (it.hasNext()) {
                jsonBuffer.append(",");
            }
        }
        jsonBuffer.append("}");
        return jsonBuffer.toString();
    }

    private long mExitTime = 0;
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.act_main_rl_activitydialog)
    RelativeLayout mDiaLogRl;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown = false;
        // A second back press within 2000 ms finishes the activity; a slower one only shows the
        // toast and resets the timer. Back is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShortToast(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                MainActivity.this.finish();
            }
            isKeyDown = true;
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    @OnClick({R.id.act_main_iv_activitydialog_src, R.id.act_main_iv_activitydialog_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_main_iv_activitydialog_src:
                // Opens the promotion only when its URL is non-empty and contains "www". Otherwise
                // the click does nothing and the dialog stays open.
                if (mPromotionAdd != null && !mPromotionAdd.isEmpty()) {
                    if (mPromotionAdd.contains("www")) {
                        Intent intent = new Intent(MainActivity.this, PromotionActivity.class);
                        intent.putExtra("webUrl", mPromotionAdd);
                        MainActivity.this.startActivity(intent);
                    }
                }
                break;
            case R.id.act_main_iv_activitydialog_close:
                mDiaLogRl.setVisibility(View.GONE);
                break;
            default:
        }
    }

}
