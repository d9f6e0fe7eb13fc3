/*
 * Three-wheel picker for province, city and county. Each lower wheel's data depends on the item
 * above it: the chosen province's id selects the cities and the chosen city's id selects the
 * counties, all from AddressDataLoader. Moving a wheel rebuilds every wheel below it and resets
 * each to its first item. Confirming passes the three selected names to the listener.
 */
package com.velreza.auction.view;

import android.content.Context;

import com.velreza.auction.bean.address.City;
import com.velreza.auction.bean.address.County;
import com.velreza.auction.bean.address.Province;
import com.velreza.auction.view.wheel.WheelChangeListener;
import com.velreza.auction.view.wheel.WheelPickerWindow;
import com.velreza.auction.view.wheel.WheelView;

import java.util.List;

import app.util.AddressDataLoader;
import wheeladapter.ArrayWheelAdapter;

/**
 * Province / city / county picker (data from AddressDataLoader); 确定 reports the three names.
 */
public class AreaPickerDialog extends WheelPickerWindow {

    public interface AreaSelectListener {
        void onAreaSelected(String province, String city, String area);
    }

    private final AreaSelectListener listener;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;
    /**
     * Not final: loadCities and loadCounties swap in new adapters, and onConfirm reads whichever
     * adapter is current.
     */
    private ArrayWheelAdapter<Province> provinceAdapter;
    private ArrayWheelAdapter<City> cityAdapter;
    private ArrayWheelAdapter<County> countyAdapter;

    public AreaPickerDialog(Context context, AreaSelectListener listener) {
        super(context);
        this.listener = listener;
        provinceWheel = addWheel(false);
        cityWheel = addWheel(false);
        countyWheel = addWheel(false);

        List<Province> provinces = AddressDataLoader.getProvinces();
        provinceAdapter = new ArrayWheelAdapter<>(context, provinces);
        provinceWheel.setViewAdapter(provinceAdapter);
        // Fills the city and county wheels for the first province before the listeners are
        // attached, so the dialog opens with all three wheels populated.
        loadCities();

        provinceWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                loadCities();
            }
        });
        cityWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                loadCounties();
            }
        });
    }

    private void loadCities() {
        // Index 0 is set after the new adapter is in place, because the old index may lie past the
        // end of the new province's city list.
        cityAdapter = new ArrayWheelAdapter<>(context, AddressDataLoader.getCities(provinceAdapter.getIdAt(provinceWheel.getCurrentItem())));
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(0);
        // The county list depends on the city just reset, so it is rebuilt too.
        loadCounties();
    }

    private void loadCounties() {
        countyAdapter = new ArrayWheelAdapter<>(context, AddressDataLoader.getCounties(cityAdapter.getIdAt(cityWheel.getCurrentItem())));
        countyWheel.setViewAdapter(countyAdapter);
        countyWheel.setCurrentItem(0);
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onAreaSelected(provinceAdapter.getItem(provinceWheel.getCurrentItem()),
                    cityAdapter.getItem(cityWheel.getCurrentItem()),
                    countyAdapter.getItem(countyWheel.getCurrentItem()));
        }
    }
}
