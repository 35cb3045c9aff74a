package com.quavifen.jiaotongketang.ui.main.home;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.ExamActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaperDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ExamActivityTest extends StudyTestCase {

    /** The papers, paged, narrowed by paper type, profession and examinee group; a paper opens its detail. */
    @Test
    public void pagedPapersThreeFiltersAndDetail() throws Exception {
        ExamActivity a = start(ExamActivity.class);
        RecyclerView rv = rows(a, a.findViewById(R.id.recycler_view), 20);
        assertEquals("道路客运模拟试卷（1）", rowText(rv, 0, R.id.tv_title));
        assertEquals("¥10.00", rowText(rv, 0, R.id.tvPrice));
        pullUp(a.findViewById(R.id.refreshLayout));
        rows(a, rv, 22);
        failedRefreshKeepsPaging(a, rv, 22);

        waitForAnswers(); // the three drawers' lists
        tap(a, R.id.llPaperType);
        choose(a, 0); // 模拟试卷
        rows(a, rv, 8);
        tap(a, R.id.llPaperFor);
        assertEquals("请先选择对应的专业分类", toast());
        tap(a, R.id.llClass);
        choose(a, 0); // the group 道路运输
        rows(a, rv, 3);
        tap(a, R.id.llPaperFor);
        choose(a, 1); // 继续教育, one of the two groups of 道路运输
        rows(a, rv, 1);
        assertEquals("道路货运模拟试卷（10）", rowText(rv, 0, R.id.tv_title));

        clickRow(rv, 0);
        assertEquals("10", next(a, PaperDetailActivity.class).getStringExtra("id"));

        // Another profession drops the examinee group of the one before.
        tap(a, R.id.llClass);
        choose(a, 4); // the group 水路运输
        rows(a, rv, 2);
        assertEquals("船员培训模拟试卷（4）", rowText(rv, 0, R.id.tv_title));
    }
}
