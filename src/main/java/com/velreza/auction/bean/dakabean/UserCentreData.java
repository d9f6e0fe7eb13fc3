/*
 * Aggregates a user's summary: base profile info, wallet balance, frozen margin total, unread
 * message count, and order counters split across buyer_order, buyer and seller. DataBean only
 * links the seven nested beans, and every field in the tree can only be read through this class.
 * The counters and amounts are strings, except the unread count, which is an int.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class UserCentreData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private BaseInfoBean base_info;
        private WalletInfoBean wallet_info;
        /**
         * buyer_order and buyer share only the pay_wait_order name. Their other keys differ, so a
         * counter read from one does not exist on the other.
         */
        private BuyerOrderBean buyer_order;
        private FrozenMarginInfoBean frozen_margin_info;
        private MessageInfoBean message_info;
        /**
         * BuyerBean and SellerBean have the same four field names and types but are separate
         * classes, so one cannot stand in for the other without copying.
         */
        private BuyerBean buyer;
        private SellerBean seller;

        public BaseInfoBean getBase_info() {
            return base_info;
        }

        public WalletInfoBean getWallet_info() {
            return wallet_info;
        }

        public BuyerOrderBean getBuyer_order() {
            return buyer_order;
        }

        public FrozenMarginInfoBean getFrozen_margin_info() {
            return frozen_margin_info;
        }

        public MessageInfoBean getMessage_info() {
            return message_info;
        }

        public BuyerBean getBuyer() {
            return buyer;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public static class BaseInfoBean implements Serializable {

            /**
             * agent_status, agent_type and is_agent are ints that read 0 when absent, so 0 cannot
             * signal a missing value.
             */
            private int agent_status;
            private int agent_type;
            private int is_agent;
            private String tel;
            /**
             * The id is a string here, while UserAddressListData uses int ids for its entries.
             */
            private String id;
            private String nick_name;
            private String photo;

            public int getAgent_status() {
                return agent_status;
            }

            public int getAgent_type() {
                return agent_type;
            }

            public int getIs_agent() {
                return is_agent;
            }

            public String getTel() {
                return tel;
            }

            public String getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPhoto() {
                return photo;
            }
        }

        public static class BuyerBean implements Serializable {

            /**
             * The counter values are strings. Turning them into numbers needs parsing that handles
             * null or empty text.
             */
            private String pay_wait_order;
            private String delivery_wait_order;
            private String delivery_send_order;
            private String delivery_confirm_order;

            public String getPay_wait_order() {
                return pay_wait_order;
            }

            public String getDelivery_wait_order() {
                return delivery_wait_order;
            }

            public String getDelivery_send_order() {
                return delivery_send_order;
            }

            public String getDelivery_confirm_order() {
                return delivery_confirm_order;
            }
        }

        public static class BuyerOrderBean implements Serializable {

            private String pay_wait_order;
            private String receive_wait_order;
            private String assessment_wait_order;
            private String total_order;

            public String getPay_wait_order() {
                return pay_wait_order;
            }

            public String getReceive_wait_order() {
                return receive_wait_order;
            }

            public String getAssessment_wait_order() {
                return assessment_wait_order;
            }

            public String getTotal_order() {
                return total_order;
            }
        }

        public static class SellerBean implements Serializable {

            private String pay_wait_order;
            private String delivery_wait_order;
            private String delivery_send_order;
            private String delivery_confirm_order;

            public String getPay_wait_order() {
                return pay_wait_order;
            }

            public String getDelivery_wait_order() {
                return delivery_wait_order;
            }

            public String getDelivery_send_order() {
                return delivery_send_order;
            }

            public String getDelivery_confirm_order() {
                return delivery_confirm_order;
            }
        }

        public static class WalletInfoBean implements Serializable {

            /**
             * Kept as a string, so a balance such as "10.10" stays exactly as written, where a
             * double would hold only an approximation.
             */
            private String wallet_available;

            public String getWallet_available() {
                return wallet_available;
            }
        }

        public static class FrozenMarginInfoBean implements Serializable {

            /**
             * Same string form as wallet_available.
             */
            private String frozen_total;

            public String getFrozen_total() {
                return frozen_total;
            }
        }

        public static class MessageInfoBean implements Serializable {

            /**
             * The only int counter in the tree. A missing value reads as 0, the same as having no
             * unread messages.
             */
            private int not_read_message_num;

            public int getNot_read_message_num() {
                return not_read_message_num;
            }
        }
    }
}
