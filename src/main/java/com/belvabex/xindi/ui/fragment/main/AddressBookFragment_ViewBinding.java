/*
 * Binds the six views that AddressBookFragment reads from its layout, finding each by id under the
 * given root and casting it to its field's type. unbind clears those fields again.
 */
package com.belvabex.xindi.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.belvabex.xindi.R;
import com.belvabex.xindi.define.MarkEditSearchView;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class AddressBookFragment_ViewBinding<T extends AddressBookFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the field, if the id is missing or the view has another
   * type, so a layout change shows up at binding time.
   */
  @UiThread
  public AddressBookFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_addressbook_qfresh, "field 'refreshLayout'", QRefreshLayout.class);
    target.rcSaerchResult = Utils.findRequiredViewAsType(source, R.id.fg_addressbook_rc_result, "field 'rcSaerchResult'", RecyclerView.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.fg_addressbook_rv, "field 'mRvAddress'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.fg_addressbook_indexBar, "field 'mIndexBar'", IndexBar.class);
    target.markSearch = Utils.findRequiredViewAsType(source, R.id.fg_addressbook_mark_search, "field 'markSearch'", MarkEditSearchView.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.fg_addressbook_tvsidebarhint, "field 'mTvSideBarHint'", TextView.class);
  }

  /**
   * Nulls every bound field so the fragment no longer holds the views. A second call finds target
   * already null and throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rcSaerchResult = null;
    target.mRvAddress = null;
    target.mIndexBar = null;
    target.markSearch = null;
    target.mTvSideBarHint = null;

    this.target = null;
  }
}
