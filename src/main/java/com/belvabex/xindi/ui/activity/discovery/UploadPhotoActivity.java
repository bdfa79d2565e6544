/*
 * Screen for writing and sending a post made of up to nine photos, text, a location and a
 * visibility range; in road mode it also shows a tag row and a hold-to-record voice button.
 * initView reads the mode from the launching intent, starts a single location fix, builds the
 * photo grid and recorder, and asks for storage and audio permission before the voice button gets
 * its touch listener. Picked photos and the chosen range come back through onActivityResult into
 * allSelectedPicture and rangId. The send button turns this shared state into a multipart form and
 * posts it to one of two endpoints chosen by dynamic_road, closing the screen when the reply
 * reports success.
 */
package com.belvabex.xindi.ui.activity.discovery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.FindPrompTall;
import com.belvabex.xindi.model.bean.AddDynamicBean;
import com.belvabex.xindi.model.bean.AddTrafficBean;
import com.belvabex.xindi.ui.activity.UploadRangActivity;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.HotFragment;
import com.belvabex.xindi.util.AudioRecoderUtils;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.PopupWindowFactory;
import com.belvabex.xindi.util.SpUtils;
import com.hyphenate.easeui.utils.TimeUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拍照发说说
 */
public class UploadPhotoActivity extends BaseActivity {
    @BindView(R.id.et_dynamic_upload)
    EditText etDynamicUpload;
    @BindView(R.id.recyclerView_dynamic_upload)
    RecyclerView recyclerViewDynamicUpload;
    private UploadPhotoAdapter adapter;
    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    /**
     * lat, lon and newAddress are written only by mLocationListener. Until a fix arrives they stay
     * 0.0, 0.0 and null, and a send made then carries those values, with Address + "" giving the
     * text "null".
     */
    private double lat;
    private double lon;
    private String newAddress;
    @BindView(R.id.txt_dynamic_upload_domain)
    TextView txtDynamicUploadDomain;
    /**
     * Accepted values of dynamic_road. With any other value, including the default 0, pressing
     * send builds the file list but posts nothing.
     */
    private static final int IsDynamic = 1;
    private static final int IsRoad = 2;

    /**
     * The send click sets FILETYPE to FILETYPEPHOTO when at least one picture is selected,
     * otherwise to FILETYPEWORD.
     */
    private static final int FILETYPEPHOTO = 1;  //文件类型为照片
    private static final int FILETYPEWORD = 2; //文件类型为说说
    private static final int FILETYPEVIDEO = 3; //文件类型为视频

    /**
     * Request code for the picture picker; the range screen uses the literal 1 instead.
     */
    private static final int REQUEST_PICK = 0;

    /**
     * Selected photo paths, in order. The adapter holds this same list instance and removes
     * entries from it directly, so both sides always see one list.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();
    private ArrayList<String> selectedPicture = new ArrayList<>();
    /**
     * Every picture part is sent with this type, whatever the file's real format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * The "Rang" extra returned by the range screen, sent unchanged as Powers.
     */
    private int rangId;
    private static final int POWERS_PUBLIC = 1;        //公开可见
    private static final int POWERS_FRIENDS = 2;       //好友可见
    private static final int POWERS_FANS = 3;          //粉丝可见
    private static final int POWERS_SPECIFY = 4;       //指定好友可见
    private static final int POWERS_OWNER = 5;         //仅自己可见
    /**
     * Set only when range 3 is chosen and sent as FuidAll; it stays null, sent as "null", if that
     * range was never picked.
     */
    private String selected;
    /**
     * fsbm and fuid come from SpUtils under "Fsbm" and "Fuid". fuid is parsed from the stored
     * value's text, so anything that does not print as an integer makes parseInt throw
     * NumberFormatException.
     */
    private String fsbm;
    private int fuid;
    private int FILETYPE = 0;
    @BindView(R.id.bt_title_send)
    TextView bt_title_send;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_dynamic_upload;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置顶部样式
        titleBarStatus(getResources().getString(R.string.publicate), "", 0, 0);
        // Starts the one-shot location request early, so a fix can arrive before the user presses
        // send.
        setMap();
        mContext = this;
        // The mode must be read before the road-only views and the tag list are set up below.
        dynamic_road = getIntent().getIntExtra("dynamic_road", 0);
        if (IsRoad == dynamic_road) {
            ivVoice.setVisibility(View.VISIBLE);
            rl_promp.setVisibility(View.VISIBLE);
            etDynamicUpload.setHint("说一说这一刻的想法" + "\n" + "(发布照片才可以录制语音)");
            // The tag list is fetched only in road mode; in other modes PromptId stays 0.
            FindPrompTall();
        }

        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        fuid = Integer.parseInt(("" + SpUtils.get(mContext, "Fuid", 0)).toString());
        adapter = new UploadPhotoAdapter(mContext, allSelectedPicture);
        // Three columns, so the capped nine cells fill three rows.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerViewDynamicUpload.setLayoutManager(gridLayoutManager);
        recyclerViewDynamicUpload.setAdapter(adapter);

