/*
 * Follows the evaluation of the seeded received order from the me tab. The waiting tab's row
 * button opens the form with "order_id"; the test picks a star, types words and supplies a photo
 * through ScreenViews.pickPhotos in place of the picker's answer, and submitting finishes the
 * form. A fresh evaluation centre then lists the order under its evaluated tab, and the viewer
 * screen shows the words, a rating label and the photos. The second test builds the form directly
 * and checks that words made only of spaces are refused.
 */
package com.velreza.auction.ui.activity.mybuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ScreenViews.awaitText;
import static testsupport.ScreenViews.inRow;
import static testsupport.ScreenViews.open;
import static testsupport.ScreenViews.tap;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.dakauser.EvaluateCentreActivity;
import com.velreza.auction.ui.fragment.order.HaveEvaluationFragment;
import com.velreza.auction.ui.fragment.order.WaitEvaluatedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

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

    /**
     * Both tabs use the list id my_like_rv_list, so the search is limited to the fragment of the
     * exact class asked for; the screen must be a support FragmentActivity, or the cast throws.
     */
    private static RecyclerView listOf(Activity screen, Class<? extends Fragment> page) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page && f.getView() != null) {
                return f.getView().findViewById(R.id.my_like_rv_list);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static EvaluateCentreActivity evaluationCentre() throws Exception {
        IkanMainActivity main = ScreenViews.startMain();
        tap(main.findViewById(R.id.rb_knowledge));
        awaitText(main, "藏家小李", 20);
        // The me tab's received row opens the evaluation centre.
        tap(main.findViewById(R.id.rl_received));
        return open(EvaluateCentreActivity.class);
    }

    @Test
    public void evaluateAReceivedOrderWithAPhotoThenViewIt() throws Exception {
        EvaluateCentreActivity centre = evaluationCentre();
        RecyclerView waiting = listOf(centre, WaitEvaluatedFragment.class);
        // The order's row is found by product name, and its button starts the form.
        tap(inRow(waiting, "紫砂壶", R.id.tv_bt_relation));
        Intent write = ScreenViews.awaitNext(OrderEvaluateDetails.class);
        // The form must receive the order number of the seeded received order.
        assertEquals("800514", write.getStringExtra("order_id"));
        OrderEvaluateDetails form = open(write);
        awaitText(form, "紫砂壶", 20);
        awaitText(form, "青瓷轩", 20);
        awaitText(form, "提交评论", 20);

        // Taps the fourth star; the viewer later shows this rating as "很好".
        tap(form.findViewById(R.id.iv_stars4));
        ((EditText) form.findViewById(R.id.ed_evaluation_content)).setText("壶型周正，出水顺畅，包装很用心。");
        RecyclerView photos = form.findViewById(R.id.rv_add_pic);
        // Tapping the first cell of the photo grid starts the picker, and pickPhotos then answers
        // it with the photo file written here.
        tap(photos.getChildAt(0).findViewById(R.id.sdv_photo));
        ScreenViews.pickPhotos(form, ScreenViews.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), "teapot.jpg"));
        // The grid reaching two cells shows the picked photo was added.
        ApiStandIn.awaitMain(() -> photos.getAdapter().getItemCount() == 2, 5);

        tap(form.findViewById(R.id.tv_submit_evaluation));
        ApiStandIn.awaitMain(form::isFinishing, 20);
        assertEquals("评论成功", ScreenViews.toastText());

        // The evaluated tab of a fresh centre lists it; its viewer shows the words and the photo.
        EvaluateCentreActivity again = evaluationCentre();
        ((ViewPager) again.findViewById(R.id.evaluate_viewPager)).setCurrentItem(1);
        RecyclerView done = listOf(again, HaveEvaluationFragment.class);
        View evaluated = inRow(done, "紫砂壶", R.id.tv_bt_relation);
        // The tab title counting one evaluation confirms that the evaluated list has loaded.
        awaitText(again, "已评价 1", 20);
        tap(evaluated);
        OrderLookEvaluate look = open(OrderLookEvaluate.class);
        awaitText(look, "壶型周正，出水顺畅，包装很用心。", 20);
        awaitText(look, "很好", 20);
        assertEquals(View.VISIBLE, look.findViewById(R.id.rv_show_pic).getVisibility());
        // At least one photo is shown in the viewer.
        assertTrue(((RecyclerView) look.findViewById(R.id.rv_show_pic)).getAdapter().getItemCount() >= 1);
    }

    @Test
    public void anEvaluationWithoutWordsIsNotSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateDetails.class);
        intent.putExtra("order_id", "800514");
        // evaluateNum is passed with the value 1 when the form is built directly.
        intent.putExtra("evaluateNum", 1);
        OrderEvaluateDetails form = Robolectric.buildActivity(OrderEvaluateDetails.class, intent).setup().get();
        awaitText(form, "紫砂壶", 20);
        ((EditText) form.findViewById(R.id.ed_evaluation_content)).setText("  ");
        tap(form.findViewById(R.id.tv_submit_evaluation));
        assertEquals("评价内容不能为空", ScreenViews.toastText());
        assertTrue(!form.isFinishing());
    }
}
