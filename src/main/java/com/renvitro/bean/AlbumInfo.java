package com.renvitro.bean;

public class AlbumInfo {

    private int albumId;
    private String name;
    private String snapshot;
    private int specialType;

    public AlbumInfo(int albumId, String name, String snapshot, int specialType) {
        this.albumId = albumId;
        this.name = name;
        this.snapshot = snapshot;
        this.specialType = specialType;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getName() {
        return name;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public int getSpecialType() {
        return specialType;
    }
}
