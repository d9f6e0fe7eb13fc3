/*
 * Pages through an evaluation's images, one zoomable PhotoView per page, each loaded from the
 * image host prefix plus the image key. The page count is read from the list once, in the
 * constructor. Each page's view is itself the object the pager tracks, so adding, matching and
 * removing all act on that same view.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.dakaview.HackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class EvaluateImagePagerAdapter extends PagerAdapter {

    private Context context;
    private int count;
    private ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images = new ArrayList<>();
    private HackyViewPager viewPager;
    private int position;
    private int reservedJ;
    private int reservedF;
    private int reservedE;
    private int reservedH;
    private int reservedI;
    private int reservedG;

    public EvaluateImagePagerAdapter(Context context, ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images, HackyViewPager viewPager, int position) {
        this.context = context;
        this.images = images;
        // Captured once, so later changes to the list do not change getCount; the list must keep
        // at least this many entries while the pager uses it.
        this.count = images.size();
        this.viewPager = viewPager;
        this.position = position;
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
        PhotoView photoView = new PhotoView(context);
        String imageUrl = "http://pic.auction.example/" + images.get(position).getImage();
        ImageLoader.display(photoView, imageUrl);
        // Each page fills the container in both directions, and destroyItem removes exactly this
        // view.
        container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }
}
