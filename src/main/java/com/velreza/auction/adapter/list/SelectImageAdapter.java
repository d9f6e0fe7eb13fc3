package com.velreza.auction.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ScreenUtils;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bitmap.FileImageLoader;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.dragrecyclerview.DragListAdapter;
import com.velreza.auction.view.dragrecyclerview.DragViewHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Manages an image picker grid that can be reordered by dragging. It shows the chosen images, plus
 * a trailing add tile while there are fewer than 25. The first row is marked as the cover. An
 * image with tag 1 loads from the remote image host, and any other tag loads from a local file
 * path. Taps on the photo and the close icon are passed to an ImageActionListener based on the
 * row's current position. After a drag move, the whole list is redrawn so the cover and add-tile
 * states follow the new order.
 */
public class SelectImageAdapter extends DragListAdapter {
    /**
     * The same list is handed to DragListAdapter. setImages replaces only this reference.
     */
    private ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images;
    private Context context2;
    /**
     * Screen width divided by the span count; on a 1080px-wide screen with 4 columns this is 270.
     */
    private int itemWidth;
    /**
     * May be null; every callback checks it first.
     */
    ImageActionListener listener;

    public SelectImageAdapter(Context context, ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> imagePaths) {
        super(context, imagePaths);
        this.images = imagePaths;
        this.context2 = context;
        initItemWidth(context, 4);
    }

    public interface ImageActionListener {
        void onImagePreview(int position, EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean filePath);

        void onAddClick(int position);

        void onDeleteClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context2).inflate(R.layout.mysell_store_selectimage_item_layout, null, false);
        return new PhotoViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        // The cover label goes on row 0. If row 0 is the add tile, the label is hidden again
        // further down.
        if (photoHolder.getLayoutPosition() == 0) {
            photoHolder.coverView.setVisibility(View.VISIBLE);
        } else {
            photoHolder.coverView.setVisibility(View.GONE);
        }
        // There are three cases for the close icon. It is hidden when there are no images, shown
        // on all rows at 25 or more (no add tile exists then), and otherwise hidden only on the
        // trailing add tile.
        if (images == null || images.size() == 0) {
            photoHolder.closeView.setVisibility(View.GONE);
        } else if (images.size() > 25 || images.size() == 25) {
            photoHolder.closeView.setVisibility(View.VISIBLE);
        } else if (position == this.images.size()) {
            photoHolder.closeView.setVisibility(View.GONE);
        } else {
            photoHolder.closeView.setVisibility(View.VISIBLE);
        }
        photoHolder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that has been dragged since binding
                // reports its new place.
                int position = photoHolder.getLayoutPosition();
                if (images == null || images.size() == 0) {
                    if (listener != null) {
                        listener.onAddClick(position);
                    }
                    // The add tile keeps its close icon hidden after the tap.
                    photoHolder.closeView.setVisibility(View.GONE);
                } else if (images.size() > 25 || images.size() == 25) {
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                } else if (position == images.size()) {
                    if (listener != null) {
                        listener.onAddClick(position);
                    }
                    photoHolder.closeView.setVisibility(View.GONE);
                } else {
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                }

            }
        });
        photoHolder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = photoHolder.getLayoutPosition();
                if (images == null || images.size() == 0) {
                    if (listener != null) {
                        listener.onAddClick(position);
                    }
                } else if (images.size() > 25 || images.size() == 25 || position < images.size()) {
                    if (listener != null) {
                        listener.onImagePreview(position, images.get(position));
                    }
                } else if (position == images.size()) {
                    if (listener != null) {
                        listener.onAddClick(position);
                    }
                }
            }
        });
        // The add tile shows the add icon and never the cover label.
        if (isAddPosition(position)) {
            photoHolder.photo.setImageResource(R.mipmap.evluate_add_image);
            photoHolder.coverView.setVisibility(View.GONE);
        } else {
            // Tag 1 means the stored value is a path on the image host. Any other tag is treated
            // as a local file path.
            if (images.get(position).getTag()==1) {
                String image = images.get(position).getImage();
                ImageLoader.display(photoHolder.photo,"http://pic.images.example/" + image + ScreenUtils.getImageSuffix());
            }else{
                String image = images.get(position).getImage();
                FileImageLoader.display(photoHolder.photo, new File(image));
            }

        }
    }

    /**
     * Reads the full display metrics from the WindowManager and divides the width by spanCount.
     */
    private void initItemWidth(Context context, int spanCount) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        itemWidth = outMetrics.widthPixels / spanCount;
    }

    public void setListener(ImageActionListener lis) {
        listener = lis;
    }

    public void setImages(ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images) {
        this.images = images;
    }

    public ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> getImages() {
        return images;
    }

    private boolean isAddPosition(int position) {
        // A null list counts as empty, so row 0 is then the add tile.
        int size = images == null ? 0 : images.size();
        return position == size;
    }


    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // The base class performs the move, then every row is redrawn so the cover label and the
        // close/add states match the new positions.
        super.onItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows only the add tile. At 25 or more images the count stays at 25 with no
        // add tile. Otherwise there is one extra row, for example 3 images give 4 rows.
        if (images == null) {
            return 1;
        } else if (images.size() > 25 || images.size() == 25) {
            return 25;
        } else {
            return images.size() + 1;
        }
    }

    public String getFirstImage() {
        // Requires at least one image; it returns the stored path or file path of whichever image
        // is now first.
        return images.get(0).getImage();
    }

    private final class PhotoViewHolder extends DragViewHolder {
        ImageView photo;
        ImageView closeView;
        TextView coverView;

        public PhotoViewHolder(View view, int viewType) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.sdv_photo);
            closeView = (ImageView) view.findViewById(R.id.iv_close_photo);
            coverView = (TextView) view.findViewById(R.id.tv_cover);
        }
    }

}
