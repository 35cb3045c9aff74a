package com.quavifen.jiaotongketang.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right and starts a new line when the next item no longer fits the
 * width. A match_parent item (a group header) takes a line of its own. The list scrolls vertically
 * when the lines are taller than the view.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {
    /**
     * How far the content is scrolled up, in px.
     */
    private int mScrollOffset;
    /**
     * Height of all lines, without the padding.
     */
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int lineStart = getPaddingLeft();
        int lineEnd = getWidth() - getPaddingRight();
        int left = lineStart;
        int top = 0;
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item that does not fit goes to the next line, unless the line is still empty.
            if (left + width > lineEnd && left > lineStart) {
                left = lineStart;
                top += lineHeight;
                lineHeight = 0;
            }
            int childTop = getPaddingTop() + top - mScrollOffset;
            layoutDecoratedWithMargins(child, left, childTop, left + width, childTop + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mContentHeight = top + lineHeight;
        // The content may have shrunk since the last scroll.
        int offset = Math.min(mScrollOffset, getMaxScroll());
        if (offset != mScrollOffset) {
            offsetChildrenVertical(mScrollOffset - offset);
            mScrollOffset = offset;
        }
    }

    private int getMaxScroll() {
        return Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int offset = Math.max(0, Math.min(mScrollOffset + dy, getMaxScroll()));
        int consumed = offset - mScrollOffset;
        mScrollOffset = offset;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
