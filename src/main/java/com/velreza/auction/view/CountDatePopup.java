/*
 * Bottom-anchored popup holding one wheel that shows a caller-supplied list of CountData.DataBean
 * entries. The constructor stores the list, the image view to update and a listener. initViews
 * then inflates the layout, fills the wheel through setAdapterToWheel and createAdapter, and
 * attaches wheelListener last. Each change of the wheel's position reports the item now at the
 * wheel's current index to the listener straight away, with no confirm step. Tapping the
 * background sets the image view's resource and slides the container down before dismissing. The
 * two static helpers parse and format date text and touch no popup state.
 */
package com.velreza.auction.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.view.wheel.WheelChangeListener;
import com.velreza.auction.view.wheel.WheelView;
import wheeladapter.DataWheelAdapter;
import base.PickerItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CountDatePopup extends PopupWindow implements View.OnClickListener {
    public interface CountSelectListener {
        void onSelected(PickerItem pickerItem);
    }

    public View rootView;
    public WheelView yearWheel;
    public View containerView;
    RelativeLayout selectBg;

    private Context context;
    private CountSelectListener listener;
    private DataWheelAdapter<CountData.DataBean> adapter;
    /**
     * Caller's image view whose picture is replaced when the background is tapped.
     */
    ImageView imageView;
    private List<CountData.DataBean> items = new ArrayList<>();
    /**
     * The list exactly as passed in; createAdapter points items at this same reference instead of
     * copying it.
     */
    private List<CountData.DataBean> initialItems;

    /**
     * counts and listener are used later without null checks: the image view on a background tap,
     * the listener on every wheel change.
     */
    public CountDatePopup(ImageView counts, List<CountData.DataBean> items0, Context context, CountSelectListener listener) {
        this.imageView = counts;
        this.context = context;
        this.listener = listener;
        this.initialItems =items0;
        initViews();
    }



    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_count_date_picker, null);
        // yearWheel is the only wheel here; it holds the caller's items.
        this.yearWheel = (WheelView) rootView.findViewById(R.id.picker_year);
        this.selectBg = (RelativeLayout) rootView.findViewById(R.id.rry_count_select_bg);
        this.containerView = rootView.findViewById(R.id.container_picker);

        this.yearWheel.setCyclic(true);
        this.yearWheel.setVisibleItems(7);

        setAdapterToWheel();

        selectBg.setOnClickListener(this);
        rootView.setOnClickListener(this);

        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // The window also gets this style's animation, on top of the container translate run by
        // showWithAnimation and dismissWithAnimation.
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Attached only after setAdapterToWheel, because wheelListener's callback reads adapter
        // and must never see it unset.
        bindWheelListener();
    }

    /**
     * Fires on each change of the wheel's position and passes the item at the wheel's current
     * index to the listener.
     */
    WheelChangeListener wheelListener = new WheelChangeListener() {
        @Override
        public void onChanged(WheelView wheel, int from, int to) {
            adapter.getIdAt(to);

            int provincePos = yearWheel.getCurrentItem();
            listener.onSelected(adapter.getItem(provincePos));
        }
    };


    private void bindWheelListener() {
        yearWheel.addChangingListener(wheelListener);
    }

    /**
     * Goes through rootView.post, so setCurrentItem runs later on the UI thread after work already
     * queued, which lets callers use it right after construction.
     */
    public void scrollToItem(final int position){
        rootView.post(new Runnable() {
            @Override
            public void run() {
                yearWheel.setCurrentItem(position);
            }
        });
    }


    /**
     * Stores the new adapter in the field that wheelListener reads, so the listener always
     * resolves items against the list shown in the wheel.
     */
    private DataWheelAdapter<CountData.DataBean> createAdapter() {
        items = initialItems;
        adapter = new DataWheelAdapter<>(context, items);
        return adapter;
    }


    private void setAdapterToWheel() {
        this.yearWheel.setViewAdapter(createAdapter());
    }

    /**
     * Ignored for a null activity. The window is shown at the bottom of the decor view, then the
     * container rises from one full container height below (fromY 1f) to 0 over 400 ms with
     * ease-in-out.
     */
    public void showWithAnimation(Activity activity) {
        if (activity != null) {
            Animation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f);

            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            translateAnimation.setDuration(400);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            containerView.startAnimation(translateAnimation);
        }
    }

    /**
     * Moves the container down by its own height (toY 1f) over 400 ms, accelerating.
     */
    public void dismissWithAnimation() {
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);

        translateAnimation.setDuration(400);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing only when the animation ends keeps the window up while the container
                // slides away.
                CountDatePopup.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerView.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v) {
        if (v == selectBg) {
            // The image is changed before the slide-out starts, so it updates at once rather than
            // after the 400 ms animation.
            imageView.setImageResource(R.mipmap.syns_antitone);
            dismissWithAnimation();
        }
    }

    /**
     * Parses yyyy-MM-dd text in the default locale and time zone and returns epoch milliseconds.
     * Text that fails to parse logs the ParseException and returns -1.
     */
    public static long parseDateMillis(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date =  format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : -1;
    }

    /**
     * Adds a leading zero below 10: 7 gives "07", 12 gives "12". A negative value also gets the
     * zero, so -3 gives "0-3".
     */
    public static String padTwoDigits(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }
}
