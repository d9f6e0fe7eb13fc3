/*
 * Backs a wheel widget with a list, giving the wheel a count and a label for each index; each
 * label comes from nameOf applied to the item at that index.
 */
package adapter;

import android.content.Context;

import com.velreza.auction.view.wheel.WheelAdapter;

import java.util.List;

/**
 * Wheel over a list of items, showing each item's name; remembers the selected index.
 */
public class ListWheelAdapter<T> extends WheelAdapter {

    private final List<T> items;
    private int selectedIndex = 0;

    public ListWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return nameOf(getItem(index));
    }

    /**
     * Out-of-range indexes, including any index on a null list, give null instead of throwing.
     */
    public T getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return items.get(index);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
