/*
 * Base holder for SimpleRecyclerAdapter lists: a subclass fills its views from one item in
 * refreshView, and getContext gives the item view's context for resources and inflation.
 */
package com.quavifen.jiaotongketang.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that draws one item of type T in refreshView.
 */
public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {
    public SimpleViewHolder(@NonNull View itemView, @Nullable SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
    }

    protected abstract void refreshView(T item);

    public Context getContext() {
        return itemView.getContext();
    }
}
