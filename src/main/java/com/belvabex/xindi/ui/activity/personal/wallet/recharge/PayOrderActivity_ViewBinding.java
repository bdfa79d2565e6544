/*
 * Connects the pay-order screen's views to fields of a PayOrderActivity and sends their clicks to
 * it. The constructor finds each view by id in source and casts it to the field's type. Six
 * clickable views get a debouncing listener that calls target.onClick: the confirm button, the
 * WeChat, Alipay, bank and balance rows, and the coupon image. Those six views are also kept in
 * private fields of this binding, so unbind can remove their listeners after it has nulled the
 * activity's fields. unbind may run only once: it clears the activity fields, detaches the
 * listeners and then clears target, so a second call throws.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
    /**
     * The activity being bound. Null after unbind, which marks the binding as used.
     */
    protected T target;

    /**
     * Held apart from the activity's fields, because unbind nulls those fields before it removes
     * the listeners through these.
     */
    private View viewBtnPaySure;
    private View viewRootPayWechat;
    private View viewRootPayAlipay;
    private View viewRootPayBank;
    private View viewPayBanlance;
    private View viewIsUseCoupon;

    @UiThread
    public PayOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not under source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.txtPersonalPayAmount = Utils.findRequiredViewAsType(source, R.id.txt_personal_pay_amount, "field 'txtPersonalPayAmount'", TextView.class);
        target.imgPersonalRechargeWechat = Utils.findRequiredViewAsType(source, R.id.img_personal_recharge_wechat, "field 'imgPersonalRechargeWechat'", ImageView.class);
        target.radiobtnPersonalRechargeWechat = Utils.findRequiredViewAsType(source, R.id.radiobtn_personal_recharge_wechat, "field 'radiobtnPersonalRechargeWechat'", RadioButton.class);
        target.imgPersonalRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.img_personal_recharge_alipay, "field 'imgPersonalRechargeAlipay'", ImageView.class);
        target.radiobtnPersonalRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.radiobtn_personal_recharge_alipay, "field 'radiobtnPersonalRechargeAlipay'", RadioButton.class);
        target.imgPersonalRechargeBank = Utils.findRequiredViewAsType(source, R.id.img_personal_recharge_bank, "field 'imgPersonalRechargeBank'", ImageView.class);
        target.radiobtnPersonalRechargeBank = Utils.findRequiredViewAsType(source, R.id.radiobtn_personal_recharge_bank, "field 'radiobtnPersonalRechargeBank'", RadioButton.class);
        target.radiobtnPersonalRechargeBalance = Utils.findRequiredViewAsType(source, R.id.radiobtn_personal_recharge_balance, "field 'radiobtnPersonalRechargeBalance'", RadioButton.class);

        View view;
        // Clickable views are looked up once, cast for the activity field, then given the listener
        // on the same object.
        view = Utils.findRequiredView(source, R.id.btn_pay_sure, "field 'btnPaySure' and method 'onClick'");
        target.btnPaySure = Utils.castView(view, R.id.btn_pay_sure, "field 'btnPaySure'", Button.class);
        viewBtnPaySure = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a double tap on confirm reaches onClick once. All six views call the same onClick and
        // pass the clicked view, so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_pay_wechat, "field 'rootPayWechat' and method 'onClick'");
        target.rootPayWechat = Utils.castView(view, R.id.root_pay_wechat, "field 'rootPayWechat'", RelativeLayout.class);
        viewRootPayWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_pay_alipay, "field 'rootPayAlipay' and method 'onClick'");
        target.rootPayAlipay = Utils.castView(view, R.id.root_pay_alipay, "field 'rootPayAlipay'", RelativeLayout.class);
        viewRootPayAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_pay_bank, "field 'rootPayBank' and method 'onClick'");
        target.rootPayBank = Utils.castView(view, R.id.root_pay_bank, "field 'rootPayBank'", RelativeLayout.class);
        viewRootPayBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvPriceDes = Utils.findRequiredViewAsType(source, R.id.tv_price_des, "field 'tvPriceDes'", TextView.class);
        // v and vBanlance are bound as plain View with no cast, so any view type in the layout is
        // accepted.
        target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");

        // The id root_pay_balance fills the field payBanlance; the differing spelling must be kept
        // if either is renamed.
        view = Utils.findRequiredView(source, R.id.root_pay_balance, "field 'payBanlance' and method 'onClick'");
        target.payBanlance = Utils.castView(view, R.id.root_pay_balance, "field 'payBanlance'", RelativeLayout.class);
        viewPayBanlance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vBanlance = Utils.findRequiredView(source, R.id.v_banlance, "field 'vBanlance'");

        // Only the coupon image inside this area gets a click listener; the row and the checkbox
        // below are bound without one.
        target.rlIsUseCoupon = Utils.findRequiredViewAsType(source, R.id.act_pay_order_rl_is_usecoupon, "field 'rlIsUseCoupon'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.act_pay_order_iv_is_usecoupon, "field 'ivIsUseCoupon' and method 'onClick'");
        target.ivIsUseCoupon = Utils.castView(view, R.id.act_pay_order_iv_is_usecoupon, "field 'ivIsUseCoupon'", ImageView.class);
        viewIsUseCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbIsUseCoupon = Utils.findRequiredViewAsType(source, R.id.act_pay_order_cb_is_usecoupon, "field 'cbIsUseCoupon'", CheckBox.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so the second call fails here before it
        // touches anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field that the constructor set, so the activity no longer holds the views
        // once it is unbound.
        target.txtPersonalPayAmount = null;
        target.imgPersonalRechargeWechat = null;
        target.radiobtnPersonalRechargeWechat = null;
        target.imgPersonalRechargeAlipay = null;
        target.radiobtnPersonalRechargeAlipay = null;
        target.imgPersonalRechargeBank = null;
        target.radiobtnPersonalRechargeBank = null;
        target.radiobtnPersonalRechargeBalance = null;
        target.btnPaySure = null;
        target.rootPayWechat = null;
        target.rootPayAlipay = null;
        target.rootPayBank = null;
        target.tvPriceDes = null;
        target.v = null;
        target.payBanlance = null;
        target.vBanlance = null;
        target.rlIsUseCoupon = null;
        target.ivIsUseCoupon = null;
        target.cbIsUseCoupon = null;

        // Each anonymous listener captures target. Removing them drops the views' references to
        // the activity. These fields must still be set at this point, which only holds before the
        // first unbind completes.
        viewBtnPaySure.setOnClickListener(null);
        viewBtnPaySure = null;
        viewRootPayWechat.setOnClickListener(null);
        viewRootPayWechat = null;
        viewRootPayAlipay.setOnClickListener(null);
        viewRootPayAlipay = null;
        viewRootPayBank.setOnClickListener(null);
        viewRootPayBank = null;
        viewPayBanlance.setOnClickListener(null);
        viewPayBanlance = null;
        viewIsUseCoupon.setOnClickListener(null);
        viewIsUseCoupon = null;
        // Cleared last, so a call that throws partway leaves the binding marked as still bound.
        this.target = null;
    }
}
