/*
 * Shows a centered dialog with the service agreement and privacy policy notice, asking the user to
 * agree or decline. The first mention of each bracketed title is made tappable and recolored, and
 * each opens XieyiActivity with a "url" extra taken from BaseUrl. The agree and decline buttons
 * report true or false through the Callback given to setmCallBack. The buttons call it directly,
 * so it has to be set before the dialog is shown.
 */
package com.quavifen.jiaotongketang.widget.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.ui.main.mine.activity.XieyiActivity;
import com.quavifen.jiaotongketang.widget.NoUnderLineClickableSpan;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 服务协议与隐私政策弹窗
 */
public class RegisterPopupView extends CenterPopupView {
    Callback mCallBack;

    public RegisterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv);
        View btnOk = findViewById(R.id.btn_ok);
        View btnNo = findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decline reports false; nothing here dismisses the popup.
                mCallBack.callback(false);
            }
        });
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.callback(true);
            }
        });
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("请您仔细阅读《服务协议》和《隐私政策》，了解个人信息收集、使用、存储等详细规则。" +
                "如您同意上述内容及《服务协议》《隐私政策》全部条款，请点击“同意”开始接受我们的服务；" +
                "如您不同意，请点击“拒绝”。");
        NoUnderLineClickableSpan serviceAgreement = new NoUnderLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page shown is chosen only by the "url" string in the extras bundle.
                Bundle mBundle = new Bundle();
                mBundle.putString("url", BaseUrl.service_agreement);
                Intent intent = new Intent(getContext(), XieyiActivity.class);
                intent.putExtras(mBundle);
                getContext().startActivity(intent);
            }
        };
        NoUnderLineClickableSpan privacyPolicy = new NoUnderLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle mBundle = new Bundle();
                mBundle.putString("url", BaseUrl.privacy_policy);
                Intent intent = new Intent(getContext(), XieyiActivity.class);
                intent.putExtras(mBundle);
                getContext().startActivity(intent);
            }
        };
        // Offsets are character indexes into the text above: 6 to 12 covers 《服务协议》 (indexes 6 to
        // 11) and 13 to 19 covers 《隐私政策》; the later mentions in the text stay plain.
        spannableStringBuilder.setSpan(serviceAgreement, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 点击事件
        spannableStringBuilder.setSpan(privacyPolicy, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 点击事件
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_b30b1b)), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 改变颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_b30b1b)), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 改变颜色
        // LinkMovementMethod passes taps on the text to the clickable spans; without it the spans
        // would only show their color.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableStringBuilder);
        // Alpha 00 makes the tap highlight fully transparent, so pressed link text shows no
        // background.
        tvContent.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    @Override
    protected int getMaxWidth() {
        // Limits the dialog to 80% of window width, e.g. 864 px on a 1080 px window.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_register;
    }

    public void setmCallBack(Callback callBack) {
        this.mCallBack = callBack;
    }

    public interface Callback {
        void look();

        void callback(boolean agree);
    }
}
