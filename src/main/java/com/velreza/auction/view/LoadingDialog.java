/*
 * Loading dialog with the popBottomDialog style that can show a message in its layout's text view.
 * The constructors only store their arguments. onCreate applies them when the dialog is first
 * created, and setMessage updates the text either before or after that point.
 */
package com.velreza.auction.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velreza.auction.R;

public class LoadingDialog extends Dialog {

    private String message;
    /**
     * Despite what it stores, this flag only decides whether the window dims behind the dialog.
     */
    private boolean canceled = false;
    /**
     * Drives both setCancelable and setCanceledOnTouchOutside in onCreate.
     */
    private boolean cancelable = true;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context,String message) {
        super(context, R.style.popBottomDialog);
        this.message =message;
    }
    public LoadingDialog(Context context,String message,boolean canceledOnTouchOutside,boolean cancelable){
        super(context, R.style.popBottomDialog);
        this.message =message;
        this.canceled =canceledOnTouchOutside;
        this.cancelable =cancelable;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.daka_dialog_loading_layout);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // OR with the flag turns dimming on; AND with its complement turns it off, leaving every
        // other window flag unchanged.
        if (canceled) {
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        getWindow().setAttributes(params);

        // With a null message the text view keeps whatever visibility the layout gives it.
        if (message != null) {
            TextView tv = (TextView) findViewById(R.id.loading_dialog_textview);
            tv.setText(message);
            tv.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        // Before onCreate the message is applied there; once the content exists it is shown now.
        if (message != null && getWindow().peekDecorView() != null) {
            TextView tv = (TextView) findViewById(R.id.loading_dialog_textview);
            tv.setText(message);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the string resource, which throws Resources.NotFoundException for an unknown id,
     * then goes through setMessage so the same before- and after-onCreate handling applies.
     */
    public void setMessageRes(int resId) {
        setMessage(getContext().getString(resId));
    }

}
