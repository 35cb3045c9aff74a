/*
 * Shows a clear icon in the right compound-drawable slot while the field has focus and holds text,
 * and empties the field when an up touch lands in that icon's horizontal band. Text and focus
 * callbacks both recompute visibility from the current focus and text. The touch handler checks
 * only that slot, so while the icon is hidden, touches go straight to the normal editor handling.
 */
package com.quavifen.jiaotongketang.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * Its bounds are set once in the constructor to a square 1.2 times the text size, and the
     * touch handler takes its hit width from them.
     */
    private Drawable mClearDrawable;

    /**
     * Passing editTextStyle as the default style keeps the platform edit-text look when inflated
     * from XML.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable given in the layout is used as the icon; otherwise the system one.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables needs explicit bounds. Example: 16px text gives a 19px square,
        // since 16 × 1.2 = 19.2 is truncated.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // Starting hidden also takes a layout-given right drawable off screen until focus and text
        // appear.
        setClearIconVisible(false);
    }

    /**
     * Keeps the left, top and bottom drawables and swaps only the right slot.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called by the super constructor before mClearDrawable is set.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && !TextUtils.isEmpty(text));
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The new text is not passed here, so getText() is read; losing focus always hides the
        // icon.
        setClearIconVisible(focused && !TextUtils.isEmpty(getText()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an up event with the icon showing is checked; down and move events still reach the
        // normal handler.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit band runs from the icon's left edge to the inner edge of the right padding.
            // Example: width 300, padding 10 and icon 19 give x from 271 to 290.
            int left = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing fires onTextChanged, which hides the icon; returning true keeps the
                // editor's own handler from also seeing this event.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
