/*
 * Builds toasts whose body is an inflated custom layout with one text view, centred vertically, in
 * place of the platform's default text toast. The static makeCustomToast factories create and fill
 * that view, and setText depends on it being there.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velreza.auction.R;

/**
 * 自定义Toast
 */
public class CustomToast extends Toast {

    /**
     * Message of the RuntimeException that setText throws when the toast has no view, or its view
     * lacks the tips_msg text view.
     */
    private final String hintText = "该Toast不是以Toast.makeText()方式创建";

    public CustomToast(Context context) {
        super(context);

    }

    public static CustomToast makeCustomToast(Context context, CharSequence text, int duration) {
        CustomToast toast = new CustomToast(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ios_toast_bg, null);
        ((TextView) view
                .findViewById(R.id.tips_msg))
                .setText(text);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    public static CustomToast makeCustomToast(Context context, int resId, int duration)
            throws Resources.NotFoundException {
        // The id is turned into text first, so an unknown id throws Resources.NotFoundException
        // before any toast is built.
        return makeCustomToast(context, context.getResources().getText(resId), duration);
    }


    @Override
    public void setText(CharSequence text) {
        // Both checks fail for a toast made with the plain constructor with no view set.
        if (getView() == null) {
            throw new RuntimeException(hintText);
        }
        TextView tipsView = (TextView) getView().findViewById(R.id.tips_msg);
        if (tipsView == null) {
            throw new RuntimeException(hintText);
        }
        tipsView.setText(text);
    }
}
