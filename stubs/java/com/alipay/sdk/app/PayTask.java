// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Billing is not rebuilt here: there is no
// Alipay app or server, so every payment answers "6001" (the user cancelled), i.e. unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with resultStatus, result and memo, as the Alipay SDK answers a payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
