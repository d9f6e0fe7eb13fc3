/*
 * A loading dialog that cannot be cancelled and shows a message in an inflated layout. The message
 * is kept in a field so it can be set before the dialog is created. It is applied in onCreate, or
 * straight away once the view exists.
 */
package com.velreza.auction.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velreza.auction.R;

public class LoadingDialog2 extends AlertDialog {
    private String message = null;
    ////显示视图
    private TextView messageView;

    public LoadingDialog2(Context context) {
        // Only this constructor applies AlertDialogStyle and the default loading text; the other
        // two take the given theme or the default one.
        super(context, R.style.AlertDialogStyle);
        message = "加载中...";
        // The back key and taps outside do not close it, so the owner has to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog2(Context context, String message) {
        super(context);
        this.message = message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog2(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daka_dialog_loading_layout);
        messageView = (TextView) findViewById(R.id.loading_dialog_textview);
        messageView.setText(message);
    }


    public void setLoadingMessage(String message) {
        this.message = message;
        // Before the first show the view does not exist yet; onCreate then puts the message in.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setLoadingMessage(int strId) {
        // Resolves the string id, which throws Resources.NotFoundException for an unknown id, then
        // updates the message as above.
        setLoadingMessage(getContext().getResources().getString(strId));
    }


}
