/*
 * Binds BasicInfoActivity's profile screen. Nine views are only looked up. Ten rows are looked up,
 * stored as fields and given a debounced listener that passes the clicked view to
 * target.onClick(View), which can tell the rows apart by id. Each clickable row is also kept in a
 * private field so unbind can detach its listener. unbind nulls all nineteen target fields, then
 * the ten listeners, then the target.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.belvabex.xindi.R;

public class BasicInfoActivity_ViewBinding<T extends BasicInfoActivity> implements Unbinder {
  protected T target;

  /**
   * This and the nine fields below hold the clickable rows only for unbind. They stay null until
   * the constructor runs and are null again after unbind.
   */
  private View viewRootPersonalBasicHead;

  private View viewRootPersonalBasicName;

  private View viewRootPersonalBasicSex;

  private View viewRootPersonalBasicVertify;

  private View viewRootPersonalBasicLicense;

  private View viewRootRegionalmanagerLicense;

  private View viewRootPersonalBasicArea;

  private View viewRootPersonalBasicIntroduction;

  private View viewActBaseinfoRlVehicleauth;

  private View viewActBasicRlQrcode;

  @UiThread
  public BasicInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar view gets no listener of its own.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // For a clickable row the view is found once, cast to RelativeLayout for the field, and kept
    // uncast for the listener. A missing id fails in findRequiredView and a wrong type fails in
    // castView.
    view = Utils.findRequiredView(source, R.id.root_personal_basic_head, "field 'root_personal_basic_head' and method 'onClick'");
    target.root_personal_basic_head = Utils.castView(view, R.id.root_personal_basic_head, "field 'root_personal_basic_head'", RelativeLayout.class);
    viewRootPersonalBasicHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one onClick(View) serve all ten rows.
        target.onClick(p0);
      }
    });
    // The name row follows the same find, cast, store and listen steps as the head row.
    view = Utils.findRequiredView(source, R.id.root_personal_basic_name, "field 'root_personal_basic_name' and method 'onClick'");
    target.root_personal_basic_name = Utils.castView(view, R.id.root_personal_basic_name, "field 'root_personal_basic_name'", RelativeLayout.class);
    viewRootPersonalBasicName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex row is bound the same way.
    view = Utils.findRequiredView(source, R.id.root_personal_basic_sex, "field 'root_personal_basic_sex' and method 'onClick'");
    target.root_personal_basic_sex = Utils.castView(view, R.id.root_personal_basic_sex, "field 'root_personal_basic_sex'", RelativeLayout.class);
    viewRootPersonalBasicSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the field is mRlVertify, not named after the id root_personal_basic_vertify; the
    // message text uses the field name.
    view = Utils.findRequiredView(source, R.id.root_personal_basic_vertify, "field 'mRlVertify' and method 'onClick'");
    target.mRlVertify = Utils.castView(view, R.id.root_personal_basic_vertify, "field 'mRlVertify'", RelativeLayout.class);
    viewRootPersonalBasicVertify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root_personal_basic_license row lands in mRlLicense.
    view = Utils.findRequiredView(source, R.id.root_personal_basic_license, "field 'mRlLicense' and method 'onClick'");
    target.mRlLicense = Utils.castView(view, R.id.root_personal_basic_license, "field 'mRlLicense'", RelativeLayout.class);
    viewRootPersonalBasicLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root_regionalmanager_license row lands in mRlTeamManager, so code that reads this row
    // must use that field name.
    view = Utils.findRequiredView(source, R.id.root_regionalmanager_license, "field 'mRlTeamManager' and method 'onClick'");
    target.mRlTeamManager = Utils.castView(view, R.id.root_regionalmanager_license, "field 'mRlTeamManager'", RelativeLayout.class);
    viewRootRegionalmanagerLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The area row and the introduction row below keep field names that match their ids.
    view = Utils.findRequiredView(source, R.id.root_personal_basic_area, "field 'root_personal_basic_area' and method 'onClick'");
    target.root_personal_basic_area = Utils.castView(view, R.id.root_personal_basic_area, "field 'root_personal_basic_area'", RelativeLayout.class);
    viewRootPersonalBasicArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_personal_basic_introduction, "field 'root_personal_basic_introduction' and method 'onClick'");
    target.root_personal_basic_introduction = Utils.castView(view, R.id.root_personal_basic_introduction, "field 'root_personal_basic_introduction'", RelativeLayout.class);
    viewRootPersonalBasicIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These seven text views are lookups only, with no listeners; their order here does not
    // matter.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.tvDriverLicence = Utils.findRequiredViewAsType(source, R.id.tv_driverLicence, "field 'tvDriverLicence'", TextView.class);
    // tvAreaManagerLicence is bound to tv_areamanagerLicence, whose spelling differs from the
    // field in case.
    target.tvAreaManagerLicence = Utils.findRequiredViewAsType(source, R.id.tv_areamanagerLicence, "field 'tvAreaManagerLicence'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The vehicle-auth row is clickable, while its text view, bound next, is not.
    view = Utils.findRequiredView(source, R.id.act_baseinfo_rl_vehicleauth, "field 'rlVehicleAuth' and method 'onClick'");
    target.rlVehicleAuth = Utils.castView(view, R.id.act_baseinfo_rl_vehicleauth, "field 'rlVehicleAuth'", RelativeLayout.class);
    viewActBaseinfoRlVehicleauth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVehicleAuth = Utils.findRequiredViewAsType(source, R.id.act_baseinfo_tv_vehicleauth, "field 'tvVehicleAuth'", TextView.class);
    // The QR code row is the tenth and last row sent to onClick.
    view = Utils.findRequiredView(source, R.id.act_basic_rl_qrcode, "field 'rLQrcode' and method 'onClick'");
    target.rLQrcode = Utils.castView(view, R.id.act_basic_rl_qrcode, "field 'rLQrcode'", RelativeLayout.class);
    viewActBasicRlQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nineteen fields set in the constructor are nulled here, plain views and rows alike.
    target.ivAvatar = null;
    target.root_personal_basic_head = null;
    target.root_personal_basic_name = null;
    target.root_personal_basic_sex = null;
    target.mRlVertify = null;
    target.mRlLicense = null;
    target.mRlTeamManager = null;
    target.root_personal_basic_area = null;
    target.root_personal_basic_introduction = null;
    target.tvNickName = null;
    target.tvIntroduce = null;
    target.tvSex = null;
    target.tvCertification = null;
    target.tvDriverLicence = null;
    target.tvAreaManagerLicence = null;
    target.tvArea = null;
    target.rlVehicleAuth = null;
    target.tvVehicleAuth = null;
    target.rLQrcode = null;

    // Each stored row loses its listener, whose closure still refers to the target, and then the
    // stored reference itself is dropped.
    viewRootPersonalBasicHead.setOnClickListener(null);
    viewRootPersonalBasicHead = null;
    viewRootPersonalBasicName.setOnClickListener(null);
    viewRootPersonalBasicName = null;
    viewRootPersonalBasicSex.setOnClickListener(null);
    viewRootPersonalBasicSex = null;
    viewRootPersonalBasicVertify.setOnClickListener(null);
    viewRootPersonalBasicVertify = null;
    viewRootPersonalBasicLicense.setOnClickListener(null);
    viewRootPersonalBasicLicense = null;
    viewRootRegionalmanagerLicense.setOnClickListener(null);
    viewRootRegionalmanagerLicense = null;
    viewRootPersonalBasicArea.setOnClickListener(null);
    viewRootPersonalBasicArea = null;
    viewRootPersonalBasicIntroduction.setOnClickListener(null);
    viewRootPersonalBasicIntroduction = null;
    viewActBaseinfoRlVehicleauth.setOnClickListener(null);
    viewActBaseinfoRlVehicleauth = null;
    viewActBasicRlQrcode.setOnClickListener(null);
    viewActBasicRlQrcode = null;

    // Clearing target last is what makes a repeat call fail the check above.
    this.target = null;
  }
}
