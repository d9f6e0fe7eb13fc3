/*
 * Bottom popup that hosts a password-style keyboard view for placing a bid. updateBidInfo pushes
 * the title colour, the suggested next price, the latest bid record, the end time and any
 * entrusted price into the keyboard view. The keyboard's bid button reads back the entered price
 * and the auto-bid checkbox, then opens a confirmation dialog. Confirming calls the listener's
 * manual or automatic method and closes both the dialog and the popup, while the back area closes
 * only the popup.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RoomAllProductData;

import app.util.ScreenUtils;

public class PasswordBidPopup extends PopupWindow {
    private DakaPasswordView passwordView;
    private Activity activity;
    private BidListener callback;
    private View contentView;

    /**
     * Takes an Activity because it later hosts the confirmation dialog and supplies the screen
     * width for it.
     */
    public PasswordBidPopup(final Activity context,BidListener callback) {
        super(context);
        this.activity = context;
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.daka_pwd_pop_enter_password, null);
        passwordView = (DakaPasswordView) contentView.findViewById(R.id.pwd_view);
//        确定 出价按钮、
        passwordView.getVirtualKeyboardView().getBtchujia().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The price and the checkbox are read at click time, so anything the user typed or
              // toggled after updateBidInfo is what gets confirmed.
              String  ipoutnumber = passwordView.getVirtualKeyboardView().getinpounumber();
              boolean cb1 = passwordView.getVirtualKeyboardView().getCb1_weituo_chujia();
                showBidConfirm(ipoutnumber,cb1);
            }
        });
//        返回 （消除弹窗）
        passwordView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height wraps the content while the width fills the screen, so the popup is only as
        // tall as the keyboard layout.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_add_ainm);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    /**
     * Can be called again while the popup exists to refresh what the keyboard view shows.
     */
    public void updateBidInfo(int titleColor,String entrustBidPrice, int bidType, RoomAllProductData.DataBean.ProductsBean product, int index, long endTime, String bidRecord, String nextBidPrice) {
        if (null != passwordView){
            passwordView.getVirtualKeyboardView().settitcolor(titleColor);
            passwordView.getVirtualKeyboardView().setIpoutNumber(nextBidPrice);
            passwordView.getVirtualKeyboardView().setcurrent_price(bidRecord);
            passwordView.getVirtualKeyboardView().setend_time(endTime);
            TextView view = passwordView.getVirtualKeyboardView().getentrustbid();
            // bidType 3 always shows the entrusted price, even when it is empty. For other types
            // an empty price hides the view, and a non-empty price only replaces the text, so a
            // view hidden by an earlier call stays hidden.
            if (bidType == 3) {
//                委托状态
                view.setVisibility(View.VISIBLE);
                view.setText(entrustBidPrice);
            } else if(TextUtils.isEmpty(entrustBidPrice)){
                view.setVisibility(View.GONE);
            }else{
                view.setText(entrustBidPrice);
            }
        }
    }
        /**
         * auto decides which description shows and which title is used. The price is shown after a
         * yuan sign exactly as it was entered.
         */
        private void showBidConfirm(final String price, final boolean auto) {
//      出价确认 对话框 布局加载、
            final View dialogView = View.inflate(activity, R.layout.daka_bid_confirm, null);
            TextView Bidtitle = (TextView) dialogView.findViewById(R.id.tv_bid_title);
            TextView Bidtitleprice = (TextView) dialogView.findViewById(R.id.tv_bid_title_price);
            TextView hand = (TextView) dialogView.findViewById(R.id.tv_hand_bid_desc);
            TextView automatic = (TextView) dialogView.findViewById(R.id.tv_automatic_bid_desc);
            TextView submitView = (TextView) dialogView.findViewById(R.id.tv_bid_confirm);
            ImageView cancelView = (ImageView) dialogView.findViewById(R.id.iv_bid_close);

//      根据出价方式 切换显示
            if (auto){
                hand.setVisibility(View.GONE);
                automatic.setVisibility(View.VISIBLE);
                Bidtitle.setText("自动出价");
            }else {
                Bidtitle.setText("手动出价");
                hand.setVisibility(View.VISIBLE);
                automatic.setVisibility(View.GONE);
            }
            Bidtitleprice.setText("¥ " +price);
            // Not cancelable, so only the confirm and close controls end the dialog. Its width is
            // 13/14 of the screen, as integer arithmetic.
            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setCancelable(false);
            dialog.show();

            dialog.setContentView(dialogView);
            dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(activity)/14*13,ViewGroup.LayoutParams.WRAP_CONTENT);

//      确定
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Automatic bids always pass type 1. With a null listener no call is made, but
                    // both the popup and the dialog still close.
                    if (auto){
                        if(callback!=null)callback.onAutoBid(price,1);
                    }else {
                        if(callback!=null)callback.onManualBid(price);
                    }

                    dismiss();
                    dialog.dismiss();
                }
            });
//         取消
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    public interface BidListener{
//        手动 出价
        void onManualBid(String price);
//        自动 出价
        void onAutoBid(String price,int type);
    }
}
