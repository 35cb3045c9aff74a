package com.quavifen.jiaotongketang.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An adapter over a list whose holders draw their item in SimpleViewHolder.refreshView; a subclass
 * makes the holders in onCreateViewHolder.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {
    protected final List<T> mList;

    public SimpleRecyclerAdapter(List<T> list) {
        mList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder<T> holder, int position) {
        holder.refreshView(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
