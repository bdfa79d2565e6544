/*
 * Connects WithdrawDetailActivity's annotated view fields to views in a layout and later clears
 * them. The constructor looks up each view by id under the given source view and assigns it to the
 * target's field. unbind sets every field back to null so the activity stops referring to its
 * views, and it may run only once.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class WithdrawDetailActivity_ViewBinding<T extends WithdrawDetailActivity> implements Unbinder {
    /**
     * Held so unbind can reach the fields; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public WithdrawDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the requested
        // class; the quoted text names the field in that error.
        target.txtItemWithdrawDetailMoney = Utils.findRequiredViewAsType(source, R.id.txt_item_withdraw_detail_money, "field 'txtItemWithdrawDetailMoney'", TextView.class);
        target.txtItemWithdrawDetailYuan = Utils.findRequiredViewAsType(source, R.id.txt_item_withdraw_detail_yuan, "field 'txtItemWithdrawDetailYuan'", TextView.class);
        target.txtItemWithdrawDetailBank = Utils.findRequiredViewAsType(source, R.id.txt_item_withdraw_detail_bank, "field 'txtItemWithdrawDetailBank'", TextView.class);
        target.btnItemWithdrawDetailRemind = Utils.findRequiredViewAsType(source, R.id.btn_item_withdraw_detail_remind, "field 'btnItemWithdrawDetailRemind'", TextView.class);
        target.txtWithdrawDetailWithdrawTime = Utils.findRequiredViewAsType(source, R.id.txt_withdraw_detail_withdraw_time, "field 'txtWithdrawDetailWithdrawTime'", TextView.class);
        target.txtWithdrawDetailArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_withdraw_detail_arrival_time, "field 'txtWithdrawDetailArrivalTime'", TextView.class);
        // view4 is declared as a plain View, so no type check or cast is needed.
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.imgWithdrawDetail = Utils.findRequiredViewAsType(source, R.id.img_withdraw_detail, "field 'imgWithdrawDetail'", ImageView.class);
        target.txtWithdrawDetailTips = Utils.findRequiredViewAsType(source, R.id.txt_withdraw_detail_tips, "field 'txtWithdrawDetailTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the field clearing use the same reference before
        // this.target is cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtItemWithdrawDetailMoney = null;
        target.txtItemWithdrawDetailYuan = null;
        target.txtItemWithdrawDetailBank = null;
        target.btnItemWithdrawDetailRemind = null;
        target.txtWithdrawDetailWithdrawTime = null;
        target.txtWithdrawDetailArrivalTime = null;
        target.view4 = null;
        target.imgWithdrawDetail = null;
        target.txtWithdrawDetailTips = null;

        this.target = null;
    }
}
