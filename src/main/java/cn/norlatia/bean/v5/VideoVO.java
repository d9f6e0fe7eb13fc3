package cn.norlatia.bean.v5;

import java.io.Serializable;

public class VideoVO implements Serializable {

    private int videoId;
    private String v720;
    private String name;
    private String snapshot;

    public int getVideoId() {
        return videoId;
    }

    public String getV720() {
        return v720;
    }

    public String getName() {
        return name;
    }

    public String getSnapshot() {
        return snapshot;
    }
}
