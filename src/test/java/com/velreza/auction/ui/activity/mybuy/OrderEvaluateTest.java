package com.velreza.auction.ui.activity.mybuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.BuyerScreens.awaitShows;
import static testsupport.BuyerScreens.inRow;
import static testsupport.BuyerScreens.next;
import static testsupport.BuyerScreens.open;
import static testsupport.BuyerScreens.row;
import static testsupport.BuyerScreens.tap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.dakauser.EvaluateCentreActivity;
import com.velreza.auction.ui.fragment.order.HaveEvaluationFragment;
import com.velreza.auction.ui.fragment.order.WaitEvaluatedFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.BuyerScreens;

/**
 * Job 17: evaluating an order with a photo (EvaluateCentreActivity from the "me" tab,
 * OrderEvaluateDetails, the photo picker's answer, the upload) and viewing the evaluation
 * (the centre's evaluated tab, OrderLookEvaluate). Buyer 13800000005's received order 800514
 * (紫砂壶) is seeded for it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateTest {

    @Before
    public void signIn() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000005");
    }

    private static RecyclerView listOf(Activity screen, Class<? extends Fragment> page) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page && f.getView() != null) {
                return f.getView().findViewById(R.id.my_like_rv_list);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static EvaluateCentreActivity evaluationCentre() throws Exception {
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_knowledge));
        awaitShows(main, "藏家小李");
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.rl_received));
        EvaluateCentreActivity centre = open(next(main));
        ApiStandIn.idleFor(1);
        return centre;
    }

    @Test
    public void evaluateAReceivedOrderWithAPhotoThenViewIt() throws Exception {
        EvaluateCentreActivity centre = evaluationCentre();
        RecyclerView waiting = listOf(centre, WaitEvaluatedFragment.class);
        tap(inRow(waiting, "紫砂壶", R.id.tv_bt_relation));
        Intent write = next(centre);
        assertEquals("800514", write.getStringExtra("order_id"));
        OrderEvaluateDetails form = open(write);
        awaitShows(form, "紫砂壶", "青瓷轩", "提交评论");

        tap(form.findViewById(R.id.iv_stars4));
        ((EditText) form.findViewById(R.id.ed_evaluation_content)).setText("壶型周正，出水顺畅，包装很用心。");
        RecyclerView photos = form.findViewById(R.id.rv_add_pic);
        shadowOf(form).clearNextStartedActivities();
        tap(photos.getChildAt(0).findViewById(R.id.sdv_photo));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(BoxingActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, picked(photo()));
        ApiStandIn.awaitMain(() -> photos.getAdapter().getItemCount() == 2, 5);

        tap(form.findViewById(R.id.tv_submit_evaluation));
        ApiStandIn.awaitMain(form::isFinishing, 20);
        assertEquals("评论成功", BuyerScreens.toast());

        // The evaluated tab of a fresh centre lists it; its viewer shows the words and the photo.
        EvaluateCentreActivity again = evaluationCentre();
        ((ViewPager) again.findViewById(R.id.evaluate_viewPager)).setCurrentItem(1);
        RecyclerView done = listOf(again, HaveEvaluationFragment.class);
        ApiStandIn.awaitMain(() -> row(done, "紫砂壶") != null, 20);
        awaitShows(again, "已评价 1");
        tap(inRow(done, "紫砂壶", R.id.tv_bt_relation));
        OrderLookEvaluate look = open(next(again));
        awaitShows(look, "壶型周正，出水顺畅，包装很用心。", "很好");
        assertEquals(View.VISIBLE, look.findViewById(R.id.rv_show_pic).getVisibility());
        assertTrue(((RecyclerView) look.findViewById(R.id.rv_show_pic)).getAdapter().getItemCount() >= 1);
    }

    @Test
    public void anEvaluationWithoutWordsIsNotSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateDetails.class);
        intent.putExtra("order_id", "800514");
        intent.putExtra("evaluateNum", 1);
        OrderEvaluateDetails form = Robolectric.buildActivity(OrderEvaluateDetails.class, intent).setup().get();
        awaitShows(form, "紫砂壶");
        ((EditText) form.findViewById(R.id.ed_evaluation_content)).setText("  ");
        tap(form.findViewById(R.id.tv_submit_evaluation));
        assertEquals("评价内容不能为空", BuyerScreens.toast());
        ApiStandIn.idleFor(1);
        assertTrue(!form.isFinishing());
    }

    /** A picture on the device, as the picker would hand it over. */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "teapot.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 60, 30));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Intent picked(File file) {
        ArrayList<BaseMedia> media = new ArrayList<>();
        media.add(new BaseMedia("1", file.getAbsolutePath(), String.valueOf(file.length())));
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, media);
        return data;
    }
}
