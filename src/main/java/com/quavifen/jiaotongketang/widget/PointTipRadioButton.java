/*
 * A radio button that can draw a small red dot over its text area. Callers switch the dot on and
 * resize it, and each setter invalidates so that onDraw repaints.
 */
package com.quavifen.jiaotongketang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.quavifen.jiaotongketang.util.DisplayUtil;

public class PointTipRadioButton extends AppCompatRadioButton {

    private int radius;
    private boolean isRedPointShow = false;
    Paint paint;

    public PointTipRadioButton(Context context) {
        super(context);
        init();
    }

    public PointTipRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointTipRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setRedPointShow(boolean redPointShow) {
        isRedPointShow = redPointShow;
        invalidate();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        // The default radius is whatever DisplayUtil returns for 4, until setRadius overrides it.
        radius = DisplayUtil.dip2px(4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The button is drawn first so the dot sits on top. For a 200-pixel-wide button, the dot's
        // centre x is 100 plus DisplayUtil's value for 15.
        super.onDraw(canvas);
        if (isRedPointShow) {
            //就是在这确定红点的位置的，这里让它始终显示在中线右侧
            canvas.drawCircle(getWidth()/2+DisplayUtil.dip2px(15f),DisplayUtil.dip2px(8f),radius,paint);
        }
    }
}
