// Stand-in for cn.refactor:colordialog PromptDialog (shrunk name d_2): a typed prompt with title, text and one button.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class d_2 extends Dialog {

    /** Positive button listener. */
    public interface a_2 {
        void a(d_2 dialog);
    }

    /** Dialog types: info, help, wrong, success, warning. */
    private static final int[] TYPE_COLORS = {
            Color.parseColor("#3F9FD9"), Color.parseColor("#7B68EE"), Color.parseColor("#E74C3C"),
            Color.parseColor("#2ECC71"), Color.parseColor("#F39C12")};

    private final DialogViews views;
    private int color = TYPE_COLORS[0];
    private boolean animationEnabled;

    public d_2(Context context) {
        super(context);
        views = new DialogViews(this, color);
    }

    public d_2 c(int type) {
        color = TYPE_COLORS[type >= 0 && type < TYPE_COLORS.length ? type : 0];
        ((GradientDrawable) views.title.getBackground()).setColor(color);
        return this;
    }

    public d_2 a(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    public d_2 a(CharSequence title) {
        views.title.setText(title);
        return this;
    }

    public d_2 b(CharSequence content) {
        views.content.setText(content);
        return this;
    }

    public d_2 a(CharSequence text, final a_2 listener) {
        views.addButton(text, color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.a(d_2.this);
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
