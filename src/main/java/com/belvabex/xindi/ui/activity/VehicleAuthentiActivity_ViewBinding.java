/*
 * Connects VehicleAuthentiActivity's twelve view fields to the inflated layout through Butter
 * Knife and routes taps on six of them to the activity's single onClick. The constructor runs on
 * the UI thread once the layout exists, and every lookup is required, so a missing id or wrong
 * type fails at once with a message naming the field. The clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind clears everything once and throws if it is
 * called again.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class VehicleAuthentiActivity_ViewBinding<T extends VehicleAuthentiActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; its null state is what marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * Holds the same view as target.mActVehicleauthTvCity but stays reachable for listener removal
     * in unbind; the other five private view fields follow the same pattern.
     */
    private View viewTvCity;

    private View viewTvCarModel;

    private View viewTvCarRegisterData;

    private View viewIvPositive;

    private View viewIvNegative;

    private View viewBtSubmit;

    @UiThread
    public VehicleAuthentiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method if the id is
        // absent from source; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.act_vehicleauth_tv_city, "field 'mActVehicleauthTvCity' and method 'onClick'");
        target.mActVehicleauthTvCity = Utils.castView(view, R.id.act_vehicleauth_tv_city, "field 'mActVehicleauthTvCity'", TextView.class);
        viewTvCity = view;
        // DebouncingOnClickListener ignores a tap arriving before it re-arms on the next
        // main-thread pass, so a rapid double tap calls onClick once; the clicked view is passed
        // on so onClick can tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does lookup and type check
        // in one call and keeps no extra reference.
        target.mActVehicleauthSpinnerCarnum = Utils.findRequiredViewAsType(source, R.id.act_vehicleauth_spinner_carnum, "field 'mActVehicleauthSpinnerCarnum'", Spinner.class);
        target.mActVehicleauthEtCarNumber = Utils.findRequiredViewAsType(source, R.id.act_vehicleauth_et_carNumber, "field 'mActVehicleauthEtCarNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_vehicleauth_tv_carModel, "field 'mActVehicleauthTvCarModel' and method 'onClick'");
        target.mActVehicleauthTvCarModel = Utils.castView(view, R.id.act_vehicleauth_tv_carModel, "field 'mActVehicleauthTvCarModel'", TextView.class);
        viewTvCarModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActVehicleauthRlCarModel = Utils.findRequiredViewAsType(source, R.id.act_vehicleauth_rl_carModel, "field 'mActVehicleauthRlCarModel'", RelativeLayout.class);
        target.mActVehicleauthEtOwner = Utils.findRequiredViewAsType(source, R.id.act_vehicleauth_et_owner, "field 'mActVehicleauthEtOwner'", EditText.class);
        target.mActVehicleauthRlOwner = Utils.findRequiredViewAsType(source, R.id.act_vehicleauth_rl_owner, "field 'mActVehicleauthRlOwner'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.act_vehicleauth_tv_carRegisterData, "field 'mActVehicleauthTvCarRegisterData' and method 'onClick'");
        target.mActVehicleauthTvCarRegisterData = Utils.castView(view, R.id.act_vehicleauth_tv_carRegisterData, "field 'mActVehicleauthTvCarRegisterData'", TextView.class);
        viewTvCarRegisterData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActVehicleauthRlCarRegisterData = Utils.findRequiredViewAsType(source, R.id.act_vehicleauth_rl_carRegisterData, "field 'mActVehicleauthRlCarRegisterData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.act_vehicleauth_iv_positive, "field 'mActVehicleauthIvPositive' and method 'onClick'");
        target.mActVehicleauthIvPositive = Utils.castView(view, R.id.act_vehicleauth_iv_positive, "field 'mActVehicleauthIvPositive'", ImageView.class);
        viewIvPositive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_vehicleauth_iv_negative, "field 'mActVehicleauthIvNegative' and method 'onClick'");
        target.mActVehicleauthIvNegative = Utils.castView(view, R.id.act_vehicleauth_iv_negative, "field 'mActVehicleauthIvNegative'", ImageView.class);
        viewIvNegative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button goes through the same listener as the other five, so the activity's
        // onClick has to handle its id as well.
        view = Utils.findRequiredView(source, R.id.act_vehicle_authenti_bt_submit, "field 'mActVehicleAuthentiBtSubmit' and method 'onClick'");
        target.mActVehicleAuthentiBtSubmit = Utils.castView(view, R.id.act_vehicle_authenti_bt_submit, "field 'mActVehicleAuthentiBtSubmit'", Button.class);
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local first so the check and the clearing see the same value; a
        // second unbind finds it null and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every bound field so the activity keeps no views after unbinding.
        target.mActVehicleauthTvCity = null;
        target.mActVehicleauthSpinnerCarnum = null;
        target.mActVehicleauthEtCarNumber = null;
        target.mActVehicleauthTvCarModel = null;
        target.mActVehicleauthRlCarModel = null;
        target.mActVehicleauthEtOwner = null;
        target.mActVehicleauthRlOwner = null;
        target.mActVehicleauthTvCarRegisterData = null;
        target.mActVehicleauthRlCarRegisterData = null;
        target.mActVehicleauthIvPositive = null;
        target.mActVehicleauthIvNegative = null;
        target.mActVehicleAuthentiBtSubmit = null;

        // Listeners are removed before the references are dropped, since each anonymous listener
        // holds target and would otherwise keep calling into it.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTvCarModel.setOnClickListener(null);
        viewTvCarModel = null;
        viewTvCarRegisterData.setOnClickListener(null);
        viewTvCarRegisterData = null;
        viewIvPositive.setOnClickListener(null);
        viewIvPositive = null;
        viewIvNegative.setOnClickListener(null);
        viewIvNegative = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;

        // Cleared last, because it is the marker that the first check in unbind tests.
        this.target = null;
    }
}
