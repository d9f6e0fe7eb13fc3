/*
 * Upload response holding a list of FileDesc entries, each pairing a product code with an image
 * url; the shown fields have getters but no setters or constructors.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

import java.util.List;

public class RspFileUploadBean extends PickerItem {

    private List<FileDesc> content;

    public List<FileDesc> getContent() {
        return content;
    }

    public static class FileDesc {

        private int productCode;
        private String imageUrl;

        public int getProductCode() {
            return productCode;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
