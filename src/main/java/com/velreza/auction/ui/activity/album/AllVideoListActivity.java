/*
 * Shows an album's videos in a five-column grid and, depending on the "state" extra, either plays
 * a tapped video or queues it for download. initData reads the album detail from the intent,
 * starts and binds the download service, then builds the adapter from the list and album type it
 * read first, so that order matters. In download mode (state 1) a tap saves a new task to the
 * record database and hands it to the bound service. Until the service connects, such taps are
 * ignored. On connect, a service with no tasks is refilled from the database records, and the
 * activity unbinds in onDestroy.
 */
package com.velreza.auction.ui.activity.album;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norlatia.bean.v5.AlbumDetailVO;
import cn.norlatia.bean.v5.AlbumVO;
import cn.norlatia.bean.v5.PlayData;
import cn.norlatia.bean.v5.VideoVO;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.base.activity.ToolbarConfig;
import com.velreza.auction.business.cache.DownloadService;
import com.velreza.auction.business.cache.CacheFiles;
import com.velreza.auction.ui.activity.player.VideoPlayerActivity;
import com.renvitro.bean.AlbumInfo;
import com.renvitro.bean.VideoDownloadInfo;

import adapter.VideoListAdapter2;

import callback.ItemClickListener;

import log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import dao.DownloadRecordDao;

import util.DensityUtils;

import layout.GridLayoutFactory;

import decoration.SpacingDecorations;

import decoration.DividerDecorations;

import storage.StorageUtils;

import config.AppConfig;

/**
 * 显示全部视频
 */
public class AllVideoListActivity extends IkanToolBarActivity {
    private ImageView ivClose;
    private TextView tvLeftTitle;
    private TextView tvOtherInfo;
    private RecyclerView rvView;
    private RelativeLayout rlFooter;
    /**
     * Starts empty and is replaced by the album detail's list; the adapter and the click handler
     * both index into it.
     */
    private List<VideoVO> videoList = new ArrayList<>();
    private VideoListAdapter2 videoAdapter;
    private int albumId;
    /**
     * 1 means download mode: footer shown, free storage shown, taps queue downloads. Any other
     * value means play mode.
     */
    private int state;
    private int albumType;
    private AlbumVO album;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; the click handler
     * checks it before use.
     */
    private DownloadService downloadService;
    /**
     * Filled by updateOtherInfo with the free size to two decimals followed by its unit, for
     * example 3.00GB.
     */
    private final String storageFormat = "剩余空间  %.2f%s";

