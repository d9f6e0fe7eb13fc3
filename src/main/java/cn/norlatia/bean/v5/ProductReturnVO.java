package cn.norlatia.bean.v5;

import java.util.List;

public class ProductReturnVO {

    private String productName;
    private double vprice;
    private double svprice;
    private double price;
    private List<ProductPromotionVO> reducePromotion;
    private List<ProductPromotionVO> giftPromotion;
    private List<ProductPromotionVO> couponPromotion;
    private int productStorage;
    private int status;
    private TopicVO topic;
    private String iKanComment;
    private CommentInfoVO commentInfo;
    private String extendParams;
    private String productParams;
    private List<String> detailImgs;
    private int productCode;
    private List<String> qualityGuaranteeTextVOs;
    private List<String> qualityGuaranteeImageVOs;
    private List<SkuVO> skus;

    public String getProductName() {
        return productName;
    }

    public double getVprice() {
        return vprice;
    }

    public double getSvprice() {
        return svprice;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductPromotionVO> getReducePromotion() {
        return reducePromotion;
    }

    public List<ProductPromotionVO> getGiftPromotion() {
        return giftPromotion;
    }

    public List<ProductPromotionVO> getCouponPromotion() {
        return couponPromotion;
    }

    public int getProductStorage() {
        return productStorage;
    }

    public int getStatus() {
        return status;
    }

    public TopicVO getTopic() {
        return topic;
    }

    public String getiKanComment() {
        return iKanComment;
    }

    public CommentInfoVO getCommentInfo() {
        return commentInfo;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public String getProductParams() {
        return productParams;
    }

    public List<String> getDetailImgs() {
        return detailImgs;
    }

    public int getProductCode() {
        return productCode;
    }

    public List<String> getQualityGuaranteeTextVOs() {
        return qualityGuaranteeTextVOs;
    }

    public List<String> getQualityGuaranteeImageVOs() {
        return qualityGuaranteeImageVOs;
    }

    public List<SkuVO> getSkus() {
        return skus;
    }

    public static class TopicVO {

        private String title;
        private List<String> topicImage;
        private int topicId;

        public String getTitle() {
            return title;
        }

        public List<String> getTopicImage() {
            return topicImage;
        }

        public int getTopicId() {
            return topicId;
        }
    }

    public static class CommentInfoVO {

        private int commentCount;

        public int getCommentCount() {
            return commentCount;
        }
    }
}
