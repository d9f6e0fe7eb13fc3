/*
 * Full-screen popup where a seller enters a carrier name and a waybill number for one order and
 * submits them. Each edit in either input recolours the confirm button. Tapping confirm checks
 * both values, then opens a confirmation dialog, and only that dialog's confirm button sends the
 * request. On success the listener gets a Bundle and the popup slides out; on failure a toast
 * shows the server message. The companyName and waybillNumber fields are written by the confirm
 * click and read later by submitDelivery, so the request carries the trimmed values from that
 * click.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.utils.ContextHolder;

import app.util.ScreenUtils;
import callback.HttpCallback;
import http.OrderRequests;

import java.util.HashMap;

public class OrderDeliveryPopup extends PopupWindow implements View.OnClickListener {

   private Context context;
   private ShipmentListener callback;
   /**
    * companyName and waybillNumber stay null until the confirm button is first clicked. orderId
    * comes from the constructor and is both shown in the header and sent with the request.
    */
   private String companyName, waybillNumber, orderId;
   /**
    * A new Bundle is created on each successful submit, just before it is passed to the listener.
    */
   private Bundle bundle;

   public View rootView;
   private TextView confirmView, orderNumberView;
   private ClearEditText companyInput, waybillInput;
   private ImageView closeView;

   /**
    * Builds the whole view during construction, so the popup can be shown right after it is
    * created. context inflates the layouts and also hosts the confirmation dialog and the failure
    * toast.
    */
   public OrderDeliveryPopup(String orderId, Context context, ShipmentListener callback) {
      this.orderId = orderId;
      this.context = context;
      this.callback = callback;

      initView();
   }


   private void initView() {
      // The layout is inflated without a parent, so the popup's size comes from the setWidth and
      // setHeight calls below.
      rootView = LayoutInflater.from(context).inflate(R.layout.order_dispatch_bill, null);
      confirmView = (TextView) rootView.findViewById(R.id.tv_ok);
      orderNumberView = (TextView) rootView.findViewById(R.id.tv_sell_order_number);
      companyInput = (ClearEditText) rootView.findViewById(R.id.ed_order_company_info);
      waybillInput = (ClearEditText) rootView.findViewById(R.id.ed_tv_waybill_num);
      closeView = (ImageView) rootView.findViewById(R.id.iv_bill_close);

      // Background taps reach onClick below, which acts only when the view is confirmView, so
      // tapping the background leaves the popup open.
      rootView.setOnClickListener(this);

      setTouchable(true);
      setFocusable(true);
      setBackgroundDrawable(new BitmapDrawable());
      setAnimationStyle(R.style.mypopwindow_anim_style);
      setContentView(rootView);

      setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

      // Listeners are bound only after every view has been looked up, because they use confirmView
      // and both inputs directly.
      bindListeners();
      orderNumberView.setText(orderId);
   }

   private void bindListeners() {

//  公司名输入 实时监测
      companyInput.setTextChangeListener(new ClearEditText.TextChangeListener() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         // The check reads both inputs rather than just s, so an edit in either field re-evaluates
         // the pair. Whitespace-only text counts as empty. For example, a company of "SF" with an
         // empty waybill keeps daka_color_16; typing the first non-space waybill character
         // switches the button to daka_color_2.
         @Override
         public void afterTextChanged(Editable s) {
//            监听是否输入完成 ，切换确定 按钮的颜色
            if (!TextUtils.isEmpty(companyInput.getText().toString().trim()) &&
                    !TextUtils.isEmpty(waybillInput.getText().toString().trim())) {
               confirmView.setBackgroundColor(ContextHolder.getResources().getColor(R.color.daka_color_2));
            } else {
               confirmView.setBackgroundColor(ContextHolder.getResources().getColor(R.color.daka_color_16));
            }
         }
      });
      // Same check as on the company input, so the colour always reflects both fields after the
      // latest edit. The colour is only a cue, because the confirm click checks the values again.
      waybillInput.setTextChangeListener(new ClearEditText.TextChangeListener() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(companyInput.getText().toString().trim()) &&
                    !TextUtils.isEmpty(waybillInput.getText().toString().trim())) {
               confirmView.setBackgroundColor(ContextHolder.getResources().getColor(R.color.daka_color_2));
            } else {
               confirmView.setBackgroundColor(ContextHolder.getResources().getColor(R.color.daka_color_16));
            }
         }
      });

