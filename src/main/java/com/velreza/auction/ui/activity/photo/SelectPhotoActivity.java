/*
 * Lets the user pick images from device albums or take one with the camera, then returns the
 * chosen paths as the "images" extra with RESULT_OK. A pager holds the album list on page 0 and
 * the photo grid on page 1, and swiping between them is disabled. Albums load through AlbumLoader
 * in an async task, and both fragments then get the results. EventBus events switch the grid to a
 * chosen album (PhotoEvent) and add or remove selected paths (PhotoSelectEvent), which refreshes
 * the "count/max" label. Registration happens in loadData and unregistration in onDestroy.
 */
package com.velreza.auction.ui.activity.photo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.FragmentListAdapter;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.PhotoEvent;
import com.velreza.auction.bean.PhotoInfo;
import com.velreza.auction.bean.album.AlbumInfo;
import com.velreza.auction.bean.event.PhotoSelectEvent;
import com.velreza.auction.view.FixedViewPager;

import app.base.BaseFragment;

import app.photo.AlbumFolderFragment;
import app.photo.PhotoPickerFragment;

import app.util.AlbumLoader;
import callback.AsyncCallback;
import cache.CacheDirUtils;
import log.Logger;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */
public class SelectPhotoActivity extends IkanToolBarActivity {
    
    private FixedViewPager viewPager;
    private AlbumFolderFragment albumListFragment;
    private PhotoPickerFragment photoListFragment;
    private FragmentListAdapter pagerAdapter;
    /**
     * The order of this list sets the page indexes: index 0 is the album folder fragment and index
     * 1 is the photo picker.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private RelativeLayout handleBar;
    private TextView finishView;
    private TextView cameraView;
    
    /**
     * The field is replaced by the Intent's list in readIntentExtras. That same reference is
     * passed to photoListFragment and returned on finish.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    
    /**
     * 最多选择数量
     */
    private int maxNum = 1;
    
