// Stand-in for GroupedRecyclerViewAdapter's
// com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager: a grid for a grouped adapter.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        // Unlike the library, ignores adapter: headers and footers don't span full rows.
        super(context, spanCount);
    }
}
