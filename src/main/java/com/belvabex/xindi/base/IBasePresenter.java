/*
 * Contract by which a presenter is given its view and later released from it.
 */
package com.belvabex.xindi.base;

public interface IBasePresenter<V> {

    void attachView(V view);

    void detachView();
}
