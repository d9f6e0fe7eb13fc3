package cn.norlatia.bean.v5;

import java.io.Serializable;

/**
 * Serializable album summary bean: snapshot, name, now and total counts, id, type, special type
 * and a VIP flag. It has getters and no setters, so values reach it only through its private
 * fields.
 */
public class AlbumVO implements Serializable {

    private String snapshot;
    private String name;
    private int nowCount;
    private int totalCount;
    private int id;
    private int type;
    private int specialType;
    private boolean vip;

    public String getSnapshot() {
        return snapshot;
    }

    public String getName() {
        return name;
    }

    public int getNowCount() {
        return nowCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getSpecialType() {
        return specialType;
    }

    public boolean getVip() {
        return vip;
    }
}
