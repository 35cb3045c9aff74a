/*
 * Builds each home-screen floor from a FloorBean: a profession heading, a horizontal list of its
 * profession items and a vertical list of its courses. Both lists are backed by fresh nested
 * adapters created on every bind. Tapping a profession item or the floor's "more" view opens
 * CourseCenterActivity with a "professid" extra. Tapping a course opens CourseDetailActivity with
 * an "id" extra.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.CourseBean;
import com.quavifen.jiaotongketang.bean.FloorBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseCenterActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<FloorBean, BaseViewHolder> {


    public HomeAdapter(@Nullable List<FloorBean> data) {
        super(R.layout.item_view_home, data);
    }

    /**
     * These hold only the adapters created by the most recent convert call. Each bind overwrites
     * them, so they are not tied to any particular floor.
     */
    HomeClassAdapter classAdapter;
    HomeCourcesAdapter courcesAdapter;

    @Override
    protected void convert(BaseViewHolder helper, FloorBean data) {
        helper.setText(R.id.tv_title, data.getProfessionName());
        RecyclerView rvType = helper.getView(R.id.rv_class);
        RecyclerView rvData = helper.getView(R.id.rv_course);
        // Layout managers are set on every bind, replacing those from the row's previous binding.
        rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvType.setHasFixedSize(true);
        rvData.setHasFixedSize(true);

        // Captured as final so the click listener looks up the tapped position in this floor's own
        // list.
        final List<FloorBean.ProfessionItemBean> professionItem = data.getProfessionItem();
        classAdapter = new HomeClassAdapter(professionItem);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes professionItem, the same list handed to classAdapter, so the
                // two stay aligned.
                String id = professionItem.get(position).getProfessionId();
                Intent intent = new Intent(mContext, CourseCenterActivity.class);
                intent.putExtra("professid", id);
                mContext.startActivity(intent);
            }
        });
        rvType.setAdapter(classAdapter);


        final List<CourseBean> courseList = data.getCourseList();
        courcesAdapter = new HomeCourcesAdapter(courseList);
        courcesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes courseList, the same list handed to courcesAdapter.
                String id = courseList.get(position).getId();
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }
        });
        rvData.setAdapter(courcesAdapter);
        helper.addOnClickListener(R.id.tv_constructor_more);
        // Opens the course center for this floor's profession id, read from the data captured when
        // the row was bound.
        helper.getView(R.id.tv_constructor_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseCenterActivity.class);
                intent.putExtra("professid", data.getProfessionId());
                mContext.startActivity(intent);
            }
        });
    }

}
