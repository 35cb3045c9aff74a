/*
 * A settings-style row that inflates its own layout, binds four child views through ButterKnife
 * and fills them from XML attributes. The constructors chain down to the three-argument form,
 * which calls init once. init inflates, binds, applies the styled attributes only when attrs is
 * given, and finally adds the inflated tree as the frame's child. setLeftText and setHintText
 * change the two labels afterwards and depend on init having bound them.
 */
package com.quavifen.jiaotongketang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.jiaotongketang.R;

/**
 * 我的
 */
public class MineItemView extends FrameLayout {
    @BindView(R.id.tv_subtitle)
    TextView vTvSubtitle;
    @BindView(R.id.tv_hint)
    TextView vTvHint;
    @BindView(R.id.left_icon)
    ImageView vLeftIcon;
    @BindView(R.id.right_icon)
    ImageView vRightIcon;

    public MineItemView(@NonNull Context context) {
        this(context, null);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setLeftText(String leftText) {
        vTvSubtitle.setText(leftText);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated without a parent, so the layout root's XML layout parameters are not applied
        // and addView later attaches it with this frame's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_item, null);
        // Binding has to come before the attribute block, which writes to all four fields.
        ButterKnife.bind(this, view);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);

            vTvSubtitle.setText(ta.getString(R.styleable.MineItemView_leftText));
            vTvSubtitle.setTextColor(ta.getColor(R.styleable.MineItemView_leftTextColor, Color.parseColor("#333333")));
            vTvHint.setTextColor(ta.getColor(R.styleable.MineItemView_hintTextColor, Color.parseColor("#999999")));
            // The size comes in pixels; a missing attribute keeps the layout's 16sp.
            vTvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.MineItemView_subTitleTextSize, vTvSubtitle.getTextSize()));
            vTvHint.setText(ta.getString(R.styleable.MineItemView_hintText));
            vTvHint.setHint(ta.getString(R.styleable.MineItemView_hintText));
            // Both icons are visible unless their attribute turns them off.
            boolean showRight = ta.getBoolean(R.styleable.MineItemView_showRight, true);
            vRightIcon.setVisibility(showRight ? VISIBLE : GONE);
            vRightIcon.setImageResource(ta.getResourceId(R.styleable.MineItemView_right_icon, 0));

            boolean showLeft = ta.getBoolean(R.styleable.MineItemView_showLeft, true);
            vLeftIcon.setVisibility(showLeft ? VISIBLE : GONE);
            vLeftIcon.setImageResource(ta.getResourceId(R.styleable.MineItemView_left_icon, 0));

            ta.recycle();
        }
        addView(view);
    }

    public void setHintText(CharSequence text) {
        // Null becomes an empty string, and an empty text lets the hint set from the hintText
        // attribute show instead.
        vTvHint.setText(text == null ? "" : text);
    }
}
