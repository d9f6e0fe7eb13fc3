package wheeladapter;

import android.content.Context;

import com.velreza.auction.view.wheel.WheelAdapter;

import java.util.List;

/**
 * Wheel over a list of data items, showing each item's name.
 */
public class DataWheelAdapter<T> extends WheelAdapter {

    private final List<T> items;

    public DataWheelAdapter(Context context, List<T> items) {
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
     * The item at index, null outside the list.
     */
    public T getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return items.get(index);
    }

    /**
     * The id of the item at index, -1 if it has none.
     */
    public int getIdAt(int index) {
        return idOf(getItem(index));
    }
}
