package wheeladapter;

import android.content.Context;

import com.velreza.auction.view.wheel.WheelAdapter;

import java.util.List;

/**
 * Wheel of named items (e.g. provinces, cities, counties): shows each item's name.
 */
public class ArrayWheelAdapter<T> extends WheelAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return getItem(index);
    }

    /**
     * The name of the item at index, "" outside the list.
     */
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        return nameOf(items.get(index));
    }

    /**
     * The id of the item at index, -1 outside the list.
     */
    public int getIdAt(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return -1;
        }
        return idOf(items.get(index));
    }
}
