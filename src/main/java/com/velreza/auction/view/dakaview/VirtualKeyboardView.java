/*
 * A bidding panel built from R.layout.layout_virtual_keyboard, with a price input, price and
 * countdown labels, a bid button, an auto-bid checkbox and a twelve-key number grid. The
 * constructor inflates the layout and looks up each child, then fills the key data, sets the grid
 * adapter and adds the inflated view to this layout. Callers read the typed price and checkbox
 * state through getters and push prices and the end time through setters, each null-checking its
 * target view. The grid itself is returned by getGridView.
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.VirtualKeyboardAdapter;
import com.velreza.auction.view.CustomDigitalClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 虚拟键盘view
 */
public class VirtualKeyboardView extends RelativeLayout {

    private Context context;
    private RelativeLayout titleLayout;
    /**
     * Twelve maps in grid order, each holding one "name" entry that is the key's label.
     */
    private ArrayList<Map<String, String>> keyItems; ///存放Griview item 中的数据
    private EditText priceInput;   //出价输入框
    private TextView entrustPriceText;  //委托价格标签
    private TextView commissionText;   //佣金
    private CustomDigitalClock countdownClock;  //拍品倒计时
    private TextView currentPriceTitle;  //下一个最低出价
    private TextView currentPriceText;  //当前价
    private TextView bidButton;  //出价按钮
    private TextView entrustBidDesc;    // 委托出价描述
    private ImageView backImage;
    private GridView keyboardGrid;  //数字键盘GridView
    private CheckBox autoBidCheckBox;    //委托出价

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context1, AttributeSet attr) {
        super(context1, attr);
        this.context = context1;
        // Inflated without attaching; it is added to this layout only after the lookups and the
        // adapter are set up.
        View view = inflate(context1, R.layout.layout_virtual_keyboard, null);

        keyItems = new ArrayList<>();
        currentPriceTitle = (TextView) view.findViewById(R.id.tv_current_price_title);
        entrustPriceText = (TextView) view.findViewById(R.id.tv_weituochujia);
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title_keyboard);
        commissionText = (TextView) view.findViewById(R.id.tv_yongjin);
        countdownClock = (CustomDigitalClock) view.findViewById(R.id.tv_daojishi);
        currentPriceText = (TextView) view.findViewById(R.id.tv_next_chujia);
        bidButton = (TextView) view.findViewById(R.id.tv_chujia);
        entrustBidDesc = (TextView) view.findViewById(R.id.tv_bid_entrust_price_desc);
        autoBidCheckBox = (CheckBox) view.findViewById(R.id.cb1_weituo_chujia);
        backImage = (ImageView) view.findViewById(R.id.layoutBack);
        priceInput = (EditText) view.findViewById(R.id.daka_chujia_et_num);
        keyboardGrid = (GridView) view.findViewById(R.id.gv_keybord);
        bindPriceInput(priceInput);
        // fillKeyItems must run before setupKeyboardAdapter, because the adapter is built over
        // keyItems.
        fillKeyItems();
        setupKeyboardAdapter();
        addView(view);
        setupAutoBidCheckBox();
        bindPriceInput(priceInput);
    }

    // 设置自动出价CheckBox 点击事件
    private void setupAutoBidCheckBox(){
        // Checked turns the bid button into "自动出价" on the accent color; unchecked restores "出价" on
        // black.
        autoBidCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    bidButton.setText("自动出价");
                    bidButton.setBackgroundColor(getResources().getColor(R.color.accent));
                    return;
                }
                bidButton.setText("出价");
                bidButton.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });
    }


    public ImageView getLayoutBack() {
        return backImage;
    }

    public TextView getBtchujia() {

        return bidButton;
    }

    /**
     * True when the auto-bid checkbox is checked.
     */
    public boolean getCb1_weituo_chujia() {

        return autoBidCheckBox.isChecked();
    }

    //设置当前title颜色
    public void settitcolor(int i) {
        // Values other than 0, 1 and 2 leave the title background unchanged.
        switch (i) {
            case 0:
                titleLayout.setBackgroundColor(this.getResources().getColor(R.color.daka_text_color_5));
                break;
            case 1:
                titleLayout.setBackgroundColor(this.getResources().getColor(R.color.daka_text_color_6));
                break;
            case 2:
                titleLayout.setBackgroundColor(this.getResources().getColor(R.color.daka_home_color_7));
                break;
        }

    }


    //获取输入的金额
    public String getinpounumber() {
        // Trimmed, so an input of only spaces gives "".
        return priceInput.getText().toString().trim();
    }

    public TextView getentrustbid() {
        return entrustBidDesc;
    }

    /**
     * Writes the value into the input and also shows it as the next minimum bid. Example: "100"
     * gives "下一个最低出价：¥100".
     */
    public void setIpoutNumber(String s) {
        if (priceInput != null) {
            priceInput.setText(s);
        }

        if (currentPriceTitle != null) {
            currentPriceTitle.setText("下一个最低出价：¥" + s);
        }


    }


    /**
     * 设置当前拍品的价格
     */
    public void setcurrent_price(String s) {

        if (currentPriceText != null) {
            // Example: "250" shows "当前价：¥250".
            currentPriceText.setText("当前价：¥" + s);
        }
    }

    /**
     * 设置当前拍品结束倒计时
     */
    public void setend_time(long s) {
        if (countdownClock != null) {
            // The value goes to CustomDigitalClock.setEndTime unchanged.
            countdownClock.setEndTime(s);
        }
    }

    /**
     * Unlike setIpoutNumber, only the input changes; the next-minimum-bid label keeps its text.
     */
    public void setEt1(String s) {
        if (priceInput != null) {
            priceInput.setText(s);
        }
    }

    /**
     * Same as getinpounumber, but returns "" when the input view is missing.
     */
    public String getEt1() {
        if (priceInput != null) {
            return priceInput.getText().toString().trim();
        }
        return "";
    }

    //填充键盘数据
    private void fillKeyItems() {
        // Labels 1 to 9 come first, then i=10 gives "00", i=11 gives "0" and i=12 gives an empty
        // label for the last key.
        for (int i = 1; i < 13; i++) {
            Map<String, String> item = new HashMap<>();
            if (i < 10) {
                item.put("name", String.valueOf(i));
            } else if (i == 10) {
                item.put("name", "00");
            } else if (i == 11) {
                item.put("name", String.valueOf(0));
            } else if (i == 12) {
                item.put("name", "");
            }
            keyItems.add(item);
        }
    }

    public GridView getGridView(){
        return keyboardGrid;
    }


    /**
     * 设置Adapter 的数据
     */
    private void setupKeyboardAdapter() {
        // The adapter is given keyItems, so the list has to be filled before this call.
        VirtualKeyboardAdapter adapter = new VirtualKeyboardAdapter(context, keyItems);
        keyboardGrid.setAdapter(adapter);
    }


    public  void bindPriceInput(EditText editText) {

    }
}
