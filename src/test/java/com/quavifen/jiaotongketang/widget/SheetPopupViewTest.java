package com.quavifen.jiaotongketang.widget;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.quavifen.jiaotongketang.AppTestCase;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ExamBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.quavifen.jiaotongketang.MainActivityTest.findText;
import static com.quavifen.jiaotongketang.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The answer sheet, which nothing shows yet: when shown it numbers the cards, a tapped number closes it and reports
 * that card's id, and the close button closes it without a report.
 */
public class SheetPopupViewTest extends AppTestCase {

    @Test
    public void tappedCardReportsItsIdAndClose() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ExamBean.Card> cards = new Gson().fromJson("[{\"Id\":41},{\"Id\":42},{\"Id\":43}]",
                new TypeToken<List<ExamBean.Card>>() { }.getType());
        List<Integer> reported = new ArrayList<>();
        SheetPopupView sheet = new SheetPopupView(host, cards, reported::add);
        new XPopup.Builder(host).asCustom(sheet).show();
        idle();

        tap(findText(host, "2"));
        assertEquals(1, reported.size());
        assertEquals(42, (int) reported.get(0));
        assertNull(sheet.getParent());

        sheet.show();
        idle();
        tap(sheet.findViewById(R.id.iv_close));
        assertNull(sheet.getParent());
        assertEquals(1, reported.size());
    }
}
