/*
 * Shows device photos as a grid of thumbnails and, in select mode 2, marks the ones whose absolute
 * path appears in the selected paths list. Binding goes from onBindViewHolder to bindPhotoHolder.
 * That method first lets the base ItemClickAdapter bind, then syncs the photo's chosen flag with
 * the selected list, sets the cell height to a quarter of the list's measured width and loads a
 * circular thumbnail. The selected list and the photo list are the caller's own references, so
 * changes the caller makes to them show on the next bind.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.velreza.auction.R;
import com.velreza.auction.bean.PhotoInfo;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import list.ItemClickAdapter;

public class PhotoAlbumAdapter extends ItemClickAdapter {
    //已选图片List
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Kept for its measured width, which sets each cell's height.
     */
    private RecyclerView recyclerView;
    private List<PhotoInfo> photos;

    //选择模式
    private int selectMode;

    //上下文
    private Context context;
    /**
     * 绑定Holder
     *
     * @param holder   holder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhotoHolder((PhotoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public Object getItem(int position) {
        // Returns the PhotoInfo itself as the item for the position.
        return getPhoto(position);
    }

    public PhotoAlbumAdapter(Fragment context, RecyclerView recyclerView, List<PhotoInfo> photos, ArrayList<String> selectedPhotos, int selectMode) {
        // Only the fragment's activity is kept as the context, so the fragment must be attached
        // when the adapter is built.
        this.context = context.getActivity();
        this.recyclerView = recyclerView;
        this.photos = photos;
        this.selectedPaths = selectedPhotos;
        this.selectMode = selectMode;
    }

    public void setPhotos(List<PhotoInfo> photos) {
        this.photos = photos;
        // Refreshes every cell, since any position may now hold a different photo.
        notifyDataSetChanged();
    }

    /**
     * 创建holder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return
     */
    public PhotoHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; adjustItemSize later gives the view its own layout params.
        return new PhotoHolder(View.inflate(context, R.layout.item_album_photo, null));
    }

    /**
     * 绑定Holder
     *
     * @param holder   holder
     * @param position 位置
     */
    public void bindPhotoHolder(PhotoHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The photo's chosen flag is rewritten from the selected list on every bind, so it matches
        // the list at bind time.
        final PhotoInfo photo = markChecked(getPhoto(position));
        adjustItemSize(holder.itemView);
        ImageLoader.displayCircular(holder.thumbnail, photo.getPath_absolute());
        //选择模式才显示checkbox
        if (selectMode == 2) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Clears the image and the background before the branch, so a recycled cell starts
            // blank.
            holder.checkBox.setImageResource(0);
            holder.checkBox.setBackgroundResource(0);
            if (photo.isChoose()) {
                holder.checkBox.setImageResource(R.mipmap.daka_collect_icon);
                holder.mask.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setImageResource(0);
                holder.mask.setVisibility(View.GONE);
            }
        }
    }

    public PhotoInfo getPhoto(int position) {
        return photos.get(position);
    }

    public void adjustItemSize(View view) {
        // A quarter of the measured width is used as the cell height: a 1080 px wide list gives
        // 270 px tall cells at full width.
        int lth = recyclerView.getMeasuredWidth() / 4;
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lth));
    }

    /**
     * 获取图片个数
     *
     * @return 图片个数
     */
    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * 图片标记选中
     *
     * @param photo 图片
     * @return photo
     */
    private PhotoInfo markChecked(PhotoInfo photo) {
        // Matching is by equal absolute path strings, through contains.
        photo.setChoose(selectedPaths.contains(photo.getPath_absolute()));
        return photo;
    }

    /**
     * Caches the thumbnail, check icon and mask views, which are looked up once when the holder is
     * built.
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private ImageView checkBox;
        private View mask;

        public PhotoHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.image_thumbnail);
            checkBox = (ImageView) v.findViewById(R.id.image_check);
            mask = v.findViewById(R.id.view_trans);
        }
    }
}
