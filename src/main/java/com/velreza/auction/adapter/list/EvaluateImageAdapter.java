/*
 * Shows each image of an evaluation as one row of look_evaluate_item_image, loading it into
 * iv_photo.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class EvaluateImageAdapter extends BaseRecyclerAdapter<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean, BaseViewHolder> {

    private Context context;

    public EvaluateImageAdapter(List<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> data, Context context) {
        super(R.layout.look_evaluate_item_image, data);
        this.context = context;

    }

    /**
     * The address is the fixed image host followed by the item's image path as given; unlike the
     * other list adapters here, no ScreenUtils suffix is appended.
     */
    @Override
    protected void convert(BaseViewHolder holder, EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
        ImageLoader.display(imageView, "http://img.shop.example/" + item.getImage());
    }
}
