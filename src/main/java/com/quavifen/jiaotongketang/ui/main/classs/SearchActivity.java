/*
 * Lets the user type a search term or pick a stored one, then opens CourseCenterActivity in search
 * mode with that term as its title. Terms from the keyboard search action, the search button and
 * history taps all go through gotoResultActivity. It saves the term with SearchHistorySPUtils,
 * reloads the list and refreshes the adapter before launching. A footer under the history list,
 * added only when history is non-empty at startup, asks for confirmation and then wipes both
 * stored and displayed history.
 */
package com.quavifen.jiaotongketang.ui.main.classs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.ui.main.classs.adapter.SearchHistoryAdapter;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseCenterActivity;
import com.quavifen.jiaotongketang.util.SearchHistorySPUtils;
import com.quavifen.jiaotongketang.util.statusBar.StatusBarUtils;

import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar_left)
    RelativeLayout rlTitleBarLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Snapshot of the stored history shown by the adapter; it is replaced by a fresh read after
     * each search.
     */
    private List<String> searchHistory;
    private SearchHistoryAdapter searchHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(getContext()));
        statusBarFix.setLayoutParams(params);
        statusBarFix.setBackgroundColor(getResources().getColor(R.color.white));
        // Handles the keyboard's search key. It returns true for that action even when the text is
        // empty, so the key is consumed without searching. For any other action it returns false,
        // so default handling runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(text))
                        gotoResultActivity(text);
                    return true;
                }
                return false;
            }
        });
        searchHistory = getSearchHistory();
        rvSearchHistory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(searchHistory);

        rvSearchHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the tapped term matches what is
                // displayed after any reload.
                List<String> data = adapter.getData();

                gotoResultActivity(data.get(position));
            }
        });
        View view = View.inflate(this, R.layout.item_search_history_footer, null);
        // The footer is decided once here: if history starts empty, no clear option appears even
        // after searches made on this screen.
        if (!searchHistory.isEmpty()) {
            searchHistoryAdapter.addFooterView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog alertDialog = new AlertDialog.
                            Builder(getContext()).
                            create();
                    View dialogView = View.inflate(getContext(), R.layout.view_cancel_search, null);
                    dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears storage first, then empties the adapter, so the displayed
                            // list and the stored history agree.
                            SearchHistorySPUtils.clearHistory();
                            searchHistoryAdapter.setNewData(null);
                            searchHistoryAdapter.notifyDataSetChanged();
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setView(dialogView);
                    alertDialog.show();
                }
            });
        }
    }

    private void gotoResultActivity(String text) {
        // The term is saved before the history is read back, so a new term appears at the top of
        // the refreshed list.
        saveSearcHistory(text);
        searchHistory = getSearchHistory();
        searchHistoryAdapter.setNewData(searchHistory);
        searchHistoryAdapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putString("title", text);
        bundle.putBoolean("isSearch", true);
        startActivity(CourseCenterActivity.class, bundle);
    }

    /**
     * New terms are inserted at index 0, and a term already in history stays where it is. For
     * example, history [b, a] plus a search for a stays [b, a], while a search for c gives [c, b,
     * a]. Nothing is written when the term is a duplicate.
     */
    private void saveSearcHistory(String text) {
        List<String> searchHistory = getSearchHistory();
        if (!searchHistory.contains(text)) {
            searchHistory.add(0, text);
            SearchHistorySPUtils.putHistory(searchHistory);
        }
    }

    private List<String> getSearchHistory() {
        return SearchHistorySPUtils.getHistory();
    }

    @OnClick({R.id.rl_title_bar_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_bar_left:
                finish();
                break;
            // Uses the same empty-text guard as the keyboard action, so an empty field does
            // nothing.
            case R.id.tv_search:
                String text = etSearch.getText().toString();
                if (!TextUtils.isEmpty(text))
                    gotoResultActivity(text);
                break;
        }
    }
}
