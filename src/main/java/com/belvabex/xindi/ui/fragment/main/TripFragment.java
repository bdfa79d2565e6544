/*
 * Hosts the trip tab: a city label, a radio group that swaps one of four trip-type child fragments
 * into a frame, and a GPS prompt. The city comes from preferences at start, and a CitiesEvent
 * later updates both the label and the stored value. The GPS dialog shows only when GPS is off and
 * the user has not ticked its opt-out box. A permission result for request code 100 retries
 * opening GPS and closes the dialog.
 */
package com.belvabex.xindi.ui.fragment.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.event.CitiesEvent;
import com.belvabex.xindi.ui.activity.CitiesActivity;
import com.belvabex.xindi.ui.fragment.trip.DjFragment;
import com.belvabex.xindi.ui.fragment.trip.DropByFragment;
import com.belvabex.xindi.ui.fragment.trip.RentFragment;
import com.belvabex.xindi.ui.fragment.trip.SfFragment;
import com.belvabex.xindi.util.NetEnviromentUtils;
import com.belvabex.xindi.util.SpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TripFragment extends BaseFragment {
    @BindView(R.id.rb_taxi_1)
    RadioButton rbTaxi1;
    @BindView(R.id.rb_taxi_2)
    RadioButton rbTaxi2;
    @BindView(R.id.rb_taxi_3)
    RadioButton rbTaxi3;
    @BindView(R.id.rb_taxi_4)
    RadioButton rbTaxi4;
    @BindView(R.id.rg_ways)
    RadioGroup rpWays;
    @BindView(R.id.fl_trip)
    FrameLayout flTrip;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @Override
    protected int getContentView() {
        return R.layout.fragment_trip;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected boolean isTitleExist() {
        return false;
    }

    @Override
    protected void initView(View view) {
        //提示开启GPS
        DialogGPS();
        // When the stored city is empty, the label keeps its layout text and the city field stays
        // null.
        if (!TextUtils.isEmpty(""+SpUtils.get(getActivity(),"city",""))) {
            city=""+SpUtils.get(getActivity(),"city", "北京");
            tvCity.setText(city);
        }
        // Each check creates a new child fragment instance and shows it in fl_trip through
        // showFragment.
        rpWays.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_taxi_1:
                        showFragment(R.id.fl_trip, new DropByFragment());
                        break;
                    case R.id.rb_taxi_2:
                        showFragment(R.id.fl_trip, new DjFragment());
                        break;
                    case R.id.rb_taxi_3:
                        showFragment(R.id.fl_trip, new SfFragment());
                        break;
                    case R.id.rb_taxi_4:
                        showFragment(R.id.fl_trip, new RentFragment());
                        break;
                }
            }
        });
        // RadioGroup.check fires the listener that was just attached, so DropByFragment shows on
        // start; attaching the listener after this call would leave the frame empty.
        rpWays.check(rbTaxi1.getId());
    }
    /**
     * These views and the dialog are fields so that the click listeners, onDestroy and the
     * permission callback can reach them.
     */
    private CheckBox checkBox;
    private Button btCancel;
    private Button btCertain;
    private Dialog dialog;
    /*弹出提示框*/
    private void DialogGPS() {
        // The dialog is built on every initView, even when it will not be shown.
        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.dialog_gps);
        checkBox = (CheckBox) dialog.findViewById(R.id.checkbox);
        btCancel = (Button) dialog.findViewById(R.id.bt_cancel);
        btCertain = (Button) dialog.findViewById(R.id.bt_certain);
        // With GPS already on, nothing is shown and no button or checkbox listeners are attached.
        if (NetEnviromentUtils.isOpenGPS(getActivity())) {
            dialog.dismiss();
        } else {
            // The stored flag goes through a string and parseBoolean, so any value but "true" lets
            // the dialog show.
            if (Boolean.parseBoolean(""+SpUtils.get(getActivity(),"openGPS",false))) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel saves the box's state, so ticking it and then cancelling stops the
                    // prompt from appearing again.
                    SpUtils.put(getActivity(),"openGPS",checkBox.isChecked());
                    dialog.dismiss();
                }
            });
            btCertain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm saves no preference, so the prompt returns on a later visit if GPS
                    // is still off.
                    NetEnviromentUtils.openGPS(getActivity());
                    dialog.dismiss();
                }
            });
            // Ticking the box stores true, which keeps the dialog from showing on later visits;
            // unticking stores false, and Cancel stores the box's current state.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        SpUtils.put(getActivity(),"openGPS",true);
                    } else {
                        SpUtils.put(getActivity(),"openGPS",false);
                    }
                }
            });
        }
    }
    /**
     * Assigned only in initView from preferences; setCity updates the label and the stored value
     * but not this field.
     */
    String city;
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
    /**
     * Only tv_city has a case; taps on the radio ids do nothing here, and the group listener does
     * the switching.
     */
    @OnClick({R.id.tv_city, R.id.rb_taxi_1, R.id.rb_taxi_2, R.id.rb_taxi_3, R.id.rb_taxi_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // The current label text is passed so the city picker receives the city now shown.
                startActivity(new Intent(getActivity(), CitiesActivity.class).putExtra("city", tvCity.getText().toString()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setCity(CitiesEvent event) {
        tvCity.setText(event.getCity());
        // Saving the city means the next initView restores it on the label.
        SpUtils.put(getActivity(),"city",event.getCity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps a dialog that is still showing from outliving the
        // fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
        //事件总线销毁
        EventBus.getDefault().unregister(this);
    }
    //请求权限回调
    private static final int READ_PHONE_STATE = 100;
    /**
     * Only request code 100 is handled; other codes reach only the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When it is granted, GPS opening is tried again, and the dialog closes either way.
            case READ_PHONE_STATE:
                // An empty grantResults array, which a cancelled request produces, counts as a
                // denial and shows the long toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    NetEnviromentUtils.openGPS(getActivity());
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "开启失败,未授予相应权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
