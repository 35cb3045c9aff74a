/*
 * Connects the fields of TheTestActivity to the views of its layout, and routes clicks on three of
 * those views to the activity's onViewClicked. The constructor looks up every view by id and casts
 * it to the field's type. It also keeps the three clickable views so that unbind can detach their
 * listeners. unbind may run only once after construction: it clears the stored activity first,
 * nulls every bound field and removes the listeners, so the activity no longer holds its views.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TheTestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private TheTestActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the two
   * view fields below.
   */
  private View tvOnTheTopicView;

  private View tvNextQuestionView;

  private View llPopSheetView;

  @UiThread
  public TheTestActivity_ViewBinding(TheTestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheTestActivity_ViewBinding(final TheTestActivity target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_on_the_topic, "field 'tvOnTheTopic' and method 'onViewClicked'");
    target.tvOnTheTopic = Utils.castView(view, R.id.tv_on_the_topic, "field 'tvOnTheTopic'", TextView.class);
    tvOnTheTopicView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the view to onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_question, "field 'tvNextQuestion' and method 'onViewClicked'");
    target.tvNextQuestion = Utils.castView(view, R.id.tv_next_question, "field 'tvNextQuestion'", TextView.class);
    tvNextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvCountQuestion = Utils.findRequiredViewAsType(source, R.id.tv_count_question, "field 'tvCountQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pop_sheet, "field 'llPopSheet' and method 'onViewClicked'");
    target.llPopSheet = Utils.castView(view, R.id.ll_pop_sheet, "field 'llPopSheet'", LinearLayout.class);
    llPopSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, with no cast.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPaperType = Utils.findRequiredViewAsType(source, R.id.tv_PaperType, "field 'tvPaperType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.svTest = Utils.findRequiredViewAsType(source, R.id.sv_test, "field 'svTest'", NestedScrollView.class);
    target.tv_SubjectType = Utils.findRequiredViewAsType(source, R.id.tv_SubjectType, "field 'tv_SubjectType'", TextView.class);
    // Title and body are HtmlTextView instances, so the question text can carry HTML markup.
    target.tv_SubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_SubjectTitle, "field 'tv_SubjectTitle'", HtmlTextView.class);
    target.tv_SubjectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_SubjectAnswer, "field 'tv_SubjectAnswer'", TextView.class);
    target.tv_SubjectBody = Utils.findRequiredViewAsType(source, R.id.tv_SubjectBody, "field 'tv_SubjectBody'", HtmlTextView.class);
    target.etSubjective = Utils.findRequiredViewAsType(source, R.id.et_subjective, "field 'etSubjective'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheTestActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity with no references to views after unbinding.
    target.toolbar = null;
    target.tvOnTheTopic = null;
    target.tvNextQuestion = null;
    target.tvResult = null;
    target.tvCountQuestion = null;
    target.llPopSheet = null;
    target.v = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvPaperType = null;
    target.tvNum = null;
    target.tvTime = null;
    target.rvQuestion = null;
    target.llResult = null;
    target.svTest = null;
    target.tv_SubjectType = null;
    target.tv_SubjectTitle = null;
    target.tv_SubjectAnswer = null;
    target.tv_SubjectBody = null;
    target.etSubjective = null;

    // The listeners are removed as well, because each one holds the activity through target.
    tvOnTheTopicView.setOnClickListener(null);
    tvOnTheTopicView = null;
    tvNextQuestionView.setOnClickListener(null);
    tvNextQuestionView = null;
    llPopSheetView.setOnClickListener(null);
    llPopSheetView = null;
  }
}
