/*
 * Shows product images full screen in a pager, with a "current / total" counter that follows the
 * selected page. loadData reads the start index and the image list from the Intent, and initTitle
 * attaches the listener that keeps the counter current. Both use views that initTopBar finds, so
 * initTopBar has to run first.
 */
package com.velreza.auction.ui.activity.photo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.adapter.ScanImagePagerAdapter2;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import com.velreza.auction.view.dakaview.HackyViewPager;

import java.util.ArrayList;

/**
 * 查看图片
 */
public class LookPhotoActivity extends LoadingActivity {

    /**
     * 图片页码
     */
    private TextView pageNumView;

    /**
     * 照片ViewPager
     */
    private HackyViewPager photoViewPager;

    /**
     * 照片适配器
     */
    private ScanImagePagerAdapter2 photoAdapter;

    /**
     * 当前图片位置
     */
    private int position;

    /**
     * image对象
     */
    private ArrayList<RoomAllProductData.DataBean.ProductsBean.ImagesBean> images;


    @Override
    protected void initViews() {
        // Android requires requestWindowFeature to be called before setContentView and throws
        // otherwise, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.look_photo);
    }

    @Override
    public void initTopBar() {
        pageNumView = findViewById(R.id.tv_page_num);
        photoViewPager = findViewById(R.id.photo_viewpage);
    }

    @Override
    public void loadData() {
        position = getIntent().getIntExtra("postion", 0);
        images = (ArrayList<RoomAllProductData.DataBean.ProductsBean.ImagesBean>) getIntent().getSerializableExtra("imageUrl");
        if (images != null && images.size() > 0) {
            // Position is zero-based, so opening at index 0 with 3 images shows "1 / 3".
            pageNumView.setText((position+1) + " / " + images.size());
        } else {
            // A null or empty list shows "0 / 0", but the adapter is still built with that list.
            pageNumView.setText("0 / 0");
        }
        photoAdapter = new ScanImagePagerAdapter2(this, images, photoViewPager, position,true);
        photoViewPager.setAdapter(photoAdapter);
        photoViewPager.setCurrentItem(position);
    }

    @Override
    public void initTitle() {

        // Only onPageSelected does any work. The other two callbacks are required by the
        // interface.
        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (images != null && images.size() > 0) {
                    // The modulo folds any page index back into the list, so page 4 with 3 images
                    // shows "2 / 3". The int addition happens before the string concatenation
                    // because evaluation runs left to right.
                    pageNumView.setText(position % images.size() + 1 + " / " + images.size());
                } else {
                    pageNumView.setText("0 / 0");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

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
