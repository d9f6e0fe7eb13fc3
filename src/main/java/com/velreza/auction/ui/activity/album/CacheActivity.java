/*
 * Hosts a two-tab cache screen, with completed downloads at tab 0 and in-progress ones at tab 1,
 * and a storage usage bar below. It listens on the default EventBus for DownloadEvent messages
 * whose type codes update the tab counts, the delete button label or the storage bar. The download
 * service is started and bound. Once connected, it is refilled from the database if it holds no
 * tasks, then handed to the downloading fragment along with the selection list. A toolbar edit
 * toggle switches both fragments into edit mode and reveals delete controls that remove tasks from
 * the service, the database and disk.
 */
package com.velreza.auction.ui.activity.album;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.event.DownloadEvent;
import com.velreza.auction.business.cache.DownloadService;
import com.velreza.auction.business.cache.CacheFiles;
import com.renvitro.bean.VideoDownloadInfo;

import cachefragment.DownloadingCacheFragment;

import cachefragment.CompletedCacheFragment;

import fragment.BaseCacheFragment;

import pager.CachePagerAdapter;

import util.ConfirmDialog;

import storage.StorageUtils;

import dialog.DialogUtil;

import log.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import dao.DownloadRecordDao;

public class CacheActivity extends IkanToolBarActivity{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    private TextView tvStorageInfo;
    private RelativeLayout rlStorageInfo;
    private LinearLayout llEdit;
    private TextView tvDeleteAll;
    private TextView tvDelete;

