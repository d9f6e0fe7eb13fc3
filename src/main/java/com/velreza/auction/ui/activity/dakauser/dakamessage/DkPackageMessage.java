/*
 * Carries an artwork link as a custom Rong IM message with seven string fields, and moves them
 * between three forms. The seven-argument constructor builds an outgoing message. encode turns the
 * fields into UTF-8 JSON for sending, and the byte-array constructor reads that JSON back when a
 * message arrives. writeToParcel and the Parcel constructor, reached through CREATOR, copy the
 * same fields in one fixed order when the message is passed between Android components. Adding a
 * field means changing four places: the JSON keys in both directions, and both the parcel write
 * and read order.
 */
package com.velreza.auction.ui.activity.dakauser.dakamessage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作品链接消息的类型
 */
@MessageTag(value = "AL:linkMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DkPackageMessage extends MessageContent {

    private String imgURL;
    private String artworkName;
    private String artist;
    private String category;
    private String price;
    private String productId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private String tag;
    /**
     * Lets Android rebuild the message from a Parcel by handing the Parcel to the Parcel
     * constructor.
     */
    public static final Creator<DkPackageMessage> CREATOR = new Creator<DkPackageMessage>() {


        @Override
        public DkPackageMessage[] newArray(int size) {
            return new DkPackageMessage[size];
        }

        @Override
        public DkPackageMessage createFromParcel(Parcel source) {
            return new DkPackageMessage(source);
        }
    };

    /**
     * Stores each value as given, null included.
     */
    public DkPackageMessage(String imgURL, String artworkName, String artist, String category, String price, String productId, String tag) {
        this.imgURL = imgURL;
        this.artworkName = artworkName;
        this.artist = artist;
        this.category = category;
        this.price = price;
        this.productId = productId;
        this.tag = tag;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            // Android's JSONObject drops a key when put receives null, so a null field is absent
            // from the payload. It stays null after decoding, because the byte-array constructor
            // only sets keys that exist.
            jsonObj.put("imgURL", getImgURL());
            jsonObj.put("artworkName", getArtworkName());
            jsonObj.put("artist", getArtist());
            jsonObj.put("category", getCategory());
            jsonObj.put("price", getPrice());
            jsonObj.put("productId", getProductId());
            jsonObj.put("tag", getTag());
        } catch (JSONException e) {
            // A failure while putting is only logged; encoding carries on with whatever keys were
            // already put.
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the UTF-8 conversion throws, in which case the caller gets null
        // instead of bytes.
        return null;
    }


    /**
     * 收到消息后，通过该构造方法还原消息。
     *
     * @param data 消息的json字节。
     */
    public DkPackageMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is read only when present, so a missing key leaves its field null. Example:
            // {"price":"1200"} sets price to "1200" and leaves the other six fields null.
            if (jsonObj.has("imgURL"))
                setImgURL(jsonObj.optString("imgURL"));
            if (jsonObj.has("artworkName"))
                setArtworkName((jsonObj.optString("artworkName")));
            if (jsonObj.has("artist"))
                setArtist(jsonObj.optString("artist"));
            if (jsonObj.has("category"))
                setCategory(jsonObj.optString("category"));
            if (jsonObj.has("price"))
                setPrice(jsonObj.optString("price"));
            if (jsonObj.has("productId"))
                setProductId(jsonObj.optString("productId"));
            if (jsonObj.has("tag"))
                setTag(jsonObj.optString("tag"));
        } catch (JSONException e) {
            // Only the JSONObject constructor above can throw here, so malformed JSON is logged
            // and all seven fields stay null.
            Log.d("JSONException", e.getMessage());
        }


    }

    public DkPackageMessage(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them; changing one side alone
        // would put values into the wrong fields.
        setImgURL(ParcelUtils.readFromParcel(in));
        setArtworkName(ParcelUtils.readFromParcel(in));
        setArtist(ParcelUtils.readFromParcel(in));
        setCategory(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setProductId(ParcelUtils.readFromParcel(in));
        setTag(ParcelUtils.readFromParcel(in));

    }


    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field.
        ParcelUtils.writeToParcel(dest, getImgURL());
        ParcelUtils.writeToParcel(dest, getArtworkName());
        ParcelUtils.writeToParcel(dest, getArtist());
        ParcelUtils.writeToParcel(dest, getCategory());
        ParcelUtils.writeToParcel(dest, getPrice());
        ParcelUtils.writeToParcel(dest, getProductId());
        ParcelUtils.writeToParcel(dest, getTag());
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getArtworkName() {
        return artworkName;
    }

    public void setArtworkName(String artworkName) {
        this.artworkName = artworkName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
