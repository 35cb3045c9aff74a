// Stand-in for the WeChat Open SDK's com.tencent.mm.opensdk.modelbase.BaseResp: WeChat's answer to
// a request, with its error code.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
