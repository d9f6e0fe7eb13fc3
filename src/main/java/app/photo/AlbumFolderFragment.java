/*
 * Lists photo album folders in a vertical RecyclerView and broadcasts the chosen folder.
 * onTaskResult receives the album list, builds the adapter and then attaches the click listener.
 * Clicking a folder marks it selected and posts a PhotoEvent on the default EventBus with that
 * folder's contents and name.
 */
package app.photo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseLoadingFragment;

import callback.ItemClickListener;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.AlbumFolderAdapter;
import com.velreza.auction.bean.PhotoEvent;
import com.velreza.auction.bean.album.AlbumInfo;

import de.greenrobot.event.EventBus;

import list.LayoutManagers;

import java.util.ArrayList;
import java.util.List;

public class AlbumFolderFragment extends BaseLoadingFragment {
    private RecyclerView recyclerView;
    private List<AlbumInfo> albums = new ArrayList<>();
    private AlbumFolderAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folder, container, false);
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_view);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(LayoutManagers.verticalLinear(getContext()));
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onTaskResult(Object result) {
        // The result is cast unchecked to a list of AlbumInfo, and the adapter is rebuilt on every
        // result.
        albums = (List<AlbumInfo>) result;
        adapter = new AlbumFolderAdapter(this,albums);
        recyclerView.setAdapter(adapter);
        // Has to run after the adapter is created, because the listener is attached to that
        // adapter.
        initLoadingView();
    }

    @Override
    public void onInvisible() {

    }

    private void initLoadingView() {
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String uri, final int position) {
                adapter.setSelectedPosition(position);

                AlbumInfo albumInfo = albums.get(position);
                // The event carries the album's list and name. The listener's own uri argument is
                // not used.
                EventBus.getDefault().post(new PhotoEvent(albumInfo.getList(),albumInfo.getName_album()));
            }
        });
    }


}
