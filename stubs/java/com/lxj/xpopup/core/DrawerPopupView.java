// Stand-in for XPopup's com.lxj.xpopup.core.DrawerPopupView: a full-height popup along the left
// edge, or the right edge with PopupPosition.Right. Its layout is inflated by the constructor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START);
    }
}
