/*
 * Shows a full-screen popup with one wheel listing province entries and slides its panel in from
 * the bottom. Each change of the wheel marks the new index as selected in the list adapter and
 * passes the current item straight to OnProvinceSelectedListener. The caller is therefore told of
 * every step, with no confirm step. Tapping the selection background resets the caller's indicator
 * image, then slides the panel out before dismissing.
 */
package com.velreza.auction.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentProvinceData;
import com.velreza.auction.view.wheel.WheelChangeListener;
import com.velreza.auction.view.wheel.WheelView;
import base.PickerItem;
import adapter.ListWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProvincePickerPopup extends PopupWindow implements View.OnClickListener {
    public View rootView;
    public WheelView provincePicker;
    private Context context;
    private OnProvinceSelectedListener listener;
    public View containerPicker;
    /**
     * The background area whose tap closes the popup.
     */
    RelativeLayout selectBackground;
    /**
     * dataItems starts as an empty list, but createAdapter points it at the caller's list, so
     * provinces and dataItems end up as the same object.
     */
    private List<AgentProvinceData.DataBean> provinces, dataItems = new ArrayList<>();
    private ListWheelAdapter<AgentProvinceData.DataBean> adapter;
    /**
     * The caller's image, whose resource is swapped when the popup is closed by a background tap.
     */
    ImageView indicatorView;

    public ProvincePickerPopup(ImageView view, List<AgentProvinceData.DataBean> list, Context context, OnProvinceSelectedListener callback) {
        this.indicatorView = view;
        this.context = context;
        this.listener = callback;
        // Stored before initViews, which builds the adapter from it.
        this.provinces = list;
        initViews();
    }

    private void initViews() {
        // The inflated layout's single wheel is found under the id picker_year.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_count_date_picker, null);
        provincePicker = (WheelView) rootView.findViewById(R.id.picker_year);
        selectBackground = (RelativeLayout) rootView.findViewById(R.id.rry_count_select_bg);
        containerPicker = rootView.findViewById(R.id.container_picker);
        provincePicker.setCyclic(true);
        provincePicker.setVisibleItems(7);
        // The adapter is created before the change listener is added, because the listener reads
        // it.
        applyAdapter();
        selectBackground.setOnClickListener(this);
        // Root clicks also reach onClick, but only selectBackground is acted on there.
        rootView.setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        addWheelListener();
    }

    private void addWheelListener() {
        provincePicker.addChangingListener(wheelChangeListener);
    }

    /**
     * Runs on every change of the wheel's position. listener is called with no null check, so the
     * callback given to the constructor must not be null.
     */
    WheelChangeListener wheelChangeListener = new WheelChangeListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            adapter.setSelectedIndex(newValue);
            int currentItem = provincePicker.getCurrentItem();
            // The adapter's item at the wheel's current position is what the listener receives.
            listener.onProvinceSelected(adapter.getItem(currentItem));
        }
    };

    /**
     * Defers the move through rootView's message queue instead of setting the wheel position at
     * once.
     */
    public void setCurrentProvince(final int index) {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                provincePicker.setCurrentItem(index);
            }
        });
    }

    private ListWheelAdapter<AgentProvinceData.DataBean> createAdapter() {
        dataItems = provinces;
        adapter = new ListWheelAdapter<>(context, dataItems);
        return adapter;
    }

    private void applyAdapter() {
        provincePicker.setViewAdapter(createAdapter());
    }

    public void showWithAnimation(Activity activity) {
        if (activity != null) {
            // Same slide-in as the date picker: pickerContainer moves up from one of its own
            // heights below to rest over 400 ms.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0
            );
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            animation.setDuration(400);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            containerPicker.startAnimation(animation);
        }
    }

    public void dismissWithAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1
        );
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        containerPicker.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        if (view == selectBackground) {
            // The indicator is reset only on this path; closing the popup any other way leaves its
            // image as it is.
            indicatorView.setImageResource(R.mipmap.syns_antitone);
            dismissWithAnimation();
        }
    }

    public interface OnProvinceSelectedListener {

        /**
         * Receives the entry at the wheel's new position on every change.
         */
        void onProvinceSelected(PickerItem item);
    }

    public static long parseTimeMillis(String time) {
        // Returns epoch milliseconds for yyyy-MM-dd text; on a parse failure it prints the error
        // and returns -1.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : -1;
    }

    public static String twoDigits(int n) {
        // Pads a one-digit number with a leading zero, so 4 gives 04.
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
