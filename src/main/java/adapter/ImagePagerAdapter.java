/*
 * Supplies a looping image carousel to a JazzyViewPager. The page count is inflated so the user
 * can keep swiping, and each page maps back to an image by taking the position modulo the image
 * count. Every page is a fresh ImageView loaded at the configured width and height and removed
 * again in destroyItem. Tapping a page starts ScanPicActivity with all images at 1000×1000 and the
 * tapped index.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velreza.auction.bean.ScanPicList;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.photo.ScanPicActivity;
import com.velreza.auction.view.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping pager of a lot's images (page p shows image p % size); a tap opens the images full
 * screen.
 */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Page count used when there are two or more images; with exactly one image, the pager shows a
     * single page and does not loop.
     */
    private static final int LOOP_COUNT = 2000;
    private static final String IMAGE_HOST = "http://pic.auction.example/";

    private final Context context;
    private final Context host;
    private final int height;
    private final int width;
    private final List<String> images;
    private final JazzyViewPager viewPager;

    public ImagePagerAdapter(Context context, String token, int height, int width, Context host, List<String> images, JazzyViewPager viewPager) {
        this.context = context;
        this.host = host;
        this.height = height;
        this.width = width;
        this.images = images;
        this.viewPager = viewPager;
    }

    /**
     * This constructor takes width before height, while the other takes height first; it reorders
     * them so both end up in the right fields.
     */
    public ImagePagerAdapter(Object product, Context context, String token, int width, int height, Context host, List<String> images, JazzyViewPager viewPager) {
        this(context, token, height, width, host, images, viewPager);
    }

    private String urlOf(int index, int w, int h) {
        // Width and height are put into the request suffix, so the same image can be requested at
        // page size or at 1000×1000.
        return IMAGE_HOST + images.get(index) + "@1e_" + w + "w_" + h + "h_1c_0i_1o_90Q_1x.jpg";
    }

    @Override
    public int getCount() {
        return images == null || images.isEmpty() ? 0 : (images.size() == 1 ? 1 : LOOP_COUNT);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 images, page 1000 maps to index 1.
        final int index = position % images.size();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.display(imageView, urlOf(index, width, height));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list is sent rather than just this image, so the viewer can page
                // through all of them starting at index.
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    urls.add(urlOf(i, 1000, 1000));
                }
                Intent intent = new Intent(host, ScanPicActivity.class);
                intent.putExtra(ScanPicList.KEY_IMAGE_LIST, new ScanPicList().setList(urls));
                intent.putExtra(ScanPicList.KEY_CURRENT_POSITION, index);
                intent.putExtra(ScanPicList.KEY_VALUE, "1:1");
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
                if (!(host instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                host.startActivity(intent);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.bindViewToPosition(imageView, position);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
