/*
 * Extends the platform Toolbar with its own left icon, title text and right text button, inflated
 * into itself, bound with ButterKnife and driven by setters for text, size, icon, visibility and
 * clicks. Both constructors run init, which inflates, binds, clears the content insets, then reads
 * the toolbarTitle attribute into titleText and the title view. titleText is a separately stored
 * string that only the XML attribute and setTitleText change.
 */
package com.quavifen.jiaotongketang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.jiaotongketang.R;

/**
 * 标题栏
 */

public class ToolbarControl extends Toolbar {
    @BindView(R.id.toolbar_left_button1)
    public ImageView leftButton;
    @BindView(R.id.toolbar_title1)
    public TextView titleTextView;
    @BindView(R.id.toolbar_right_button1)
    public TextView rightButton;

    private int titleTextSize;
    private String titleText;

    public ToolbarControl(Context context) {
        super(context);
        init(context, null);
    }

    public ToolbarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true the returned view is this toolbar itself, so binding against it
        // finds the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toolbar_control, this, true);
        ButterKnife.bind(this, view);
        // Zero insets let the inflated layout start at the toolbar's edge instead of after the
        // default start inset.
        setContentInsetsRelative(0, 0);
        // 初始化Style
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ToolbarControl, 0, 0);
        // getString yields null when the attribute is absent, which leaves the title empty.
        titleText = a.getString(R.styleable.ToolbarControl_toolbarTitle);
        titleTextView.setText(titleText);
        a.recycle();
    }

    /**
     * 设置标题栏的标题
     *
     * @param title 新的标题文字
     */
    public void setTitle(String title) {
        // Overloads the platform setTitle for String arguments and writes only the view; titleText
        // and getTitleText keep their old value.
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * 设置标题栏的标题文字大小
     *
     * @param insize 新的标题文字大小
     */
    public void setTitleSize(int insize) {
        if (titleTextView != null) {
            // The single-argument setTextSize treats the value as sp, so 18 means 18 scaled
            // pixels.
            titleTextView.setTextSize(insize);
        }
    }

    /**
     * 设置标题栏的标题
     *
     * @param resId 新的标题文字的资源ID
     */
    public void setTitleByResourceId(int resId) {
        if (titleTextView != null) {
            titleTextView.setText(resId);
        }
    }

    /**
     * 设置标题栏的按钮图片
     *
     * @param iconId 新的按钮图标
     */
    public void setRightButtonImage(int iconId) {
        if (rightButton != null) {
            Drawable rightDrawable = getResources().getDrawable(iconId, null);
            // The icon goes at the right end of the TextView with its intrinsic bounds; the other
            // three compound slots are cleared.
            rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
    }

    /**
     * 显示按钮图片
     */
    public void showImage() {
        if (rightButton != null) {
            rightButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏按钮图片
     */
    public void hideImage() {
        if (rightButton != null) {
            rightButton.setVisibility(GONE);
        }
    }

    /**
     * 隐藏标题栏
     */
    public void hide() {
        setVisibility(GONE);
    }


    /**
     * 设置返回按钮的点击事件
     *
     * @param listener 新的回调点击事件
     */
    public void setBackButtonOnClickListerner(View.OnClickListener listener) {
        // A null listener is ignored, so these setters cannot remove a listener once one is set.
        if (leftButton != null && null != listener) {
            leftButton.setOnClickListener(listener);
        }
    }

    /**
     * 设置按钮的点击事件
     *
     * @param listener 新的回调点击事件
     */
    public void setButtonOnClickListener(OnClickListener listener) {
        if (rightButton != null && null != listener) {
            rightButton.setOnClickListener(listener);
        }
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        // Stores the string only; the displayed title does not change.
        this.titleText = titleText;
    }
}