    private boolean isEditing = false;
    /**
     * Takes the used amount and unit, then the free amount and unit.
     */
    private final String storageFormat ="已用%.2f%s  可用%.2f%s";
    private CachePagerAdapter pagerAdapter;
    /**
     * Kept in step with titles by index: 0 is the completed fragment, 1 the downloading one, and
     * onEvent's tab positions rely on this order.
     */
    private List<BaseCacheFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private CompletedCacheFragment completedFragment;
    private DownloadingCacheFragment downloadingFragment;
    private DownloadService downloadService;
    /**
     * Handed to the downloading fragment when the service connects; deleteSelectedDownloads acts
     * on its contents.
     */
    private List<VideoDownloadInfo> selectedTasks = new ArrayList<>();


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_cache);
    }

    @Override
    public void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        tvStorageInfo = (TextView) findViewById(R.id.tv_storage_info);
        rlStorageInfo = (RelativeLayout) findViewById(R.id.rl_storage_info);
        llEdit = (LinearLayout) findViewById(R.id.ll_edit);
        tvDeleteAll = (TextView) findViewById(R.id.tv_delete_all);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.cache_list));
        setSwipeBackEnabled(false);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setMenu(1,0,getString(R.string.edit));
        setupViewPager();
        updateStorageInfo();
        startServices();
    }
    private void startServices() {
        startDownloadService();
        bindDownloadService();
    }
    private void updateStorageInfo() {
        float freeSize = StorageUtils.getFreeSize(getApplicationContext());
        float totalSize = StorageUtils.getTotalSize(getApplicationContext());

        // The percentage is taken before the unit conversion below, because that conversion
        // divides the values in place. Example: total 32768 and free 400 give used 32368 and
        // progress 98.
        float useSize = totalSize - freeSize;
        //有效进度显示
        int progress = (int) (100.0F * useSize / totalSize);
        // The 500 threshold compares free space in MB before conversion, so free 400 turns the bar
        // red.
        if(freeSize <500){//不足500MB
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.album_cache_bottom_progress_bar_red_bg));
        }else {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.album_cache_bottom_progress_bar_green_bg));
        }
        progressBar.setProgress(progress);

        //数量更新
        String used = "MB";
        String free = "MB";
        // Each value switches to GB on its own only above 2048 MB, so the example shows used
        // 31.61GB and free 400.00MB.
        if (useSize / 1024.0F > 2.0F) {
            used = "GB";
            useSize /= 1024.0F;
        }
        if ((freeSize / 1024.0F) > 2.0F) {
            free = "GB";
            freeSize /= 1024.0F;
        }
        tvStorageInfo.setText(Html.fromHtml(String.format(storageFormat, useSize, used, freeSize, free)));
    }

    private void setupViewPager() {
        // A limit of 5 is more than the two pages, so both pages stay loaded while swiping between
        // them.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        fragments.add(completedFragment = new CompletedCacheFragment());
        fragments.add(downloadingFragment = new DownloadingCacheFragment());
        // Titles start at a count of 0 and are rewritten by updateTabTitle as events arrive.
        titles.add("已缓存（0）");
        titles.add("正在缓存（0）");
        pagerAdapter = new CachePagerAdapter(getSupportFragmentManager(), fragments, titles);


        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @Override
    public void initListeners() {
        tvDelete.setOnClickListener(this);
        tvDeleteAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_delete_all:
                confirmClearAll();
                break;
            case R.id.tv_delete://删除按钮
                deleteSelectedDownloads();
                break;
        }
    }


    @Override
    protected void onMenuClick() {
        //点击ToolBar右上角的编辑按钮
        isEditing = !isEditing;
        // Edit mode is pushed to both fragments, the toolbar text swaps between edit and done, and
        // the delete bar shows only while editing.
        downloadingFragment.setEditMode(isEditing);
        completedFragment.setEditMode(isEditing);
        setTextMenu(isEditing?getString(R.string.over):getString(R.string.edit));
        llEdit.setVisibility(isEditing?View.VISIBLE:View.GONE);
    }

    private void startDownloadService() {
        startService(new Intent(getApplicationContext(), DownloadService.class));
    }

    private void bindDownloadService() {
        bindService(new Intent(getApplicationContext(), DownloadService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("download_service : connected...");
            // Restores database records only when the service has no tasks, resetting each
            // downloaded size from the file on disk, the same as on the video list screen.
            downloadService = ((DownloadService.LocalBinder) service).getService();
            //服务中没有任务时，从数据库恢复下载记录
            if(downloadService.getTaskCount() == 0){
                List<VideoDownloadInfo> records = DownloadRecordDao.queryAll();

                for (VideoDownloadInfo vdi : records) {
                    Logger.log("download_record_size : downloadSize = "+vdi.getDownSize()+" fileSize = "+vdi.getFileSize());
                    vdi.setDestPath(CacheFiles.getDestPath());
                    vdi.setDownSize((int) CacheFiles.getCacheFile(vdi.getVideoUrl()).length());
                    vdi.setDestFileName(CacheFiles.getFileName(vdi.getVideoUrl()));
                }
                Logger.log("download_find_loading_size = "+ records.size());
                downloadService.addTasks(records);
                downloadService.resumeDownloads();
            }
            //为正在缓存页面设置下载服务和选中列表
            if(downloadingFragment != null){
                // The fragment gets the service only after it connects, together with the list
                // that deleteSelectedDownloads later reads.
                downloadingFragment.setDownloadService(downloadService);
                downloadingFragment.setSelectedTasks(selectedTasks);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            System.out.println("onServiceDisconnected...");
            if(downloadingFragment != null){
                downloadingFragment.releaseService();
            }
        }
    };

    private void unbindDownloadService() {
        unbindService(serviceConnection);
        downloadService = null;
    }
    //接收事件
    public void onEvent(DownloadEvent event){
        // Called by EventBus for each posted DownloadEvent. Type 2 carries the in-progress count
        // for tab 1, type 1 the completed count for tab 0, types 3 and 4 a selection count for the
        // delete button, and type 5 asks for a storage refresh; other types are ignored.
        Logger.log("download_onevent..."+event.getNum()+" type = "+event.getEventType());
        int type = event.getEventType();

        if(type == 2){
            updateTabTitle(1,"正在缓存（"+event.getNum()+"）");
        }else if(type == 1){
            updateTabTitle(0,"已缓存（"+event.getNum()+"）");
        }else if(type == 3){
            refreshDeleteLabelAlt(event.getNum());
        }else if(type == 4){
            refreshDeleteLabel(event.getNum());
        }else if(type == 5){
            updateStorageInfo();
        }
    }

    /**
     * With num 0 the label is just 删除; with 3 it becomes 删除（3）.
     */
    private void refreshDeleteLabel(int num) {
        String suffix = (num == 0) ? "" : "（"+num+"）";
        tvDelete.setText("删除"+suffix);
    }
    private void refreshDeleteLabelAlt(int num) {
        String suffix = (num == 0) ? "" : "（"+num+"）";
        tvDelete.setText("删除"+suffix);
    }

    private void confirmClearAll() {
        // Only confirming clears the list; cancelling does nothing.
        showDialog(DialogUtil.buildMessage(getApplicationContext(),"是否确认清空？"), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                //Cancel
            }

            @Override
            public void onConfirm() {
                //Confirm
                deleteAllDownloads();
            }
        });
    }

    private void deleteAllDownloads() {
        // Before the service connects nothing happens. Each task in the service is marked with
        // status 2, removed by URL, deleted from the database and has its cached file deleted,
        // with the delete result logged; the downloading tab is refreshed afterwards.
        if(downloadService != null){
            List<VideoDownloadInfo> taskList = downloadService.getTaskList();
            for(VideoDownloadInfo vdi : taskList){
                vdi.setStatus(2);
                downloadService.removeTaskByUrl(vdi.getVideoUrl());
                DownloadRecordDao.delete(vdi);
                Logger.log("delete file = "+CacheFiles.getCacheFile(vdi.getVideoUrl()).delete());
            }
            downloadingFragment.refreshTasks();
        }
    }

    private void deleteSelectedDownloads() {
        // Returns early when nothing is selected or no service is connected.
        if(selectedTasks.size() == 0 || downloadService == null){
            return;
        }
        List<VideoDownloadInfo> taskList = downloadService.getTaskList();

        for(VideoDownloadInfo vdi : selectedTasks){
            // Only selected tasks still in the service's list are removed; contains compares with
            // equals.
            if(taskList.contains(vdi)){
                vdi.setStatus(2);
                downloadService.removeTaskByUrl(vdi.getVideoUrl());
                DownloadRecordDao.delete(vdi);

                Logger.log("delete file = "+CacheFiles.getCacheFile(vdi.getVideoUrl()).delete());
            }
        }

        downloadingFragment.refreshTasks();
    }

    private void updateTabTitle(int position,String label) {
        // Positions past the last tab are ignored.
        if(position < titles.size()){
            tabLayout.getTabAt(position).setText(label);
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if(downloadService != null){
            // Listeners are cleared on the service before unbinding, so the service no longer
            // calls into this screen.
            downloadService.clearListeners();
        }
        unbindDownloadService();
        super.onDestroy();
    }

    @Override
    protected void goBack() {
        // Toolbar back first takes the completed tab from level 1 back to level 0; otherwise it
        // behaves as normal.
        if(completedFragment.getLevel() == 1){
            completedFragment.setLevel(0);
        }else {
            super.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // System back first leaves edit mode, then takes the completed tab from level 1 to 0, and
        // only after that closes the screen.
        if(isEditing){
            onMenuClick();
        }else {
            if(completedFragment.getLevel() == 1){
                completedFragment.setLevel(0);
            }else{
                super.onBackPressed();
            }
        }
    }
}
