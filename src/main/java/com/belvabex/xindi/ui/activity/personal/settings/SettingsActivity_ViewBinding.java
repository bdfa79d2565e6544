/*
 * Binds the settings screen's views into a SettingsActivity and routes clicks on five of its rows
 * to the activity's single Onclick method, using ButterKnife's helpers. The constructor looks up
 * each view by id under the source view and writes it into the target's fields. The five clickable
 * views are also kept in this object's own fields so unbind can later detach their listeners.
 * unbind reverses the work and may run only once: it nulls the target's fields, removes the
 * listeners, then drops the target.
 */
package com.belvabex.xindi.ui.activity.personal.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, so null here means the bindings are
   * gone.
   */
  protected T target;

  /**
   * Each of these five fields holds a view that was given a click listener, kept only so unbind
   * can call setOnClickListener(null) on it.
   */
  private View view2131690137;

  private View view2131690138;

  private View view2131690141;

  private View view2131690142;

  private View view2131690143;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.txtVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.txt_voice_switch, "field 'txtVoiceSwitch'", TextView.class);
    target.tbPersonalSettingsVoice = Utils.findRequiredViewAsType(source, R.id.tb_personal_settings_voice, "field 'tbPersonalSettingsVoice'", ToggleButton.class);
    target.rootPersonalSettingsVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.root_personal_settings_voice_switch, "field 'rootPersonalSettingsVoiceSwitch'", RelativeLayout.class);
    target.tbPersonalSettingsSoundAlert = Utils.findRequiredViewAsType(source, R.id.tb_personal_settings_sound_alert, "field 'tbPersonalSettingsSoundAlert'", ToggleButton.class);
    target.rootPersonalSettingsSoundAlert = Utils.findRequiredViewAsType(source, R.id.root_personal_settings_sound_alert, "field 'rootPersonalSettingsSoundAlert'", LinearLayout.class);
    target.tbPersonalSettingsVibrationAlert = Utils.findRequiredViewAsType(source, R.id.tb_personal_settings_vibration_alert, "field 'tbPersonalSettingsVibrationAlert'", ToggleButton.class);
    target.rootPersonalSettingsVibrationAlert = Utils.findRequiredViewAsType(source, R.id.root_personal_settings_vibration_alert, "field 'rootPersonalSettingsVibrationAlert'", LinearLayout.class);
    // Clickable views are first found as plain Views so the same reference can be cast into the
    // field and also given a listener; the message names both the field and the Onclick method
    // that need it.
    view = Utils.findRequiredView(source, R.id.root_personal_settings_legal_provisions, "field 'rootPersonalSettingsLegalProvisions' and method 'Onclick'");
    target.rootPersonalSettingsLegalProvisions = Utils.castView(view, R.id.root_personal_settings_legal_provisions, "field 'rootPersonalSettingsLegalProvisions'", LinearLayout.class);
    view2131690137 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same Onclick with the clicked view, so the activity must tell
        // them apart by view id.
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_personal_settings_clear_cache, "field 'rootPersonalSettingsClearCache' and method 'Onclick'");
    target.rootPersonalSettingsClearCache = Utils.castView(view, R.id.root_personal_settings_clear_cache, "field 'rootPersonalSettingsClearCache'", RelativeLayout.class);
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The id here is root_personal_settings_modify_version while the field is
    // rootPersonalSettingsUpdateVersion, and the error message uses the field name.
    view = Utils.findRequiredView(source, R.id.root_personal_settings_modify_version, "field 'rootPersonalSettingsUpdateVersion' and method 'Onclick'");
    target.rootPersonalSettingsUpdateVersion = Utils.castView(view, R.id.root_personal_settings_modify_version, "field 'rootPersonalSettingsUpdateVersion'", LinearLayout.class);
    view2131690141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_personal_settings_update_psw, "field 'rootPersonalSettingsUpdatePsw' and method 'Onclick'");
    target.rootPersonalSettingsUpdatePsw = Utils.castView(view, R.id.root_personal_settings_update_psw, "field 'rootPersonalSettingsUpdatePsw'", LinearLayout.class);
    view2131690142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_personal_settings_sign_out, "field 'rootPersonalSettingsSignOut' and method 'Onclick'");
    target.rootPersonalSettingsSignOut = Utils.castView(view, R.id.root_personal_settings_sign_out, "field 'rootPersonalSettingsSignOut'", LinearLayout.class);
    view2131690143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The sign-out label and the cache size text get no listener, so they are only bound here and
    // nulled in unbind.
    target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.act_settings_tv_signout, "field 'tvSignOut'", TextView.class);
    target.txtPersonalSettingsMemory = Utils.findRequiredViewAsType(source, R.id.txt_personal_settings_memory, "field 'txtPersonalSettingsMemory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to its views.
    target.txtVoiceSwitch = null;
    target.tbPersonalSettingsVoice = null;
    target.rootPersonalSettingsVoiceSwitch = null;
    target.tbPersonalSettingsSoundAlert = null;
    target.rootPersonalSettingsSoundAlert = null;
    target.tbPersonalSettingsVibrationAlert = null;
    target.rootPersonalSettingsVibrationAlert = null;
    target.rootPersonalSettingsLegalProvisions = null;
    target.rootPersonalSettingsClearCache = null;
    target.rootPersonalSettingsUpdateVersion = null;
    target.rootPersonalSettingsUpdatePsw = null;
    target.rootPersonalSettingsSignOut = null;
    target.tvSignOut = null;
    target.txtPersonalSettingsMemory = null;

    // Each listener is removed before its reference is dropped, because once the field is null
    // unbind can no longer reach that view.
    view2131690137.setOnClickListener(null);
    view2131690137 = null;
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131690141.setOnClickListener(null);
    view2131690141 = null;
    view2131690142.setOnClickListener(null);
    view2131690142 = null;
    view2131690143.setOnClickListener(null);
    view2131690143 = null;

    // Cleared last; this is what the null check relies on to detect a repeated call.
    this.target = null;
  }
}
