/*
 * A clickable text span that does nothing on tap and draws in the paint's link color without an
 * underline.
 */
package com.quavifen.jiaotongketang.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class NoUnderLineClickableSpan extends ClickableSpan {


    public NoUnderLineClickableSpan() {
    }


    @Override
    public void onClick(@NonNull View view) {


    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);

    }
}
