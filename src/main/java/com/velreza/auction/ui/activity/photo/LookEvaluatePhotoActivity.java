/*
 * Shows the review images passed in the launching Intent in a swipeable pager, opening at a given
 * index. loadData must run after initTopBar, since it uses the pager that initTopBar finds.
 */
package com.velreza.auction.ui.activity.photo;

import android.view.View;

import app.adapter.EvaluateImagePagerAdapter;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.view.dakaview.HackyViewPager;

import java.util.ArrayList;

/**
 * 查看评价图片
 */
public class LookEvaluatePhotoActivity extends IkanToolBarActivity {

    /**
     * 照片ViewPager
     */
    private HackyViewPager photoViewPager;

    /**
     * 照片适配器
     */
    private EvaluateImagePagerAdapter photoAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.look_photo);
    }

    @Override
    public void initTopBar() {
        titleView.setText("图片");
        photoViewPager = findViewById(R.id.photo_viewpage);
    }

    @Override
    public void loadData() {
        // The extra key is spelled "postion", so callers must use that exact key. If it is
        // missing, the pager opens on the first image (index 0).
        int position = getIntent().getIntExtra("postion", 0);
        // This is a raw list, and it is null if the "imageUrl" extra is absent. It is handed to
        // the adapter unchecked.
        ArrayList images = (ArrayList) getIntent().getSerializableExtra("imageUrl");
        photoAdapter=new EvaluateImagePagerAdapter(this, images, photoViewPager, position);
        photoViewPager.setAdapter(photoAdapter);
        // This is called after setAdapter, so the pager already has pages to move to.
        photoViewPager.setCurrentItem(position);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
