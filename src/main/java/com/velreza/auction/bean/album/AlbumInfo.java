/*
 * An album of PhotoInfo entries with a cover image id and path and a display name; every field is
 * set through setters.
 */
package com.velreza.auction.bean.album;

import com.velreza.auction.bean.PhotoInfo;

import java.util.List;

public class AlbumInfo {

    private List<PhotoInfo> list;
    private int image_id;
    private String path_absolute;
    private String name_album;

    /**
     * Returns the held list itself, so changes made to it change this album.
     */
    public List<PhotoInfo> getList() {
        return list;
    }

    /**
     * Keeps the given list object; it does not copy it.
     */
    public void setList(List<PhotoInfo> list) {
        this.list = list;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getPath_absolute() {
        return path_absolute;
    }

    public void setPath_absolute(String path_absolute) {
        this.path_absolute = path_absolute;
    }

    public String getName_album() {
        return name_album;
    }

    public void setName_album(String name_album) {
        this.name_album = name_album;
    }
}
