// Stand-in for the WeChat SDK (com.tencent.mm.sdk) IWXAPI.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Hands the request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
