/*
 * Shows up to eight evaluation images in a grid, followed by an add cell while fewer than eight
 * are held, and passes taps to an OnImageActionListener. getItemCount and isAddButtonPosition
 * share one rule: position images.size() is the add cell, and it exists only when the list holds
 * fewer than eight entries. Images tagged 1 load from a remote path and all others from a local
 * file. The list is held by reference, so a caller that changes it must notify the adapter to keep
 * counts and captured positions in step.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bitmap.FileImageLoader;
import com.velreza.auction.bitmap.ImageLoader;

import app.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;

public class EvaluateAddImageAdapter extends RecyclerView.Adapter {

    /**
     * Screen width in pixels divided by the column count, e.g. 1080 / 4 = 270; integer division
     * drops any remainder.
     */
    private int itemWidth;
    private final ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images;
    private Context context;
    /**
     * May be null; each callback below checks it first.
     */
    OnImageActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FileViewHolder.
        bindViewHolder((FileViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFileViewHolder(parent, viewType);
    }

    public EvaluateAddImageAdapter(Context context, ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images) {
        this.images = images;
        this.context = context;
        initItemWidth(context, 4);
    }

    private void initItemWidth(Context context, int columnCount) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        this.itemWidth = outMetrics.widthPixels / columnCount;
    }


    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public FileViewHolder createFileViewHolder(ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.mysell_store_selectimage_item_layout, null);
        return new FileViewHolder(root);
    }

    public void bindViewHolder(FileViewHolder holder, int position) {
        // The cover label is hidden on every cell.
        holder.mTvCover.setVisibility(View.GONE);
        // The close icon is hidden with no images, shown on every cell at eight or more, and
        // otherwise shown on all but the add cell; e.g. 3 images give cells 0 to 2 with the icon
        // and cell 3 without.
        if (images == null || images.size() == 0) {
            holder.iv_closephoto.setVisibility(View.GONE);
        } else if (images.size() > 8 || images.size() == 8) {
            holder.iv_closephoto.setVisibility(View.VISIBLE);
        } else {
            if (position == images.size()) {
                holder.iv_closephoto.setVisibility(View.GONE);
            } else {
                holder.iv_closephoto.setVisibility(View.VISIBLE);
            }
        }
        // The handler captures the position from this bind, so it goes stale if the list changes
        // without the adapter being notified.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (images == null || images.size() == 0) {
                    if (listener != null) {
                        listener.onAddClick(position);
                    }
                    holder.iv_closephoto.setVisibility(View.GONE);
                } else if (images.size() > 8 || images.size() == 8) {
                    // At eight or more images a tap on the photo asks for deletion rather than
                    // viewing.
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                } else {
                    if (position == images.size()) {
                        if (listener != null) {
                            listener.onAddClick(position);
                        }
                        holder.iv_closephoto.setVisibility(View.GONE);
                    } else {
                        if (listener != null) {
                            listener.onItemClick(position, images.get(position));
                        }
                    }
                }
            }
        });
        holder.iv_closephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The close icon never reports deletion: it reports an add for the add cell and an
                // item click for image cells.
                if (images == null || images.size() == 0) {
                    if (listener != null) {
                        listener.onAddClick(position);
                    }
                } else {
                    if (images.size() > 8 || images.size() == 8) {
                        if (listener != null) {
                            listener.onItemClick(position, images.get(position));
                        }
                    } else {
                        // Positions past the add cell get no callback; getItemCount never produces
                        // one here.
                        if (position >= images.size()) {
                            if (position == images.size()) {
                                if (listener != null) {
                                    listener.onAddClick(position);
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onItemClick(position, images.get(position));
                            }
                        }

                    }
                }
            }
        });
        if (isAddButtonPosition(position)) {
            holder.imageView.setImageResource(R.mipmap.evluate_add_image);
        } else {
            // Tag 1 marks a remote image, whose path is joined to a fixed host prefix and the
            // suffix from ScreenUtils; any other tag treats the path as a local file.
            if (images.get(position).getTag() == 1) {
                String s = images.get(position).getImage();
                ImageLoader.display(holder.imageView, "http://pic.example/" + s + ScreenUtils.getImageSuffix());
            } else {
                String s = images.get(position).getImage();
                FileImageLoader.display(holder.imageView, new File(s));
            }

        }
    }

    private boolean isAddButtonPosition(int position) {
        // A null list makes position 0 the add cell; with eight or more images position size is
        // never reached, so no add cell appears.
        return position == (images == null ? 0 : images.size());
    }

    @Override
    public int getItemCount() {
        // Examples: null or empty gives 1 (only the add cell), 3 gives 4, 8 gives 8, and 12 also
        // gives 8, so entries past the eighth are never shown.
        return images == null ? 1 : (images.size() > 8 ? 8 : images.size() == 8 ? 8 : images.size() + 1);
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_photo)
        ImageView imageView;
        @BindView(R.id.iv_close_photo)
        ImageView iv_closephoto;
        @BindView(R.id.tv_cover)
        TextView mTvCover;

        public FileViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onDeleteClick comes only from a photo tap when eight or more images are held.
     */
    public interface OnImageActionListener {
        void onAddClick(int position);

        void onItemClick(int position, EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean bean);

        void onDeleteClick(int position);
    }

}
