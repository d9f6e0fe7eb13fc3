/*
 * Holds a nested, serializable snapshot of two lists of item records and two accompanying totals,
 * with no logic beyond storing and returning references. The outer class carries one DataBean plus
 * an untyped extra list; DataBean carries ing_sum and end_sum as untyped Objects and ing_data and
 * end_data as lists that share the IngDataBean element type, so one record type serves both lists.
 * Every accessor reads or writes its field directly, so setters and getters can be called in any
 * order. Nothing is validated: unset references stay null and unset ints stay 0.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException. Each nested class gets its own derived value under the
 * same rule.
 */
public class MoneyFreezeBalanceData extends PickerItem implements Serializable {

  /**
   * Null until setData runs, and getData returns it as is, so callers must check for null before
   * reaching into DataBean.
   */
  private DataBean data;
  /**
   * Typed List<?>, so elements can only be read as Object and only null can be added through this
   * reference; the getter hands out the stored list itself, so changes made through it show up
   * here.
   */
  private List<?> extra;


  public DataBean getData() {
    return data;
  }

  /**
   * Stores the reference without copying, so later changes to the passed DataBean are visible
   * through getData.
   */
  public void setData(DataBean data) {
    this.data = data;
  }

  public List<?> getExtra() {
    return extra;
  }

  public void setExtra(List<?> extra) {
    this.extra = extra;
  }

  /**
   * Has no constructor, so Java supplies a no-arg one and every field starts null until its setter
   * runs.
   */
  public static class DataBean implements Serializable {
    /**
     * Declared as Object, so any value type can be stored; a reader must test the runtime type
     * with instanceof before casting, since a wrong cast throws ClassCastException. For the bean
     * to serialize, whatever is stored here must itself be Serializable, or writeObject throws
     * NotSerializableException.
     */
    private Object ing_sum;
    /**
     * Follows the same casting and serialization rules as ing_sum; nothing in this class ties
     * either total to the contents of its list.
     */
    private Object end_sum;
    /**
     * This list and end_data share the IngDataBean element type, so code written against
     * IngDataBean accepts elements from either list.
     */
    private List<IngDataBean> ing_data;
    private List<IngDataBean> end_data;

    public Object getIng_sum() {
      return ing_sum;
    }

    public void setIng_sum(Object ing_sum) {
      this.ing_sum = ing_sum;
    }

    public Object getEnd_sum() {
      return end_sum;
    }

    public void setEnd_sum(Object end_sum) {
      this.end_sum = end_sum;
    }

    /**
     * Returns the stored list, not a copy: sorting or removing through the result changes the list
     * this bean holds.
     */
    public List<IngDataBean> getIng_data() {
      return ing_data;
    }

    /**
     * A null argument is accepted and stored, after which getIng_data returns null rather than an
     * empty list.
     */
    public void setIng_data(List<IngDataBean> ing_data) {
      this.ing_data = ing_data;
    }

    public List<IngDataBean> getEnd_data() {
      return end_data;
    }

    public void setEnd_data(List<IngDataBean> end_data) {
      this.end_data = end_data;
    }

    /**
     * String fields default to null and int fields to 0, so an int read before its setter runs,
     * such as getStatus, returns 0 and cannot be told apart from a stored 0.
     */
    public static class IngDataBean implements Serializable {

      private String product_id;
      private String product_name;
      private String artwork_id;
      private String artist_id;
      private String auction_id;
      private String vendor_id;
      /**
       * margin and principal, like the price fields below, are kept as String, so any arithmetic
       * needs the caller to parse them; new BigDecimal, for one, throws NumberFormatException on
       * text that is not a number.
       */
      private String margin;
      private String principal;
      /**
       * Object typed like the totals in DataBean, so read it with an instanceof check before
       * casting.
       */
      private Object handled_by;
      /**
       * Plain int with no range check, so the setter accepts negative values and any magnitude an
       * int can hold.
       */
      private int buyer_commission_rate;
      private int seller_commission_rate;
      private int type;
      private int status;
      private int enable;
      private int result;
      /**
       * The price fields from here to current_price are Strings with no format check; compareTo
       * orders them as text, so "9" sorts after "10" unless they are parsed first.
       */
      private String reserve_price;
      private String starting_price;
      private String steps;
      private String current_price;
      private int bid_times;
      private int bid_user;
      private String attr_set_id;
      /**
       * start_at, stop_at and create_at are free-form Strings; stop_at_ts below is a separate int,
       * and no setter keeps it consistent with stop_at.
       */
      private String start_at;
      private String stop_at;
      private String create_at;
      private int stop_at_ts;
      private int hot;
      private String lot;
      private String valuation_from;
      private String valuation_to;
      private int sort;
      /**
       * y_status, b_status and z_status are three independent ints; the code gives them no
       * relation to status or to each other.
       */
      private int y_status;
      private int b_status;
      private int z_status;
      private int lottery;
      private int margin_rate;
      private int margin_type;
      private int weight;
      private String next_price;
      private String post_fees;
      private int is_recommend;
      private Object manager_valuation_from;
      private Object manager_valuation_to;
      private String image;
      /**
       * image_width and image_height default to 0; a caller dividing one by the other must guard
       * against 0, since int division by 0 throws ArithmeticException.
       */
      private int image_width;
      private int image_height;
      private String artist_name;
      private String material;
      private String height;
      private String width;
      private String depth;
      private String creation_time;
      private String edition;
      private String print_type;
      private String description;
      private String signature;
      private String lable_id;
      /**
       * Declared after the other fields but accessed first in the class body; the order of field
       * declarations has no effect on access.
       */
      private String sorttitle;

