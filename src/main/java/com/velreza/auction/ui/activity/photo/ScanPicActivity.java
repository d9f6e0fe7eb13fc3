/*
 * Full-screen pager for browsing a picture list passed in through the Intent, with an optional
 * delete button. initData reads the serialized list, a key made of two colon-separated integers
 * and a start position. It then sizes and attaches the adapter and shows the one-based "n/total"
 * counter and the picture name. The page listener keeps currentPosition on the visible page. A
 * delete removes that entry from the list, reattaches the adapter, posts a PicDeleteEvent with the
 * removed index and steps back one page.
 */
package com.velreza.auction.ui.activity.photo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.FilterActivity;
import com.velreza.auction.bean.ScanPicBean;
import com.velreza.auction.bean.ScanPicList;
import com.velreza.auction.view.JazzyViewPager;

import adapter.ScanPicPagerAdapter;

import de.greenrobot.event.EventBus;

import app.util.ScreenUtils;

import event.PicDeleteEvent;

import java.util.ArrayList;
import java.util.List;

public class ScanPicActivity extends FilterActivity {

    private JazzyViewPager viewPager;
    private TextView stateText, nameText;
    private ScanPicList picList = new ScanPicList();
    /**
     * When a list arrives, pics is assigned picList.list itself, not a copy, and the adapter is
     * built with this same reference.
     */
    private List<ScanPicBean> pics = new ArrayList<ScanPicBean>();
    private int currentPosition;
    private String keyValue;
    private int columns = 0, rows = 0;
    private ScanPicPagerAdapter adapter;
    private int unusedCount = 0;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_scan_pic);
    }

    @Override
    public void initViews() {
        viewPager = (JazzyViewPager) findViewById(R.id.view_pager);
        stateText = (TextView) findViewById(R.id.tv_scan_state);
        nameText = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    public void initData() {
        this.enableFullScreen();
        if (this.getIntent() != null) {
            picList = (ScanPicList) getIntent().getSerializableExtra("image_list");
            keyValue = getIntent().getStringExtra("key_value");
            if (picList != null) {
                pics = picList.list;
            }
            // The start position defaults to 0 when the caller passes none.
            currentPosition = getIntent().getIntExtra("current_position", 0);
        }
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        viewPager.setPageMargin(30);
        viewPager.setOffscreenPageLimit(2);
        int h = ScreenUtils.getScreenHeight();
        int w = ScreenUtils.getScreenWidth();
        adapter = new ScanPicPagerAdapter(this, viewPager, pics);
        // The maximum size is the full screen width by a third of its height; a 1080x1920 screen
        // gives 1080x640.
        adapter.setMaxSize(w, h / 3);
        // key_value has the form "a:b"
        String[] ks = keyValue.split(":");
        columns = Integer.parseInt(ks[0]);
        rows = Integer.parseInt(ks[1]);
        // The target size is six times each parsed value; a key of "4:3" gives columns 4, rows 3
        // and a target of 24x18.
        adapter.setTargetSize(columns * 6, rows * 6);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        showPageInfo(currentPosition);
        // The delete button stays hidden unless the caller passes del_btn_show as true.
        if (getIntent().getBooleanExtra("del_btn_show", false)) {
            View delBtn = this.findViewById(R.id.iBtnDelete);
            delBtn.setVisibility(View.VISIBLE);
            delBtn.setOnClickListener(this);
        }
    }

    private void showPageInfo(int p) {
        if (pics.size() > 0) {
            // The counter is one-based, so position 0 in a list of 5 shows "1/5".
            stateText.setText((p + 1) + "/" + pics.size());
            ScanPicBean pic = pics.get(p);
            if (pic != null) {
                nameText.setText(pic.getImage_name());
            }
        } else {
            // With an empty list both labels are cleared, so pics is never indexed.
            stateText.setText("");
            nameText.setText("");
        }
    }
    @Override
    public void initListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int p) {
                // Keeping currentPosition in step with the selected page makes delete remove the
                // picture on screen.
                currentPosition = p;
                showPageInfo(p);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iBtnDelete:
                pics.remove(currentPosition);
                // Setting the same adapter again makes the pager rebuild its pages from the
                // shortened list.
                viewPager.setAdapter(adapter);
                // The posted index is the position before it is moved back, so subscribers can
                // drop the same entry from their own copy.
                EventBus.getDefault().post(new PicDeleteEvent().setPosition(currentPosition));
                // Moves to the previous picture, or stays at 0 when the first one was deleted;
                // deleting index 3 leaves index 2 shown.
                currentPosition = currentPosition > 0 ? currentPosition - 1 : 0;
                viewPager.setCurrentItem(currentPosition);
                showPageInfo(currentPosition);
                break;
            default:break;
        }
    }
}
