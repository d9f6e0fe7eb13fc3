/*
 * Backs a wheel widget with a range of integers and computes each label on demand from minValue
 * plus the index, without storing a list.
 */
package adapter;

import android.content.Context;

import com.velreza.auction.view.wheel.WheelAdapter;

/**
 * Wheel of the whole numbers min..max, each formatted with the format (if any) and followed by
 * the label (e.g. "年").
 */
public class NumericWheelAdapter extends WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive: 1..12 gives 12 items, and a maxValue below minValue gives 0
        // instead of a negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // Example: min 1, index 2, format %02d and label 月 give 03月; without a format the result
        // is 3月.
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }
}
