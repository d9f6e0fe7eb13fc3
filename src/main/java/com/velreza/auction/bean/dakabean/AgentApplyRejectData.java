/*
 * Response wrapper whose data object carries a single feedback text. It is Serializable, so its
 * nested DataBean must be Serializable too, and it is.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class AgentApplyRejectData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String feedback;

        public String getFeedback() {
            return feedback;
        }
    }
}
