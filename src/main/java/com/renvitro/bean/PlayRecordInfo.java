package com.renvitro.bean;

public class PlayRecordInfo {

    private int videoId;
    private String videoUrl;
    private String videoName;
    private String videoCover;

    public int getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoCover() {
        return videoCover;
    }
}
