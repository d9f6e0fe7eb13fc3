/*
 * Help screen whose rows open rule and about pages in the in-app web screen, open the app's store
 * listing, or offer to dial customer service. initView finds the rows, initData shows the version
 * name from AppConfig when it is set, and initListener routes every row to the single onClick
 * switch. The store and dial actions first ask the package manager whether any activity can handle
 * the intent, and show a toast instead when none can. Dialing also requires confirming a dialog
 * and having a SIM operator.
 */
package com.velreza.auction.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

import config.AppConfig;

import util.ConfirmDialog;

import dialog.AnimationStyle;
import dialog.DialogUtil;

import java.util.List;

/**
 * 帮助界面
 */
public class HelpActivity extends IkanToolBarActivity
{
    private TextView versionNameText;
    private RelativeLayout creditRulesLayout, creditUseRulesLayout, aboutLayout, callServiceLayout;

    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_help);
    }

    @Override
    public void initView()
    {
        versionNameText = (TextView) findViewById(R.id.tv_versionName);
        creditRulesLayout = (RelativeLayout) findViewById(R.id.rl_credit_rules);
        creditUseRulesLayout = (RelativeLayout) findViewById(R.id.rl_credit_use_rules);
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_about_ikan);
        callServiceLayout = (RelativeLayout) findViewById(R.id.rl_my_help_call_service);
    }

    @Override
    public void initData()
    {
        setTitle(getString(R.string.help));

        String versionName = AppConfig.versionName;
        // Leaves the layout's default text in place when no version name is configured.
        if(!TextUtils.isEmpty(versionName))
        {
            versionNameText.setText(versionName);
        }
    }

    @Override
    public void initListener()
    {
        creditRulesLayout.setOnClickListener(this);
        creditUseRulesLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        callServiceLayout.setOnClickListener(this);
        // This row is looked up here rather than kept in a field; its id must match the rlMarket
        // case in onClick.
        findViewById(R.id.rlMarket).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rl_credit_rules:
                openCreditRules();
                break;
            case R.id.rl_credit_use_rules:
                openCreditUseRules();
                break;
            case R.id.rlMarket:
                // Builds a market details URI from this app's own package name, so the store opens
                // on this app's listing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Checked first because startActivity throws ActivityNotFoundException when no
                // activity handles the intent.
                if (canHandleIntent(this, intent))
                {
                    startActivity(intent);
                } else
                {
                    showToast((CharSequence) "无应用市场");
                }
                break;
            case R.id.rl_about_ikan:
                openAboutUs();
                break;
            case R.id.rl_my_help_call_service:
                showCallServiceDialog();//拨打客服
                break;
            default:
                break;
        }
    }

    private void showCallServiceDialog()
    {
        DialogUtil d = new DialogUtil();
        // Cancelable dialog with a slide-from-top animation. Cancel does nothing; only confirm
        // goes on to the SIM check and dialing.
        d.setMessage(getString(R.string.call_service_tip))
                .setAnimationStyle(AnimationStyle.Slidetop)
                .setCancelText(getString(R.string.ios_dialog_cancel))
                .setConfirmText(getString(R.string.ios_dialog_confirm))
                .setCancelable(true);
        showDialog(d, new ConfirmDialog.ConfirmListener()
        {
            @Override
            public void onCancel()
            {

            }

            @Override
            public void onConfirm()
            {
                TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // An empty SIM operator code is taken to mean no usable SIM, so a toast appears
                // instead of the dialer.
                String ProvidersName = manager.getSimOperator();
                if (TextUtils.isEmpty(ProvidersName))
                {
                    showToast((CharSequence) "没有正确安装SIM卡");
                } else
                {
                    callService(HelpActivity.this, "4000000000");
                }
            }
        });
    }

    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in rather than placing the
     * call. An empty number does nothing.
     */
    public void callService(Activity activity, String phoneNumber)
    {
        if (!TextUtils.isEmpty(phoneNumber))
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            if (canHandleIntent(activity, intent))
            {
                activity.startActivity(intent);
            } else
            {
                showToast((CharSequence) "无拨号应用");
            }
        }
    }

    /**
     * Queries activities with MATCH_DEFAULT_ONLY, the same filter startActivity applies to
     * implicit intents, and returns true when at least one matches. onClick also uses it for the
     * store link.
     */
    public static boolean canHandleIntent(Context context, Intent intent)
    {
        List list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void openCreditRules()
    {
        Intent intent = new Intent(this, IkanWebActivity.class);
        intent.putExtra("uri".intern(), "mobile/ikan_integral.html");
        intent.putExtra("host", "http://172.16.218.11");
        intent.putExtra("scheme", "http");
        // Of the three web pages opened from this screen, only this one adds a from extra, set to
        // 0.
        intent.putExtra("from", 0);
        startActivity(intent);
    }

    private void openCreditUseRules()
    {
        Intent intent = new Intent(this, IkanWebActivity.class);
        // Same path, host and scheme as the menu page in CouponsActivity.
        intent.putExtra("uri".intern(), "mobile/ikan_CouponRules.html");
        intent.putExtra("host", "http://172.16.218.11");
        intent.putExtra("scheme", "http");
        startActivity(intent);

    }

    private void openAboutUs()
    {
        Intent intent = new Intent(this, IkanWebActivity.class);
        //跳轉關於我們
        intent.putExtra("uri".intern(), "mobile/ikan_aboutUs.html");
        intent.putExtra("host", "http://172.16.218.11");
        intent.putExtra("scheme", "http");
        startActivity(intent);
    }

}
