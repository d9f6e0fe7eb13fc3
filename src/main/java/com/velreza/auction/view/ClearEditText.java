/*
 * EditText that draws its own clear icon as the right compound drawable and empties the text when
 * an ACTION_UP lands on that icon. The icon shows only while the field is focused, non-empty and
 * not switched off with setNoClearIcon. The view listens to its own focus and text changes and
 * forwards both to the outer listeners set through setOnFocusChangeListener and
 * setTextChangeListener. showErrorHint empties the field, puts an error text and color in the hint
 * and shakes the field; the first typed character brings the normal hint back.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties it. Can show an error message in its hint.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {

    public interface TextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private Drawable clearDrawable;
    /**
     * Last focus state seen in onFocusChange; text changes use it to decide whether the icon may
     * show.
     */
    private boolean hasFoucs;
    private boolean noClearIcon = false;
    private TextChangeListener textChangeListener;
    private OnFocusChangeListener outerFocusListener;

    /**
     * While true, the hint holds the error text, and normalHint and normalHintColor hold what the
     * first typed character restores.
     */
    private boolean showingError = false;
    private CharSequence normalHint;
    private int normalHintColor;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The icon is a square 1.1 times the text size, e.g. 44 px for 40 px text.
        int size = (int) (getTextSize() * 1.1f);
        clearDrawable = new ClearDrawable();
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // Registered through super because this class overrides setOnFocusChangeListener to store
        // an outer listener instead. A caller's listener therefore never displaces this one, and
        // both are called.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangeListener != null) {
                    textChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFoucs && s.length() > 0);
                // Only non-empty text ends the error state; the setText("") in showErrorHint
                // reports length 0 and leaves the error hint in place.
                if (showingError && s.length() > 0) {
                    showingError = false;
                    setHint(normalHint);
                    setHintTextColor(normalHintColor);
                }
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    public void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * true hides the clear icon for good.
     */
    public void setNoClearIcon(boolean noClearIcon) {
        this.noClearIcon = noClearIcon;
        // Recomputed at once, so turning the flag off can bring the icon back without waiting for
        // a focus or text change.
        setClearIconVisible(!noClearIcon && hasFoucs && length() > 0);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.outerFocusListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is one icon width to the left of the right padding: a width of 600,
            // right padding of 20 and a 44 px icon accept x between 536 and 580.
            boolean touchable = event.getX() > right - clearDrawable.getBounds().width() && event.getX() < right;
            if (touchable) {
                setText("");
                // Returning true consumes the tap, so it never reaches EditText's own touch
                // handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(v, hasFocus);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible && !noClearIcon ? clearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot, index 2, is replaced.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    /**
     * Empties the field and shows errorHint in errorColor as its hint; once the user types, the
     * hint goes back to hint in hintColor. Also shakes the field.
     */
    public void showErrorHint(int hintColor, int errorColor, String hint, String errorHint) {
        normalHint = hint;
        normalHintColor = hintColor;
        setText("");
        showingError = true;
        // An empty errorHint shows the normal hint, still in errorColor.
        setHint(TextUtils.isEmpty(errorHint) ? hint : errorHint);
        setHintTextColor(errorColor);
        requestFocus();
        shake();
    }

    /**
     * Other names for showErrorHint, taking the same arguments.
     */
    public void setErrorHint(int hintColor, int errorColor, String hint, String errorHint) { showErrorHint(hintColor, errorColor, hint, errorHint); }
    public void setErrorStyle(int hintColor, int errorColor, String hint, String errorHint) { showErrorHint(hintColor, errorColor, hint, errorHint); }
    public void showHintError(int hintColor, int errorColor, String hint, String errorHint) { showErrorHint(hintColor, errorColor, hint, errorHint); }

    private void shake() {
        android.view.animation.TranslateAnimation shake = new android.view.animation.TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator(5) turns the 0 to 10 px shift into five back-and-forth swings across
        // the 1000 ms.
        shake.setInterpolator(new android.view.animation.CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }

    /**
     * Grey disc with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // For a 44 px square, r is 22, the stroke is 4.4, and each cross arm reaches 8.8 px
            // from the centre on both axes.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#BBBBBB"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 5f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
