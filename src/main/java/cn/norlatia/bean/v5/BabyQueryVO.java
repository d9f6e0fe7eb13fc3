package cn.norlatia.bean.v5;

import java.io.Serializable;

/**
 * Serializable read-only bean of one child: name, sex as an int, birthday as a string, and a
 * string id.
 */
public class BabyQueryVO implements Serializable {

    private String name;
    private int sex;
    private String birthday;
    private String id;

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getId() {
        return id;
    }
}
