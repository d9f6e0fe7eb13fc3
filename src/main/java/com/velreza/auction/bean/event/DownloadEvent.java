/*
 * Pairs an int count with an int event type drawn from the five constants. Nothing checks that the
 * type is one of them, and the no-argument constructor leaves both fields at 0, which matches
 * none.
 */
package com.velreza.auction.bean.event;

import java.io.Serializable;

public class DownloadEvent implements Serializable {
    public static final int EVENT_TYPE_CACHED_NUM = 1;  //已缓存数量
    public static final int EVENT_TYPE_CACHING_NUM = 2;  //缓存中数量
    public static final int EVENT_TYPE_SELECT_CACHING_ITEM = 3;  //选择了缓存中的
    public static final int EVENT_TYPE_SELECT_CACHED_ITEM = 4;  //选择了缓存好的
    public static final int EVENT_TYPE_DOWNLOAD_OVER = 5;  //下载一张完成/改变下载状态

    private int num;
    private int eventType;

    public DownloadEvent() {
    }

    public DownloadEvent(int num, int eventType) {
        this.num = num;
        this.eventType = eventType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
