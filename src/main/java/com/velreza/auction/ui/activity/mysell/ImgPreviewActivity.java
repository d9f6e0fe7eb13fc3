/*
 * Shows a full-screen image preview. The launcher passes a Bundle under "b" that holds a list of
 * image URLs under "imglist" and a start index under "position". onCreate reads both before
 * initViews and initPager, which use them. The pager adapter inflates one page per URL and loads
 * each image through ImageLoader with a spinner, while the page-change listener keeps the counter
 * and the position field in step with the visible page. Tapping an image or pressing back closes
 * the screen.
 */
package com.velreza.auction.ui.activity.mysell;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import transition.ImageTransition;
import target.ImageTarget;

import com.velreza.auction.R;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

/**
 * 图片预览页面
 */

public class ImgPreviewActivity extends AppCompatActivity {

    private ViewPager pager;
    private TextView positionText;
    private List<String> imageUrls;
    /**
     * This is the 0-based index of the shown image, and the counter displays it plus one.
     */
    private int position;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_img_page);

        // 接收数据
        Bundle bundle = getIntent().getBundleExtra("b");
        // The URL list has to be set here because initViews reads its size and initPager hands it
        // to the adapter.
        imageUrls = bundle.getStringArrayList("imglist");
        position = bundle.getInt("position");

        inflater = LayoutInflater.from(this);

        initViews();
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        pager = (ViewPager) findViewById(R.id.vp);
        positionText = (TextView) findViewById(R.id.tv_position);
        // For example, start index 2 with five URLs shows "3/5".
        positionText.setText((position + 1) + "/" + imageUrls.size());
    }

    private void initPager() {
        pager.setAdapter(new ImagePagerAdapter(imageUrls));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // Storing the new index keeps the field and the counter following swipes.
                position = index;
                positionText.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This runs after setAdapter so that the pager has pages to move to.
        pager.setCurrentItem(position);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the preview, and the key event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        /**
         * This is the same list reference that initPager passes in. getCount reads it, while
         * instantiateItem reads the activity's field, which holds the same list.
         */
        private List<String> imageUrls;
        private LayoutInflater inflater;

        ImagePagerAdapter(List<String> images) {
            imageUrls = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the view that instantiateItem added and returned as the page key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // The page is inflated unattached because it is added explicitly below. The view
            // itself is returned as the page key that isViewFromObject compares.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            assert imageLayout != null;
            final ProgressBar loadingBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            ImageLoader.downloadImageDefault(ImgPreviewActivity.this.imageUrls.get(position), new ImageTarget(imageView) {
                @Override
                public void onLoadStarted(Drawable errorDrawable) {
                    super.onLoadStarted(errorDrawable);
                    loadingBar.setVisibility(View.VISIBLE);
                }

                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    loadingBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    loadingBar.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    loadingBar.setVisibility(View.GONE);
                }
            });

            // Tapping the image closes the preview, just as the back key does.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object is the page view returned by instantiateItem, so equality ties a
            // child view to its page.
            return view.equals(object);
        }
    }

}
