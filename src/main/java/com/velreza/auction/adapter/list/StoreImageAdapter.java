/*
 * Shows up to eight locally stored images, given as file paths, in a grid with a trailing add cell
 * while fewer than eight are held. Photo taps are reported to an OnStoreImageListener. Position
 * images.size() is the add cell in both getItemCount and isAddButtonPosition. The path list is
 * held by reference, so callers that change it must notify the adapter.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.bitmap.FileImageLoader;

import java.io.File;
import java.util.ArrayList;

public class StoreImageAdapter extends RecyclerView.Adapter {

    /**
     * Screen width in pixels over a column count of 3, e.g. 1080 / 3 = 360.
     */
    private int itemWidth;
    private final ArrayList<String> images;
    private Context context;
    OnStoreImageListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only creates FileViewHolder.
        bindViewHolder((FileViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFileViewHolder(parent, viewType);
    }

    public StoreImageAdapter(Context context, ArrayList<String> images) {
        this.images = images;
        this.context = context;
        initItemWidth(context, 3);
    }

    private void initItemWidth(Context context, int columnCount) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        this.itemWidth = outMetrics.widthPixels / columnCount;
    }


    public void setListener(OnStoreImageListener listener) {
        this.listener = listener;
    }

    public FileViewHolder createFileViewHolder(ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.mysell_store_selectimage_item_layout, null);
        return new FileViewHolder(root);
    }

    public void bindViewHolder(FileViewHolder holder, int position) {
        // The close icon is hidden with no images, shown on all cells at eight or more, and
        // otherwise hidden only on the add cell; e.g. 5 paths show it on cells 0 to 4.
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
        // Only the photo gets a click handler here, and it captures the position at bind time.
        // With no images or on the add cell a tap reports an add; at eight or more it reports a
        // delete; otherwise it reports an item click.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (images == null || images.size() == 0) {
                    if (listener != null) {
                        listener.onAddClick(position);
                    }
                    holder.iv_closephoto.setVisibility(View.GONE);
                } else if (images.size() > 8 || images.size() == 8) {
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
                            listener.onItemClick(position);
                        }
                    }
                }
            }
        });
        if (isAddButtonPosition(position)) {
            // The add cell uses the launcher icon as its image.
            holder.imageView.setImageResource(R.mipmap.ic_launcher);
        } else {
            String imagePath = images.get(position);

            // Each non-add position is below images.size(), so this path lookup stays in range.
            FileImageLoader.display(holder.imageView, new File(imagePath));
        }
    }

    private boolean isAddButtonPosition(int position) {
        return position == (images == null ? 0 : images.size());
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 1, 5 gives 6, and 8 or more gives 8, so paths past the eighth are
        // not shown.
        return images == null ? 1 : (images.size() > 8 ? 8 : images.size() == 8 ? 8 : images.size() + 1);
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_photo)
        ImageView imageView;
        @BindView(R.id.iv_close_photo)
        ImageView iv_closephoto;

        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnStoreImageListener {
        void onAddClick(int position);

        void onItemClick(int position);

        void onDeleteClick(int position);
    }

}
