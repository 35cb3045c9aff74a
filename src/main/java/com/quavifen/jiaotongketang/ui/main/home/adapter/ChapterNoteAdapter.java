/*
 * Renders each chapter note row as the shared title prefix followed by the note's own title. The
 * selected note is highlighted, and each row shows a free tag or a lock depending on its free flag
 * and on whether the course was bought.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ChapterNoteBean;

import java.util.List;

public class ChapterNoteAdapter extends BaseQuickAdapter<ChapterNoteBean, BaseViewHolder> {
    /**
     * Course-level purchase flag, fixed at construction, that applies to every non-free row.
     */
    boolean isBuy;
    String title;

    public ChapterNoteAdapter(@Nullable List<ChapterNoteBean> data, String title, boolean isBuy) {
        super(R.layout.adapter_chapternote_layout, data);
        this.title = title;
        this.isBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterNoteBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        // Example: a title of "Chapter 3" and an item title of "Notes" display "Chapter 3 Notes".
        tvName.setText(title + " " + item.title);
        if (item.isSelected) {
            tvName.setTextColor(App.getAppResources().getColor(R.color.color_13c496));
        } else {
            tvName.setTextColor(App.getAppResources().getColor(R.color.color_888888));
        }
        // A free row only makes tvFree visible and leaves ivLock as it is. A non-free, unbought
        // row shows ivLock but leaves tvFree as it is.
        if (item.isFree) {
            helper.getView(R.id.tvFree).setVisibility(View.VISIBLE);
        } else {
            if (isBuy) {
                helper.getView(R.id.ivLock).setVisibility(View.GONE);
                helper.getView(R.id.tvFree).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivLock).setVisibility(View.VISIBLE);
            }
        }
    }
}
