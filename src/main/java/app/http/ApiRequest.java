/*
 * Describes one request for ApiClient: the target URL, the class to instantiate for the response,
 * an optional body, and the data that builds the HEAD_INFO header. Setters return this so calls
 * can be chained, e.g. new ApiRequest().setUrl(u).setResponseClass(C.class).
 */
package app.http;

import com.velreza.auction.bean.ReqHeadBean;

import api.JsonBody;

import java.util.Map;

/**
 * http请求封装bean
 *
 */
public class ApiRequest<T extends JsonBody> {
    private T requestBody;//请求体（参数）
    /**
     * ApiClient instantiates this class with newInstance and casts it to the callback's result
     * type. It therefore needs a no-argument constructor and must be a PickerItem subtype.
     */
    private Class responseClass;
    private String url;
    private Map<String,String> headers;
    private int headType;
    private ReqHeadBean reqHead = new ReqHeadBean();

    /**
     * 组装头部信息json
     */
    public String buildHeadInfo() {
        // The header text comes from ReqHeadBean and depends on headType, which is 0 unless set.
        return reqHead.getReqHeadInfo(headType);
    }

    public ApiRequest setHeadType(int headType) {
        this.headType = headType;
        return this;
    }

    public ApiRequest setHeaders(Map<String,String> headers) {
        this.headers = headers;
        return this;
    }
    public Map<String,String> getHeaders(){return headers;}

    public ApiRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public ApiRequest setPageType(int type) {
        this.reqHead.pageType = String.valueOf(type);
        return this;
    }

    public ApiRequest setLocation(String location) {
        reqHead.location = location;
        return this;
    }

    /**
     * 请求体信息（参数）
     */
    public String getBodyJson() {
        return requestBody.getJsonString();
    }

    public ApiRequest setBody(T body) {
        requestBody = body;
        return this;
    }

    public Class getResponseClass() {
        return responseClass;
    }

    public ApiRequest setResponseClass(Class bodyClass) {
        responseClass = bodyClass;
        return this;
    }
}
