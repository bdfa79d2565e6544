/*
 * Connects the recharge screen's five views to fields of a RechargeActivity and sends
 * confirm-button clicks to its Onclick method through a debouncing listener. unbind reverses this
 * once: it nulls the fields, detaches the listener and clears target. A second call throws.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener after the activity's button field has been nulled.
     */
    private View viewBtnPersonalRechargeSure;

    @UiThread
    public RechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.editPersonalRechargeMoney = Utils.findRequiredViewAsType(source, R.id.edit_personal_recharge_money, "field 'editPersonalRechargeMoney'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_personal_recharge_sure, "field 'btnPersonalRechargeSure' and method 'Onclick'");
        target.btnPersonalRechargeSure = Utils.castView(view, R.id.btn_personal_recharge_sure, "field 'btnPersonalRechargeSure'", Button.class);
        viewBtnPersonalRechargeSure = view;
        // Repeated taps on confirm are dropped until the current click is handled, so a double tap
        // does not start two recharge requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // The radio buttons and group get no listener here. initView sets the group's listener
        // through this field, so binding must come first.
        target.radiobtnPersonalRechargeBalance = Utils.findRequiredViewAsType(source, R.id.radiobtn_personal_recharge_balance, "field 'radiobtnPersonalRechargeBalance'", RadioButton.class);
        target.radiobtnPersonalRechargeUserCoin = Utils.findRequiredViewAsType(source, R.id.radiobtn_personal_recharge_user_coin, "field 'radiobtnPersonalRechargeUserCoin'", RadioButton.class);
        target.radiogroupPersonalRecharge = Utils.findRequiredViewAsType(source, R.id.radiogroup_personal_recharge, "field 'radiogroupPersonalRecharge'", RadioGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Null target means the bindings were already cleared; calling twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editPersonalRechargeMoney = null;
        target.btnPersonalRechargeSure = null;
        target.radiobtnPersonalRechargeBalance = null;
        target.radiobtnPersonalRechargeUserCoin = null;
        target.radiogroupPersonalRecharge = null;

        // Removing the listener drops the button's reference to the captured activity.
        viewBtnPersonalRechargeSure.setOnClickListener(null);
        viewBtnPersonalRechargeSure = null;
        this.target = null;
    }
}
