/*
 * Bottom-anchored popup with three linked wheels filled from AddressDataLoader: yearWheel shows
 * provinces, monthWheel the cities for a province id and dayWheel the counties for a city id.
 * setupAdapters fills all three at construction, passing 1 as the id for the initial city and
 * county lists. When yearWheel moves, its listener reloads the cities for the chosen province's
 * id, moves monthWheel to the first city and reloads the counties for that city. When monthWheel
 * moves, only the counties reload. Confirm reads the three current positions, hands the items to
 * the listener and slides the popup away, while cancel only slides it away. The static helpers
 * work on date text and share no state with the popup.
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
import android.widget.Button;
import android.widget.PopupWindow;

import com.velreza.auction.R;
import com.velreza.auction.bean.address.City;
import com.velreza.auction.bean.address.County;
import com.velreza.auction.bean.address.Province;
import com.velreza.auction.view.wheel.WheelChangeListener;
import com.velreza.auction.view.wheel.WheelView;
import wheeladapter.ArrayWheelAdapter;
import app.util.AddressDataLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatePickerPopup extends PopupWindow implements View.OnClickListener {
    public interface DateSelectListener {
        /**
         * Receives the items under the three wheels when confirm is tapped, in province, city,
         * county order.
         */
        void onDateSelected( String provinceName,String cityName, String countyName);
    }
    public View rootView;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public Button cancelButton;
    public Button confirmButton;
    public View containerView;
    private Context context;
    private DateSelectListener listener;
    /**
     * Each adapter field is replaced whenever its list reloads, and confirm reads whichever
     * adapter is current, so the items it reports come from the lists the wheels show.
     */
    private ArrayWheelAdapter<Province> provinceAdapter;
    private ArrayWheelAdapter<City> cityAdapter;
    private ArrayWheelAdapter<County> countyAdapter;

    public DatePickerPopup(Context context, DateSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // Runs before initViews, so nothing it does may touch the wheels, buttons or adapters,
        // which do not exist yet.
        onDateChanged(DatePickerPopup.today());
        initViews();
    }

    /**
     * Field initializers run before the constructor body, so these lists and the three listener
     * fields below already exist when initViews runs; the load methods then replace the lists with
     * loader results.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<County> counties = new ArrayList<>();

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_date_picker, null);
        this.cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        this.confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        this.yearWheel = (WheelView) rootView.findViewById(R.id.picker_year);
        this.monthWheel = (WheelView) rootView.findViewById(R.id.picker_month);
        this.dayWheel = (WheelView) rootView.findViewById(R.id.picker_day);
        this.containerView = rootView.findViewById(R.id.container_picker);

        this.yearWheel.setCyclic(true);
        this.monthWheel.setCyclic(true);
        this.dayWheel.setCyclic(true);

        this.yearWheel.setVisibleItems(7);
        this.monthWheel.setVisibleItems(7);
        this.dayWheel.setVisibleItems(7);

        // Must come before bindWheelListeners at the end of initViews, because the listeners read
        // provinceAdapter and cityAdapter.
        setupAdapters();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // onClick ignores rootView, so taps on the root neither confirm nor cancel.
        rootView.setOnClickListener(this);

        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        bindWheelListeners();
    }

    public void onDateChanged(String year) {

    }

    /**
     * Listener for yearWheel. For example, moving to province row 3 takes provinceAdapter's id at
     * 3, loads that province's cities into monthWheel, selects city row 0, then loads the counties
     * for the id at city row 0.
     */
    WheelChangeListener provinceChangeListener = new WheelChangeListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int provinceId = provinceAdapter.getIdAt(newValue);

            monthWheel.setViewAdapter(loadCities(provinceId));
            // Reset before the id lookup, so the counties follow the first city of the new
            // province rather than whatever row monthWheel was on before.
            monthWheel.setCurrentItem(0);

            int cityId = cityAdapter.getIdAt(monthWheel.getCurrentItem());

            dayWheel.setViewAdapter(loadCounties(cityId));
            resetDayPosition();
        }
    };
    /**
     * Listener for monthWheel; only the county wheel reloads, and the province wheel is left as it
     * is.
     */
    WheelChangeListener cityChangeListener = new WheelChangeListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int cityId = cityAdapter.getIdAt(newValue);
            dayWheel.setViewAdapter(loadCounties(cityId));
            resetDayPosition();
        }
    };
    WheelChangeListener dayChangeListener = new WheelChangeListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
        }
    };

    private void bindWheelListeners() {
        yearWheel.addChangingListener(provinceChangeListener);
        monthWheel.addChangingListener(cityChangeListener);
        dayWheel.addChangingListener(dayChangeListener);
    }

    /**
     * Posted to rootView, so dayWheel goes back to its first row on a later pass of the UI thread,
     * after its new adapter is set.
     */
    private void resetDayPosition() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                dayWheel.setCurrentItem(0);
            }
        });
    }

    /**
     * Replaces provinces and provinceAdapter; setupAdapters is its only caller.
     */
    private ArrayWheelAdapter<Province> loadProvinces() {
        provinces = AddressDataLoader.getProvinces();
        this.provinceAdapter = new ArrayWheelAdapter<>(context, provinces);
        return provinceAdapter;
    }

    /**
     * The argument is an id: from provinceAdapter.getIdAt in the listener, or the literal 1 in
     * setupAdapters.
     */
    private ArrayWheelAdapter<City> loadCities(int provincePosition) {
        cities = AddressDataLoader.getCities(provincePosition);
        this.cityAdapter = new ArrayWheelAdapter<>(context, cities);
        return cityAdapter;
    }

    /**
     * Called with a city id from cityAdapter.getIdAt, or with 1 from setupAdapters.
     */
    private ArrayWheelAdapter<County> loadCounties(int cityPosition) {
        counties = AddressDataLoader.getCounties(cityPosition);
        this.countyAdapter = new ArrayWheelAdapter<>(context, counties);
        return countyAdapter;
    }

    /**
     * The initial city and county lists are loaded for id 1 directly, whatever province row
     * yearWheel starts on.
     */
    private void setupAdapters() {
        this.yearWheel.setViewAdapter(loadProvinces());
        this.monthWheel.setViewAdapter(loadCities(1));
        this.dayWheel.setViewAdapter(loadCounties(1));
    }

    /**
     * Does nothing for a null activity. The window is shown at the bottom first, then the
     * container rises from one full height below (fromY 1f) to 0 over 400 ms.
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
     * Slides the container down by its own height over 400 ms, accelerating.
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
                // Waiting for the animation's end keeps the window visible while the container
                // slides out.
                DatePickerPopup.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerView.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v) {
        // Cancel skips the listener; confirm calls it only when one was given, then dismisses
        // either way.
        if (v == cancelButton) {
            dismissWithAnimation();
        } else if (v == confirmButton) {
            if(listener != null) {
                int provincePos = yearWheel.getCurrentItem();
                int cityPos = monthWheel.getCurrentItem();
                int countyPos = dayWheel.getCurrentItem();
                // Positions are read at tap time, and each getItem goes to the adapter last set on
                // its wheel.
                listener.onDateSelected(provinceAdapter.getItem(provincePos), cityAdapter.getItem(cityPos), countyAdapter.getItem(countyPos));
            }
            dismissWithAnimation();
        }
    }

    /**
     * Parses yyyy-MM-dd in the default locale and time zone into epoch milliseconds, or logs the
     * ParseException and returns -1.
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
     * A leading zero is added below 10: 5 gives "05", 10 gives "10"; -2 gives "0-2".
     */
    public static String padTwoDigits(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }


    /**
     * Formats the current time as yyyy-MM-dd using the default locale and time zone.
     */
    static public String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
