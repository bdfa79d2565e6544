package com.belvabex.xindi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvabex.xindi.R;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, then calls initView. The common
 * title bar (iv_title_back, tv_title_bar, iv_title_right, tv_title_right) is optional in a layout.
 * V and P name the view and presenter types of a screen; the base itself does not use them.
 */
public abstract class BaseActivity<V, P> extends AppCompatActivity {

    private ProgressDialog mDialog;

    protected abstract int getContentViewId();

    protected abstract boolean isFullScreen();

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        onCreateMethod();
        initView();
    }

    /**
     * Wires the current content view: the back arrow finishes the screen, then ButterKnife binds,
     * so a subclass's own click binding on the back arrow replaces the default one.
     */
    protected void onCreateMethod() {
        View back = findViewById(R.id.iv_title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ButterKnife.bind(this);
    }

    public void showDialog(Context context) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(context);
        }
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void titleBarStatus(String title, String rightText, int backVisibility, int rightIconVisibility) {
        TextView titleView = findViewById(R.id.tv_title_bar);
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView rightView = findViewById(R.id.tv_title_right);
        if (rightView != null) {
            rightView.setText(rightText);
        }
        setVisibility(R.id.iv_title_back, backVisibility);
        setVisibility(R.id.iv_title_right, rightIconVisibility);
    }

    public void titleBarStatus(String title, String rightText, int backVisibility, int rightIconVisibility,
                               int rightTextVisibility) {
        titleBarStatus(title, rightText, backVisibility, rightIconVisibility);
        setVisibility(R.id.tv_title_right, rightTextVisibility);
    }

    public void titleBarStatus(String title, String rightText, int backVisibility, int rightIconVisibility,
                               int rightTextVisibility, int rightTextColor) {
        titleBarStatus(title, rightText, backVisibility, rightIconVisibility, rightTextVisibility);
        TextView rightView = findViewById(R.id.tv_title_right);
        if (rightView != null) {
            rightView.setTextColor(rightTextColor);
        }
    }

    private void setVisibility(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void startActivityForAnimation(Intent intent, int enterAnim, int exitAnim) {
        startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    public void showFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Dims (below 1) or restores (1) the whole window, e.g. while a popup is shown.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
