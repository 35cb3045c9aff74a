package com.quavifen.jiaotongketang.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose holders are SimpleViewHolders.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {
}
