// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: a popup laid over the activity's
// content, holding the subclass's layout (getImplLayoutId), closed by back, by a tap outside
// it or by dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    boolean dismissOnBackPressed = true;
    boolean dismissOnTouchOutside = true;
    PopupPosition popupPosition;
    private final FrameLayout contentHolder;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // Dims the screen behind the popup; the dimmed area takes the taps outside the popup.
        setBackgroundColor(0x7f000000);
        setFocusableInTouchMode(true);
        contentHolder = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }

            @Override
            protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
                // The layout's own fixed size is held to the limits too.
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int width = getChildMeasureSpec(parentWidthMeasureSpec, lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
                int height = getChildMeasureSpec(parentHeightMeasureSpec, lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
                child.measure(limit(width, getMaxWidth()), limit(height, getMaxHeight()));
            }
        };
        // Taps inside the popup stay inside it.
        contentHolder.setClickable(true);
        addView(contentHolder);
        // The layout is there from construction on, so subclass constructors can look up views.
        LayoutInflater.from(context).inflate(getImplLayoutId(), contentHolder, true);
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) return measureSpec;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    /** Set by XPopup.Builder.asCustom. */
    public void setOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, PopupPosition popupPosition) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.popupPosition = popupPosition;
    }

    /**
     * Where the popup's layout sits on the screen; each kind of popup says.
     */
    abstract LayoutParams contentLayoutParams();

    protected abstract int getImplLayoutId();

    /**
     * Runs once, before the popup shows for the first time.
     */
    protected void onCreate() {
    }

    /**
     * The popup's largest width in pixels; 0 leaves it unlimited.
     */
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * The popup's largest height in pixels; 0 leaves it unlimited.
     */
    protected int getMaxHeight() {
        return 0;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (!created) {
            created = true;
            onCreate();
        }
        contentHolder.setLayoutParams(contentLayoutParams());
        ViewGroup content = findActivity(getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * Runs the task once the popup is gone.
     */
    public void dismissWith(Runnable runnable) {
        dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back never reaches the activity while the popup shows.
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps outside the popup's layout get here; none reach the activity behind.
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }
}