//      提交物流 信息
      confirmView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The trimmed values are stored in fields because submitDelivery reads them later,
            // after the dialog is confirmed.
            companyName = companyInput.getText().toString().trim();
            waybillNumber = waybillInput.getText().toString().trim();
            // The company is checked first, so when both are empty only the company input shows
            // its hint error. The dialog opens only when both values are non-empty.
            if (TextUtils.isEmpty(companyName)) {
               companyInput.showHintError(ContextHolder.getResources().getColor(R.color.gray), Color.RED
                       , ContextHolder.getString(R.string.order_hint_tip_bill_c), ContextHolder.getString(R.string.order_hint_tip_bill_c_));
            } else if (TextUtils.isEmpty(waybillNumber)) {
               waybillInput.showHintError(ContextHolder.getResources().getColor(R.color.gray), Color.RED
                       , ContextHolder.getString(R.string.order_hint_tip_bill_n), ContextHolder.getString(R.string.order_hint_tip_bill_n_));
            } else {
               showConfirmDialog(companyName, waybillNumber);
            }
         }
      });

//      关闭按钮 实现
      closeView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Close slides the popup out instead of hiding it at once; dismiss() runs when the
            // animation ends.
            dismissWithAnimation();
         }
      });

   }

   /**
    * The parameter shadows the context field, and a null Activity makes the call do nothing. The
    * popup is anchored at the bottom centre of the activity's decor view. Its content then slides
    * up from one parent height below to its resting place over 400 ms.
    */
   public void show(Activity context) {
      if (context != null) {
         Animation animation = new TranslateAnimation(
                 Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                 0f, Animation.RELATIVE_TO_PARENT, 1f,
                 Animation.RELATIVE_TO_PARENT, 0f);
         showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

         animation.setDuration(400);
         rootView.startAnimation(animation);
      }
   }

   /**
    * Slides rootView down by its own height over 400 ms, speeding up as it goes, and calls
    * dismiss() only in onAnimationEnd, so the window stays up until the slide finishes.
    */
   public void dismissWithAnimation() {
      Animation animation = new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
              0f, Animation.RELATIVE_TO_SELF, 0f,
              Animation.RELATIVE_TO_SELF, 1.0f);
      animation.setDuration(400);
      animation.setInterpolator(new AccelerateInterpolator());
      animation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {

         }

         @Override
         public void onAnimationRepeat(Animation animation) {

         }

         @Override
         public void onAnimationEnd(Animation animation) {
            dismiss();
         }
      });
      rootView.startAnimation(animation);
   }

   @Override
   public void onClick(View v) {
      // Only confirmView triggers the slide-out here; any other view passed in, including
      // rootView, is ignored.
      if (v == confirmView) {
         dismissWithAnimation();
      }
   }

   /**
    * Sends order_id, express_company and express_number through OrderRequests.getOrderOutC. It
    * depends on the confirm click having already filled companyName and waybillNumber.
    */
   private void submitDelivery() {
      HashMap<String, String> map = new HashMap<>();
      map.put("order_id", orderId);
      map.put("express_company", companyName);
      map.put("express_number", waybillNumber);
      OrderRequests.getOrderOutC(context, map, "https://api.shop.example/Order/toDelivery", new HttpCallback<DakaOut>() {
         @Override
         public void onSuccess(DakaOut result) {
            // The Bundle holds an empty order string, status 2 and code 2. When no listener was
            // given, no Bundle is sent and no slide-out is started, so the popup stays open.
            if (callback != null) {
               bundle = new Bundle();
               bundle.putString("order", "");
               bundle.putInt("status", 2);
               bundle.putInt("code", 2);
               callback.onResult(bundle);
               dismissWithAnimation();
            }
         }

         @Override
         public void onFailure(int errorCode, String msg) {
            // The server message is shown as it is, and the popup stays open with its inputs
            // intact.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
         }
      });
   }

   /**
    * The parameters shadow the fields and hold the same values. The dialog is not cancelable, so
    * only its two buttons close it.
    */
   private void showConfirmDialog(final String companyName, final String waybillNumber) {
//      发货详情 对话框 布局加载、
      final View dialogView = View.inflate(context, R.layout.daka_order_shipments_dialog, null);
      TextView submitView = (TextView) dialogView.findViewById(R.id.tv_order_confirm);
      TextView cancelView = (TextView) dialogView.findViewById(R.id.tv_order_cancel);

//      展示 输入物流信息
      TextView nameView = (TextView) dialogView.findViewById(R.id.tv_name);
      TextView numView = (TextView) dialogView.findViewById(R.id.tv_num);
      nameView.setText("承运人：" + companyName);
      numView.setText("运单号：" + waybillNumber);
      final AlertDialog dialog = new AlertDialog.Builder(context).create();
      dialog.setCancelable(false);
      dialog.show();

      // The content is set after show() because AlertDialog installs its own layout when first
      // shown, which would replace a view set earlier.
      dialog.setContentView(dialogView);
      // The width is 13/14 of the screen width, with the integer division done first: 1080 px
      // gives 1080/14 = 77, then 77 × 13 = 1001 px.
      dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(context) / 14 * 13, ViewGroup.LayoutParams.WRAP_CONTENT);

//      确定
      submitView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The request is sent before the dialog closes. The popup itself stays up until the
            // request succeeds.
            submitDelivery();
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

   public interface ShipmentListener {
      void onResult(Bundle b);
   }
}
