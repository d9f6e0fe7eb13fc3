/*
 * One picture entry: a numeric image id, an absolute path, and a chosen flag that starts false.
 */
package com.velreza.auction.bean;

public class PhotoInfo {

    private int image_id;
    private String path_absolute;
    private boolean choose;

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getPath_absolute() {
        return path_absolute;
    }

    public void setPath_absolute(String path_absolute) {
        this.path_absolute = path_absolute;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * Callers flip this to mark the picture as picked or unpicked.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
