/*
 * Drives OrderPayActivity from two entry points: the intent a course detail starts after a chapter
 * purchase, and an intent built the way the pending-order list builds it, with orderId, OrderType
 * and id. The first test checks the order summary, the refusal when no pay way is chosen and the
 * selection icons. It then uses getOrderDetail to confirm that pay way 1 was recorded after the
 * Alipay tap and that the status stays 1. The second test replaces the Alipay and WeChat entry
 * points with Robolectric shadows that answer paid, so each of the four order types reaches
 * PaySuccessResultActivity and routes to its item's screen.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.http.ApiServer;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.OrderPayActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaperDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaySuccessResultActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order. */
public class OrderPayActivityTest extends ShopTestCase {

    static OrderPayActivity open(Intent intent) throws Exception {
        OrderPayActivity a = follow(intent);
        // Waits for the order title before the summary is read.
        waitUntil("order", () -> !text(a, R.id.tvTitle).isEmpty());
        layout(a);
        return a;
    }

    /** Taps the pay way (or none when 0) and the pay button; waits for the message it ends with. */
    static void pay(OrderPayActivity a, int way, String message) {
        // Clears earlier toasts so the wait can only match a message from this payment.
        ShadowToast.reset();
        // way 0 skips choosing a pay way; it is used for the refusal case.
        if (way != 0) a.findViewById(way).performClick();
        // Idles so the selection takes effect before btnPay is clicked.
        idle();
        a.findViewById(R.id.btnPay).performClick();
        waitUntil(message, () -> message.equals(toast()));
    }

    @Test
    public void orderShownEachPayWayCancelledNoWayRefused() throws Exception {
        String token = login();
        CourseDetailActivity detail = CourseDetailActivityTest.open("2");
        // Buys row 1 of course 2 to create an order. Its orderId and the token make up the key map
        // for getOrderDetail.
        Intent payScreen = CourseDetailActivityTest.buyChapter(detail, 1, "选购价格 ¥60.00");
        HashMap<String, String> order = new HashMap<>();
        order.put("token", token);
        order.put("orderId", payScreen.getStringExtra("orderId"));
        OrderPayActivity a = open(payScreen);
        assertEquals("道路货运：法规解读课程", text(a, R.id.tvTitle));
        assertEquals("¥60.00", text(a, R.id.tvTotal));
        assertEquals("立即支付 ¥60.00", text(a, R.id.btnPay));
        RecyclerView items = rows(a, a.findViewById(R.id.rv_pay_item), 1);
        assertEquals("第2章 法规解读提高", rowText(items, 0, R.id.tv_title));

        // With no pay way chosen, the only result is the 请选择支付方式！ toast.
        pay(a, 0, "请选择支付方式！");
        // An Alipay cancel shows nothing: once the server has signed the Alipay order, the WeChat cancel follows.
        a.findViewById(R.id.relZhiFuBao).performClick();
        idle();
        // The Alipay attempt leaves no message to wait for, so this polls the order until its pay
        // way reads 1.
        a.findViewById(R.id.btnPay).performClick();
        waitUntil("Alipay order", () -> "1".equals(api().getOrderDetail(order).blockingFirst().data.getPayWay()));
        assertEquals(R.drawable.ic_select, shadowOf(((ImageView) a.findViewById(R.id.ivZhiFuBao)).getDrawable()).getCreatedFromResId());
        // Switching to WeChat moves ic_select from the Alipay row to the WeChat row and ends with
        // 支付取消.
        pay(a, R.id.relWeiXin, "支付取消");
        assertEquals(R.drawable.ic_select, shadowOf(((ImageView) a.findViewById(R.id.ivWeiXin)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_unselect, shadowOf(((ImageView) a.findViewById(R.id.ivZhiFuBao)).getDrawable()).getCreatedFromResId());
        // A cancelled payment keeps the screen open, starts nothing and leaves the order at status
        // 1.
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("1", api().getOrderDetail(order).blockingFirst().data.getStatus());
    }

    /** Test-only: the Alipay stand-in answers paid ("9000"). */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Robolectric routes PayTask.payV2 here; both the order info and the loading flag are
         * ignored.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** Test-only: the WeChat stand-in answers paid (ERR_OK) to the handler given to handleIntent. */
    @Implements(WXAPIFactory.class)
    public static class PaidWXAPIFactory {
        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            return new IWXAPI() {
                // Set by handleIntent. It must be set before the reply posted by sendReq is
                // handled, because onResp is called on it.
                private IWXAPIEventHandler handler;

                @Override
                public boolean registerApp(String id) {
                    return true;
                }

                @Override
                public boolean sendReq(BaseReq req) {
                    BaseResp resp = new BaseResp();
                    resp.errCode = BaseResp.ErrCode.ERR_OK;
                    // The reply is posted to the main looper rather than called inline, so it
                    // arrives after sendReq has returned.
                    new Handler(Looper.getMainLooper()).post(() -> handler.onResp(resp));
                    return true;
                }

                @Override
                public boolean handleIntent(Intent intent, IWXAPIEventHandler h) {
                    handler = h;
                    return true;
                }
            };
        }
    }

    @Test
    @Config(shadows = {PaidPayTask.class, PaidWXAPIFactory.class},
            instrumentedPackages = {"com.alipay.sdk.app", "com.tencent.mm.opensdk.openapi"})
    public void paidOrderOpensSuccessPageThatRoutesByType() throws Exception {
        String token = login();
        ApiServer api = api();
        // One order of each type, in OrderType order 1 to 4: course 2 with chapter 202, material
        // 3, scene 1 and paper 3.
        String[] orders = {
                api.createCourseOrder("2", "202", token).blockingFirst().data.orderid,
                api.createMaterialOrder("3", token).blockingFirst().data.orderid,
                api.createOrderByScene("1", token).blockingFirst().data.orderid,
                api.createPaperOrder("3", token).blockingFirst().data.orderid};
        // orders, ids and targets line up by index, and OrderType is the index plus 1.
        String[] ids = {"2", "3", "1", "3"};
        Class<?>[] targets = {CourseDetailActivity.class, CourseDetailActivity.class, SceneDetailActivity.class, PaperDetailActivity.class};
        for (int i = 0; i < 4; i++) {
            // As the pending-order list opens the pay screen: order id, order type and item id.
            Intent intent = new Intent(App.getInstance(), OrderPayActivity.class)
                    .putExtra("orderId", orders[i]).putExtra("OrderType", i + 1).putExtra("id", ids[i]);
            OrderPayActivity a = open(intent);
            // Even indexes pay by Alipay and odd ones by WeChat, so each shadow serves two order
            // types.
            pay(a, i % 2 == 0 ? R.id.relZhiFuBao : R.id.relWeiXin, "支付成功");
            assertTrue(a.isFinishing());
            PaySuccessResultActivity done = follow(next(a, PaySuccessResultActivity.class));
            done.findViewById(R.id.tv_see_content).performClick();
            Intent shown = next(done, targets[i]);
            // The scene screen takes the item id as SceneId and the other three take it as id.
            // Only the two detail screens also get mType, which equals i: 0 for the course and 1
            // for the material.
            assertEquals(ids[i], shown.getStringExtra(i == 2 ? "SceneId" : "id"));
            if (i < 2) assertEquals(i, shown.getIntExtra("mType", -1));
            // The success page finishes once it has routed to the item's screen.
            assertTrue(done.isFinishing());
        }
    }
}
