/*
 * Builds a three-slot header bar (left, center, right containers) from an inflated layout, styled
 * from XML attributes at construction and changed later through setters. The constructor reads the
 * attributes into fields, inflates the layout into the bar, caches the child views, then applies
 * background, title, icons and optional status-bar padding; every later setter works on those
 * cached views. Custom views go into the three containers with params built by makeLayoutParams,
 * and click listeners attach to the containers rather than the inner views. When the status-bar
 * option is on, the top padding and onMeasure together keep the bar's content below the status-bar
 * strip.
 */
package com.quavifen.jiaotongketang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.util.statusBar.StatusBarUtils;

public class TitleBar extends RelativeLayout {

    /**
     * Title from the XML attribute or the last setTitle call; it can be null when the attribute is
     * absent.
     */
    private String mTitle;
    int titleBgColor, titleTextColor;
    Drawable leftDrawable, rightDrawable;
    /**
     * Both default to true; isAdd is also read again by onMeasure on every pass, so it controls
     * both the top padding and the forced height.
     */
    boolean isShowBack, isAdd;
    private RelativeLayout mLeftViewContainer;
    private RelativeLayout mCenterViewContainer;
    private RelativeLayout mRightViewContainer;
    private ImageView mLeftReturnImageView;
    private ImageView mRightImageView;
    private TextView mCenterTitleTextView;
    private TextView mRightTextView;
    private TextView mLeftTextView;
    private RelativeLayout title;