      public String getSorttitle() {
        return sorttitle;
      }

      public void setSorttitle(String sorttitle) {
        this.sorttitle = sorttitle;
      }

      public String getProduct_id() {
        return product_id;
      }

      public void setProduct_id(String product_id) {
        this.product_id = product_id;
      }

      public String getProduct_name() {
        return product_name;
      }

      public void setProduct_name(String product_name) {
        this.product_name = product_name;
      }

      public String getArtwork_id() {
        return artwork_id;
      }

      public void setArtwork_id(String artwork_id) {
        this.artwork_id = artwork_id;
      }

      public String getArtist_id() {
        return artist_id;
      }

      public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
      }

      public String getAuction_id() {
        return auction_id;
      }

      public void setAuction_id(String auction_id) {
        this.auction_id = auction_id;
      }

      public String getVendor_id() {
        return vendor_id;
      }

      public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
      }

      public String getMargin() {
        return margin;
      }

      public void setMargin(String margin) {
        this.margin = margin;
      }

      public String getPrincipal() {
        return principal;
      }

      public void setPrincipal(String principal) {
        this.principal = principal;
      }

      public Object getHandled_by() {
        return handled_by;
      }

      public void setHandled_by(Object handled_by) {
        this.handled_by = handled_by;
      }

      public int getBuyer_commission_rate() {
        return buyer_commission_rate;
      }

      public void setBuyer_commission_rate(int buyer_commission_rate) {
        this.buyer_commission_rate = buyer_commission_rate;
      }

      public int getSeller_commission_rate() {
        return seller_commission_rate;
      }

      public void setSeller_commission_rate(int seller_commission_rate) {
        this.seller_commission_rate = seller_commission_rate;
      }

      public int getType() {
        return type;
      }

      public void setType(int type) {
        this.type = type;
      }

      public int getStatus() {
        return status;
      }

      public void setStatus(int status) {
        this.status = status;
      }

      public int getEnable() {
        return enable;
      }

      public void setEnable(int enable) {
        this.enable = enable;
      }

      public int getResult() {
        return result;
      }

      public void setResult(int result) {
        this.result = result;
      }

      public String getReserve_price() {
        return reserve_price;
      }

