/*
 * Runs the settings screen and keeps its switches in step with stored preferences. initView fills
 * in the cache size and restores three toggles from SpUtils, each defaulting to true. It then
 * attaches listeners that write every change back. The message sound and vibration toggles also
 * install a fresh EaseUI settings provider that reads those same keys. Row taps go through Onclick
 * to the legal list, cache clearing, an upgrade check, ForgetPasswordActivity, or sign-in and
 * sign-out. Clearing and sign-out first ask in a CommonDialogFragment and act only on
 * confirmation.
 */
package com.belvabex.xindi.ui.activity.personal.settings;

import android.app.Application;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.tencent.bugly.beta.Beta;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.MessageEvent;
import com.belvabex.xindi.ui.activity.ForgetPasswordActivity;
import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.util.CommonDialogFragment;
import com.belvabex.xindi.util.MarkCleanDataUtil;
import com.belvabex.xindi.util.SpUtils;

import de.greenrobot.event.EventBus;

public class SettingsActivity extends BaseActivity {


    @BindView(R.id.act_settings_tv_signout)
    TextView tvSignOut;
    @BindView(R.id.root_personal_settings_legal_provisions)
    LinearLayout rootPersonalSettingsLegalProvisions;
    @BindView(R.id.root_personal_settings_modify_version)
    LinearLayout rootPersonalSettingsUpdateVersion;
    @BindView(R.id.root_personal_settings_sign_out)
    LinearLayout rootPersonalSettingsSignOut;
    @BindView(R.id.txt_personal_settings_memory)
    TextView txtPersonalSettingsMemory;
    @BindView(R.id.root_personal_settings_clear_cache)
    RelativeLayout rootPersonalSettingsClearCache;
    @BindView(R.id.root_personal_settings_update_psw)
    LinearLayout rootPersonalSettingsUpdatePsw;
    @BindView(R.id.txt_voice_switch)
    TextView txtVoiceSwitch;
    @BindView(R.id.tb_personal_settings_voice)
    ToggleButton tbPersonalSettingsVoice;
    @BindView(R.id.root_personal_settings_voice_switch)
    RelativeLayout rootPersonalSettingsVoiceSwitch;
    @BindView(R.id.root_personal_settings_sound_alert)
    LinearLayout rootPersonalSettingsSoundAlert;
    @BindView(R.id.root_personal_settings_vibration_alert)
    LinearLayout rootPersonalSettingsVibrationAlert;
    @BindView(R.id.tb_personal_settings_sound_alert)
    ToggleButton tbPersonalSettingsSoundAlert;
    @BindView(R.id.tb_personal_settings_vibration_alert)
    ToggleButton tbPersonalSettingsVibrationAlert;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_settings;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.settings_title), "", 0, View.GONE, View.GONE);

        try {
            // getTotalCacheSize can throw. On failure the label keeps its layout text and only the
            // stack trace is printed.
            txtPersonalSettingsMemory.setText(MarkCleanDataUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cast requires each stored value to be a Boolean; any other type would throw
        // ClassCastException. The states are set before the listeners are attached below, so
        // restoring them neither writes the keys back nor reinstalls the message provider.
        tbPersonalSettingsVoice.setChecked((Boolean) SpUtils.get(getApplication(), "MarkRoadSound", true));
        tbPersonalSettingsSoundAlert
                .setChecked((Boolean) SpUtils.get(getApplication(), "MarkMessageSound", true));
        tbPersonalSettingsVibrationAlert
                .setChecked((Boolean) SpUtils.get(getApplication(), "MarkMessageVibration", true));

        tbPersonalSettingsVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the preference is updated. Unlike the two message toggles, no provider is
                // reinstalled.
                SpUtils.put(getApplication(), "MarkRoadSound", isChecked);
            }
        });

        tbPersonalSettingsSoundAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.put(getApplication(), "MarkMessageSound", isChecked);
                setMessageStatus();
            }
        });

        tbPersonalSettingsVibrationAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.put(getApplication(), "MarkMessageVibration", isChecked);
                setMessageStatus();
            }
        });

        // Concatenating with "" lets parseBoolean accept the stored value whether it is a Boolean
        // or a String. Any text other than "true", ignoring case, counts as not logged in.
        if (!Boolean.parseBoolean("" + SpUtils.get(this, "isLogin", false))) {
            tvSignOut.setText("立即登录");
        } else {
            tvSignOut.setText("退出登录");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void setMessageStatus() {
        // Sets a new provider on the EaseUI singleton each time a message toggle changes. The
        // provider itself reads the preferences on every query.
        EaseUI.getInstance().setSettingsProvider(createMessageSettingsProvider(getApplication()));
    }

    /**
     * Static and given only the Application, so the provider kept by EaseUI holds no reference to
     * this activity once it is finished. Notifications and the speaker are reported as allowed for
     * every message, while sound and vibration follow the stored toggles, defaulting to true.
     */
    private static EaseUI.EaseSettingsProvider createMessageSettingsProvider(final Application app) {
        return new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return (Boolean) SpUtils.get(app, "MarkMessageSound", true);
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return (Boolean) SpUtils.get(app, "MarkMessageVibration", true);
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }

        };
    }

    @OnClick({R.id.root_personal_settings_legal_provisions, R.id.root_personal_settings_update_psw, R.id.root_personal_settings_modify_version, R.id.root_personal_settings_sign_out, R.id.root_personal_settings_clear_cache})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.root_personal_settings_legal_provisions:
                startActivity(new Intent(this, LegalListActivity.class));
                break;

            case R.id.root_personal_settings_clear_cache:
                clearCache();
                break;

            case R.id.root_personal_settings_modify_version:
                // Asks the Bugly Beta module for an upgrade check with the two flags as given.
                // That library handles the outcome.
                Beta.checkUpgrade(true, false);
                break;

            case R.id.root_personal_settings_update_psw:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;

            case R.id.root_personal_settings_sign_out:
                // The row reads "立即登录" when no one is signed in, and then opens the login screen.
                if (Boolean.parseBoolean("" + SpUtils.get(this, "isLogin", false))) signOut();
                else startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    private void clearCache() {
        // The 1 is passed through to the dialog. The result listener below ignores the what
        // argument and acts only on isOK.
        CommonDialogFragment cacheDialogFragment = CommonDialogFragment.newInstance(getResources().getString(R.string.clear_cache_msg), 1);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        cacheDialogFragment.show(ft, "cacheDialogFragment");
        cacheDialogFragment.setListener(new CommonDialogFragment.CommonReminderResultListener() {
            @Override
            public void onCommonMessageResult(int what, boolean isOK) {
                if (isOK) {
                    // After clearing, the size is read again so the label shows what remains. A
                    // failure in that read keeps the old text.
                    MarkCleanDataUtil.clearAllCache(SettingsActivity.this);
                    try {
                        txtPersonalSettingsMemory.setText(MarkCleanDataUtil.getTotalCacheSize(SettingsActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void signOut() {
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(getResources().getString(R.string.sign_out_msg), 1);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        commonDialogFragment.show(ft, "commonDialogFragment");
        commonDialogFragment.setListener(new CommonDialogFragment.CommonReminderResultListener() {
            @Override
            public void onCommonMessageResult(int what, boolean isOK) {
                if (isOK) {
                    // The phone number is read before clear wipes every preference, then written
                    // back so it survives sign-out. isLogin is then stored as false explicitly
                    // rather than left absent.
                    String mobilePhone = "" + SpUtils.get(SettingsActivity.this, "MobilePhone", "");
                    SpUtils.clear(SettingsActivity.this);
                    SpUtils.put(SettingsActivity.this, "MobilePhone", mobilePhone);
                    SpUtils.put(SettingsActivity.this, "isLogin", false);

                    // A MessageEvent with msg 0 goes to EventBus subscribers before the chat
                    // client logs out and this screen closes.
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMsg(0);
                    EventBus.getDefault().post(messageEvent);

                    EMClient.getInstance().logout(true);
                    SettingsActivity.this.finish();
                }
            }
        });
    }
}
