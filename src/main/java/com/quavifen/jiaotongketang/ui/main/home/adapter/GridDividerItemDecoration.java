/*
 * Gives each cell of a GridLayoutManager offsets so that the gap between neighbouring columns and
 * rows equals the spacing. A cell's column is its position modulo the span count. The left and
 * right offsets split the spacing between neighbours so that every cell loses about the same
 * width. Without edges, every row but the first gets the spacing on top; with edges, the first row
 * also gets it on top, and every row gets it below.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.util.DisplayUtil;

/**
 * Even gaps between the cells of a GridLayoutManager. spacing is in dp; the gaps stay transparent
 * (both callers pass colour 0). With includeEdge the outer edges get the same gap as the inner ones.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridDividerItemDecoration(Context context, int spacing, int color, boolean includeEdge) {
        this.mSpacing = DisplayUtil.dip2px(spacing);
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // No offsets for a view not yet bound to a position, or when another layout manager is in
        // use.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // This is the real column only when every item takes a single span.
        int column = position % spanCount;
        if (mIncludeEdge) {
            // For spacing 10 px and 3 columns: left/right are 10/3, 7/6 and 4/10, so each inner
            // gap is 3+7 = 6+4 = 10 and both outer edges are 10.
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // For spacing 10 px and 3 columns: left/right are 0/7, 3/4 and 6/0, so each inner gap
            // is 7+3 = 4+6 = 10 and the outer edges get nothing.
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
