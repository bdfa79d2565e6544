/*
 * Binds views from a source layout onto the fields of an OwnerCertificationActivity and sends
 * clicks on seven rows and a button to its single onClick. The constructor finds each view by
 * resource id, casts it to its widget type and stores it on the target. Each clickable view is
 * also kept in a private field so that unbind can detach its listener later. unbind clears every
 * target field, removes the listeners and drops the target, so it must follow the constructor and
 * run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

/**
 * T lets a subclass of OwnerCertificationActivity be bound with the same lookups, since only the
 * declared fields and onClick are touched.
 */
public class OwnerCertificationActivity_ViewBinding<T extends OwnerCertificationActivity> implements Unbinder {
    /**
     * Stays set until unbind, which treats null as the sign that the bindings were already
     * cleared.
     */
    protected T target;

    /**
     * These hold the clickable views apart from the target's fields, so unbind can still reach
     * each one to remove its listener.
     */
    private View rlCityView;
    private View rlCarModelView;
    private View rlOwnerView;
    private View rlCarRegisterDateView;
    private View rlDriverNameView;
    private View rlDriverLicenseView;
    private View rlGetDriverLicenseDateView;
    private View btNextView;

    @UiThread
    public OwnerCertificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // The view is found once as a plain View and then cast, so the same instance gets both the
        // field and the listener.
        View view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
        target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
        rlCityView = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread re-enables them, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same onClick with the clicked view, so the activity
                // must tell them apart by its id.
                target.onClick(v);
            }
        });

        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_carModel, "field 'tvCarModel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_carModel, "field 'rlCarModel' and method 'onClick'");
        target.rlCarModel = Utils.castView(view, R.id.rl_carModel, "field 'rlCarModel'", RelativeLayout.class);
        rlCarModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_owner, "field 'rlOwner' and method 'onClick'");
        target.rlOwner = Utils.castView(view, R.id.rl_owner, "field 'rlOwner'", RelativeLayout.class);
        rlOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_carRegisterDate, "field 'tvCarRegisterDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_carRegisterDate, "field 'rlCarRegisterDate' and method 'onClick'");
        target.rlCarRegisterDate = Utils.castView(view, R.id.rl_carRegisterDate, "field 'rlCarRegisterDate'", RelativeLayout.class);
        rlCarRegisterDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driverName, "field 'etDriverName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_driverName, "field 'rlDriverName' and method 'onClick'");
        target.rlDriverName = Utils.castView(view, R.id.rl_driverName, "field 'rlDriverName'", RelativeLayout.class);
        rlDriverNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.etDriverLicense = Utils.findRequiredViewAsType(source, R.id.et_driverLicense, "field 'etDriverLicense'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_driverLicense, "field 'rlDriverLicense' and method 'onClick'");
        target.rlDriverLicense = Utils.castView(view, R.id.rl_driverLicense, "field 'rlDriverLicense'", RelativeLayout.class);
        rlDriverLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvGetDriverLicenseDate = Utils.findRequiredViewAsType(source, R.id.tv_getDriverLicenseDate, "field 'tvGetDriverLicenseDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_getDriverLicenseDate, "field 'rlGetDriverLicenseDate' and method 'onClick'");
        target.rlGetDriverLicenseDate = Utils.castView(view, R.id.rl_getDriverLicenseDate, "field 'rlGetDriverLicenseDate'", RelativeLayout.class);
        rlGetDriverLicenseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The button has no separate text field, unlike the rows above, so only the button itself
        // is looked up.
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These three views get no listener, so no private field is kept for them and unbind only
        // nulls them on the target.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_carNumber, "field 'etCarNumber'", EditText.class);
        target.etQuasiType = Utils.findRequiredViewAsType(source, R.id.et_driver_quasitype, "field 'etQuasiType'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here rather than failing later on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be released even if the activity object outlives its
        // layout.
        target.tvCity = null;
        target.rlCity = null;
        target.tvCarModel = null;
        target.rlCarModel = null;
        target.etOwner = null;
        target.rlOwner = null;
        target.tvCarRegisterDate = null;
        target.rlCarRegisterDate = null;
        target.etDriverName = null;
        target.rlDriverName = null;
        target.etDriverLicense = null;
        target.rlDriverLicense = null;
        target.tvGetDriverLicenseDate = null;
        target.rlGetDriverLicenseDate = null;
        target.btNext = null;
        target.spinner = null;
        target.etCarNumber = null;
        target.etQuasiType = null;

        // Removing each listener drops the views' reference to the anonymous classes, which
        // capture target.
        rlCityView.setOnClickListener(null);
        rlCityView = null;
        rlCarModelView.setOnClickListener(null);
        rlCarModelView = null;
        rlOwnerView.setOnClickListener(null);
        rlOwnerView = null;
        rlCarRegisterDateView.setOnClickListener(null);
        rlCarRegisterDateView = null;
        rlDriverNameView.setOnClickListener(null);
        rlDriverNameView = null;
        rlDriverLicenseView.setOnClickListener(null);
        rlDriverLicenseView = null;
        rlGetDriverLicenseDateView.setOnClickListener(null);
        rlGetDriverLicenseDateView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;

        // Cleared last, so the null check above catches any repeated call.
        this.target = null;
    }
}
