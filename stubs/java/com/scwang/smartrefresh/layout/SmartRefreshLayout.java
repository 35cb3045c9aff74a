// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout, on plain
// Android: pulling the content down past a threshold where it cannot scroll up starts a refresh
// (OnRefreshListener); scrolling the content down to its end, or pulling up there, starts a load-more
// (OnLoadMoreListener, only once one is set). finishRefresh / finishLoadMore end them;
// finishLoadMoreWithNoMoreData stops further load-mores until the next pulled refresh ends or
// setNoMoreData(false).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    /** How far the content must be pulled down (in pixels, after damping) to refresh on release. */
    private final float triggerOffset;
    /** Where the content rests while a refresh runs. */
    private final float refreshingOffset;
    private MaterialHeader header;
    private ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean dragging;
    private float downY;
    private float offset;
    private ValueAnimator animator;
    private int lastScrolled;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (!(target instanceof ScrollingView)) return;
            int scrolled = ((ScrollingView) target).computeVerticalScrollOffset();
            // The content was scrolled down and has reached its end.
            if (scrolled > lastScrolled && !target.canScrollVertically(1)) {
                startLoadMore();
            }
            lastScrolled = scrolled;
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerOffset = 70 * density;
        refreshingOffset = 60 * density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MaterialHeader) {
                header = (MaterialHeader) getChildAt(i);
                removeViewAt(i);
                break;
            }
        }
        if (header == null) {
            header = new MaterialHeader(getContext());
        }
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(getContext());
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** The first child from the layout, not the header or footer added here. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    /** The view that scrolls: the content itself, or the first scrolling view inside it. */
    private View scrollTarget() {
        View content = content();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (content != null) queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) queue.add(group.getChildAt(i));
            }
        }
        return content;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends the refresh; success or not, the content goes back up and load-more is allowed again. */
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag plays no part here. The library passes it on to the header's onFinish,
        // so a header there can show a failed refresh.
        if (refreshing) {
            refreshing = false;
            noMoreData = false;
            animateOffset(0);
        }
        return this;
    }

    /**
     * The success flag is ignored and the footer is hidden either way. In the library, the flag is
     * handed to the footer's onFinish, so a footer there can show a failed load differently from a
     * finished one.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore(true);
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    private void startRefresh() {
        refreshing = true;
        animateOffset(refreshingOffset);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (loadMoreListener == null || loading || refreshing || noMoreData) return;
        loading = true;
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) content.setTranslationY(value);
        header.setTranslationY(value - header.getHeight());
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
    }

    private void animateOffset(float to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** True once a vertical move from the touch-down point starts a pull. */
    private boolean checkPull(MotionEvent event) {
        if (refreshing || loading) return false;
        View target = scrollTarget();
        if (target == null) return false;
        float dy = event.getY() - downY;
        if (dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1)) {
            dragging = true;
            downY += touchSlop;
            return true;
        }
        if (dy < -touchSlop && !target.canScrollVertically(1)) {
            startLoadMore();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || checkPull(event);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkPull(event)) {
                    // Half of the finger's travel, so the pull feels heavy.
                    setOffset(Math.max(0, event.getY() - downY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= triggerOffset && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        animateOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
