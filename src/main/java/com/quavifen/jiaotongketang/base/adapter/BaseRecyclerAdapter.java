/*
 * The click listener is set once per holder in onCreateViewHolder. It reads the holder's position
 * at tap time, so it stays right after the holder is reused for another item. Binding looks up the
 * item at the given position in the list and passes it to the subclass's three-argument
 * onBindViewHolder.
 */
package com.quavifen.jiaotongketang.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A one-layout adapter over a list the caller owns: each item is inflated from layoutId and bound
 * by onBindViewHolder(holder, model, position). A tap on an item reaches the item click listener
 * with a null AdapterView.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    /**
     * Only a reference is kept, so changes the caller makes to this list show up after it notifies
     * the adapter.
     */
    private final List<T> mList;
    private final int mLayoutId;
    private AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(List<T> list, int layoutId) {
        mList = list;
        mLayoutId = layoutId;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        final SmartViewHolder holder = new SmartViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position here, not when the holder was made, matters because a
                // recycled holder shows other items; during a pending removal it is NO_POSITION
                // and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    // getItemId returns RecyclerView.NO_ID unless the subclass overrides it, so
                    // listeners should use position.
                    mListener.onItemClick(null, v, position, getItemId(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
