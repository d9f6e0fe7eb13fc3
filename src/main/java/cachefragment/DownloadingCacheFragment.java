/*
 * Mirrors the download service's unfinished tasks. refreshTasks rebuilds the rows from getTaskList
 * and skips finished tasks; the service listener calls it on each progress, error and finish.
 * tasks and the adapter rows are filled together, so a click position picks the task. The host can
 * hand in its own selection list with setSelectedTasks, and clicks then change that same list.
 * Nothing shows until setDownloadService binds a service; releaseService unhooks the listener and
 * drops the service.
 */
package cachefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvitro.bean.VideoDownloadInfo;
import com.renvitro.bean.cache.OnProgressChangeListener;
import com.velreza.auction.R;
import com.velreza.auction.bean.event.DownloadEvent;
import com.velreza.auction.business.cache.CacheFiles;
import com.velreza.auction.business.cache.DownloadService;

import de.greenrobot.event.EventBus;

import fragment.BaseCacheFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在缓存 tab: the download service's unfinished tasks with their progress. A tap on a paused task
 * starts it again; in edit mode taps add or remove the task in the selection the host deletes.
 */
public class DownloadingCacheFragment extends BaseCacheFragment {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    private final List<VideoDownloadInfo> tasks = new ArrayList<>();
    /**
     * Not final, because setSelectedTasks replaces it with the host's list.
     */
    private List<VideoDownloadInfo> selectedTasks = new ArrayList<>();
    private DownloadService downloadService;
    private boolean editMode;

    /**
     * Each callback rebuilds the rows. onTaskFinished also posts DOWNLOAD_OVER with count 0 to say
     * a download ended.
     */
    private final DownloadService.DownloadListener listener = new DownloadService.DownloadListener() {
        @Override
        public void onTaskProgress(VideoDownloadInfo data) {
            refreshTasks();
        }

        @Override
        public void onTaskError(VideoDownloadInfo data) {
            refreshTasks();
        }

        @Override
        public void onTaskFinished(VideoDownloadInfo data) {
            refreshTasks();
            EventBus.getDefault().post(new DownloadEvent(0, DownloadEvent.EVENT_TYPE_DOWNLOAD_OVER));
        }

        @Override
        public void onAllFinished() {
            refreshTasks();
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.downloading_cache_fragment, container, false);
    }

    @Override
    public void initTopBar() {
        listView = (ListView) findView(R.id.lv_cache);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoDownloadInfo task = tasks.get(position);
                if (editMode) {
                    // remove returns false when the task was not selected, so one tap toggles it
                    // in or out.
                    if (!selectedTasks.remove(task)) {
                        selectedTasks.add(task);
                    }
                    EventBus.getDefault().post(new DownloadEvent(selectedTasks.size(), DownloadEvent.EVENT_TYPE_SELECT_CACHING_ITEM));
                } else if (downloadService != null && task.getStatus() != OnProgressChangeListener.STATUS_LOADING) {
                    downloadService.startTask(task);
                    refreshTasks();
                }
            }
        });
    }

    @Override
    public void loadData() {
        refreshTasks();
    }

    @Override
    public void initTitle() {
    }

    public void setDownloadService(DownloadService downloadService) {
        this.downloadService = downloadService;
        // Progress callbacks from the service now reach refreshTasks through listener.
        downloadService.setListener(listener);
        refreshTasks();
    }

    public void setSelectedTasks(List<VideoDownloadInfo> selectedTasks) {
        this.selectedTasks = selectedTasks;
    }

    public void releaseService() {
        if (downloadService != null) {
            downloadService.setListener(null);
        }
        // With the service null, refreshTasks returns at once until a new one is set.
        downloadService = null;
    }

    /** Reads the service's task list again and shows each unfinished task with its state. */
    public void refreshTasks() {
        if (adapter == null || downloadService == null) {
            return;
        }
        tasks.clear();
        // Change notification is off while rows are cleared and re-added, so the list redraws once
        // at notifyDataSetChanged, not on each add.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        for (VideoDownloadInfo task : downloadService.getTaskList()) {
            if (task.getStatus() == OnProgressChangeListener.STATUS_FINISH) {
                continue;
            }
            tasks.add(task);
            adapter.add(CacheFiles.getFileName(task.getVideoUrl()) + "  " + state(task));
        }
        adapter.notifyDataSetChanged();
        if (listView != null) {
            // Checks are set again by position after the rows change, because positions shift as
            // tasks finish and drop out. Outside edit mode every row is left unchecked.
            listView.clearChoices();
            for (int i = 0; i < tasks.size(); i++) {
                listView.setItemChecked(i, editMode && selectedTasks.contains(tasks.get(i)));
            }
        }
        EventBus.getDefault().post(new DownloadEvent(tasks.size(), DownloadEvent.EVENT_TYPE_CACHING_NUM));
    }

    private String state(VideoDownloadInfo task) {
        if (task.getStatus() == OnProgressChangeListener.STATUS_LOADING) {
            // Percent is downloaded over total size, with the multiply done in long so large sizes
            // don't overflow int. For example, 2500 of 10000 bytes shows 25%. With a size of 0 or
            // less it shows 缓存中, which also avoids dividing by zero.
            return task.getFileSize() > 0 ? (int) (task.getDownSize() * 100L / task.getFileSize()) + "%" : "缓存中";
        }
        if (task.getStatus() == OnProgressChangeListener.STATUS_PAUSED) {
            return "已暂停";
        }
        // Any status other than loading or paused shows 等待中.
        return "等待中";
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (listView != null) {
            listView.setChoiceMode(editMode ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        }
        // Leaving edit mode empties the selection. When the host's list was set, the host's list
        // is the one emptied.
        if (!editMode && selectedTasks != null) {
            selectedTasks.clear();
        }
        // Rebuilds the rows so the checks match the new mode and selection.
        refreshTasks();
    }
}
