/*
 * Builds the twelve key entries once in the constructor and hands that same list to a
 * VirtualKeyboardAdapter behind a three-column GridView, so a key's grid position equals its index
 * in getValueList(). The view handles no taps itself; the host sets a listener on the grid and
 * maps the position back through the list.
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.velreza.auction.adapter.list.VirtualKeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Number pad for bids: a 3-column grid of keys 1-9, "00", "0" and delete (empty name). The host
 * listens on getGridView() and reads a key's "name" from getValueList().
 */
public class DakaKeyboardView extends FrameLayout {

    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private final GridView gridView;

    public DakaKeyboardView(Context context) {
        this(context, null);
    }

    public DakaKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DakaKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // i runs 1 to 12: indices 0 to 8 hold "1" to "9", 9 holds "00", 10 holds "0" and 11 an
        // empty name, giving four rows of three.
        for (int i = 1; i < 13; i++) {
            Map<String, String> item = new HashMap<>();
            if (i < 10) {
                item.put("name", String.valueOf(i));
            } else if (i == 10) {
                item.put("name", "00");
            } else if (i == 11) {
                item.put("name", "0");
            } else {
                item.put("name", "");
            }
            valueList.add(item);
        }
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        // At least 1 px, so the grid's grey background shows as lines between keys even at low
        // density.
        int gap = Math.max(1, (int) getResources().getDisplayMetrics().density);
        gridView.setHorizontalSpacing(gap);
        gridView.setVerticalSpacing(gap);
        gridView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        gridView.setAdapter(new VirtualKeyboardAdapter(context, valueList));
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public GridView getGridView() {
        return gridView;
    }
}
