/*
 * Full-window popup whose views are all built in code: a bottom-aligned root holding a white
 * sheet, with the button bar above a horizontal row of wheels. Subclasses fill the row through
 * addWheel and read the wheels in onConfirm. show attaches the popup to an activity's decor view
 * and slides the sheet up.
 */
package com.velreza.auction.view.wheel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom sheet with a 取消 / 确定 bar over a row of wheels, on a dimmed full-screen background;
 * a tap on the background or 取消 closes it, 确定 calls onConfirm and closes it.
 */
public abstract class WheelPickerWindow extends PopupWindow {

    protected final Context context;
    private final LinearLayout sheet;
    private final LinearLayout wheelRow;

    protected WheelPickerWindow(Context context) {
        super(context);
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        // Taps reach the root only outside the sheet, because the sheet is clickable.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // The clickable sheet consumes taps on its empty areas so they do not fall through to the
        // root and close the popup.
        sheet.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // The bar is 44 dp high, for example 132 px at density 3.
        int barHeight = (int) (44 * density);
        TextView cancel = barButton("取消", Color.parseColor("#666666"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = barButton("确定", Color.parseColor("#CA0A37"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs before dismiss so the subclass reads the wheels while they are
                // still showing.
                onConfirm();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        // The weighted empty spacer pushes 取消 to the left edge and 确定 to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, barHeight, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        sheet.addView(bar);

        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        sheet.addView(wheelRow);
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events, so the back key can close it.
        setFocusable(true);
        // A transparent background lets only the root's own colour show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    /**
     * Adds a wheel of 7 visible rows sharing the row's width equally.
     */
    protected WheelView addWheel(boolean cyclic) {
        WheelView wheel = new WheelView(context);
        wheel.setVisibleItems(7);
        wheel.setCyclic(cyclic);
        // Zero width with weight 1 splits the row evenly, so three wheels each get a third.
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected abstract void onConfirm();

    public void show(Activity activity) {
        // No popup is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // With width and height set to match the parent, anchoring at the decor view makes the
        // popup cover the whole window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The sheet starts one of its own heights below its place and moves to 0 over 300 ms,
        // while the background appears at once.
        TranslateAnimation slideUp = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideUp.setDuration(300);
        sheet.startAnimation(slideUp);
    }
}
