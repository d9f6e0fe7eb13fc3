/*
 * Shows product images full screen in a pager. Each page inflates the big-image layout, which
 * holds a PhotoView and a loading overlay, and builds the URL from the image host prefix and the
 * image key. useLoader then picks one of two paths: a direct cropped display with the overlay
 * hidden, or a download through an ImageTarget. That target's callbacks show the overlay while
 * loading and hide it once a bitmap arrives or the load fails. The page count is fixed from the
 * list size in the constructor.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.dakaview.HackyViewPager;

import transition.ImageTransition;
import target.ImageTarget;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ScanImagePagerAdapter2 extends PagerAdapter {

    private Context context;
    private int count;
    private ArrayList<RoomAllProductData.DataBean.ProductsBean.ImagesBean> images = new ArrayList<>();
    private HackyViewPager viewPager;
    private int position;
    /**
     * Chosen once for all pages; true means the overlay follows each download.
     */
    private boolean useLoader;
    private int reservedJ;
    private int reservedF;
    private int reservedE;
    private int reservedH;
    private int reservedI;
    private int reservedG;

    public ScanImagePagerAdapter2(Context context, ArrayList<RoomAllProductData.DataBean.ProductsBean.ImagesBean> images, HackyViewPager viewPager, int position, boolean useLoader) {
        this.context = context;
        this.images = images;
        this.count = images.size();
        this.viewPager = viewPager;
        this.position = position;
        this.useLoader = useLoader;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = View.inflate(context, R.layout.item_scan_big_image, null);
        PhotoView photoView = (PhotoView) itemView.findViewById(R.id.pv_image);
        RelativeLayout rl_loading = (RelativeLayout) itemView.findViewById(R.id.rl_loading);
        // Shown by default; both branches below set it again, so its final state depends only on
        // useLoader and the load callbacks.
        rl_loading.setVisibility(View.VISIBLE);

        String imageUrl = "http://pic.auction.example/" + images.get(position).getImage();
        if (!useLoader) {
            rl_loading.setVisibility(View.GONE);
            ImageLoader.displayCropped(photoView, imageUrl);
        } else {
            rl_loading.setVisibility(View.VISIBLE);
            // rl_loading is an effectively final local captured by the anonymous target, so each
            // page's callbacks change only that page's overlay. Each override calls super first so
            // that ImageTarget's own handling still runs.
            ImageLoader.downloadImageWithOptions(imageUrl, new ImageTarget(photoView) {

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    rl_loading.setVisibility(View.VISIBLE);
                }

                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    // Both setResource and onResourceReady hide the overlay. Setting GONE twice
                    // changes nothing, so whichever callback comes first ends the loading state.
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // A failed load also hides the overlay, so that page does not stay covered.
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady(Bitmap bitmap, ImageTransition<? super Bitmap> glideAnimation) {
                    super.onResourceReady(bitmap, glideAnimation);
                    rl_loading.setVisibility(View.GONE);
                }
            });
        }
        container.addView(itemView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }
}
