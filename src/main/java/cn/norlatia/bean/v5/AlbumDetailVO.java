/*
 * Serializable album-detail bean. It holds the album summary as an AlbumVO, text fields for age,
 * category, area, year and summary, and the list of its videos. It has getters only, with no
 * setters.
 */
package cn.norlatia.bean.v5;

import java.io.Serializable;
import java.util.List;

public class AlbumDetailVO implements Serializable {

    private AlbumVO albumVO;
    private String age;
    private String category;
    private String area;
    private String year;
    private String summary;
    private List<VideoVO> videoVOs;

    public AlbumVO getAlbumVO() {
        return albumVO;
    }

    public String getAge() {
        return age;
    }

    public String getCategory() {
        return category;
    }

    public String getArea() {
        return area;
    }

    public String getYear() {
        return year;
    }

    public String getSummary() {
        return summary;
    }

    public List<VideoVO> getVideoVOs() {
        return videoVOs;
    }
}
