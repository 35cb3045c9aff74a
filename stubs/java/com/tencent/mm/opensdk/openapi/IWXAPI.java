// Stand-in for the WeChat Open SDK's com.tencent.mm.opensdk.openapi.IWXAPI: registers the app, sends
// requests to WeChat, and hands WeChat's answers to the handler given to handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
