package com.quavifen.jiaotongketang.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavifen.jiaotongketang.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 通用确认弹窗：一段提示文字，取消、确定两个按钮
 */
public class CommonDialog extends BaseDialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView mContent;

    OnCallBack callBack;
    private String content;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_common, null);
        tvCancel = (TextView) inflate.findViewById(R.id.tvCancel);
        tvConfirm = (TextView) inflate.findViewById(R.id.tvConfirm);
        mContent = (TextView) inflate.findViewById(R.id.mContent);
        // The buttons only report to the callback; the caller dismisses the dialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) callBack.onCancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) callBack.onConfirm();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mContent.setText(content);
    }

    public CommonDialog content(String content) {
        this.content = content;
        return this;
    }

    public interface OnCallBack {
        void onCancel();

        void onConfirm();
    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }
}
