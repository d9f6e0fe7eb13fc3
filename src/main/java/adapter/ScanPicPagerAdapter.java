package adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.velreza.auction.bean.ScanPicBean;
import com.velreza.auction.view.JazzyViewPager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen pages of pictures (web addresses or local files) that can be pinched to zoom.
 */
public class ScanPicPagerAdapter extends PagerAdapter {

    private final Context context;
    private final JazzyViewPager viewPager;
    private final List<ScanPicBean> pics;
    private int maxWidth;
    private int maxHeight;
    private int targetWidth;
    private int targetHeight;

    public ScanPicPagerAdapter(Context context, JazzyViewPager viewPager, List<ScanPicBean> pics) {
        this.context = context;
        this.viewPager = viewPager;
        this.pics = pics;
    }

    /**
     * Size a picture is decoded at (the larger of this and the target size).
     */
    public void setMaxSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
    }

    /**
     * Size a picture is decoded at at least.
     */
    public void setTargetSize(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
    }

    @Override
    public int getCount() {
        return pics == null ? 0 : pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a picture is deleted.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        int width = Math.max(maxWidth, targetWidth);
        int height = Math.max(maxHeight, targetHeight);
        if (width > 0 && height > 0) {
            // Decoded no larger than needed, then zoomed by the view.
            Glide.with(context).load(pics.get(position).image_url).override(width, height).fitCenter().into(photoView);
        } else {
            Glide.with(context).load(pics.get(position).image_url).fitCenter().into(photoView);
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.bindViewToPosition(photoView, position);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