    /**
     * This is passed to the photo fragment together with maxNum in setupPager.
     */
    private int pickMode = 1;
    
    
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_select_photo);
    }
    
    @Override
    public void initTopBar() {
        viewPager = findViewById(R.id.pager);
        handleBar=findViewById(R.id.rl_handle_bar);
        finishView = findViewById(R.id.tv_finish);
        cameraView=findViewById(R.id.tv_get_photo_by_camera);
    }
    
    @Override
    public void loadData() {
        // The activity registers here so the onEvent methods receive PhotoEvent and
        // PhotoSelectEvent. It unregisters in onDestroy.
        EventBus.getDefault().register(this);
        setNavigationIcon(R.mipmap.daka_collect_icon);
        setMenuVisibility(View.GONE);
        // Swiping is disabled. Pages change only through setCurrentItem: showPhotos moves to 1 and
        // onTitleClick moves to 0.
        viewPager.setScrollEnable(false);
        // This must run before setupPager, because setupPager passes pickMode, maxNum and
        // selectedImages to the photo fragment.
        readIntentExtras();
        setupPager();
        // Albums load only when needRequestPermission() returns false, and only after the pager's
        // first layout has made both pages' views, which their results go to.
        if ((!needRequestPermission())) {
            viewPager.post(this::loadAlbums);
        }
        
    }
    
    
    private void readIntentExtras() {
        pickMode = getIntent().getIntExtra("pick_mode", 1);
        maxNum = getIntent().getIntExtra("max_num", 1);
        // The caller must supply the "images" list (it may be empty). updateSelectedCount reads
        // its size immediately.
        selectedImages = getIntent().getStringArrayListExtra("images");
        updateSelectedCount();
    }
    
    private void updateSelectedCount() {
        // For example, 2 selected out of a maximum of 9 shows "2/9".
        finishView.setText(selectedImages.size() + "/" + maxNum);
    }
    
    private void loadAlbums() {
        // The task returns a constant 0, which onAlbumsLoaded ignores. The albums and photos are
        // read back from AlbumLoader's getters.
        executeTask(new AsyncCallback<Integer>() {
            
            @Override
            public void onTaskResult(Integer result) {
                onAlbumsLoaded(result);
                
            }
            
            @Override
            public Integer doInBackground() {
                return loadInBackground();
            }
            
            @Override
            public void onTaskStart() {
                showLoading();
            }
            
            public Integer loadInBackground() {
                AlbumLoader.loadAlbums(getApplicationContext());
                AlbumLoader.buildAlbums();
                return 0;
            }
            
            public void onAlbumsLoaded(Integer result) {
                hideLoading();
                // The handle bar holding the finish and camera buttons becomes visible only once
                // loading is done.
                handleBar.setVisibility(View.VISIBLE);
                setTitle(getString(R.string.recent_photos));
                setTitleDrawable(2,R.mipmap.daka_collect_icon);
                // Photos are delivered before albums. showPhotos also switches the pager to the
                // grid on page 1, so recent photos are what the user sees first.
                showPhotos(AlbumLoader.getPhotos());
                showAlbums(AlbumLoader.getAlbums());
            }
        });
    }
    
    
    private void showAlbums(List<AlbumInfo> albums) {
        // albumListFragment's view exists here because loadAlbums runs after the pager's first layout.
        albumListFragment.onTaskResult(albums);
    }
    
    private void showPhotos(List<PhotoInfo> photos) {
        viewPager.setCurrentItem(1);
        photoListFragment.onTaskResult(photos);
    }
    
    /**
     * Fired when an album is chosen: it retitles the screen with the album's title and shows its
     * photos on the grid page.
     */
    public void onEvent(PhotoEvent photoEvent) {
        setTitle(photoEvent.getTitle());
        setTitleDrawable(2,R.mipmap.daka_collect_icon);
        showPhotos(photoEvent.getPhotoInfos());
    }
    
    /**
     * Type 1 adds a path and type 2 removes one. Any other type only refreshes the label.
     * ArrayList.remove drops just the first matching path, and add does not check for duplicates.
     */
    public void onEvent(PhotoSelectEvent photoEvent) {
        int type = photoEvent.getType();
        if (type == 1) {
            selectedImages.add(photoEvent.getPath());
        } else if (type == 2) {
            selectedImages.remove(photoEvent.getPath());
        }
        updateSelectedCount();
    }
    
    private void setupPager() {
        // A limit of 2 covers both pages, so neither fragment is released when it goes offscreen.
        viewPager.setOffscreenPageLimit(2);
        fragments.add(albumListFragment = new AlbumFolderFragment());
        fragments.add(photoListFragment = new PhotoPickerFragment());
        // These settings are applied before the adapter is attached.
        photoListFragment.setSelectionMode(pickMode, maxNum);
        photoListFragment.setSelectedPaths(selectedImages);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }
    
    @Override
    public void initTitle() {
        finishView.setOnClickListener(this);
        cameraView.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:                        //回传所选照片
                Intent intent = new Intent();
                intent.putExtra("images", selectedImages);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_get_photo_by_camera:           //通过摄像头获得照片
                // The camera is blocked once the selection is full. With maxNum 3 and 3 paths
                // selected, the tips string is shown with every "#" replaced by "3".
                if (selectedImages.size()>=maxNum){
                    showToast((CharSequence) getString(R.string.select_max_tips).replace("#", String.valueOf(maxNum)));
                }else{
                    // The capture app is told to write to this file through EXTRA_OUTPUT. The Uri
                    // is built with Uri.fromFile.
                    cameraFile = CacheDirUtils.getCameraFile(this);
                    Logger.log("cameraPhoto_path : before take path = " + cameraFile.getAbsolutePath());
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    startActivityForResult(takePhotoIntent, 63736);
                }
                break;
            default:
                break;
        }
    }
    
    
    @Override
    protected void onPageTitle(String takePhotoPath) {
        Logger.log("cameraPhoto_path : path = " + takePhotoPath);
        selectedImages.add(takePhotoPath);
        Intent intent = new Intent();
        intent.putExtra("images", selectedImages);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    @Override
    protected void onTitleClick() {
        setTitleDrawable(2,R.mipmap.daka_collect_icon);
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
    }
    
    
    @Override
    protected void onDestroy() {
        Logger.log("SelectPhotoActivity_onDestroy......");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    
    /**
     * The dialog is created once and reused. Each call replaces its positive button and message,
     * which include permissionInfo. The button's listener does nothing.
     */
    public AlertDialog showPermissionDialog(String[] permissions, String permissionInfo) {
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(this).setTitle("Permission Needs Explanation").create();
        }
        permissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Request", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
    
            }
        });

        permissionDialog.setMessage(("Permissions need explanation") + " (" + permissionInfo + ")");
        return permissionDialog;
    }
    
    
    /**
     * Reassigned each time the camera is launched from onClick.
     */
    private File cameraFile;
    private String[] permissions;
    private AlertDialog permissionDialog;
    private final String[] permissionList = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    
}
