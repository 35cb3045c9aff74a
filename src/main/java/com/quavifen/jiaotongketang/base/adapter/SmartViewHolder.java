/*
 * Chainable view helpers: each finds a child of the item view by id, changes one property and
 * returns the holder, so calls can be chained, as in holder.text(a, s).gone(b).
 */
package com.quavifen.jiaotongketang.base.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder whose helpers set the look of the item's child views by id.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
        return this;
    }

    public SmartViewHolder textColorId(int id, int colorRes) {
        ((TextView) itemView.findViewById(id)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public SmartViewHolder background(int id, int drawableRes) {
        // Replaces the whole background with the drawable resource drawableRes.
        itemView.findViewById(id).setBackgroundResource(drawableRes);
        return this;
    }

    public SmartViewHolder visible(int id) {
        itemView.findViewById(id).setVisibility(View.VISIBLE);
        return this;
    }

    public SmartViewHolder gone(int id) {
        itemView.findViewById(id).setVisibility(View.GONE);
        return this;
    }
}
