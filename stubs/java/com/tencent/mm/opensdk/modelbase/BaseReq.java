// Stand-in for the WeChat Open SDK's com.tencent.mm.opensdk.modelbase.BaseReq: a request sent to
// WeChat through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
}
