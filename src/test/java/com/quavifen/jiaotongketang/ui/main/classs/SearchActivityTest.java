/*
 * Drives SearchActivity under Robolectric and checks what it starts and what it leaves in the
 * SearchHistorySPUtils store. Each test seeds that store before building the activity, so the
 * seeded rows are on screen after setup. Later assertions read the same store back, so the stored
 * list and the shown rows are checked against one shared state.
 */
package com.quavifen.jiaotongketang.ui.main.classs;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.AppTestCase;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseCenterActivity;
import com.quavifen.jiaotongketang.util.SearchHistorySPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.quavifen.jiaotongketang.MainActivityTest.findText;
import static com.quavifen.jiaotongketang.MainActivityTest.nextStarted;
import static com.quavifen.jiaotongketang.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Search: a keyword opens the course centre's search results and tops the history; a history row searches
 * again; an empty keyword starts nothing; the footer clears the history.
 */
public class SearchActivityTest extends AppTestCase {

    @Test
    public void keywordOpensCourseResultsAndTopsTheHistory() {
        // Wrapping in an ArrayList hands putHistory a mutable copy instead of the fixed-size view
        // that Arrays.asList returns; the row 安全 is tapped at the end.
        SearchHistorySPUtils.putHistory(new ArrayList<>(Arrays.asList("安全")));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);

        // While the field is still empty, neither the 搜索 tap nor the IME search action may start
        // anything. nextStarted returning null is the check.
        tap(findText(search, "搜索"));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(nextStarted());

        field.setText("货运");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = nextStarted();
        assertEquals(CourseCenterActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("货运", results.getStringExtra("title"));
        assertTrue(results.getBooleanExtra("isSearch", false));
        // The new keyword goes in front of the older entry: the history was [安全], and after
        // searching 货运 it reads [货运, 安全].
        assertEquals(Arrays.asList("货运", "安全"), SearchHistorySPUtils.getHistory());
        assertNotNull(findText(search, "货运"));

        // Tapping a history row runs the same search, so the started intent carries that row's
        // text as its title.
        tap(findText(search, "安全"));
        assertEquals("安全", nextStarted().getStringExtra("title"));
    }

    @Test
    public void clearingEmptiesTheShownAndStoredHistory() {
        SearchHistorySPUtils.putHistory(new ArrayList<>(Arrays.asList("安全", "道路")));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        tap(findText(search, "清空搜索历史"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The latest dialog is the clear confirmation; tapping its tv_ok performs the clearing.
        tap(dialog.findViewById(R.id.tv_ok));
        assertTrue(SearchHistorySPUtils.getHistory().isEmpty());
        RecyclerView rows = search.findViewById(R.id.rv_search_history);
        // The one item left in the adapter is the clear footer named in the class comment, so an
        // emptied history counts 1, not 0.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNull(findText(search, "安全"));
    }
}
