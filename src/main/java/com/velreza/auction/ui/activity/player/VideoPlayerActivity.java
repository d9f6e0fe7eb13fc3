/*
 * Plays one video, passed as a serializable PlayData extra, in a VideoView with a MediaController.
 * loadData leaves the page when the extra or its url is missing. Otherwise it titles the page with
 * the video name and plays the cached file when that file exists and is non-empty, or the url when
 * it does not. Playback pauses in onPause and stops in onDestroy.
 */
package com.velreza.auction.ui.activity.player;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.norlatia.bean.v5.PlayData;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.business.cache.CacheFiles;

import java.io.File;

/**
 * Plays one album video from the "playData" extra with the system player controls. A copy cached
 * on the device is played instead of the network address.
 */
public class VideoPlayerActivity extends IkanToolBarActivity {

    private VideoView videoView;
    private PlayData playData;

    @Override
    protected void initViews() {
        setContentView(R.layout.video_player_activity);
    }

    @Override
    public void initTopBar() {
        videoView = (VideoView) findViewById(R.id.vv_player);
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    public void loadData() {
        playData = (PlayData) getIntent().getSerializableExtra("playData");
        // Without a url there is nothing to play, so the page toasts and closes; return keeps the
        // rest of loadData from running.
        if (playData == null || playData.videoUrl == null) {
            showToast("无法播放该视频");
            finish();
            return;
        }
        titleView.setText(playData.videoName);
        File cached = CacheFiles.getCacheFile(playData.videoUrl);
        // A zero-length cache file counts as no cache, so an empty file never replaces the network
        // stream.
        if (cached != null && cached.exists() && cached.length() > 0) {
            videoView.setVideoURI(Uri.fromFile(cached));
        } else {
            videoView.setVideoURI(Uri.parse(playData.videoUrl));
        }
        videoView.start();
    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
