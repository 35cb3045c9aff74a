// Stand-in for FlycoDialog's com.flyco.dialog.widget.base.BaseDialog: a Dialog over the whole
// window, dimming what is behind, whose content (onCreateView) sits in mLlTop, centred by default
// and widthScale of the screen wide. setUiBeforShow runs each time before it shows. A tap outside
// the content closes it while it is cancelable and cancels on outside touch.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public abstract class BaseDialog extends Dialog {
    protected Context mContext;
    /** Fills the window; holds the content. */
    protected LinearLayout mLlTop;
    private float mWidthScale;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    /**
     * The content's width as a share of the screen width.
     */
    public BaseDialog widthScale(float widthScale) {
        this.mWidthScale = widthScale;
        return this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(Gravity.CENTER);
        View content = onCreateView();
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        mLlTop.addView(content, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Taps on the content stay in the content; the rest of mLlTop is outside it.
        content.setClickable(true);
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelable && mCanceledOnTouchOutside) {
                    cancel();
                }
            }
        });
        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }

    @Override
    public void setCancelable(boolean flag) {
        mCancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }
}
