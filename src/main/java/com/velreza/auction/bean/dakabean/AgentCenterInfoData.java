/*
 * Agent dashboard response: profile, scores, counts and wallet figures, with no setters, so the
 * values stay as the response filled them.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class AgentCenterInfoData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String photo;
        private String nick_name;
        private String product_score;
        private String service_score;
        private String assessment_count;
        private String product_count;
        private String favorite_count;
        /**
         * A money amount kept as a string, like frozen_total; it needs parsing before any sum.
         */
        private String wallet_available;
        private String frozen_total;
        /**
         * The only int field in this bean; nothing here defines its values.
         */
        private int agent_type;
        private String id;

        public String getPhoto() {
            return photo;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getProduct_score() {
            return product_score;
        }

        public String getService_score() {
            return service_score;
        }

        public String getAssessment_count() {
            return assessment_count;
        }

        public String getProduct_count() {
            return product_count;
        }

        public String getFavorite_count() {
            return favorite_count;
        }

        public String getWallet_available() {
            return wallet_available;
        }

        public String getFrozen_total() {
            return frozen_total;
        }

        public int getAgent_type() {
            return agent_type;
        }

        public String getId() {
            return id;
        }
    }
}