    /**
     * 获取头部LayoutId
     */
    protected int getHeaderViewLayoutId() {
        // Called from the constructor, so the returned layout must contain every id looked up
        // there, or the cached views are null and the setters fail.
        return R.layout.title_bar_layout;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Missing attributes fall back to a white background, color_333333 title text, a visible
        // back icon and status-bar padding on; the array is recycled once every value has been
        // copied into a field.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleHeaderBar);
        mTitle = a.getString(R.styleable.TitleHeaderBar_titleBarTitle);
        titleBgColor = a.getColor(R.styleable.TitleHeaderBar_titleBarBackground, ContextCompat.getColor(context, R.color.white));
        titleTextColor = a.getColor(R.styleable.TitleHeaderBar_titleBarTitleColor, ContextCompat.getColor(context, R.color.color_333333));
        leftDrawable = a.getDrawable(R.styleable.TitleHeaderBar_titleBarLeftIcon);
        rightDrawable = a.getDrawable(R.styleable.TitleHeaderBar_titleBarRightIcon);
        isShowBack = a.getBoolean(R.styleable.TitleHeaderBar_titleBarShowBack, true);
        isAdd = a.getBoolean(R.styleable.TitleHeaderBar_titleBarAddStatusBar, true);
        a.recycle();
        // Inflating with this bar as root attaches the layout's children directly to it, which is
        // why findViewById on this finds them.
        LayoutInflater.from(context).inflate(getHeaderViewLayoutId(), this);
        mLeftViewContainer = findViewById(R.id.rl_title_bar_left);
        title = findViewById(R.id.title);
        mCenterViewContainer = findViewById(R.id.rl_title_bar_center);
        mRightViewContainer = findViewById(R.id.rl_title_bar_right);
        mLeftReturnImageView = findViewById(R.id.iv_title_bar_left);
        mRightImageView = findViewById(R.id.iv_title_bar_right);
        mCenterTitleTextView = findViewById(R.id.tv_title_bar_title);
        mRightTextView = findViewById(R.id.tv_title_bar_right);
        mLeftTextView = findViewById(R.id.tv_title_bar_left);
        setBackgroundColor(titleBgColor);
        mCenterTitleTextView.setTextColor(titleTextColor);
        mCenterTitleTextView.setText(mTitle);
        if (!isShowBack) {
            // INVISIBLE rather than GONE keeps the icon's space, so the left area keeps its width;
            // the drawable below is still applied even when hidden.
            mLeftReturnImageView.setVisibility(View.INVISIBLE);
        }
        // Without an icon attribute each image keeps whatever the layout file defines.
        if (leftDrawable != null) {
            mLeftReturnImageView.setImageDrawable(leftDrawable);
        }
        if (rightDrawable != null) {
            mRightImageView.setImageDrawable(rightDrawable);
        }
        if (isAdd) {
            // Top padding equal to the status-bar height pushes the children down, so the bar's
            // own content sits below that strip.
            setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the children are measured; only the bar's own size is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isAdd) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height ignores the parent's height spec: dp_45 plus the status-bar height, e.g. 135
            // px plus 63 px gives 198 px, while width is whatever size the width spec carries.
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_45) + StatusBarUtils.getStatusBarHeight(getContext());
            setMeasuredDimension(width, height);
        }
    }


    public ImageView getLeftImageView() {
        return mLeftReturnImageView;
    }

    public TextView getTitleTextView() {
        return mCenterTitleTextView;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        mCenterTitleTextView.setText(title);
    }

    public void setTitleTextColor(int color) {
        mCenterTitleTextView.setTextColor(color);
    }

    public void setTitleTextSize(int titleTextSize) {
        // Takes a dimension resource id, not a size: it is resolved to pixels and applied in px so
        // no further scaling happens.
        mCenterTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(titleTextSize));
    }

    public String getTitle() {
        return mTitle;
    }

    private RelativeLayout.LayoutParams makeLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only width and height are copied from existing params, so margins and rules on them are
        // dropped; a view with no params, such as one inflated with a null root, gets WRAP_CONTENT
        // width and full height.
        return params == null ? new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT)
                : new RelativeLayout.LayoutParams(params.width, params.height);
    }

    /**
     * 设置自定义View左边导航
     */
    public void setCustomizedLeftView(View customizedLeftView) {
        // The default back icon becomes GONE and the container is forced visible so the custom
        // view takes the left slot, centered in that container.
        mLeftReturnImageView.setVisibility(GONE);
        getLeftViewContainer().setVisibility(VISIBLE);
        LayoutParams params = makeLayoutParams(customizedLeftView);
        params.addRule(CENTER_IN_PARENT);
        getLeftViewContainer().addView(customizedLeftView, params);
    }

    /**
     * 移除自定义View左边控件
     */
    public void removeCustomizedLeftView(View customizedLeftView) {
        // Ignores null and refuses to remove the built-in back icon; otherwise the view is removed
        // and the back icon shown again.
        if (customizedLeftView != null && mLeftReturnImageView != customizedLeftView) {
            getLeftViewContainer().removeView(customizedLeftView);
            mLeftReturnImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置自定义布局左边导航
     */
    public void setCustomizedLeftView(int customizedLeftViewId) {
        // Inflated with a null root, so the layout's root attributes are not turned into params
        // and makeLayoutParams falls back to WRAP_CONTENT by full height.
        setCustomizedLeftView(inflate(getContext(), customizedLeftViewId, null));
    }

    /**
     * 设置自定义控件中间标题
     */
    public void setCustomizedCenterView(View customizedCenterView) {
        // Unlike the left variant, the center container's visibility is left untouched; only the
        // default title text is hidden.
        mCenterTitleTextView.setVisibility(GONE);
        LayoutParams params = makeLayoutParams(customizedCenterView);
        params.addRule(CENTER_IN_PARENT);
        getCenterViewContainer().addView(customizedCenterView, params);
    }

    /**
     * 设置自定义布局中间标题
     */
    public void setCustomizedCenterView(int customizedCenterViewId) {
        setCustomizedCenterView(inflate(getContext(), customizedCenterViewId, null));
    }

    /**
     * 设置自定义控件右边导航
     */
    public void setCustomizedRightView(View customizedRightView) {
        LayoutParams params = makeLayoutParams(customizedRightView);
        // Right-aligned and vertically centered; the default right image and text keep their
        // current visibility.
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_RIGHT);
        getRightViewContainer().addView(customizedRightView, params);
    }

    public void setCustomizedRightString(String str) {
        // Container and text are both made visible, so the text shows even if the layout starts
        // them hidden.
        mRightViewContainer.setVisibility(VISIBLE);
        mRightTextView.setVisibility(VISIBLE);
        mRightTextView.setText(str);
    }

    public void setCustomizedRightStringColor(int color) {
        mRightTextView.setTextColor(color);
    }

    public void setCustomizedLeftString(String str) {
        mLeftTextView.setVisibility(VISIBLE);
        mLeftTextView.setText(str);
    }

    public void setCustomizedleftStringColor(int color) {
        mLeftTextView.setTextColor(color);
    }

    /**
     * 设置右边图片，隐藏右边文字
     */
    public void setCustomizedRightView(int customizedRightViewId) {
        // Takes a drawable resource id for the built-in right image, not a custom view; the right
        // text becomes INVISIBLE, keeping its space.
        mRightTextView.setVisibility(INVISIBLE);
        mRightImageView.setVisibility(VISIBLE);
        mRightImageView.setImageResource(customizedRightViewId);
    }

    /**
     * 设置自定义控件右上角图片和文字
     */
    public void setRightViewAndStr(int Id, String str) {
        // A null or empty string leaves the right text as it was rather than hiding it; the image
        // is shown either way.
        if (!TextUtils.isEmpty(str)) {
            mRightTextView.setVisibility(VISIBLE);
            mRightTextView.setText(str);
        }
        mRightImageView.setVisibility(VISIBLE);
        mRightImageView.setImageResource(Id);
    }

    /**
     * 设置自定义控件左上角图片和文字
     */
    public void setleftViewAndStr(int Id, String str) {
        // The left text is shown even when str is null or empty.
        mLeftTextView.setVisibility(VISIBLE);
        mLeftReturnImageView.setVisibility(VISIBLE);
        mLeftReturnImageView.setImageResource(Id);
        mLeftTextView.setText(str);
    }


    public RelativeLayout getLeftViewContainer() {
        return mLeftViewContainer;
    }

    public RelativeLayout getCenterViewContainer() {
        return mCenterViewContainer;
    }

    public RelativeLayout getRightViewContainer() {
        return mRightViewContainer;
    }


    public void setLeftOnClickListener(OnClickListener l) {
        // Listeners attach to the containers, so taps anywhere in a slot reach them unless a child
        // view handles the click itself.
        mLeftViewContainer.setOnClickListener(l);
    }

    public void setCenterOnClickListener(OnClickListener l) {
        mCenterViewContainer.setOnClickListener(l);
    }

    public void setRightOnClickListener(OnClickListener l) {
        mRightViewContainer.setOnClickListener(l);
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public TextView getRightTextVeiw() {
        return mRightTextView;
    }


}
