/*
 * Activity with one test TextView; tapping it starts an Alipay app payment using the fixed payInfo
 * order string and shows the result in a toast. PayTask.payV2 blocks until the payment flow ends,
 * so payWithAlipay calls it on a new thread and switches back to the UI thread for the toast.
 * ButterKnife binds mTvTest and the click handler in initTopBar.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.velreza.auction.R;
import com.velreza.auction.base.activity.FilterActivity;
import com.velreza.auction.utils.PayResult;

import java.util.Map;

public class TestActivity extends FilterActivity {


    /**
     * Bound in initTopBar, together with the onViewClicked click handler.
     */
    @BindView(R.id.tv_test)
    TextView mTvTest;
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_test_one);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void loadData() {

    }


    @Override
    public void onClick(View v) {

    }

    public void handleIntent(Intent intent) {
    }

    @OnClick(R.id.tv_test)
    public void onViewClicked() {
        //测试支付
        payWithAlipay();
    }

    /**
     * Sent unchanged to payV2 on every tap, so each attempt submits the same request string.
     */
    final String payInfo = "alipay_sdk=alipay-sdk-php-20161101&app_id=YOUR_APP_ID&biz_content=%7B%22body%22%3A%22%7B%5C%22order_id%5C%22%3A%5C%222018010811061017535%5C%22%2C%5C%22pay_type%5C%22%3A1%2C%5C%22pay_source%5C%22%3A%5C%22ANDROID%5C%22%7D%22%2C%22subject%22%3A%22%E4%BD%99%E9%A2%9D%E5%85%85%E5%80%BC-%E7%A4%BA%E4%BE%8B%E5%95%86%E5%BA%97%22%2C%22out_trade_no%22%3A%222018010811061017535%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A%222%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&charset=UTF-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fapi.auction.example%2FAliPay%2Fnotify&sign_type=RSA&timestamp=2018-01-08+11%3A06%3A11&version=1.0&sign=YOUR_SIGNATURE";

    public void payWithAlipay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TestActivity.this);
                // Blocks this worker thread until the payment UI returns; true asks the SDK to
                // show its loading indicator.
                Map<String, String> result = alipay.payV2(payInfo, true);

                PayResult payResult = new PayResult(result);
                // A Toast has to be shown from the UI thread, so the result is posted back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultInfo = payResult.getResultInfo();
                        // For every outcome, the text joins the status code, a fixed label and the
                        // result info.
                        Toast.makeText(TestActivity.this, payResult.getResultStatus() + "支付成功" + resultInfo, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        // Each tap starts a new thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
