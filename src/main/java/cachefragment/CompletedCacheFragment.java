/*
 * Builds the completed-downloads list from the download record store and plays a row on tap.
 * loadData keeps each record whose status is finished or whose cached file has reached its
 * recorded size, then posts the count. initTopBar must run first: while the adapter is null,
 * loadData returns at once. records and the adapter's file-name rows are filled together, so a
 * click position indexes both. setLevel(0) reloads the list.
 */
package cachefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.norlatia.bean.v5.PlayData;

import com.renvitro.bean.VideoDownloadInfo;
import com.renvitro.bean.cache.OnProgressChangeListener;
import com.velreza.auction.R;
import com.velreza.auction.bean.event.DownloadEvent;
import com.velreza.auction.business.cache.CacheFiles;
import com.velreza.auction.ui.activity.player.VideoPlayerActivity;

import dao.DownloadRecordDao;

import de.greenrobot.event.EventBus;

import fragment.BaseCacheFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已缓存 tab: the videos downloaded in full. A tap plays one; in edit mode taps mark rows instead
 * and the number marked is reported as a DownloadEvent.
 */
public class CompletedCacheFragment extends BaseCacheFragment {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Same order as the adapter rows, so play can take records.get(position) for the tapped row.
     */
    private final List<VideoDownloadInfo> records = new ArrayList<>();
    private boolean editMode;
    /**
     * Set by the host. Only a change to 0 reloads; any other value is just stored.
     */
    private int level;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.completed_cache_fragment, container, false);
    }

    @Override
    public void initTopBar() {
        listView = (ListView) findView(R.id.lv_cache);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (editMode) {
                    // In multiple-choice mode the ListView toggles the row's check before this
                    // listener runs, so the checked count already includes this tap.
                    EventBus.getDefault().post(new DownloadEvent(listView.getCheckedItemCount(), DownloadEvent.EVENT_TYPE_SELECT_CACHED_ITEM));
                } else {
                    play(records.get(position));
                }
            }
        });
    }

    @Override
    public void loadData() {
        if (adapter == null) {
            return;
        }
        records.clear();
        adapter.clear();
        for (VideoDownloadInfo record : DownloadRecordDao.queryAll()) {
            File file = CacheFiles.getCacheFile(record.getVideoUrl());
            // A record counts when marked finished, or when its file on disk is at least the
            // recorded size. For example, size 5000 and length 5000 counts. A recorded size of 0
            // or less never counts by length, so an unknown size needs the finished status.
            boolean complete = record.getStatus() == OnProgressChangeListener.STATUS_FINISH
                    || (record.getFileSize() > 0 && file.length() >= record.getFileSize());
            if (complete) {
                records.add(record);
                adapter.add(CacheFiles.getFileName(record.getVideoUrl()));
            }
        }
        // Posted on every load, even when the count is 0.
        EventBus.getDefault().post(new DownloadEvent(records.size(), DownloadEvent.EVENT_TYPE_CACHED_NUM));
    }

    @Override
    public void initTitle() {
    }

    /**
     * The player gets url, id and file name in a PlayData under the "playData" extra.
     */
    private void play(VideoDownloadInfo record) {
        PlayData data = new PlayData();
        data.videoUrl = record.getVideoUrl();
        data.videoId = record.getVideoId();
        data.videoName = CacheFiles.getFileName(record.getVideoUrl());
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("playData", data);
        startActivity(intent);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (listView != null) {
            // Checks are cleared before the mode changes, so no rows stay marked from an earlier
            // edit session.
            listView.clearChoices();
            listView.setChoiceMode(editMode ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
            adapter.notifyDataSetChanged();
        }
    }

    /** 0 while the list is shown. */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        // Returning to level 0 rereads the records, so downloads that finished meanwhile appear.
        if (level == 0) {
            loadData();
        }
    }
}
