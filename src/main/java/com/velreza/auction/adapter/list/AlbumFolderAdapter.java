/*
 * Lists photo album folders in a RecyclerView, each row showing a circular cover image from the
 * album's absolute path, the album name with its picture count, and a selection mark on one row.
 * onCreateViewHolder builds a FolderViewHolder, onBindViewHolder casts back to it and hands off to
 * bindView, and getItem gives the base class the AlbumInfo at a position. The selected row is kept
 * in selectedPosition, which setSelectedPosition changes before redrawing the whole list.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.album.AlbumInfo;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import list.ItemClickAdapter;

public class AlbumFolderAdapter extends ItemClickAdapter {
    private Context context;
    private List<AlbumInfo> albums;

    /**
     * Starts at 0, so the first album shows the selection mark until setSelectedPosition picks
     * another row.
     */
    private int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from
        // createFolderViewHolder.
        bindView((FolderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createFolderViewHolder(parent, viewType);
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    public AlbumFolderAdapter(Fragment fragment, List<AlbumInfo> albums) {
        this.context = fragment.getActivity();
        this.albums = albums;
    }

    public FolderViewHolder createFolderViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout parameters declared on the row layout's root are
        // not applied against the RecyclerView.
        return new FolderViewHolder(View.inflate(context, R.layout.item_folder, null));
    }


    public void bindView(FolderViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        // The mark is hidden first because holders are recycled; without this a reused row could
        // keep the mark from an earlier selected position.
        holder.selectedIcon.setVisibility(View.GONE);
        if (selectedPosition == position) holder.selectedIcon.setVisibility(View.VISIBLE);

        AlbumInfo album = albums.get(position);
        ImageLoader.displayCircular(holder.picView, album.getPath_absolute());
        // For example, an album named Camera holding 12 items reads "Camera(12)".
        holder.infoText.setText(album.getName_album() + "(" + album.getList().size() + ")");

    }

    public AlbumInfo getAlbum(int position) {
        return albums.get(position);
    }

    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            // Only a real change triggers the full redraw, so selecting the already selected row
            // does nothing.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }


    public class FolderViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private ImageView selectedIcon;
        private TextView infoText;

        public FolderViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.iv_folder_pic);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
            infoText = (TextView) itemView.findViewById(R.id.tv_folder_info);
        }
    }


}
