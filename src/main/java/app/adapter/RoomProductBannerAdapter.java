/*
 * Supplies a pager of product images that seem to loop, using a fixed page count mapped onto the
 * image list with a modulo. For each page it inflates a layout that holds a blurred thumbnail
 * behind the main image, plus a loading overlay. updateImageSize derives a request size from the
 * image's own dimensions, and the main image is loaded at that size while the overlay tracks the
 * load. updateImageSize writes the shared fields displayMode, scaledWidth and scaledHeight, which
 * instantiateItem reads right after, so that call must come before the request is built. Tapping
 * an image opens a photo viewer with the whole list and the tapped index.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.photo.LookPhotoActivity;
import com.velreza.auction.view.JazzyViewPager;

import loader.GlideRequestManager;
import com.bumptech.glide.load.Transformation;
import transition.ImageTransition;
import target.ImageTarget;

import java.util.ArrayList;
import java.util.List;

public class RoomProductBannerAdapter extends PagerAdapter {

    private List<RoomAllProductData.DataBean.ProductsBean.ImagesBean> images = new ArrayList<>();
    private final int LOOP_COUNT = 2000;
    private Context context;
    private int dataSize;
    private JazzyViewPager viewPager;
    /**
     * width and height are the pager size from the constructor. scaledWidth is used only in mode
     * 0, and scaledHeight only in mode 2.
     */
    private int width, height, scaledWidth, scaledHeight;
    private int displayMode = 0; //0 ：高比宽更大，适应高 2：宽比高更大，适应宽
    private int imageWidth, imageHeight;

    /**
     * Height comes before width in the parameters. The list is kept by reference and its size is
     * cached, so an empty list makes position % dataSize throw ArithmeticException.
     */
    public RoomProductBannerAdapter(int height, int width, Context context, List<RoomAllProductData.DataBean.ProductsBean.ImagesBean> images, JazzyViewPager mJazzy) {
        this.context = context;
        this.images = images;
        dataSize = images.size();
        viewPager = mJazzy;
        this.width = width;
        this.height = height;
    }

    public void updateImageSize(RoomAllProductData.DataBean.ProductsBean.ImagesBean image) {
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        // This is integer arithmetic, so an image width of 0 throws ArithmeticException. The
        // height scaled to the view width is capped at 1000 here, then recomputed the same way in
        // the fit-width branch.
        scaledHeight = this.width * imageHeight / imageWidth;
        if (scaledHeight > 1000) scaledHeight = 1000;

        // Only images more than three times taller than wide are fitted to the view height.
        // Example with a 720 x 1000 view: a 300 x 1200 image gives 900 < 1200, so mode 0 applies
        // and scaledWidth = 1000*300/1200 = 250. An 800 x 600 image takes mode 2, with
        // scaledHeight = 720*600/800 = 540.
        if (imageWidth * 3 < imageHeight) { //宽 小于 高的 1/3
            displayMode = 0; //适应高
            scaledWidth = height * imageWidth / imageHeight;
        } else {
            //适应宽
            displayMode = 2;
            scaledHeight = Math.min(this.width * imageHeight / imageWidth, 1000);
        }
    }

    @Override
    public int getCount() {
        return LOOP_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View convertView = View.inflate(context, R.layout.room_banner_head_img, null);
        ImageView gsImage = (ImageView) convertView.findViewById(R.id.iv_image_gs);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        final RelativeLayout loadingLayout = (RelativeLayout) convertView.findViewById(R.id.rl_img_loading);

        // 填充普通类容
        RoomAllProductData.DataBean.ProductsBean.ImagesBean imagesBean = images.get(position % dataSize);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LookPhotoActivity.class);
                // The cast requires the list given to the constructor to be an ArrayList at
                // runtime. The index sent is reduced modulo the list size, like the displayed
                // page.
                intent.putExtra("imageUrl", (ArrayList<RoomAllProductData.DataBean.ProductsBean.ImagesBean>) images);
                intent.putExtra("postion", position % dataSize);
                context.startActivity(intent);
            }
        });
        updateImageSize(imagesBean);

        // A small blurred copy of the same image fills gsImage as a backdrop. It loads
        // independently of the main image and its overlay.
        GlideRequestManager.with(context)
                .load("http://pic.photos.example/" + imagesBean.getImage() + "@1e_80w_80h_1c_0i_1o_90Q_1x.jpg")
                .transform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 25, 4)})
                .into(gsImage);
        if (displayMode == 0) { //适应高
            // The overlay is shown before the request and hidden once the bitmap is set or ready,
            // or the load fails, so a failed load does not leave it showing.
            loadingLayout.setVisibility(View.VISIBLE);
            ImageLoader.downloadImageDefault("http://pic.photos.example/" + imagesBean.getImage() + "@1e_" + scaledWidth + "w_" + this.height + "h_1c_0i_1o_100Q_1x.jpg", new ImageTarget(image) {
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
                public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    loadingLayout.setVisibility(View.GONE);
                }
            });
        } else {
            //适应宽
            loadingLayout.setVisibility(View.VISIBLE);
            // Same callbacks as the fit-height branch. Only the requested size differs: the view
            // width with scaledHeight, instead of scaledWidth with the view height.
            ImageLoader.downloadImageDefault("http://pic.photos.example/" + imagesBean.getImage() + "@1e_" + this.width + "w_" + scaledHeight + "h_1c_0i_1o_100Q_1x.jpg", new ImageTarget(image) {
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
                public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    loadingLayout.setVisibility(View.GONE);
                }
            });
        }

        container.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 这里做了处理，把我们的viewpager返回的图片与我们自定义的图片进行绑定
        viewPager.bindViewToPosition(convertView, position);

        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Removes the view the JazzyViewPager bound to this position, not the object argument, so
        // this relies on the bindViewToPosition call in instantiateItem.
        container.removeView(viewPager.viewAtPosition(position));
    }
}
