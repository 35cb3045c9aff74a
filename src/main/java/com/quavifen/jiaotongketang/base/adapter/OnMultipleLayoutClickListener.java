/*
 * Four click callbacks: three pass a view and position, the fourth a view and a URL string.
 */
package com.quavifen.jiaotongketang.base.adapter;

import android.view.View;

public interface OnMultipleLayoutClickListener {
    void onViewPagerItemClick(View v, int position);

    void onServiceItemClick(View v, int position);

    void onActivityItemClick(View v, int position);

    void onOtherItemClick(View v, String url);
}
