/*
 * Splash screen shown at launch. It initialises the cache directory helper and Baidu statistics,
 * then shows an image saved in the cache directory with a circular countdown, opening
 * IkanMainActivity when the countdown finishes. If no image decodes, it opens IkanMainActivity
 * straight away. On each launch it also steps a stored agent-tip counter from 0 to 1 to 2.
 */
package com.velreza.auction.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.view.dakaview.CostomCircleCountDown;

import app.util.AppUtils;

import prefs.AppPrefs;

import cache.CacheDirUtils;

public class SplashDakaActivity extends AppCompatActivity {

  private CostomCircleCountDown countDownView;
  private ImageView splashImage;
  /**
   * A decodable image must exist at <cache dir>/daka.jpg for the splash image and countdown to
   * appear.
   */
  private String splashImageName = "daka.jpg";

  private AppPrefs agentTipPrefs;
  private int agentTipValue;

  @Override protected void onCreate(Bundle savedInstanceState) {
    AppUtils.setFullScreen(SplashDakaActivity.this);
    super.onCreate(savedInstanceState);
    ActivityStack.getInstance().pushActivity(this);
    setContentView(R.layout.splash_daka_demo);
    //CacheDirUtils类先要初始化
    CacheDirUtils.init(this.getApplicationContext());
    StatService.start(this);
    StatService.setLogSenderDelayed(20);
    StatService.setSessionTimeOut(100);
    initViews();

    // 前两次启动时更新代理提示标记
    agentTipPrefs = new AppPrefs();
    // A value of 0 becomes 1 and 1 becomes 2. Any other value, including 2, is left as is, so the
    // counter stays at 2 from the third launch on.
    agentTipValue = (int) agentTipPrefs.getSetting(this, AppPrefs.SettingKey.ONE_AGENT_TIP);
    if (agentTipValue == 0) {
      agentTipPrefs.putSetting(this, AppPrefs.SettingKey.ONE_AGENT_TIP.getKey(), 1);
    } else if (agentTipValue == 1) {
      agentTipPrefs.putSetting(this, AppPrefs.SettingKey.ONE_AGENT_TIP.getKey(), 2);
    }
  }

  private void initViews() {
    splashImage = (ImageView) findViewById(R.id.iv_animation_start);
    countDownView = (CostomCircleCountDown) findViewById(R.id.daka_costomCirc);
    loadSplashImage();
  }

  private void loadSplashImage() {
    // 加载上次保存的图片
    Bitmap bitmap =
        BitmapFactory.decodeFile(
            CacheDirUtils.getCacheDirPath(this) + "/" + splashImageName);
    // decodeFile gives null when the file is missing or cannot be decoded, which sends this path
    // straight to the main screen.
    if (bitmap != null) {
      splashImage.setImageBitmap(bitmap);
      splashImage.setVisibility(View.VISIBLE);
      countDownView.setVisibility(View.VISIBLE);
      startCountDown();
    } else {
      countDownView.setVisibility(View.INVISIBLE);
      // The countdown is hidden and never started on this path, so this call is its only
      // navigation.
      startActivity(new Intent(SplashDakaActivity.this, IkanMainActivity.class));
    }
  }

  private void startCountDown() {
    countDownView.start();
    // When an image is shown, this listener is the only place that opens IkanMainActivity. Tapping
    // the countdown calls skip() on the view.
    countDownView.setOnFinishAnimListener(new CostomCircleCountDown.OnFinishAnimListener() {
      @Override public void onFinishAnim() {
        Intent mainIntent = new Intent(SplashDakaActivity.this, IkanMainActivity.class);
        SplashDakaActivity.this.startActivity(mainIntent);
      }
    });
    countDownView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        countDownView.skip();
      }
    });
  }
}
