/*
 * Binds UploadPhotoActivity's views for ButterKnife. The constructor finds each required view in
 * source by id, casts it and assigns it to a field of the target. It also attaches debounced click
 * listeners to the send button and to rl, both of which forward to target.onClick. unbind undoes
 * all of this and can succeed only once.
 */
package com.belvabex.xindi.ui.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UploadPhotoActivity_ViewBinding<T extends UploadPhotoActivity> implements Unbinder {
    protected T target;

    /**
     * The view references are kept apart from the target's fields so unbind can still detach the
     * listeners after clearing those fields.
     */
    private View viewBtTitleSend;

    private View viewRl;

    @UiThread
    public UploadPhotoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names its field in the description string, which ButterKnife uses in its
        // error when a required id is absent from source.
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.etDynamicUpload = Utils.findRequiredViewAsType(source, R.id.et_dynamic_upload, "field 'etDynamicUpload'", EditText.class);
        target.recyclerViewDynamicUpload = Utils.findRequiredViewAsType(source, R.id.recyclerView_dynamic_upload, "field 'recyclerViewDynamicUpload'", RecyclerView.class);
        target.txtDynamicUploadDomain = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_upload_domain, "field 'txtDynamicUploadDomain'", TextView.class);
        // One local variable is reused for both clickable views, and each one is saved to its own
        // field before the variable is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.bt_title_send, "field 'bt_title_send' and method 'onClick'");
        target.bt_title_send = Utils.castView(view, R.id.bt_title_send, "field 'bt_title_send'", TextView.class);
        viewBtTitleSend = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a double tap
        // on send calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
        target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        viewRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The field ivVoice is bound to the view whose id is R.id.button, not to an id matching
        // its name.
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.button, "field 'ivVoice'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.rl_promp = Utils.findRequiredViewAsType(source, R.id.rl_promp, "field 'rl_promp'", RelativeLayout.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flow'", TagFlowLayout.class);
        target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);

    }

    @Override
    @CallSuper

    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call throws instead of dereferencing
        // null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleBar = null;
        target.etDynamicUpload = null;
        target.recyclerViewDynamicUpload = null;
        target.txtDynamicUploadDomain = null;
        target.bt_title_send = null;
        target.tvLocation = null;
        target.rl = null;
        target.ivVoice = null;
        target.ll = null;
        target.rl_promp = null;
        target.flow = null;
        target.iv_del = null;


        // Removing the listeners stops the views from holding the anonymous listeners, and through
        // them the target.
        viewBtTitleSend.setOnClickListener(null);
        viewBtTitleSend = null;

        viewRl.setOnClickListener(null);
        viewRl = null;

        // Setting target to null marks this binding as spent; the check at the top relies on it.
        this.target = null;
    }
}
