/*
 * Builds a two-button agreement dialog on the FlycoDialog BaseDialog: chained setters store the
 * title, body and button labels, onCreateView inflates the layout and wires both buttons to the
 * callback, and setUiBeforShow copies the stored strings into the views. The buttons do not close
 * the dialog themselves; the OnCallBack receiver decides what follows.
 */
package com.quavifen.jiaotongketang.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quavifen.jiaotongketang.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 注销账户
 */
public class CancelAccountDialog extends BaseDialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView mContent,mTitle;

    OnCallBack callBack;
    private String title = "注销协议";
    private String content;
    private String leftContent = "不同意";
    private String rightContent = "阅读并同意";

    public CancelAccountDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Width scale 0.75, top gravity and a 138dp top padding place the content at top center,
        // 138dp down, instead of centered.
        widthScale(0.75f);
        mLlTop.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mLlTop.setPadding(0, dp2px(138), 0, 0);

        View contentView = View.inflate(mContext, R.layout.dialog_cancel_account, null);
        tvCancel = contentView.findViewById(R.id.tvCancel);
        tvConfirm = contentView.findViewById(R.id.tvConfirm);
        mContent = contentView.findViewById(R.id.mContent);
        mTitle = contentView.findViewById(R.id.mTitle);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set a tap does nothing and the dialog stays open.
                if(callBack!=null)callBack.onCancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null)callBack.onConfirm();
            }
        });
        return contentView;
    }

    @Override
    public void setUiBeforShow() {
        // Reads views assigned in onCreateView, so it depends on that having run; setters called
        // later take effect only the next time this runs.
        mTitle.setText(title);
        // A null or empty body hides the content view entirely instead of leaving a blank area.
        if(!TextUtils.isEmpty(content)){
            mContent.setText(content);
            mContent.setVisibility(View.VISIBLE);

        }else {
            mContent.setVisibility(View.GONE);
        }
        tvCancel.setText(leftContent);
        tvConfirm.setText(rightContent);

    }

    /**
     * Returns this so calls chain, e.g. new CancelAccountDialog(ctx).title(t).content(c).
     */
    public CancelAccountDialog title(String title) {
        this.title = title;
        return this;
    }

    public CancelAccountDialog content(String content) {
        this.content = content;
        return this;
    }

    public CancelAccountDialog leftContent(String content) {
        this.leftContent = content;
        return this;
    }

    public CancelAccountDialog rightContent(String content) {
        this.rightContent = content;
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
