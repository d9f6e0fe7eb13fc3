/*
 * Callback contract for download progress: implementers receive onStart, onSpeed, onProgressChange
 * with current and total lengths, and onFinish.
 */
package com.renvitro.bean.cache;

/**
 * 下载状态的回调
 */
public interface OnProgressChangeListener {
    /**
     * Interface fields are implicitly public static final. The result codes (11–15) and the status
     * values (0–3) use disjoint ranges, so a code never collides with a status.
     */
    public static int CODE_FINISH = 11; // 下载结束的返回状态码

    public static int CODE_PAUSE = 12; // 暂停

    public static int CODE_START = 13; // 开始下载

    public static int CODE_ERROR = 14; // 错误

    public static int CODE_UPDATE = 15; // 更新进度信息

    public static int STATUS_WAITING = 0; // 等待

    public static int STATUS_LOADING = 1; // 加载中

    public static int STATUS_PAUSED = 2; // 暂停

    public static int STATUS_FINISH = 3; // 完成

    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载速度
     */
    void onSpeed(float speed);

    /**
     * 下载进度变化
     */
    void onProgressChange(long curLength, long totalLength);

    /**
     * 当下载完成后调用
     */
    void onFinish();
}
