// Stand-in for cn.refactor:colordialog ColorDialog (shrunk name c_2): title, text, a negative and a positive button.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class c_2 extends Dialog {

    /** Positive button listener. */
    public interface a_2 {
        void a(c_2 dialog);
    }

    /** Negative button listener. */
    public interface b_2 {
        void a(c_2 dialog);
    }

    private final DialogViews views;
    private boolean animationEnabled;

    public c_2(Context context) {
        super(context);
        views = new DialogViews(this, Color.parseColor("#3F9FD9"));
    }

    @Override
    public void setTitle(CharSequence title) {
        views.title.setText(title);
    }

    public c_2 a(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    public c_2 a(CharSequence content) {
        views.content.setText(content);
        return this;
    }

    public c_2 a(CharSequence text, final b_2 listener) {
        views.addButton(text, Color.parseColor("#B0B0B0"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.a(c_2.this);
                else dismiss();
            }
        });
        return this;
    }

    public c_2 a(CharSequence text, final a_2 listener) {
        views.addButton(text, Color.parseColor("#3F9FD9"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.a(c_2.this);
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
