package cn.norlatia.bean.v5;

/**
 * Bean holding one product code as an int, read-only.
 */
public class EbProductVO {

    private int productCode;

    public int getProductCode() {
        return productCode;
    }
}
