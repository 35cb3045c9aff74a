/*
 * Binds SceneDetailActivity's views: title bar, image, title and tvSuitCrowd text, collection icon
 * and label, tvExpert, tvDirection, an HtmlTextView description, an input field, a send button and
 * the relQuestion container. Only btnCollection and btnSubmit get click listeners, both routed to
 * onViewClicked(View). They are kept here so unbind() can detach them after nulling the activity's
 * fields.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class SceneDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); its null state is what blocks a second unbind.
   */
  private SceneDetailActivity target;

  private View btnCollectionView;
  private View btnSubmitView;

  /**
   * Looks views up from the decor view, so the layout must be set before binding.
   */
  @UiThread
  public SceneDetailActivity_ViewBinding(SceneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneDetailActivity_ViewBinding(final SceneDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the ID is absent or the
    // view has the wrong class. Fields assigned before the throw remain set.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSuitCrowd = Utils.findRequiredViewAsType(source, R.id.tvSuitCrowd, "field 'tvSuitCrowd'", TextView.class);
    target.ivIsCollection = Utils.findRequiredViewAsType(source, R.id.ivIsCollection, "field 'ivIsCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnCollection, "field 'btnCollection' and method 'onViewClicked'");
    // The whole LinearLayout is the click target for collecting, not the icon or text inside it.
    target.btnCollection = Utils.castView(view, R.id.btnCollection, "field 'btnCollection'", LinearLayout.class);
    btnCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpert = Utils.findRequiredViewAsType(source, R.id.tvExpert, "field 'tvExpert'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tvDirection, "field 'tvDirection'", TextView.class);
    // tvDescribe must be an HtmlTextView in the layout, not a plain TextView, or this cast fails.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", HtmlTextView.class);
    View view1 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view1, R.id.btn_submit, "field 'btnSubmit'", SuperButton.class);
    btnSubmitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // btnSend gets no listener here, so any click handling for it has to be set up by the
    // activity.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", SuperButton.class);
    // relQuestion is bound as a field only; showing or hiding it is left to the activity.
    target.relQuestion = Utils.findRequiredViewAsType(source, R.id.relQuestion, "field 'relQuestion'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SceneDetailActivity target = this.target;
    // target is nulled straight after this check, so a repeated unbind() always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSuitCrowd = null;
    target.ivIsCollection = null;
    target.tvCollection = null;
    target.btnCollection = null;
    target.tvExpert = null;
    target.tvDirection = null;
    target.tvDescribe = null;
    target.btnSubmit = null;
    target.etContent = null;
    target.btnSend = null;
    target.relQuestion = null;

    // Removing the listeners breaks the link from each view back to the activity captured by its
    // anonymous class.
    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
