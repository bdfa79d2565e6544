/*
 * Confirmation dialog whose texts and listeners are kept in fields by the setters and only copied
 * into the views in onCreate, which runs when the dialog is first shown. The setters therefore
 * have to run before show; calls made after creation change only the fields. A tap outside does
 * not close it, and neither button closes it by itself, so a listener has to call dismiss if the
 * dialog should go away.
 */
package com.belvabex.xindi.define;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvabex.xindi.R;

/**
 * Confirmation dialog with a title, a message and two buttons whose texts and actions the caller
 * sets before show().
 */
public class RentDialog extends Dialog {
    private String title;
    private String message;
    private String yesText;
    private String noText;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public RentDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rent);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        Button yes = (Button) findViewById(R.id.bt_confirm);
        Button no = (Button) findViewById(R.id.bt_cancel);
        // A null text keeps the label that the layout gives the button.
        if (yesText != null) {
            yes.setText(yesText);
        }
        if (noText != null) {
            no.setText(noText);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * This overload takes a String, so it only stores the text for the title view; the inherited
     * setTitle(CharSequence) is not called.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Text may be null to keep the layout's label; the listener may be null too.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesText = text;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noText = text;
        noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
