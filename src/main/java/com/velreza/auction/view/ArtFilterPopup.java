/*
 * Full-screen popup that lists classify entries in a vertical RecyclerView and slides its
 * container in from the right edge. The constructor builds everything at once: initViews inflates
 * the layout, setupRecycler wires the adapter, and the window is sized to fill the screen. Tapping
 * a list row opens a ClassifyPopup on top with the same slide-in. Tapping the background view runs
 * dismissWithAnimation, which slides the container back out and dismisses the window only when
 * that animation ends. A second click path, the adapter's OnClassifyClickListener, lands in
 * onItemClick and shows a toast.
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

public class ArtFilterPopup extends PopupWindow implements View.OnClickListener, AddStoreClassifyAdapter.OnClassifyClickListener{
    public interface ArtFilterListener{
        void onFilterSelected();
    }
    public View rootView;
    /**
     * Only this child is translated by the show and dismiss animations; the rest of rootView stays
     * where the layout puts it.
     */
    public View containerView;

    private Activity activity;
    private AddStoreClassifyAdapter filterAdapter;
    private LinearLayout backgroundView;
    private RecyclerView filterList;
    private ArtFilterListener listener;
    private int selectedCount =0;

    /**
     * Everything is built here, and the inflater, layout manager and adapter all use activity0 as
     * their context, so it must be a live, non-null Activity.
     */
    public ArtFilterPopup(Activity activity0, ArtFilterListener mcallback) {
        this.activity =activity0;
        this.listener = mcallback;
        initViews();

    }

    private void initViews() {
        // Inflated with a null parent, so the root's own layout params are dropped; the
        // MATCH_PARENT width and height set below decide the popup's extent instead.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_daka_artfilter_picker, null);
        this.backgroundView = (LinearLayout) rootView.findViewById(R.id.rry_count_select_bg);
        this.containerView = rootView.findViewById(R.id.container_picker);
        this.filterList = (RecyclerView) rootView.findViewById(R.id.select_classify_rv_one);
        // setupRecycler reads filterList, so it has to run after the findViewById calls above.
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
        filterList.setLayoutManager(new LinearLayoutManager(activity));
        filterAdapter = new AddStoreClassifyAdapter(activity, 4);
        filterAdapter.setListener(this);
        filterList.setAdapter(filterAdapter);
        selectedCount = filterAdapter.getData().size();

        // Every row tap goes to openClassifyPopup; the adapter, view and position are ignored.
        filterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                openClassifyPopup();
            }
        });
    }
    /**
     * Each call builds a new ClassifyPopup with an empty callback, so a pick made there is not
     * reported back to this popup.
     */
    private void openClassifyPopup() {
        ClassifyPopup classifyPopup =new ClassifyPopup(activity, new ClassifyPopup.ClassifyCallback() {
            @Override
            public void onItemSelected() {

            }
        });
        classifyPopup.showWithAnimation(activity);
    }
    /**
     * Does nothing for a null activity. The container starts one full container width to the right
     * (fromX 1f relative to self) and moves to its resting place (0f) over 400 ms, easing at both
     * ends, while Y stays at 0.
     */
    public void showWithAnimation(Activity activity) {
        if (activity != null) {
            Animation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);

            // The window is shown first, centered on the activity's decor view, so the container
            // is on screen when its animation begins.
            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            translateAnimation.setDuration(400);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            containerView.startAnimation(translateAnimation);
        }
    }

    /**
     * Reverse of showWithAnimation: the container moves from 0 to one full width to the right over
     * 400 ms, speeding up as it goes.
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
                // dismiss waits for onAnimationEnd; dismissing at once would remove the window
                // before the slide-out could be seen.
                ArtFilterPopup.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerView.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v) {
        // Only the background view dismisses; clicks on rootView reach this method too but have no
        // effect.
        if (v == backgroundView) {
            dismissWithAnimation();
        }
    }

    /**
     * Reached through the adapter's OnClassifyClickListener registered in setupRecycler,
     * separately from the row click listener.
     */
    @Override
    public void onItemClick() {
        Toast.makeText(activity,"000000", Toast.LENGTH_LONG).show();
    }

}
