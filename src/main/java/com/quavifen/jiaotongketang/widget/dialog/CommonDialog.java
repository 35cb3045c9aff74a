/*
 * Preconfigures the inherited dialog in its constructor with a fixed title and left and right
 * button labels.
 */
package com.quavifen.jiaotongketang.widget.dialog;

import android.content.Context;

/**
 * 通用确认弹窗：CancelAccountDialog 的版式，一段提示文字，取消、确定两个按钮
 */
public class CommonDialog extends CancelAccountDialog {

    public CommonDialog(Context context) {
        super(context);
        title("提示").leftContent("取消").rightContent("确定");
    }
}
