/*
 * Base for wheel items: subclasses give the item count and the text for each index. The static
 * helpers read a name and an id from any item object by reflection, so an adapter can show items
 * without knowing their class.
 */
package com.velreza.auction.view.wheel;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The items a WheelView shows, as text.
 */
public abstract class WheelAdapter {

    protected final Context context;

    protected WheelAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    /**
     * The item's name (getName, else getCountry), else its toString.
     */
    protected static String nameOf(Object item) {
        if (item == null) {
            return "";
        }
        // Tries getName first and then getCountry. The first public no-argument getter that exists
        // and runs returns its value, with null giving "". toString is used only when both fail.
        for (String getter : new String[]{"getName", "getCountry"}) {
            try {
                Method method = item.getClass().getMethod(getter);
                Object value = method.invoke(item);
                return value == null ? "" : value.toString();
            } catch (Exception ignored) {
            }
        }
        return item.toString();
    }

    /**
     * The item's getId as an int, -1 if it has none.
     */
    protected static int idOf(Object item) {
        if (item != null) {
            try {
                // Numbers are truncated with intValue, and other values are parsed from their
                // text, so "42" gives 42. A missing getter, a null value or unparsable text all
                // give -1.
                Object value = item.getClass().getMethod("getId").invoke(item);
                if (value instanceof Number) {
                    return ((Number) value).intValue();
                }
                if (value != null) {
                    return Integer.parseInt(value.toString());
                }
            } catch (Exception ignored) {
            }
        }
        return -1;
    }
}
