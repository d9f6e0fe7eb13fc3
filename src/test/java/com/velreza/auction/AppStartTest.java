package com.velreza.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.dakabean.LoadingData;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.SplashDakaActivity;
import com.velreza.auction.ui.fragment.mainpage.HomeFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cache.CacheDirUtils;
import prefs.AppPrefs;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * The start, as a user starts the app on a phone: the Application, the launcher
 * SplashDakaActivity, then IkanMainActivity on its home tab, where the user allows the permissions
 * it asks for and its preload (chat token, customer service, start image) is kept. Prints the texts
 * the main screen shows and the customer service the preload stored, and saves a picture of the
 * screen (target/main-screen.png). The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void splashOpensTheMainScreenOnItsHomeTab() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IkanApplication);
        Robolectric.buildActivity(SplashDakaActivity.class).setup();
        IkanMainActivity main = ScreenViews.startMain(ScreenViews.awaitNext(IkanMainActivity.class));
        // The home feed: a recommended agent and a recommended lot.
        ScreenViews.awaitText(main, "雅集艺术", 20);
        ScreenViews.awaitText(main, "江山万里图", 20);
        assertNotNull("the home tab is not shown", ScreenViews.visible(main, HomeFragment.class));

        // The preload keeps the customer service for the chats, the start-up data in the app's
        // files and the start image in the cache.
        ApiStandIn.awaitMain(() -> !"".equals(AppPrefs.getSetting(main, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME)), 20);
        String service = (String) AppPrefs.getSetting(main, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
        assertEquals("雅集客服", service);
        assertEquals("10002", AppPrefs.getSetting(main, AppPrefs.SettingKey.CUSTOMER_SERVICE_ID));
        assertEquals("img/service.jpg", AppPrefs.getSetting(main, AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO));
        LoadingData kept;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(main.getFilesDir(), "loading_data")))) {
            kept = (LoadingData) in.readObject();
        }
        assertEquals(service, kept.getData().getCustomer_service_name());
        assertEquals("img/start3.jpg", kept.getData().getStart_image().getImage3());
        File startImage = new File(CacheDirUtils.getCacheDirPath(main), "daka.jpg");
        ApiStandIn.awaitMain(() -> BitmapFactory.decodeFile(startImage.getPath()) != null, 20);

        View screen = main.getWindow().getDecorView();
        System.out.println("Main screen texts:");
        for (String t : ScreenViews.texts(screen)) {
            System.out.println("  " + t);
        }
        System.out.println("Customer service (kept by the preload): " + service);
        File png = new File(System.getProperty("project.build.directory", "target"), "main-screen.png");
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen picture: " + png.getAbsolutePath());
    }
}
