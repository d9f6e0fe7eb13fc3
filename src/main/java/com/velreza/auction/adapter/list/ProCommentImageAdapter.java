/*
 * Shows up to five image thumbnails from a list of URLs. Each thumbnail is forced to a 68dp square
 * and loaded through ImageLoader. The RecyclerView callbacks delegate to createImageHolder and
 * bindImageHolder, and getItem returns the URL at a position.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.DensityUtil;
import com.velreza.auction.R;
import com.velreza.auction.bitmap.ImageLoader;
import list.ItemClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * item详细图片
 */
public class ProCommentImageAdapter extends ItemClickAdapter {
    /**
     * The empty initial list is replaced by the constructor's argument.
     */
    private List<String> urls = new ArrayList<>();
    private Context context;
    /**
     * The maximum number of thumbnails, applied in getItemCount.
     */
    private final int maxCount = 5;

    public ProCommentImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public String getUrl(int pos) {
        return urls.get(pos);
    }

    public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the photo's size is set in code at bind time.
        View view = View.inflate(context, R.layout.item_image, null);
        return new ImageViewHolder(view);
    }


    public void bindImageHolder(ImageViewHolder holder, int position) {
        // The base ItemClickAdapter binding runs before the image is set.
        super.onBindViewHolder(holder, position);
        String url = getUrl(position);
        // 68dp is converted to pixels; on a density-2 screen this gives a 136px square. The params
        // type matches a RelativeLayout parent around the photo.
        int res = DensityUtil.dpToPx(context, 68);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(res, res);
        holder.photo.setLayoutParams(params);
        ImageLoader.display(holder.photo, url);
    }

    @Override
    public int getItemCount() {
        // With 7 URLs this returns 5, and with 3 it returns 3, so getUrl is only asked for indices
        // below both values.
        int count = urls.size();
        if (count >= maxCount) {
            count = maxCount;
        }
        return count;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;

        public ImageViewHolder(final View convertView) {
            super(convertView);
            photo = (ImageView) convertView.findViewById(R.id.pro_comment_iv_item);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Every holder is created as an ImageViewHolder, so the cast holds.
        bindImageHolder((ImageViewHolder) holder, pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createImageHolder(parent, viewType);
    }

    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }
}
