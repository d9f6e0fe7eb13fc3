/*
 * Shows photos in a four-column grid and handles picking them in single or multiple selection
 * mode. Callers configure it through setSelectionMode and setSelectedPaths before onTaskResult
 * delivers the photo list and builds the adapter. Each tap toggles the photo's choose flag within
 * the limit, posts a PhotoSelectEvent on the default EventBus (1 for selected, 2 for deselected)
 * with the photo's absolute path, and refreshes the grid. The selection count that is checked
 * comes from selectedPaths, which this fragment only reads.
 */
package app.photo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseLoadingFragment;

import callback.ItemClickListener;

import app.util.RecyclerLayoutFactory;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.PhotoAlbumAdapter;
import com.velreza.auction.bean.PhotoInfo;
import com.velreza.auction.bean.event.PhotoSelectEvent;

import de.greenrobot.event.EventBus;

import list.LayoutManagers;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerFragment extends BaseLoadingFragment {
    private RecyclerView recyclerView;
    private List<PhotoInfo> photos = new ArrayList<>();
    private PhotoAlbumAdapter adapter;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    // 1: single select, 2: multiple select up to maxCount
    private int selectionMode= 1;
    /**
     * Upper bound on selected photos in mode 2. It is not consulted in mode 1.
     */
    private int maxCount;

    public void setSelectionMode(int selectionMode ,int maxCount) {
        this.selectionMode = selectionMode;
        this.maxCount = maxCount;
    }

    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        // The caller's list is stored by reference and also passed to the adapter. Its size is the
        // selection count compared against the limits.
        this.selectedPaths = selectedPaths;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_view);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(LayoutManagers.verticalGrid(getContext(), 4));
        // Both decorations are added to the same RecyclerView, so each one's offsets apply to
        // every cell.
        RecyclerView.ItemDecoration staggeredLayout = RecyclerLayoutFactory.createStaggeredLayout(getContext(), 0, 5, 0, 0);
        RecyclerView.ItemDecoration gridLayout = RecyclerLayoutFactory.createGridLayout(getContext(), 0, 5, 0, 0);
        recyclerView.addItemDecoration(staggeredLayout);
        recyclerView.addItemDecoration(gridLayout);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onTaskResult(Object result) {
        // The result is cast unchecked to a list of PhotoInfo. The adapter is rebuilt each time
        // and receives the current mode and selected paths.
        photos = (List<PhotoInfo>) result;
        adapter = new PhotoAlbumAdapter(this,recyclerView, photos,selectedPaths,selectionMode);
        recyclerView.setAdapter(adapter);
        initNetErrorView();
    }

    public void xinitLoadingView() {
        // Scrolls back to the first photo, but only when at least one photo is loaded.
        if( photos.size() > 0 ){
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onInvisible() {

    }

    private void initNetErrorView() {
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String uri, final int position) {
                PhotoInfo photoInfo = photos.get(position);
                // Tapping a chosen photo always deselects it. Selecting depends on the mode and
                // the current size of selectedPaths.
                if( selectionMode == 1 ){
                    if(photoInfo.isChoose()){
                        photoInfo.setChoose(false);
                        postDeselectedEvent(photoInfo);
                    }else{
                        // In single mode a new photo is chosen only when nothing is selected yet,
                        // so switching photos means deselecting the current one first.
                        if(selectedPaths.size()<1){
                            photoInfo.setChoose(true);
                            postSelectedEvent(photoInfo);
                        }
                    }
                }else if(selectionMode == 2){
                    if(photoInfo.isChoose()){
                        photoInfo.setChoose(false);
                        postDeselectedEvent(photoInfo);
                    }else{
                        // For example, with maxCount 9 and nine paths selected, a tenth tap only
                        // shows the limit message.
                        if(selectedPaths.size()<maxCount){
                            photoInfo.setChoose(true);
                            postSelectedEvent(photoInfo);
                        }else{
                            // The message's "#" placeholder is replaced by maxCount.
                            showSnackbar(getContext().getString(R.string.select_max_tips).replace("#",String.valueOf(maxCount)));
                        }
                    }
                }

                // Refreshes every cell so the choose flags are redrawn after any tap, including
                // one that changed nothing.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void postSelectedEvent(PhotoInfo photoInfo) {
        EventBus.getDefault().post(new PhotoSelectEvent(1,photoInfo.getPath_absolute()));
    }

    private void postDeselectedEvent(PhotoInfo photoInfo) {
        EventBus.getDefault().post(new PhotoSelectEvent(2,photoInfo.getPath_absolute()));
    }


}
