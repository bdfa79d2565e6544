package com.belvabex.xindi.define;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belvabex.xindi.R;

/**
 * A dialog showing one layout. The caller's Builder wires the views in onViewCreated, which runs
 * inside build, so the views are ready before show.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public abstract static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public abstract void onViewCreated(View view, Dialog dialog);

        public CommonDialog build(int layoutRes) {
            CommonDialog dialog = new CommonDialog(context);
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            dialog.setContentView(view);
            onViewCreated(view, dialog);
            return dialog;
        }
    }
}
