/*
 * Binds the four view fields of SfRightFragment from the inflated layout and clears them again on
 * unbind, following the ButterKnife Unbinder contract.
 */
package com.belvabex.xindi.ui.fragment.trip.sf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class SfRightFragment_ViewBinding<T extends SfRightFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SfRightFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so every one of these ids must exist in the layout.
        target.mEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_sf_right_empty_rv, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", QRefreshLayout.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.more, "field 'tv_more'", TextView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // From here the fragment's view fields read null until the next binding.
        target.mEmptyRecyclerView = null;
        target.refreshLayout = null;
        target.tv_more = null;
        target.no_data = null;

        this.target = null;
    }
}
