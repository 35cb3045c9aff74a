// Stand-in for GroupedRecyclerViewAdapter's
// com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter: a RecyclerView.Adapter
// whose rows are groups, each an optional header, its children and an optional footer, all told
// by the subclass; taps on headers and children are reported with their group and child
// positions.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.mOnChildClickListener = listener;
    }

    /** Redraws every group after the data behind them changed. */
    public void changeDataSet() {
        notifyDataSetChanged();
    }

    private int groupSize(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += groupSize(i);
        }
        return count;
    }

    /**
     * For an adapter position: its group, its child position (-1 for a header, -2 for a footer)
     * and its view type.
     */
    int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int size = groupSize(group);
            if (position < size) {
                if (hasHeader(group)) {
                    if (position == 0) return new int[]{group, -1, TYPE_HEADER};
                    position--;
                }
                if (position < getChildrenCount(group)) return new int[]{group, position, TYPE_CHILD};
                return new int[]{group, -2, TYPE_FOOTER};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each header, child and footer gets its kind's one fixed type, so the layout getters
        // always receive these constants. The library asks getHeaderViewType, getFooterViewType
        // and getChildViewType, which subclasses can override.
        return locate(position)[2];
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                int[] at = locate(position);
                // A tap on a footer reports nothing here; the library reports it to an
                // OnFooterClickListener.
                if (at[2] == TYPE_HEADER && mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, at[0]);
                } else if (at[2] == TYPE_CHILD && mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, at[0], at[1]);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[2] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[2] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[1]);
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