    @Override
    protected void initToolbar() {
        setToolbarConfig(new ToolbarConfig(false, R.layout.toolbar_layout_all_videos));
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_all_video_list);
    }

    @Override
    public void initViews() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvLeftTitle = (TextView) findViewById(R.id.tv_left_title);
        tvOtherInfo = (TextView) findViewById(R.id.tv_other_info);
        rvView = (RecyclerView) findViewById(R.id.rv_view);
        rlFooter = (RelativeLayout) findViewById(R.id.rl_footer);
    }

    @Override
    public void initData() {
        Logger.log("video_path : " + AppConfig.videoPath);
        setSwipeBackEnabled(false);
        readIntentData();
        // Starting the service as well as binding keeps it running after this activity unbinds, so
        // downloads are not tied to this screen's lifetime.
        startServices();
        // Runs last because the adapter needs albumType and videoList from readIntentData.
        setupRecyclerView();
    }
    private void startServices() {
        startDownloadService();
        bindDownloadService();
    }

    private void readIntentData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which is play mode.
        state = intent.getIntExtra("state",0);
        Serializable serializableExtra = intent.getSerializableExtra("album_detail");
        // Without the extra, videoList stays empty and albumId and albumType stay 0.
        if(serializableExtra != null){
            AlbumDetailVO albumDetailVO = (AlbumDetailVO) serializableExtra;
            videoList= albumDetailVO.getVideoVOs();
            album = albumDetailVO.getAlbumVO();
            if(album != null){
                albumId = album.getId();
                albumType = album.getType();
            }
        }

        // Called once the list is known so the total count shown is correct.
        updateOtherInfo();

        rlFooter.setVisibility(state == 1?View.VISIBLE:View.GONE);
    }

    private void updateOtherInfo() {
        if(state == 1){
            //正在下载
            String free = "MB";
            // The free size is treated as megabytes and switches to gigabytes only above 2048, so
            // 3072 shows as 3.00GB while 1536 stays 1536.00MB.
            float storageSize = StorageUtils.getFreeSize(this);
            if ((storageSize / 1024.0F) > 2.0F) {
                free = "GB";
                storageSize /= 1024.0F;
            }

            tvOtherInfo.setText(Html.fromHtml(String.format(storageFormat,storageSize,free)));
        }else{
            // The string resource holds a # placeholder that is replaced by the video count.
            tvOtherInfo.setText(getString(R.string.total_videos).replace("#",String.valueOf(videoList.size())));
        }
    }

    private void setupRecyclerView() {
        rvView.setLayoutManager(GridLayoutFactory.create(getApplicationContext(), 5));
        SpacingDecorations.Builder shadow = new SpacingDecorations.Builder(getApplicationContext());
        DividerDecorations.Builder line = new DividerDecorations.Builder(getApplicationContext());
        // Both decorations use the same 10dp gap converted to pixels, and color 0 is fully
        // transparent, so they only add spacing.
        int spacingDecoration = DensityUtils.dip2px(getApplicationContext(), 10.0F);
        shadow.size(spacingDecoration);
        line.size(spacingDecoration);

        shadow.color(0);
        line.color(0);

        rvView.addItemDecoration(shadow.build());
        rvView.addItemDecoration(line.build());
        videoAdapter = new VideoListAdapter2(getApplicationContext(),albumType,videoList);
        rvView.setAdapter(videoAdapter);
    }

    @Override
    public void initListeners() {
        ivClose.setOnClickListener(this);
        rlFooter.setOnClickListener(this);
        videoAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String from, int position) {
                // position indexes videoList, the same list handed to the adapter.
                VideoVO videoVO = videoList.get(position);

                //这里处理两种情况下跳转播放器的场景。
                if(state == 1){
                    //为正在下载列表设置数据
                    if(downloadService != null) {
                        // A video already recorded in the database is not queued a second time.
                        if (DownloadRecordDao.exists(videoVO.getVideoId())) {
                            showToast("已在缓存列表中");
                            return;
                        } else {
                            VideoDownloadInfo task = new VideoDownloadInfo();
                            if (album != null) {
                                // Album information is attached only when the intent carried an
                                // album.
                                AlbumInfo albumInfo = new AlbumInfo(albumId, album.getName(), album.getSnapshot(), album.getSpecialType());
                                task.setAlbumInfo(albumInfo);
                            }
                            task.setVideoId(videoVO.getVideoId());
                            task.setVideoName(videoVO.getName());
                            task.setVideoUrl(videoVO.getV720());
                            task.setVideoCover(videoVO.getSnapshot());
                            task.setDestPath(CacheFiles.getDestPath());
                            task.setDestFileName(CacheFiles.getFileName(videoVO.getV720()));
                            // New tasks start with status 0 and take the current time as their
                            // priority.
                            task.setStatus(0);
                            task.setPriority(System.currentTimeMillis());
                            // Saved to the database before it goes to the service, so a later
                            // reconnect to an empty service can restore it.
                            DownloadRecordDao.save(task);//保存缓存数据库
                            downloadService.addTask(task);
                            downloadNext();
                        }
                    }
                }else {
                    playVideo(videoVO.getVideoId(), videoVO.getV720(), videoVO.getName(), videoVO.getSnapshot(), position);
                }
            }
        });
    }
    /**
     * Asks the service which task to run next, which need not be the one just added, and starts
     * it; a null result means nothing is left to run.
     */
    private void downloadNext(){
        final VideoDownloadInfo nextTask = downloadService.getNextTask();
        if(nextTask != null){
            downloadService.startTask(nextTask);
        }else{
            Logger.log("download_complete......");
        }
    }

    /**
     * Album fields are copied only when an album was read. The extra named currentId carries the
     * grid position, not the video id.
     */
    private void playVideo(int videoId, String videoUrl, String videoName, String videoCover, int position) {
        PlayData playData = new PlayData();
        playData.videoUrl = videoUrl;
        playData.videoName = videoName;
        playData.videoCover = videoCover;
        playData.videoId = videoId;
        playData.albumId = albumId;
        if (album != null) {
            playData.albumName = album.getName();
            playData.albumCover = album.getSnapshot();
            playData.specialType = album.getSpecialType();
            playData.isVip = album.getVip();
        }
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("currentId", position);
        intent.putExtra("playData", playData);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_footer://缓存中
                startActivity(new Intent(getApplicationContext(),CacheActivity.class));
                break;

        }
    }
    private void startDownloadService() {
        startService(new Intent(getApplicationContext(), DownloadService.class));
    }

    private void bindDownloadService() {
        bindService(new Intent(getApplicationContext(), DownloadService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }
    private android.content.ServiceConnection serviceConnection = new android.content.ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.log("download_service : connected...");
            // Restores only when the service holds no tasks, so reconnecting to a service that
            // still has its queue does not add duplicates.
            downloadService = ((DownloadService.LocalBinder) service).getService();
            //服务中没有任务时，从数据库恢复下载记录
            if(downloadService.getTaskCount() == 0){
                List<VideoDownloadInfo> records = DownloadRecordDao.queryAll();

                for (VideoDownloadInfo vdi : records) {
                    Logger.log("download_record_size : downloadSize = "+vdi.getDownSize()+" fileSize = "+vdi.getFileSize());
                    vdi.setDestPath(CacheFiles.getDestPath());
                    // The downloaded size is reset from the cached file's length on disk, and path
                    // and file name are rebuilt from the URL, so each record matches what is
                    // actually stored before resumeDownloads runs.
                    vdi.setDownSize((int) CacheFiles.getCacheFile(vdi.getVideoUrl()).length());
                    vdi.setDestFileName(CacheFiles.getFileName(vdi.getVideoUrl()));
                }
                Logger.log("download_find_loading_size = "+ records.size());
                downloadService.addTasks(records);
                downloadService.resumeDownloads();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.log("onServiceDisconnected...");
            // Android calls this only when the connection is lost unexpectedly; taps in download
            // mode then do nothing.
            downloadService = null;
        }
    };
    private void unbindDownloadService() {
        unbindService(serviceConnection);
    }

    @Override
    protected void onDestroy() {
        unbindDownloadService();
        super.onDestroy();
    }

}
