/*
 * Looks up ExamActivity's views by resource ID, stores them in the activity's fields, and wires
 * the paper-type, paper-for and class rows to the activity's onViewClicked(View). The constructor
 * does all the binding at once. unbind() reverses it: it nulls every field, detaches the three
 * listeners, and works only once.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    private ExamActivity target;

    /**
     * The three clickable rows are kept here as well as in the activity. unbind() clears the
     * activity's fields first and still needs these references to remove the listeners.
     */
    private View llPaperTypeView;
    private View llPaperForView;
    private View llClassView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * Otherwise the first required lookup throws.
     */
    @UiThread
    public ExamActivity_ViewBinding(ExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException, naming the quoted field, when the ID is
        // not under source or the view has the wrong type. A throw partway through leaves the
        // earlier fields assigned and the later ones null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvPaperType = Utils.findRequiredViewAsType(source, R.id.tvPaperType, "field 'tvPaperType'", TextView.class);
        target.ivPaperType = Utils.findRequiredViewAsType(source, R.id.ivPaperType, "field 'ivPaperType'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.llPaperType, "field 'llPaperType' and method 'onViewClicked'");
        target.llPaperType = Utils.castView(view, R.id.llPaperType, "field 'llPaperType'", LinearLayout.class);
        llPaperTypeView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been dispatched. All three rows call the same onViewClicked, which has to tell them
        // apart by the view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPaperFor = Utils.findRequiredViewAsType(source, R.id.tvPaperFor, "field 'tvPaperFor'", TextView.class);
        target.ivPaperFor = Utils.findRequiredViewAsType(source, R.id.ivPaperFor, "field 'ivPaperFor'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.llPaperFor, "field 'llPaperFor' and method 'onViewClicked'");
        target.llPaperFor = Utils.castView(view1, R.id.llPaperFor, "field 'llPaperFor'", LinearLayout.class);
        llPaperForView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.ivClass = Utils.findRequiredViewAsType(source, R.id.ivClass, "field 'ivClass'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.llClass, "field 'llClass' and method 'onViewClicked'");
        target.llClass = Utils.castView(view2, R.id.llClass, "field 'llClass'", LinearLayout.class);
        llClassView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExamActivity target = this.target;
        // target is nulled right after this check, so any repeat call reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvPaperType = null;
        target.ivPaperType = null;
        target.llPaperType = null;
        target.tvPaperFor = null;
        target.ivPaperFor = null;
        target.llPaperFor = null;
        target.tvClass = null;
        target.ivClass = null;
        target.llClass = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity.
        llPaperTypeView.setOnClickListener(null);
        llPaperTypeView = null;
        llPaperForView.setOnClickListener(null);
        llPaperForView = null;
        llClassView.setOnClickListener(null);
        llClassView = null;
    }
}
