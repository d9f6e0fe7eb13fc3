/*
 * Builds its whole panel in code inside the constructor: the product name and price, a tappable
 * box for each SKU in a FlowLayout, a minus and plus quantity row, and a confirm bar. The click
 * handlers share their state through fields: the chosen SKU, the count, the quantity label and the
 * list of SKU boxes. Each handler refreshes the label itself after it changes the count. The
 * confirm bar hands the current SKU and count to the listener and then closes the panel.
 */
package com.velreza.auction.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvitro.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import cn.norlatia.bean.v5.ProductReturnVO;
import cn.norlatia.bean.v5.SkuVO;

/**
 * Bottom panel to choose a product model (colour + size; sold-out models cannot be chosen) and a
 * quantity up to the model's stock; 确定 reports both.
 */
public class SkuSelectorPopup extends PopupWindow {

    public interface OnSkuSelectedListener {
        void onSkuSelected(SkuVO sku, int quantity);
    }

    private final Activity activity;
    private final List<TextView> skuViews = new ArrayList<>();
    /**
     * Starts as null, and confirm passes whatever it holds, so the listener gets null if no model
     * was tapped.
     */
    private SkuVO selected;
    /**
     * Starts at 1. Minus never takes it below 1, and once a model is chosen, plus and any change
     * of model keep it at or under that model's stock.
     */
    private int quantity = 1;
    /**
     * Assigned after the SKU click handlers are created, which works because they read it only
     * when tapped, after the constructor has finished.
     */
    private TextView quantityText;

    public SkuSelectorPopup(Activity activity, ProductReturnVO product, final OnSkuSelectedListener listener) {
        super(activity);
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        // 15 dp in pixels; most of the spacing below is this value or a fraction of it.
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView name = text(product.getProductName(), 16, Color.parseColor("#333333"));
        root.addView(name);
        TextView price = text("¥" + product.getVprice(), 15, Color.parseColor("#CA0A37"));
        root.addView(price);

        root.addView(text("型号", 14, Color.parseColor("#666666")), topMargin(pad));
        FlowLayout skuLayout = new FlowLayout(activity);
        skuLayout.setDividerWidth(pad / 2);
        skuLayout.setDividerHeight(pad / 2);
        List<SkuVO> skus = product.getSkus();
        if (skus != null) {
            for (final SkuVO sku : skus) {
                final TextView skuView = text(label(sku), 14, Color.parseColor("#333333"));
                skuView.setPadding(pad, pad / 3, pad, pad / 3);
                // A model can be chosen only if its status is not 0 and it has stock; the others
                // stay on screen, greyed and disabled.
                final boolean available = sku.getStatus() != 0 && sku.getStorageNum() > 0;
                skuView.setEnabled(available);
                // Each box starts out unchosen: its fill shows whether it is available and its
                // outline shows whether it is chosen.
                skuView.setBackground(box(false, available));
                skuView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = sku;
                        // Clamps the count to the new model's stock, so a count of 5 drops to 3 on
                        // a model with 3 in stock; the stock of an available model is at least 1,
                        // so the count stays at 1 or more.
                        quantity = Math.min(quantity, sku.getStorageNum());
                        quantityText.setText(String.valueOf(quantity));
                        // Every box is repainted, so only the tapped one has the red outline and
                        // disabled ones keep their grey fill.
                        for (TextView view : skuViews) {
                            view.setBackground(box(view == skuView, view.isEnabled()));
                        }
                    }
                });
                skuViews.add(skuView);
                skuLayout.addView(skuView);
            }
        }
        root.addView(skuLayout, topMargin(pad / 2));

        LinearLayout quantityRow = new LinearLayout(activity);
        quantityRow.setGravity(Gravity.CENTER_VERTICAL);
        // A weight of 1 on the label pushes the minus, count and plus to the right-hand end of the
        // row.
        quantityRow.addView(text("数量", 14, Color.parseColor("#666666")), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView minus = text(" － ", 18, Color.parseColor("#333333"));
        quantityText = text(String.valueOf(quantity), 16, Color.parseColor("#333333"));
        quantityText.setPadding(pad, 0, pad, 0);
        TextView plus = text(" ＋ ", 18, Color.parseColor("#333333"));
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity > 1) {
                    quantity--;
                    quantityText.setText(String.valueOf(quantity));
                }
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no model chosen there is no upper limit; once one is chosen, the count
                // stops at its stock, so a stock of 3 lets it reach 3.
                if (selected == null || quantity < selected.getStorageNum()) {
                    quantity++;
                    quantityText.setText(String.valueOf(quantity));
                }
            }
        });
        quantityRow.addView(minus);
        quantityRow.addView(quantityText);
        quantityRow.addView(plus);
        root.addView(quantityRow, topMargin(pad));

        TextView confirm = text("确定", 16, Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackgroundColor(Color.parseColor("#CA0A37"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before dismiss, and the panel closes even when there is no
                    // listener.
                    listener.onSkuSelected(selected, quantity);
                }
                dismiss();
            }
        });
        LinearLayout.LayoutParams confirmLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
        confirmLp.topMargin = pad;
        root.addView(confirm, confirmLp);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static String label(SkuVO sku) {
        String color = sku.getCOLOR() == null ? "" : sku.getCOLOR();
        String size = sku.getSIZE() == null ? "" : sku.getSIZE();
        String text = (color + " " + size).trim();
        // A missing or blank colour and size give the 默认 label, and trim removes the gap when only
        // one part is present, so "Red" with no size gives "Red".
        return text.isEmpty() ? "默认" : text;
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private LinearLayout.LayoutParams topMargin(int margin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = margin;
        return lp;
    }

    /**
     * Makes a new drawable on each call, so every box owns its background: a grey fill marks a
     * sold-out model and a red outline the chosen one.
     */
    private GradientDrawable box(boolean chosen, boolean available) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(4 * activity.getResources().getDisplayMetrics().density);
        drawable.setColor(available ? Color.WHITE : Color.parseColor("#EEEEEE"));
        // The stroke is at least 1 px, so density 0.75 still gives 1 px and density 3 gives 3 px.
        drawable.setStroke(Math.max(1, (int) activity.getResources().getDisplayMetrics().density),
                chosen ? Color.parseColor("#CA0A37") : Color.parseColor("#CCCCCC"));
        return drawable;
    }
}
