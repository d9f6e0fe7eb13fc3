// Stand-in for cn.refactor:colordialog ColorDialog: title, text, a negative and a positive button.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class ColorDialog extends Dialog {

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }

    private final DialogViews views;
    private boolean animationEnabled;

    public ColorDialog(Context context) {
        super(context);
        views = new DialogViews(this, Color.parseColor("#3F9FD9"));
    }

    @Override
    public void setTitle(CharSequence title) {
        views.title.setText(title);
    }

    public ColorDialog setAnimationEnable(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    public ColorDialog setContentText(CharSequence content) {
        views.content.setText(content);
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, final OnNegativeListener listener) {
        views.addButton(text, Color.parseColor("#B0B0B0"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(ColorDialog.this);
                else dismiss();
            }
        });
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, final OnPositiveListener listener) {
        views.addButton(text, Color.parseColor("#3F9FD9"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(ColorDialog.this);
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
