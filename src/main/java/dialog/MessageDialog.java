/*
 * Code-built dialog whose white rounded box stacks an optional title, a message, a hairline and a
 * row of two equal buttons split by a divider, all made in the constructor. create returns a new
 * instance, the chained setters change those views, and show opens it at the chosen width. Both
 * buttons dismiss by default until a listener replaces that.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style message box: optional title, message, then either one button or cancel / confirm
 * buttons side by side.
 */
public class MessageDialog {

    /**
     * Needed by show to check finishing and read density, and by newButton and applyStyle as the
     * Context.
     */
    private final Activity activity;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private final View buttonDivider;
    /**
     * Width in dp, converted to pixels only in show; 270 is the default.
     */
    private int widthDp = 270;

    private MessageDialog(Activity activity) {
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        // 16 dp of padding; at density 3 it is 48 px, and the message gets 72 px above and below.
        int pad = (int) (16 * density);
        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        // Hidden until title gets a non-empty text.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(activity);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(pad, pad + pad / 2, pad, pad + pad / 2);
        root.addView(messageView);

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // A 1 px line, not 1 dp, so it stays a hairline on every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (44 * density);
        // newButton reads the activity field, which the constructor assigns before anything else.
        cancelButton = newButton("取消");
        // Width 0 with weight 1 splits the row evenly; when the cancel button is gone the confirm
        // button takes the whole row.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        buttonDivider = new View(activity);
        buttonDivider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        confirmButton = newButton("确定");
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);

        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelButton.setOnClickListener(dismiss);
        // confirmListener and cancelListener replace this listener, so a listener passed there
        // must call dismiss itself to close the dialog.
        confirmButton.setOnClickListener(dismiss);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the rounded corners of the white background show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView newButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#007AFF"));
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public static MessageDialog create(Activity activity) {
        return new MessageDialog(activity);
    }

    /**
     * null or empty hides the title.
     */
    public MessageDialog title(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MessageDialog message(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * Width of the box in dp.
     */
    public MessageDialog width(int widthDp) {
        this.widthDp = widthDp;
        return this;
    }

    /**
     * A text appearance style resource for the message and buttons; 0 keeps the defaults.
     */
    @SuppressWarnings("deprecation")
    public MessageDialog applyStyle(int styleRes) {
        if (styleRes != 0) {
            // Values in the style replace the size and colour the constructor set; the title is
            // left unstyled.
            messageView.setTextAppearance(activity, styleRes);
            cancelButton.setTextAppearance(activity, styleRes);
            confirmButton.setTextAppearance(activity, styleRes);
        }
        return this;
    }

    /**
     * One full-width button with this text; its click goes to the confirm listener.
     */
    public MessageDialog singleButtonText(String text) {
        confirmButton.setText(text);
        // Nothing in this class makes the cancel button or divider visible again.
        cancelButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
        return this;
    }

    public MessageDialog cancelButtonText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public MessageDialog confirmButtonText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public MessageDialog confirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public MessageDialog cancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public void show() {
        // A finishing activity's window can no longer host a dialog, so nothing is shown.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            float density = activity.getResources().getDisplayMetrics().density;
            // Applied on every show, after the window exists; 270 dp at density 2.75 truncates to
            // 742 px.
            window.setLayout((int) (widthDp * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        // Skips dismissing a dialog that isn't showing, so both buttons and callers can call this
        // at any time.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
