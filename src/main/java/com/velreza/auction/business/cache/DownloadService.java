package com.velreza.auction.business.cache;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.renvitro.bean.VideoDownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.AppConfig;
import log.Logger;
import download.DownloadManager;

/**
 * Bound service that runs queued video downloads one at a time on a single worker thread. Clients
 * reach it through LocalBinder.getService() and call its methods directly.
 */
public class DownloadService extends Service {

	// 监听器
	public interface DownloadListener {
		void onTaskProgress(VideoDownloadInfo data);

		void onTaskError(VideoDownloadInfo data);

		void onTaskFinished(VideoDownloadInfo data);

		void onAllFinished();
	}

	/**
	 * Sets the listener.
	 *
	 * @param listener the new listener
	 */
	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * Only one listener is kept. Setting a new one replaces the old, and null turns callbacks off.
	 */
	private DownloadListener listener;

	// 最大线程数
	private final int poolSize = 1;

	/**
	 * Created in onCreate or onStartCommand. startTask needs it to exist already.
	 */
	private ExecutorService executor;
	private VideoDownloadInfo currentTask;

	 // 任务队列
	private Map<String, DownloadTask> taskMap = new HashMap<String, DownloadTask>();
	private boolean removing;

	// 处理 DownloadTask 通过 handler 回传的消息
	private Handler handler = new Handler() {
		// The handler is built without a Looper, so it binds to the thread that created the
		// service. Every listener callback arrives on that thread.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Progress is only forwarded to the listener; nothing is stored.
				case 14:
					VideoDownloadInfo data1 = (VideoDownloadInfo) msg.obj;
					notifyProgress(data1);
					break;
				// The listener is told and the next task started before the stored record is
				// updated.
				case 11:
					VideoDownloadInfo data2 = (VideoDownloadInfo) msg.obj;
					notifyTaskFinished(data2);
					syncRecord(data2);
					break;
				// The record is inserted if absent, so a failed download stays stored.
				case 12:
					VideoDownloadInfo data3 = (VideoDownloadInfo) msg.obj;
					notifyTaskError(data3);
					saveTask(data3);
					break;
				// Only records that are already stored get updated.
				case 15:
					VideoDownloadInfo data4 = (VideoDownloadInfo) msg.obj;
					updateTask(data4);
					break;
				case 13:
					notifyAllFinished();
					break;
			}
		};
	};

	/**
	 * Ids not already stored are ignored here, unlike saveTask, which inserts them.
	 */
	private void updateTask(VideoDownloadInfo data) {
		if (DownloadManager.contains(data.getVideoId())) {
			DownloadManager.update(data);
		}
	}

	/**
	 * Notify progress.
	 *
	 * @param data the data
	 */
	private void notifyProgress(VideoDownloadInfo data) {
		if (listener != null)
			listener.onTaskProgress(data);
	}

	/**
	 * Notify all finished.
	 */
	private void notifyAllFinished() {
		if (listener != null)
			listener.onAllFinished();
	}

	/**
	 * Notify task error.
	 *
	 * @param data the data
	 */
	private synchronized void notifyTaskError(VideoDownloadInfo data) {
		if (listener != null)
			listener.onTaskError(data);
	}

	/**
	 * 记录下载失败的任务
	 *
	 * @param data the data
	 */
	private void saveTask(VideoDownloadInfo data) {
		// Upsert keyed by video id.
		if (DownloadManager.contains(data.getVideoId())) {
			DownloadManager.update(data);
		} else {
			DownloadManager.add(data);
		}
	}

	/**
	 * Notify task finished.
	 *
	 * @param data the data
	 */
	private synchronized void notifyTaskFinished(VideoDownloadInfo data) {
		// Removed first so startNextTask cannot pick the same entry again. The listener also sees
		// the list without it.
		removeTaskByUrl(data.getVideoUrl());
		if (listener != null)
			listener.onTaskFinished(data);
		startNextTask();
	}

	/**
	 * Sync record.
	 *
	 * @param data the data
	 */
	private void syncRecord(VideoDownloadInfo data) {
		DownloadManager.update(data);
	}

	/**
	 * Gets the task count.
	 *
	 * @return the task count
	 */
	public int getTaskCount() {
		// Counts every queued entry, including ones with status 2 that getNextTask skips.
		return taskList.size();
	}

	private List<VideoDownloadInfo> taskList = new ArrayList<VideoDownloadInfo>();

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return createBinder(intent);
	}

	/**
	 * Start next task.
	 */
	private synchronized void startNextTask() {
		VideoDownloadInfo task = getNextTask();
		if (task != null)
			startTask(task); // 开始一个新的下载任务
	}

	/**
	 * Creates the executor only once; later calls keep the existing one.
	 */
	private void ensureExecutor() {
		if (executor == null) {
			// poolSize is 1, so submitted tasks wait behind the running one.
			executor = Executors.newFixedThreadPool(poolSize);
		}
	}

	/**
	 * Release.
	 */
	public void release() {

	}

	/**
	 * Start task.
	 *
	 * @param task the task
	 */
	public void startTask(VideoDownloadInfo task) {
		synchronized (this) {
			// A null task is ignored, as happens when getNextTask finds nothing.
			if (task != null) {
					// 假如可以开始任务
					boolean allowStart = canStart();
					Logger.log("download_allow_start = " + allowStart);
					// While the current task has status 1, the new task is dropped, not queued.
					if (allowStart) {
						if (allowStart) {// 下载一个忽略一个
							// taskMap therefore holds at most the one running task, keyed by video
							// URL.
							taskMap.clear();
						}
						synchronized (this) {
							currentTask = task;
							// Cleared again only by getNextTask when no runnable task is left.
							AppConfig.downloading = true;
							DownloadTask dTask = new DownloadTask(task, handler);
							taskMap.put(task.getVideoUrl(), dTask);
							executor.execute(dTask);
						}
					}
				}
		}
	}

	/**
	 * Clear listeners.
	 */
	public void clearListeners() {
		// Clears the per-item progress listeners only; the service listener stays.
		Iterator<VideoDownloadInfo> it = taskList.iterator();
		while (it.hasNext()) {
			VideoDownloadInfo data = it.next();
			data.setOnProgressChangeListener(null);
		}
	}

	/**
	 * 是否可以开始下载任务
	 *
	 * @return true, if successful
	 */
	private boolean canStart() {
		// Start is allowed with no current task, or when its status is anything but 1.
		return currentTask == null
				|| (currentTask != null && currentTask.getStatus() != 1);
	}

	/**
	 * 创建Binder，在onBind()中返回。
	 *
	 * @param intent the intent
	 * @return a {@link LocalBinder}
	 */
	public LocalBinder createBinder(Intent intent) {
		// Each bind gets a new binder, but every binder returns this same service.
		return new LocalBinder();
	}

	public class LocalBinder extends Binder {
		public DownloadService getService() {
			return DownloadService.this;
		}
	}

	/**
	 * On create.
	 *
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		ensureExecutor();
		super.onCreate();
	}

	/**
	 * On start command.
	 *
	 * @param intent the intent
	 * @param flags the flags
	 * @param startId the start id
	 * @return the int
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		ensureExecutor();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * On destroy.
	 *
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
		super.onDestroy();
	}

	/**
	 * Gets the task list.
	 *
	 * @return the task list
	 */
	public List<VideoDownloadInfo> getTaskList() {
		// Returns the live list, so changes made by callers alter the queue.
		return taskList;
	}

	/**
	 * 按优先级排序后，获取第一个状态不为 2 的任务
	 *
	 * @return the next task
	 */
	public synchronized VideoDownloadInfo getNextTask() {

		int currentIndex = -1;
		// Sorted by ascending priority, so lower values run first. The sort is stable, so equal
		// priorities keep insertion order. Example: priorities 3, 1, 2 sort to 1, 2, 3. If the
		// priority-1 entry has status 2, the priority-2 one is returned.
		sortTasks();
		int len = taskList.size();
		for (int i = 0; i < len; i++) {
			VideoDownloadInfo data = taskList.get(i);
			if (data.getStatus() != 2) {
				currentIndex = i;
				break;
			}
		}
		if (currentIndex != -1) {
			return taskList.get(currentIndex);
		}
		// An empty list, or one where every entry has status 2, clears the downloading flag.
		AppConfig.downloading = false;
		return null;
	}

	/**
	 * Adds the tasks.
	 *
	 * @param taskList the task list
	 */
	public void addTasks(List<VideoDownloadInfo> taskList) {
		// Appends without checking for duplicates.
		this.taskList.addAll(taskList);
	}

	/**
	 * Resume downloads.
	 */
	public void resumeDownloads() {
		// If nothing is runnable, startTask gets null and does nothing.
		VideoDownloadInfo videoDownloadInfo = getNextTask();
		startTask(videoDownloadInfo);
	}

	/**
	 * Adds the task.
	 *
	 * @param videoDownloadInfo the video download info
	 */
	public void addTask(VideoDownloadInfo videoDownloadInfo) {
		taskList.add(videoDownloadInfo);
	}



	/**
	 * Removes the task by url.
	 *
	 * @param url the url
	 */
	public synchronized void removeTaskByUrl(String url) {
		// url must not be null. Only the first entry with a matching URL is removed.
		removing = true;
		int currentIndex = -1;
		int len = taskList.size();
		for (int i = 0; i < len; i++) {
			VideoDownloadInfo data = taskList.get(i);
			if (url.equals(data.getVideoUrl())) {
				currentIndex = i;
				break;
			}
		}
		if (currentIndex != -1) {
			taskList.remove(currentIndex);
		}
		removing = false;
	}

	/**
	 * 根据任务的优先级进行排序
	 */
	private synchronized void sortTasks() {
		Collections.sort(taskList, new PriorityComparator());
		for (VideoDownloadInfo task : taskList) {
			System.out.println("task_list : status = " + task.getStatus()
					+ " priority = " + task.getPriority());
		}
	}

	private class PriorityComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			VideoDownloadInfo data1 = (VideoDownloadInfo) lhs;
			VideoDownloadInfo data2 = (VideoDownloadInfo) rhs;
			return comparePriority(data1, data2);
		}

		public int comparePriority(VideoDownloadInfo data1,
								   VideoDownloadInfo data2) {
			// Compares rather than subtracts, so the sign stays right for values far apart.
			return data1.getPriority() > data2.getPriority() ? 1 : (data1
					.getPriority() < data2.getPriority() ? -1 : 0);
		}
	}

}