        // Popup shown while the voice button is held; its icon and time text are updated by the
        // recorder listener below.
        View view = View.inflate(this, R.layout.layout_microphone, null);
        //创建PopupWindowFactory
        mPop = new PopupWindowFactory(this, view);
        //音量图片
        mImageView = (ImageView) view.findViewById(R.id.iv_recording_icon);
        //时间Text
        mTextView = (TextView) view.findViewById(R.id.tv_recording_time);

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_promp.setVisibility(View.GONE);
            }
        });

        mAudioRecoderUtils = new AudioRecoderUtils();
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(double db, long time) {

                //根据分贝值来设置录音时话筒图标的上下波动
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                mTextView.setText(TimeUtils.long2String(time));
            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath) {
                // Keeps only the latest recording. Each send attaches this path as voiceFile
                // whenever it is non-null, in either mode.
                filPath = filePath;
                mTextView.setText(TimeUtils.long2String(0));
            }
        });
        // Called after the recorder and popup exist, because StartListener may run immediately
        // when both permissions are already granted.
        requestPermissions();
    }

    /**
     * 申请安全权限
     */
    private void requestPermissions() {

        // Both permissions are needed. If either one is missing, both are requested together under
        // VOICE_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
                ) {
            //申请存储和录音权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO}, VOICE_REQUEST_CODE);
        } else {
            StartListener();
        }

    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is ignored, and the voice button never gets a listener.
        if (requestCode == VOICE_REQUEST_CODE) {
            // Results follow the order of the request, storage then audio, and both must be
            // granted. The length check guards against the empty array returned for a cancelled
            // request.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                StartListener();
            } else {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @OnClick({R.id.bt_title_send, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                // Request code 1 routes the reply to the range branch of onActivityResult.
                startActivityForResult(new Intent(this, UploadRangActivity.class), 1);
                break;
            case R.id.bt_title_send:
                String fContent = etDynamicUpload.getText().toString().trim();
                double LongGps = lon;
                double LatGps = lat;
                String Address = newAddress;
                int Powers = rangId;
                String FuidAll = selected;
                ArrayList<File> pictrues = new ArrayList<>();
                File file;
                // Each path becomes a File without checking that it exists; an empty selection
                // sends a text-only post.
                if (allSelectedPicture.size() != 0) {
                    FILETYPE=FILETYPEPHOTO;
                    for (String str : allSelectedPicture) {
                        file = new File(str);
                        pictrues.add(file);
                    }
                } else {
                    FILETYPE=FILETYPEWORD;
                }
                // The mode decides the endpoint: 1 goes to addDynamic and 2 to addRoad.
                if (dynamic_road == IsDynamic) {
                    addDynamic(fuid, fContent, FILETYPE, LongGps, LatGps, Address, Powers, FuidAll, fsbm, pictrues);
                } else if (dynamic_road == IsRoad) {
                    addRoad(fuid, fContent, FILETYPE, LongGps, LatGps, Address, Powers, FuidAll, fsbm, pictrues);
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped. On RESULT_OK, data is used without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK:
                    // The picker receives the current list, so it may return paths already held.
                    // Only new paths are appended; for example, [a, b] merged with [b, c] gives
                    // [a, b, c].
                    selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                    for (String str : selectedPicture) {
                        if (!allSelectedPicture.contains(str)) {
                            allSelectedPicture.add(str);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 1:
                    // A missing extra defaults to 0, which is shown as public.
                    rangId = data.getIntExtra("Rang", 0);
                    switch (rangId) {
                        case 0:
                            txtDynamicUploadDomain.setText("公开");
                            break;
                        case 1:
                            txtDynamicUploadDomain.setText("好友");
                            break;
                        case 2:
                            txtDynamicUploadDomain.setText("粉丝");
                            break;
                        case 3:
                            txtDynamicUploadDomain.setText("指定好友");
                            // Only range 3 brings back the "selected" string.
                            selected = data.getStringExtra("selected");
                            break;
                        case 4:
                            txtDynamicUploadDomain.setText("仅自己");
                            break;

                    }
                    break;

            }
        }
    }

    private ImageView mImageView;
    private TextView mTextView;
    private PopupWindowFactory mPop;
    private String filPath;
    /**
     * Must match the code checked in onRequestPermissionsResult.
     */
    static final int VOICE_REQUEST_CODE = 66;
    private AudioRecoderUtils mAudioRecoderUtils;
    @BindView(R.id.button)
    ImageView ivVoice;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flow;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_promp)
    RelativeLayout rl_promp;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Id of the last tag tapped, or 0 if none; sent as PromptId by both post methods.
     */
    private int PromptId;//发布标签的id
    private List<FindPrompTall.ResultDataBean> flowDatas;

    /**
     * 区分发布动态(1)还是路况(2)，两者的发布接口和参数不同
     */
    private int dynamic_road = 0;

    private void FindPrompTall() {
        Map<String, String> map = new HashMap<>();
        //加密
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.FindPrompTALL(map).enqueue(new Callback<FindPrompTall>() {
            @Override
            public void onResponse(Call<FindPrompTall> call, Response<FindPrompTall> response) {
                // Tags are shown only when a body with result data arrives; failures leave the row
                // empty and no message is shown.
                if ((response != null) && (response.body() != null) && (response.body().getResultData() != null) && (response.isSuccessful())) {
                    flowDatas = response.body().getResultData();
                    setAdapter(flowDatas);
                }
            }

            @Override
            public void onFailure(Call<FindPrompTall> call, Throwable t) {

            }
        });

    }

    private void setAdapter(List<FindPrompTall.ResultDataBean> resultData) {
        // Inflates one flow_tv text view per tag and fills it with the tag's name.
        flow.setAdapter(new TagAdapter<FindPrompTall.ResultDataBean>(resultData) {
            @Override
            public View getView(FlowLayout parent, int position, FindPrompTall.ResultDataBean s) {
                LayoutInflater mInflater = LayoutInflater.from(UploadPhotoActivity.this);
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv,
                        flow, false);
                tv.setText(s.getPromptName());
                return tv;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (flowDatas != null) {
                    // Tapping a tag replaces PromptId with that tag's id; flowDatas is already set
                    // before this listener is attached.
                    PromptId = flowDatas.get(position).getPromptId();
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    /**
     * 定制的语音录入按钮
     */
    public void StartListener() {
        //触摸按住说话
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press starts recording and shows the popup; release or cancel stops recording
                // and hides the popup. Returning true on ACTION_DOWN is what keeps the later UP or
                // CANCEL events coming to this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //显示对话框
                        //录音开始
                        mPop.showAtLocation(ll, Gravity.CENTER, 0, 0);
                        mAudioRecoderUtils.startRecord();

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //录音结束

                        mAudioRecoderUtils.stopRecord();
                        mPop.dismiss();
                        break;
                }
                return true;
            }
        });
    }


    /**
     * 添加照片
     */
    private void selectClick() {
        Intent intent = new Intent();
        intent.setClass(mContext, SelectPictureActivity.class);
        //如果上个页面选过照片 传递过来
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
        intent.putExtras(bundle);
        // The picker opens only while fewer than nine photos are selected, which matches the
        // grid's cap.
        if (allSelectedPicture.size() < 9) {
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    //动态发表
    public void addDynamic(int fuid, String fContent, int FileTypeId, double LongGps, double LatGps,
                           String Address, int Powers, String FuidAll, String fsbm, ArrayList<File> pictures) {
        // The dialog opens before the request and is closed in both callbacks.
        showDialog(this);
        // map repeats the text fields of the form only so they can be signed. A field added to the
        // form but not to this map is not covered by Sgin.
        Map<String, String> map = new HashMap<>();
        map.put("fuid", fuid + "");
        map.put("fContent", fContent);
        map.put("FileTypeId", FileTypeId + "");
        map.put("LongGps", LongGps + "");
        map.put("LatGps", LatGps + "");
        map.put("Address", Address + "");
        map.put("Powers", Powers + "");
        map.put("FuidAll", FuidAll + "");
        // addDynamic always sends IsRoad as "1", and addRoad sends "0".
        map.put("IsRoad", "1");
        map.put("PromptId", PromptId + "");
        map.put("fsbm", fsbm + "");
        File file = null;
        if (filPath != null) {
            file = new File(filPath);
        }
        MultipartBody.Builder multiBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        multiBody.addFormDataPart("fuid", fuid + "");
        multiBody.addFormDataPart("fContent", fContent);
        multiBody.addFormDataPart("FileTypeId", FileTypeId + "");
        multiBody.addFormDataPart("LongGps", LongGps + "");
        multiBody.addFormDataPart("LatGps", LatGps + "");
        multiBody.addFormDataPart("Address", Address + "");
        multiBody.addFormDataPart("Powers", Powers + "");
        multiBody.addFormDataPart("FuidAll", FuidAll + "");
        multiBody.addFormDataPart("IsRoad", "1");
        multiBody.addFormDataPart("PromptId", PromptId + "");
        multiBody.addFormDataPart("fsbm", fsbm + "");
        // Sgin covers only the text fields in map; the image and voice parts are appended
        // afterwards and are not part of it.
        multiBody.addFormDataPart("Sgin", EncryUrl.getEncryptionParams(map));
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                // Parts are named image0, image1 and so on, in selection order.
                multiBody.addFormDataPart("image" + i, pictures.get(i).getName(),
                        RequestBody.create(MEDIA_TYPE_PNG, pictures.get(i)));
            }
        }
        if (file != null) {
            // The voice part is added only when a recording finished earlier in this screen.
            multiBody.addFormDataPart("voiceFile", file.getName(),
                    RequestBody.create(MediaType.parse("audio/amr"), file));
        }


        RequestBody requestBody = multiBody.build();
        MyApplication.httpUtils.addDynamic(requestBody).enqueue(new Callback<AddDynamicBean>() {
            @Override
            public void onResponse(Call<AddDynamicBean> call, Response<AddDynamicBean> response) {
                dismissDialog();
                // A null body, such as after an HTTP error, dismisses the dialog but shows
                // nothing, and the screen stays open.
                if ((response != null) && (response.body() != null)) {
                    if (response.body().isSuccess()) {
                        finish();
                        // Set only on a successful post from this method; addRoad does not set it.
                        HotFragment.isRefresh = true;
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddDynamicBean> call, Throwable t) {
                dismissDialog();
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });

    }

    //路况发表
    public void addRoad(int fuid, String fContent, int FileTypeId, double LongGps, double LatGps,
                        String Address, int Powers, String FuidAll, String fsbm, ArrayList<File> pictures) {
        // Builds the same form as addDynamic with the same signing rule. It differs only in
        // sending IsRoad as "0", posting to addTraffic and not setting HotFragment.isRefresh.
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("fuid", fuid + "");
        map.put("fContent", fContent);
        map.put("FileTypeId", FileTypeId + "");
        map.put("LongGps", LongGps + "");
        map.put("LatGps", LatGps + "");
        map.put("Address", Address + "");
        map.put("Powers", Powers + "");
        map.put("FuidAll", FuidAll + "");
        map.put("IsRoad", "0");
        map.put("PromptId", PromptId + "");
        map.put("fsbm", fsbm + "");
        File file = null;
        if (filPath != null) {
            file = new File(filPath);
        }

        MultipartBody.Builder multiBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        multiBody.addFormDataPart("fuid", fuid + "");
        multiBody.addFormDataPart("fContent", fContent);
        multiBody.addFormDataPart("FileTypeId", FileTypeId + "");
        multiBody.addFormDataPart("LongGps", LongGps + "");
        multiBody.addFormDataPart("LatGps", LatGps + "");
        multiBody.addFormDataPart("Address", Address + "");
        multiBody.addFormDataPart("Powers", Powers + "");
        multiBody.addFormDataPart("FuidAll", FuidAll + "");
        multiBody.addFormDataPart("IsRoad", "0");
        multiBody.addFormDataPart("PromptId", PromptId + "");
        multiBody.addFormDataPart("fsbm", fsbm + "");
        multiBody.addFormDataPart("Sgin", EncryUrl.getEncryptionParams(map));
        // Image parts are again named image0, image1 and so on, sent as image/png, and the voice
        // part is added only when filPath is set.
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                multiBody.addFormDataPart("image" + i, pictures.get(i).getName(),
                        RequestBody.create(MEDIA_TYPE_PNG, pictures.get(i)));
            }
        }
        if (file != null) {
            multiBody.addFormDataPart("voiceFile", file.getName(),
                    RequestBody.create(MediaType.parse("audio/amr"), file));
        }


        RequestBody body = multiBody.build();
        MyApplication.httpUtils.addTraffic(body).enqueue(new Callback<AddTrafficBean>() {
            @Override
            public void onResponse(Call<AddTrafficBean> call, Response<AddTrafficBean> response) {
                dismissDialog();
                // As in addDynamic, a null body closes the dialog without a message.
                if ((response != null) && (response.body() != null)) {
                    if (response.body().isSuccess()) {
                        finish();
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddTrafficBean> call, Throwable t) {
                dismissDialog();
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    //获取经纬度地址
    public AMapLocationClient mLocationClient = null;


    /**
     * Requests one high-accuracy fix with address data and mock locations disabled; the result
     * arrives in mLocationListener.
     */
    private void setMap() {

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息，只定位一次
        mLocationOption.setNeedAddress(true);
        // Once-only mode, so the listener reports at most one result per startLocation call.
        mLocationOption.setOnceLocation(true);

        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,不允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only error code 0 is treated as a fix; any other code is logged and leaves the
                // previous lat, lon and address unchanged.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息

                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    // The shown address joins district, street and street number with no
                    // separators.
                    newAddress = amapLocation.getDistrict()
                            + amapLocation.getStreet()
                            + amapLocation.getStreetNum();
                    tvLocation.setText(newAddress);
                } else {
                    //定位失败:
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }

        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Stops any fix still pending when the screen leaves the foreground.
        mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
        // Releases the location client after the screen is destroyed.
        mLocationClient.onDestroy();
    }


    /**
     * Grid adapter over the shared photo list: one cell per photo plus an add cell, at most nine
     * cells in total.
     */
    public class UploadPhotoAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<String> data;
        private int maxLength = 9;

        public UploadPhotoAdapter(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getItemCount() {
            int itemtCount;
            if (data != null) {
                // Size plus one, capped at maxLength. For example, 0 photos give 1 cell (just the
                // add cell), 5 photos give 6, and 8 or 9 photos give 9. With 9 photos, all nine
                // cells are photos and no add cell is left.
                itemtCount = (data.size() + 1) >= maxLength ? (maxLength) : (data.size() + 1);
            } else {
                itemtCount = 0;
            }
            return itemtCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
            RecyclerView.ViewHolder holder = new MyViewHodler(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MyViewHodler) {
                ((MyViewHodler) holder).imgPhoto.setVisibility(View.GONE);
                ((MyViewHodler) holder).rootPhoto.setVisibility(View.VISIBLE);
                if (data != null) {

                    ((MyViewHodler) holder).imgDelete.setVisibility(View.VISIBLE);
                    // The position right after the last photo is the add cell; it has no delete
                    // icon and opens the picker.
                    if (position == data.size()) {
                        ((MyViewHodler) holder).imgUploadPhoto.setImageResource(R.drawable.u_tianjia);
                        ((MyViewHodler) holder).imgDelete.setVisibility(View.GONE);
                        ((MyViewHodler) holder).imgUploadPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectClick();
                            }
                        });
                        if (position == 9) {
                            ((MyViewHodler) holder).imgUploadPhoto.setVisibility(View.GONE);
                        }
                    } else {

                        // Loads the photo from its path into the cell with Glide.
                        Glide.with(UploadPhotoActivity.this).load(data.get(position)).into(((MyViewHodler) holder).imgUploadPhoto);
                        ((MyViewHodler) holder).imgUploadPhoto.setOnClickListener(null);
                        ((MyViewHodler) holder).imgDelete.setVisibility(View.VISIBLE);
                        ((MyViewHodler) holder).imgDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the entry at the position captured when the cell was
                                // bound. notifyDataSetChanged then rebinds every cell, so all
                                // positions are refreshed afterwards.
                                if (data.size() != 0) {
                                    data.remove(position);
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }


        class MyViewHodler extends RecyclerView.ViewHolder {
            @BindView(R.id.item_photo_iv_1)
            ImageView imgPhoto;
            @BindView(R.id.item_photo_iv_upload_photo)
            ImageView imgUploadPhoto;
            @BindView(R.id.item_photo_iv_delete_photo)
            ImageView imgDelete;
            @BindView(R.id.item_photo_rl)
            RelativeLayout rootPhoto;

            MyViewHodler(View view) {
                super(view);
                // ButterKnife.bind fills the four fields through the generated ViewBinding class.
                ButterKnife.bind(this, view);
            }
        }
    }


}
