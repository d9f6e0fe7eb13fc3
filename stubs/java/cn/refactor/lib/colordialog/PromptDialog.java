// Stand-in for cn.refactor:colordialog PromptDialog: a typed prompt with title, text and one button.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class PromptDialog extends Dialog {

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }

    /** Dialog types: info, help, wrong, success, warning. */
    private static final int[] TYPE_COLORS = {
            Color.parseColor("#3F9FD9"), Color.parseColor("#7B68EE"), Color.parseColor("#E74C3C"),
            Color.parseColor("#2ECC71"), Color.parseColor("#F39C12")};

    private final DialogViews views;
    private int color = TYPE_COLORS[0];
    private boolean animationEnabled;

    public PromptDialog(Context context) {
        super(context);
        views = new DialogViews(this, color);
    }

    public PromptDialog setDialogType(int type) {
        color = TYPE_COLORS[type >= 0 && type < TYPE_COLORS.length ? type : 0];
        ((GradientDrawable) views.title.getBackground()).setColor(color);
        return this;
    }

    public PromptDialog setAnimationEnable(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        views.title.setText(title);
        return this;
    }

    public PromptDialog setContentText(CharSequence content) {
        views.content.setText(content);
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence text, final OnPositiveListener listener) {
        views.addButton(text, color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(PromptDialog.this);
                else dismiss();
            }
        });
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (animationEnabled) views.animateIn();
    }
}
