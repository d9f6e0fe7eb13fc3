/*
 * Supplies a pager with full-size slider images that seem to loop: it reports a fixed page count
 * and maps each page position onto the slider list with a modulo. Each page is a new
 * center-cropped ImageView. Its image request carries the width and height given to the
 * constructor, and a click on it opens either a web page or a theme session list. Created views
 * are registered with the JazzyViewPager by position, and destroyItem asks that pager which view
 * to remove, so both methods rely on the same position binding.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.view.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<HomeData.DataBean.SliderBean> sliders = new ArrayList<>();
    private final int LOOP_COUNT = 2000;
    private Context context;
    private int dataSize;
    private JazzyViewPager viewPager;
    private int width, height;

    /**
     * Note the parameter order, with height before width. The list is kept by reference and its
     * size is cached once here, so later changes to the list length are not seen. An empty list
     * makes every position % dataSize throw ArithmeticException.
     */
    public BannerPagerAdapter(int height, int width, Context context, List<HomeData.DataBean.SliderBean> sliders, JazzyViewPager mJazzy) {
        this.context = context;
        this.sliders = sliders;
        dataSize = sliders.size();
        viewPager = mJazzy;
        this.width = width;
        this.height = height;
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
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 填充普通类容
        final HomeData.DataBean.SliderBean slider = sliders.get(position % dataSize);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty app URL wins over the type check. A slider with no URL and a type
                // other than 4 does nothing when clicked.
                if (!TextUtils.isEmpty(slider.getApp_url())) {
                    Intent intent = new Intent(context, IkanWebActivity.class);
                    intent.putExtra("uri", slider.getApp_url());
                    context.startActivity(intent);
                } else if(slider.getType()==4){
                    Intent intent = new Intent(context, ThemeSessionList.class);
                    intent.putExtra("sessionid", slider.getAuction_id());
                    context.startActivity(intent);
                }
            }
        });

        ImageLoader.display(image, "http://pic.photos.example/" + slider.getSrc() + "@1e_" + width + "w_" + height + "h_1c_0i_1o_100Q_1x.jpg");

        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 这里做了处理，把我们的viewpager返回的图片与我们自定义的图片进行绑定
        viewPager.bindViewToPosition(image, position);

        return image;
    }

    private void openWebUrl(String url) {
        Intent intent = new Intent(context, IkanWebActivity.class);
        intent.putExtra("uri", url);
        context.startActivity(intent);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView(viewPager.viewAtPosition(position));
    }
}