      public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
      }

      public String getStarting_price() {
        return starting_price;
      }

      public void setStarting_price(String starting_price) {
        this.starting_price = starting_price;
      }

      public String getSteps() {
        return steps;
      }

      public void setSteps(String steps) {
        this.steps = steps;
      }

      public String getCurrent_price() {
        return current_price;
      }

      public void setCurrent_price(String current_price) {
        this.current_price = current_price;
      }

      public int getBid_times() {
        return bid_times;
      }

      public void setBid_times(int bid_times) {
        this.bid_times = bid_times;
      }

      public int getBid_user() {
        return bid_user;
      }

      public void setBid_user(int bid_user) {
        this.bid_user = bid_user;
      }

      public String getAttr_set_id() {
        return attr_set_id;
      }

      public void setAttr_set_id(String attr_set_id) {
        this.attr_set_id = attr_set_id;
      }

      public String getStart_at() {
        return start_at;
      }

      public void setStart_at(String start_at) {
        this.start_at = start_at;
      }

      public String getStop_at() {
        return stop_at;
      }

      public void setStop_at(String stop_at) {
        this.stop_at = stop_at;
      }

      public String getCreate_at() {
        return create_at;
      }

      public void setCreate_at(String create_at) {
        this.create_at = create_at;
      }

      /**
       * An int holds at most 2147483647 and the setter takes no wider type, so a caller with a
       * larger long value must narrow it before storing, which changes the number.
       */
      public int getStop_at_ts() {
        return stop_at_ts;
      }

      public void setStop_at_ts(int stop_at_ts) {
        this.stop_at_ts = stop_at_ts;
      }

      public int getHot() {
        return hot;
      }

      public void setHot(int hot) {
        this.hot = hot;
      }

      public String getLot() {
        return lot;
      }

      public void setLot(String lot) {
        this.lot = lot;
      }

      public String getValuation_from() {
        return valuation_from;
      }

      public void setValuation_from(String valuation_from) {
        this.valuation_from = valuation_from;
      }

      public String getValuation_to() {
        return valuation_to;
      }

      public void setValuation_to(String valuation_to) {
        this.valuation_to = valuation_to;
      }

      public int getSort() {
        return sort;
      }

      public void setSort(int sort) {
        this.sort = sort;
      }

      public int getY_status() {
        return y_status;
      }

      public void setY_status(int y_status) {
        this.y_status = y_status;
      }

      public int getB_status() {
        return b_status;
      }

      public void setB_status(int b_status) {
        this.b_status = b_status;
      }

      public int getZ_status() {
        return z_status;
      }

      public void setZ_status(int z_status) {
        this.z_status = z_status;
      }

      public int getLottery() {
        return lottery;
      }

      public void setLottery(int lottery) {
        this.lottery = lottery;
      }

      public int getMargin_rate() {
        return margin_rate;
      }

      public void setMargin_rate(int margin_rate) {
        this.margin_rate = margin_rate;
      }

      public int getMargin_type() {
        return margin_type;
      }

      public void setMargin_type(int margin_type) {
        this.margin_type = margin_type;
      }

      public int getWeight() {
        return weight;
      }

      public void setWeight(int weight) {
        this.weight = weight;
      }

      public String getNext_price() {
        return next_price;
      }

      public void setNext_price(String next_price) {
        this.next_price = next_price;
      }

      public String getPost_fees() {
        return post_fees;
      }

      public void setPost_fees(String post_fees) {
        this.post_fees = post_fees;
      }

      /**
       * An int rather than a boolean, so any value can be stored, not just 0 and 1; code that
       * treats it as a flag must decide how to read other values.
       */
      public int getIs_recommend() {
        return is_recommend;
      }

      public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
      }

      public Object getManager_valuation_from() {
        return manager_valuation_from;
      }

      public void setManager_valuation_from(Object manager_valuation_from) {
        this.manager_valuation_from = manager_valuation_from;
      }

      public Object getManager_valuation_to() {
        return manager_valuation_to;
      }

      public void setManager_valuation_to(Object manager_valuation_to) {
        this.manager_valuation_to = manager_valuation_to;
      }

      public String getImage() {
        return image;
      }

      public void setImage(String image) {
        this.image = image;
      }

      public int getImage_width() {
        return image_width;
      }

      public void setImage_width(int image_width) {
        this.image_width = image_width;
      }

      public int getImage_height() {
        return image_height;
      }

      public void setImage_height(int image_height) {
        this.image_height = image_height;
      }

      public String getArtist_name() {
        return artist_name;
      }

      public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
      }

      public String getMaterial() {
        return material;
      }

      public void setMaterial(String material) {
        this.material = material;
      }

      public String getHeight() {
        return height;
      }

      public void setHeight(String height) {
        this.height = height;
      }

      public String getWidth() {
        return width;
      }

      public void setWidth(String width) {
        this.width = width;
      }

      public String getDepth() {
        return depth;
      }

      public void setDepth(String depth) {
        this.depth = depth;
      }

      public String getCreation_time() {
        return creation_time;
      }

      public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
      }

      public String getEdition() {
        return edition;
      }

      public void setEdition(String edition) {
        this.edition = edition;
      }

      public String getPrint_type() {
        return print_type;
      }

      public void setPrint_type(String print_type) {
        this.print_type = print_type;
      }

      public String getDescription() {
        return description;
      }

      public void setDescription(String description) {
        this.description = description;
      }

      public String getSignature() {
        return signature;
      }

      public void setSignature(String signature) {
        this.signature = signature;
      }

      public String getLable_id() {
        return lable_id;
      }

      /**
       * Like every setter in this record, it stores the argument as given, including null or an
       * empty string.
       */
      public void setLable_id(String lable_id) {
        this.lable_id = lable_id;
      }
    }
  }
}
