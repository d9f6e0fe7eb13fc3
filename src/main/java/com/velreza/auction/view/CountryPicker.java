/*
 * Builds a one-wheel picker over a list of NationData and labels each row with the country and its
 * dialling prefix. When confirmed, it passes the row under the wheel back to the listener as a
 * PickerItem. The adapter and onConfirm both read the same list reference, so a row index from the
 * wheel always refers to the list the rows were drawn from.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velreza.auction.dakabean.NationData;
import com.velreza.auction.view.wheel.WheelAdapter;
import com.velreza.auction.view.wheel.WheelPickerWindow;
import com.velreza.auction.view.wheel.WheelView;

import java.util.List;

import base.PickerItem;

/**
 * Country code picker: one wheel of "country +code"; 确定 reports the chosen NationData. The
 * indicator arrow is turned over while the picker is open.
 */
public class CountryPicker extends WheelPickerWindow {

    public interface CountryPickerListener {
        void onSelected(PickerItem item);
    }

    private final List<NationData> nations;
    private final CountryPickerListener listener;
    private final WheelView wheel;

    public CountryPicker(final ImageView indicator, final List<NationData> nations, Context context, CountryPickerListener listener) {
        super(context);
        this.nations = nations;
        this.listener = listener;
        wheel = addWheel(false);
        wheel.setViewAdapter(new WheelAdapter(context) {
            @Override
            public int getItemsCount() {
                // A null list is treated as zero rows.
                return nations == null ? 0 : nations.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                NationData nation = nations.get(index);
                // Two spaces separate the name and the prefix, so country "Chile" with prefix "56"
                // shows as "Chile  +56".
                return nation.country + "  +" + nation.mobile_prefix;
            }
        });
        if (indicator != null) {
            // The arrow is flipped as soon as the picker is built, not when it is shown, and the
            // dismiss listener turns it back; with no indicator, no dismiss listener is set at
            // all.
            indicator.setRotation(180);
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    indicator.setRotation(0);
                }
            });
        }
    }

    public void setSelection(int index) {
        wheel.setCurrentItem(index);
    }

    /**
     * Alias of setSelection; both only move the wheel.
     */
    public void setSelected(int index) {
        setSelection(index);
    }

    @Override
    protected void onConfirm() {
        int index = wheel.getCurrentItem();
        // The bounds check means that a wheel index outside the list, such as index 0 on an empty
        // or null list, reports nothing.
        if (listener != null && nations != null && index >= 0 && index < nations.size()) {
            listener.onSelected(nations.get(index));
        }
    }
}
