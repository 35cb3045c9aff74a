/*
 * Shows a two-pane category screen: a fixed left list of four sections and a right list of
 * profession groups loaded through ClassPresenter. initView sizes the status bar spacer, builds
 * the left list with row 0 selected, then asks the presenter for data, which comes back through
 * setProfessionData. The selected left index, held in mSelectedPosition, decides which activity
 * opens when a right-hand header or child is tapped. The tapped item's result string is passed on
 * as "professid", and the search row opens SearchActivity.
 */
package com.quavifen.jiaotongketang.ui.main.classs;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.base.adapter.BaseRecyclerAdapter;
import com.quavifen.jiaotongketang.base.adapter.SmartViewHolder;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.ClassLeftBean;
import com.quavifen.jiaotongketang.bean.ProfessionBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseCenterActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.ExamActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneTeachActivity;
import com.quavifen.jiaotongketang.ui.main.home.adapter.ProfessionAdapter;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.util.statusBar.StatusBarUtils;
import com.quavifen.jiaotongketang.widget.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ClassFragment extends BaseFragment<ClassPresenter> implements ClassView {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.class_left)
    RecyclerView classLeft;
    @BindView(R.id.class_right)
    RecyclerView classRight;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;

    /**
     * Left-pane rows; the isSelected flag on each one drives its highlight styling, and
     * setSelectedPosition keeps it true on one row at a time.
     */
    private final List<ClassLeftBean> mLeftList = new ArrayList<>();
    private BaseRecyclerAdapter<ClassLeftBean> mAdapter;

    public static ClassFragment newInstance() {
        Bundle args = new Bundle();
        ClassFragment fragment = new ClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        // Sets the spacer view's height to the status bar height so the content starts below the
        // status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(getActivity()));
        statusBarFix.setLayoutParams(params);
        statusBarFix.setBackgroundColor(getResources().getColor(R.color.white));
        // The left list and its adapter are built before the request, so a section is already
        // selected by the time right-hand data can arrive and be tapped.
        left();
        mPresenter.getProfessionList();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void onErrorCode(BaseResponse model) {

    }


    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    public void left() {
        classLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        classLeft.setItemAnimator(new DefaultItemAnimator());
        // The order of these rows fixes the index mapping used by the switch in
        // setRightSelectedPosition: indices 0 to 3 correspond to these four rows in turn.
        mLeftList.add(new ClassLeftBean("课程中心", 1));
        mLeftList.add(new ClassLeftBean("资料中心", 2));
        mLeftList.add(new ClassLeftBean("考试中心", 3));
        mLeftList.add(new ClassLeftBean("现场预约", 4));
        mAdapter = new BaseRecyclerAdapter<ClassLeftBean>(mLeftList, R.layout.item_class_left) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ClassLeftBean model, int pos) {
                holder.text(R.id.tv_left, model.bigSortName);
                // A selected row shows the indicator view with highlighted text and a white
                // background; every other row hides the indicator and uses grey text and
                // background.
                if (model.isSelected) {
                    holder.visible(R.id.view);
                    holder.textColorId(R.id.tv_left, R.color.color_home_text_true);
                    holder.background(R.id.tv_left, R.drawable.shape_white_bg);
                } else {
                    holder.gone(R.id.view);
                    holder.textColorId(R.id.tv_left, R.color.color_666666);
                    holder.background(R.id.tv_left, R.drawable.shape_gray_bg);
                }
            }
        };
        classLeft.setAdapter(mAdapter);
        // Starts with row 0 selected; because mSelectedPosition defaults to 0, this call clears
        // and then sets the same row.
        setSelectedPosition(0);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedPosition(position);
            }
        });
    }


    /**
     * Index of the highlighted left row; starts at 0 and is read by setRightSelectedPosition to
     * choose the target screen.
     */
    int mSelectedPosition;

    /**
     * Clears the flag on the previous row, sets it on the new one and refreshes only those two
     * rows; for example, moving from 0 to 2 redraws rows 0 and 2. The position must be within
     * mLeftList, or get throws.
     */
    public void setSelectedPosition(int position) {
        mLeftList.get(mSelectedPosition).isSelected = false;
        mAdapter.notifyItemChanged(mSelectedPosition);

        mLeftList.get(position).isSelected = true;
        mAdapter.notifyItemChanged(position);

        mSelectedPosition = position;
    }

    public void setRightSelectedPosition(String id) {

        Bundle bundle = new Bundle();
        bundle.putString("professid", id);

        // Indices 0 and 1 both open CourseCenterActivity; only index 1 adds mType 1 to tell the
        // two apart. Any other index opens nothing.
        switch (mSelectedPosition) {
            case 0:
                startActivity(CourseCenterActivity.class, bundle);
                break;
            case 1:
                bundle.putInt("mType", 1);
                startActivity(CourseCenterActivity.class, bundle);
                break;
            case 2:
                startActivity(ExamActivity.class, bundle);
                break;
            case 3:
                startActivity(SceneTeachActivity.class, bundle);
                break;
        }
    }

    @Override
    public void setProfessionData(List<ProfessionListBean> mList) {
        ProfessionAdapter mProfessionAdapter = new ProfessionAdapter(getContext(), mList);
        mProfessionAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // A header click passes the group's own result string as the id.
                if (!Utils.isNullOrEmpty(mList)) {
                    String result = mList.get(groupPosition).getResult();
                    setRightSelectedPosition(result);
                }
            }
        });
        mProfessionAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // A child click uses the result of the profession at childPosition inside the
                // tapped group; nothing happens if that group's child list is null or empty.
                List<ProfessionBean> professList = mList.get(groupPosition).professList;
                if (!Utils.isNullOrEmpty(professList)){
                    ProfessionBean bean = professList.get(childPosition);
                    setRightSelectedPosition(bean.getResult());
                }
            }
        });

        int spanCount = 3; // 设置每行多少个
        GridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getContext(), spanCount, mProfessionAdapter);
        // AutoLineFeedLayoutManager, with auto-measure enabled, lays out the right pane.
        AutoLineFeedLayoutManager layoutManager = new AutoLineFeedLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        classRight.setLayoutManager(layoutManager);
        classRight.setAdapter(mProfessionAdapter);

    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
        }
    }
}
