/*
 * Connects WithdrawActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by id in source and casts it into the matching field of
 * target. For the card label, the confirm button and the title image, it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it nulls the
 * fields, detaches the three listeners and drops target, so it can succeed only once.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public
class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to detect a second call.
     */
    protected T target;
    /**
     * Kept so unbind can remove the listener set on this view; the two view fields below serve the
     * same purpose.
     */
    private
    View view2131690174;
    private
    View view2131690178;
    private
    View view2131689700;

    @UiThread
    public
    WithdrawActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the layout lacks the id, findRequiredView throws an exception that quotes this
        // description string. castView does the same if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.txt_personal_withdraw_default_bank, "field 'txtPersonalWithdrawDefaultBank' and method 'onClick'");
        target.txtPersonalWithdrawDefaultBank = Utils.castView(view, R.id.txt_personal_withdraw_default_bank, "field 'txtPersonalWithdrawDefaultBank'", TextView.class);
        view2131690174 = view;
        // The debouncing listener ignores repeat clicks that land before it re-enables itself on
        // the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public
            void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are bound with findRequiredViewAsType, which looks up and
        // casts in one step.
        target.rootPersonalWithdrawBank = Utils.findRequiredViewAsType(source, R.id.root_personal_withdraw_bank, "field 'rootPersonalWithdrawBank'", LinearLayout.class);
        target.editPersonalWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.edit_personal_withdraw_money, "field 'editPersonalWithdrawMoney'", EditText.class);
        target.rootPersonalWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.root_personal_withdraw_money, "field 'rootPersonalWithdrawMoney'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_personal_withdraw_sure, "field 'btnPersonalWithdrawSure' and method 'onClick'");
        target.btnPersonalWithdrawSure = Utils.castView(view, R.id.btn_personal_withdraw_sure, "field 'btnPersonalWithdrawSure'", Button.class);
        view2131690178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public
            void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
        target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
        view2131689700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public
            void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtPersonalWithdrawUsableMoney = Utils.findRequiredViewAsType(source, R.id.txt_personal_withdraw_usable_money, "field 'txtPersonalWithdrawUsableMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public
    void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtPersonalWithdrawDefaultBank = null;
        target.rootPersonalWithdrawBank = null;
        target.editPersonalWithdrawMoney = null;
        target.rootPersonalWithdrawMoney = null;
        target.btnPersonalWithdrawSure = null;
        target.iv_title_right = null;
        target.txtPersonalWithdrawUsableMoney = null;

        // Removing the listeners matters because each anonymous listener holds target, so clearing
        // them stops the views from keeping the activity reachable.
        view2131690174.setOnClickListener(null);
        view2131690174 = null;
        view2131690178.setOnClickListener(null);
        view2131690178 = null;
        view2131689700.setOnClickListener(null);
        view2131689700 = null;

        this.target = null;
    }
}
