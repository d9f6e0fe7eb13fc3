package com.velreza.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.SplashDakaActivity;
import com.velreza.auction.ui.fragment.mainpage.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testsupport.ApiStandIn;

/**
 * The start, as a user starts the app: the Application, the launcher SplashDakaActivity, then
 * IkanMainActivity on its home tab. Prints the texts the main screen shows and saves a picture of
 * it (target/main-screen.png). The README's start command runs this class.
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
        SplashDakaActivity splash = Robolectric.buildActivity(SplashDakaActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened nothing", next);
        assertEquals(IkanMainActivity.class.getName(), next.getComponent().getClassName());

        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class, next).setup().get();
        ApiStandIn.awaitMain(() -> !texts(main.getWindow().getDecorView()).isEmpty(), 20);
        // Lets the home feed that the tab asked for arrive and show.
        ApiStandIn.idleFor(3);
        boolean homeShown = false;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            homeShown |= f instanceof HomeFragment && f.isVisible();
        }
        assertTrue("the home tab is not shown", homeShown);

        View screen = main.getWindow().getDecorView();
        List<String> shown = texts(screen);
        System.out.println("Main screen texts:");
        for (String t : shown) {
            System.out.println("  " + t);
        }
        File png = new File(System.getProperty("project.build.directory", "target"), "main-screen.png");
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen picture: " + png.getAbsolutePath());
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (!view.isShown()) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i)));
            }
        }
        return found;
    }
}
