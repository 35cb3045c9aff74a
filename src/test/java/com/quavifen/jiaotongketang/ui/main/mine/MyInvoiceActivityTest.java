/*
 * Walks one account's invoices: the list, the detail of an invoiced order, and the application
 * form with its required-field checks. The list starts the form for result. The form is built from
 * that captured intent, and the list shows the pending label only after a result is handed back,
 * so these calls must run in this order.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyInvoiceActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyInvoiceApplyActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyInvoiceDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Invoices. */
public class MyInvoiceActivityTest extends MineAccountTestCase {

    @Test
    public void listDetailAndApplicationWithItsChecks() {
        login();
        MyInvoiceActivity a = start(MyInvoiceActivity.class);
        RecyclerView list = rows(a, R.id.recycler_view, 6);
        // Row 5 already has an invoice, so its button offers to view it. Row 0, checked below,
        // still offers to apply.
        assertEquals("查看发票", rowText(list, 5, R.id.btn_invoice));
        in(list, 5, R.id.btn_invoice).performClick();
        MyInvoiceDetailActivity d = opened(a, MyInvoiceDetailActivity.class, R.id.tv_InvoiceTitle, "王明");
        View detail = d.getWindow().getDecorView();
        assertEquals("个人", text(detail, R.id.tv_UserType));
        assertEquals("普票", text(detail, R.id.tv_InvoiceType));
        assertEquals("工商银行", text(detail, R.id.tv_OpenBank));

        assertEquals("申请开票", rowText(list, 0, R.id.btn_invoice));
        in(list, 0, R.id.btn_invoice).performClick();
        // The captured intent carries the "orderId" extra that the last assertion uses to query
        // the server.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        MyInvoiceApplyActivity f = Robolectric.buildActivity(MyInvoiceApplyActivity.class, r.intent).setup().get();
        // Each row gives the toast that a tap on apply must show while that field is still empty,
        // then the field and a value to fill it, so the next tap reaches the next check. The rows
        // must follow the order in which the form validates.
        String[][] steps = {{"银行账号不能为空", "et_BankAccount", "6222000000000001"},
                {"付款方名称不能为空", "et_InvoiceTitle", "某运输公司"},
                {"纳税人识别号不能为空", "et_TaxpayerNumber", "91110000000000000X"},
                {"开户银行不能为空", "et_OpenBank", "建设银行"}};
        for (String[] s : steps) {
            click(f, R.id.tv_apply);
            assertEquals(s[0], toast());
            // The steps table holds field ids as names, so they are resolved to resource ids here.
            type(f, f.getResources().getIdentifier(s[1], "id", f.getPackageName()), s[2]);
        }
        click(f, R.id.tv_invoice_type2);
        click(f, R.id.tv_invoice_type4);
        click(f, R.id.tv_apply);
        waitUntil("applied", f::isFinishing);
        // The result code is RESULT_CANCELED, yet the list is still expected to refresh row 0 to
        // the pending label.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        waitUntil("申请中", () -> "申请中".equals(rowText(list, 0, R.id.btn_invoice)));

        in(list, 0, R.id.btn_invoice).performClick();
        // Once pending, the row's button only toasts its state.
        assertEquals("申请中", toast());
        // Confirms on the server that the order's invoice now reports user type "1" after the two
        // type taps above.
        assertEquals("1", api().invoiceDetail(map("token", App.getToken(), "OrderId", r.intent.getStringExtra("orderId")))
                .blockingFirst().data.getUserType());
    }
}
