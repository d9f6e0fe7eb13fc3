/*
 * Holds the request header fields that callers set before calling getReqHeadInfo. That method
 * signs several of those fields and returns the string produced by the inherited getJsonString.
 */
package com.velreza.auction.bean;

import base.BaseRequest;

import com.velreza.auction.utils.SignUtils;

public class ReqHeadBean extends BaseRequest {

    /**命令号**/
    public int commandCode = 0;

    public String rd = "";

    public String timestamp = "";

    /**签名**/
    public String sig = "";

    /**协议版本**/
    public double ver = 0;

    /**app版本**/
    public String version = "0.0.0";

    public String secretKey;

    /**平台**/
    public String platform = "gphone";

    /**运营商**/
    public String vpn = "";

    /**分辨率宽**/
    public int screenWidth = 0;

    /**分辨率高**/
    public int screenHeight = 0;

    public String userCreateTime;

    public String systemVersion;

    public String deviceManufacturer;

    public String deviceModel;

    /**设备唯一ID**/
    public String uniqueId = "";

    public String H5Version;

    /**扩展字段**/
    public String otherInfo = "";

    public String location;

    /**设备id sessionId**/
    public String sessionId = "";

    /**用户uid**/
    public int uid = 0;

    public String imsi;

    //用户账号
    public String userAccount;
    //页面类型
    public String pageType;
    /**ip**/
    public String ip = "";

    /**其他参数**/
    public String params="";

    public String cartId="";

    public String isVip= "";


    /**
     * @Description 获取请求头信息
     */
    public String getReqHeadInfo(int uid) {
        String reqHead = null;
        //拼接签名参数，签名结果存入secretKey
        String security = platform
                + version
                + this.uid
                + commandCode
                + timestamp
                + "YOUR_SIGN_SALT";

        // The concatenation above uses string addition from left to right, so the int fields
        // become decimal text with no separators. With the defaults (platform "gphone", version
        // "0.0.0", uid 0, commandCode 0 and an empty timestamp), the text before the fixed suffix
        // is "gphone0.0.000".
        SignUtils encrypt = new SignUtils();

        String md5 = encrypt.sign(security);
        secretKey = md5;
        // secretKey is assigned before getJsonString runs, so anything that call reads from the
        // fields sees the fresh signature.
        reqHead = getJsonString();
        return reqHead;
    }



}
