/*
 * Pages through images full screen in a ViewPager, with one zoomable PhotoView per page.
 * instantiateItem inflates a page, shows its loading overlay, then either downloads a remote image
 * (tag 0 or 1) by putting a fixed host in front of the image name, or loads a local file path,
 * hiding the overlay when the load settles. destroyItem removes the page view again. Because
 * getItemPosition always returns POSITION_NONE, every page is rebuilt after notifyDataSetChanged
 * instead of being kept.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bitmap.FileImageLoader;
import com.velreza.auction.bitmap.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import target.ImageTarget;
import transition.ImageTransition;
import uk.co.senab.photoview.PhotoView;

public class ScanImagePagerAdapter extends PagerAdapter {
    private ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images = new ArrayList<>();
    private Context context;
    private ViewPager viewPager;

    /**
     * Keeps a reference to the caller's list rather than a copy, so edits to that list show up
     * after notifyDataSetChanged.
     */
    public ScanImagePagerAdapter(Context context, ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> data, ViewPager viewPager, int fillType, boolean isReturnScrollToStart) {

        this.context = context;
        this.images = data;
        this.viewPager = viewPager;

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its own root view, which is the object that instantiateItem
        // returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View child = View.inflate(context, R.layout.item_scan_big_image, null);
        PhotoView imageView = (PhotoView) child.findViewById(R.id.pv_image);
        final RelativeLayout loadingView = (RelativeLayout) child.findViewById(R.id.rl_loading);
        loadingView.setVisibility(View.VISIBLE);
        // The URL is built for every page but is used only in the remote branch; for a local item
        // getImage holds a file path instead of a name.
        final String url = "http://pic.auction.example/" + images.get(position).getImage();
        // tags 0 and 1 are remote images, any other tag holds a local file path
        if (images.get(position).getTag() == 0 || images.get(position).getTag() == 1) {
            loadingView.setVisibility(View.VISIBLE);

            // onLoadStarted shows the overlay again, and the success and failure callbacks all
            // hide it, so the spinner never stays up after a load ends either way.
            ImageLoader.downloadImageWithOptions(url, new ImageTarget(imageView) {

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    loadingView.setVisibility(View.VISIBLE);
                }

                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> transition) {
                    super.onResourceReady(resource, transition);
                    loadingView.setVisibility(View.GONE);
                }

            });
        } else {
            // A local file gets no spinner, so the overlay is hidden before loading starts.
            loadingView.setVisibility(View.GONE);
            String path = images.get(position).getImage();
            FileImageLoader.loadFile(imageView, new File(path));
        }

        // The page has to be attached to the container before it is returned, otherwise the pager
        // has nothing to display.
        container.addView(child, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        return child;
    }

    /**
     * Casts the container to ViewPager, so this adapter only works when its container is a
     * ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
