/*
 * Full-screen popup opened by ArtFilterPopup when one of its rows is tapped; it lists classify
 * entries in a vertical RecyclerView and slides its container in from the right. The constructor
 * inflates the layout, wires the adapter and sizes the window to fill the screen. A row tap toasts
 * that row's position, and the adapter's OnClassifyClickListener path toasts fixed text. Tapping
 * the background view slides the container back out to the right, and the window is dismissed once
 * that animation finishes.
 */
package com.velreza.auction.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.AddStoreClassifyAdapter;
import recycler.BaseRecyclerAdapter;

public class ClassifyPopup extends PopupWindow implements View.OnClickListener ,AddStoreClassifyAdapter.OnClassifyClickListener{
    public interface ClassifyCallback{
        void onItemSelected();
    }
    public View rootView;
    /**
     * The only view the show and dismiss animations move; rootView itself stays put.
     */
    public View containerView;

    private Activity activity;
    private AddStoreClassifyAdapter classifyAdapter;
    private LinearLayout backgroundView;
    private RecyclerView classifyList;
    private ClassifyCallback callback;
    private int selectedCount =0;

    /**
     * activity0 is the context for inflation, the layout manager, the adapter and the toasts, so
     * it must be a live, non-null Activity.
     */
    public ClassifyPopup( Activity activity0,  ClassifyCallback mcallback) {
        this.activity =activity0;
        this.callback = mcallback;
        initViews();

    }

    private void initViews() {
        // Inflated without a parent, so the window's MATCH_PARENT size set below, not the layout
        // root's params, decides how much of the screen the popup covers.
        rootView = LayoutInflater.from(activity).inflate(R.layout.daka_addstore_classify_two_item, null);
        this.backgroundView = (LinearLayout) rootView.findViewById(R.id.rry_count_select_bg);
        this.containerView = rootView.findViewById(R.id.container_picker);
        this.classifyList = (RecyclerView) rootView.findViewById(R.id.select_classify_rv_one);
        // setupRecycler needs classifyList, so it must run after the lookups above.
        setupRecycler();
        afterInit();
        backgroundView.setOnClickListener(this);
        rootView.setOnClickListener(this);

        this.setTouchable(true);
        this.setFocusable(true);
        // A non-null background lets PopupWindow wrap the content and handle outside touches and
        // the back key on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    private void afterInit() {

    }

    private void setupRecycler() {
        classifyList.setLayoutManager(new LinearLayoutManager(activity));
        classifyAdapter = new AddStoreClassifyAdapter(activity, 4);
        classifyAdapter.setListener(this);
        classifyList.setAdapter(classifyAdapter);
        selectedCount = classifyAdapter.getData().size();

        // Row taps stay inside this popup; unlike ArtFilterPopup, no further popup is opened here.
        classifyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Positions start at 0, so a tap on the third row shows "2".
                Toast.makeText(activity, Integer.toString(position), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Skipped for a null activity. The window is shown centered first, then the container slides
     * from one full width to the right (fromX 1f) to 0 over 400 ms with ease-in-out.
     */
    public void showWithAnimation(Activity activity) {
        if (activity != null) {
            Animation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);

            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            translateAnimation.setDuration(400);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            containerView.startAnimation(translateAnimation);
        }
    }

    /**
     * Moves the container from 0 to one full width to the right over 400 ms, accelerating, and
     * keeps the window until the move ends.
     */
    public void dismissWithAnimation() {
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        translateAnimation.setDuration(400);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing here rather than when the animation starts keeps the slide-out
                // visible.
                ClassifyPopup.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerView.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v) {
        // Taps on rootView also arrive here, but only the background view closes the popup.
        if (v == backgroundView) {
            dismissWithAnimation();
        }
    }

    /**
     * Reached through the adapter's OnClassifyClickListener set in setupRecycler, a separate path
     * from the row click listener.
     */
    @Override
    public void onItemClick() {
        Toast.makeText(activity,"000000", Toast.LENGTH_LONG).show();
    }
}
