package cn.norlatia.bean.v5;

public class SkuVO {

    private String COLOR;
    private String SIZE;
    private int status;
    private int storageNum;

    public String getCOLOR() {
        return COLOR;
    }

    public String getSIZE() {
        return SIZE;
    }

    public int getStatus() {
        return status;
    }

    public int getStorageNum() {
        return storageNum;
    }
}
