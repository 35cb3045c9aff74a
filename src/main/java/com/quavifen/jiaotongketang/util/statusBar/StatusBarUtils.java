package com.quavifen.jiaotongketang.util.statusBar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {

    /**
     * The system status bar height in pixels (0 when the system names none).
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Moves view's content below a status bar drawn over it: the top padding grows by the status
     * bar height, and so does a fixed height, so the content keeps its room.
     */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
