/*
 * Shows an endlessly swipeable image banner. The adapter reports a fixed 2000 pages and maps each
 * page onto the image list by position modulo the image count, so swiping wraps around the images.
 * For each page it inflates a layout, loads a blurred small copy as a backdrop, then calls
 * updateDimensions to size the main image and pick a mode for it. The main image comes from a
 * local file or a sized download, with a loading overlay shown meanwhile. The size fields are
 * shared instance state, rewritten for each page just before its URL is built.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import transition.ImageTransition;
import loader.GlideRequestManager;
import target.ImageTarget;
import com.bumptech.glide.load.Transformation;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.PriviewProductData;
import com.velreza.auction.bitmap.FileImageLoader;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.JazzyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter2 extends PagerAdapter {
    /**
     * Page count reported to the pager; the real images repeat across it through the modulo in
     * instantiateItem.
     */
    private final int virtualCount = 2000;
    private List<PriviewProductData.DataBean.ImagesBean> images = new ArrayList();
    /**
     * Captured once in the constructor and used as the modulo divisor, so an empty list makes
     * instantiateItem throw ArithmeticException.
     */
    private int imageCount;//实际图片数
    private Context context;
    private int blurWidth;
    private int blurHeight;
    private int screenWidth;
    private int screenHeight;
    private int imageWidth;
    private int imageHeight;
    /**
     * 0 marks a tall image fitted to screenHeight, 2 an image fitted to screen width;
     * updateDimensions sets it before each load.
     */
    private int imageMode = 0;
    private JazzyViewPager viewPager;

    /**
     * Example: screen width 1080 and an 800x1200 image give blurHeight 1620, capped to 1000. Mode
     * 0 needs width*3 < height: screenHeight 1500 and a 400x1600 image give 1200 < 1600, so
     * blurWidth = 1500*400/1600 = 375. All math is integer, and an image width of 0 throws
     * ArithmeticException.
     */
    public void updateDimensions(PriviewProductData.DataBean.ImagesBean item) {
        imageWidth = item.getWidth();
        imageHeight = item.getHeight();
        //调整顶端图的高度
        blurHeight = screenWidth * imageHeight / imageWidth;
        if (blurHeight > 1000) {
            blurHeight = 1000;
        }

        if (imageWidth * 3 < imageHeight) {
            imageMode = 0;
            blurWidth = screenHeight * imageWidth / imageHeight;
        } else {
            imageMode = 2;
            blurHeight = Math.min(screenWidth * imageHeight / imageWidth, 1000);
        }
    }


    /**
     * maxImageHeight is stored as screenHeight, the height that mode 0 fits images to.
     */
    public BannerPagerAdapter2(int maxImageHeight, int screenWidth, Context context,
                               List<PriviewProductData.DataBean.ImagesBean> images, JazzyViewPager viewPager) {
        this.context = context;
        this.images = images;
        this.imageCount = images.size();
        this.viewPager = viewPager;

        this.screenWidth = screenWidth;
        this.screenHeight = maxImageHeight;
    }

    @Override
    public int getCount() {
        return virtualCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
    	final  View view = View.inflate(context, R.layout.room_banner_head_img, null);
        ImageView iv_blur = (ImageView) view.findViewById(R.id.iv_image_gs);
        final ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);

        final RelativeLayout loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_img_loading);
        // Example: three images and page 1000 give 1000 % 3 = 1, the second image.
        final  PriviewProductData.DataBean.ImagesBean item = images.get(position % imageCount);
        // Must run before the URLs below are built, because they read the size fields it sets.
        updateDimensions(item);
        GlideRequestManager.with(context).load("http://img.shop.example/" + item.getImage() + "@1e_80w_80h_1c_0i_1o_90Q_1x.jpg")
                .transform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 25, 4)}).into(iv_blur);
        if (imageMode == 0) {// 若是长图
            // Tag 2 marks an item whose image value is a local file path, not a remote name.
            if (item.getTag() == 2) {
                //从本地获取
                FileImageLoader.load(iv_image, new File(item.getImage()));
            } else {
                String imageUrl = "http://img.shop.example/" + item.getImage() + "@1e_" + blurWidth + "w_" + screenHeight + "h_1c_0i_1o_100Q_1x.jpg";
                // Shown before the request starts; each callback below also resets it, so it ends
                // hidden on success or failure.
                loadingLayout.setVisibility(View.VISIBLE);

                ImageLoader.downloadImage(imageUrl, new ImageTarget(iv_image) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        loadingLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, ImageTransition<? super Bitmap> glideAnimation) {
                        super.onResourceReady(bitmap, glideAnimation);
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            //从本地获取
            if (item.getTag() == 2) {
                FileImageLoader.load(iv_image, new File(item.getImage()));
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
                ImageLoader.downloadImage("http://img.shop.example/" + item.getImage() + "@1e_" + screenWidth + "w_" + blurHeight + "h_1c_0i_1o_100Q_1x.jpg", new ImageTarget(iv_image) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        loadingLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, ImageTransition<? super Bitmap> glideAnimation) {
                        super.onResourceReady(bitmap, glideAnimation);
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // destroyItem finds the view to remove through this registration, not through the object
        // it is handed.
        viewPager.setViewForPosition(view, position);

        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewPager.getViewForPosition(position));
    }

}
