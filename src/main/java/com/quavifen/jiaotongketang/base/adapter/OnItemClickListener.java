/*
 * Callback taking the clicked view and an int position.
 */
package com.quavifen.jiaotongketang.base.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v, int position);
}
