/*
 * A side drawer listing professions in groups, where the user picks at most one group header or
 * child and confirms with an OK button. The constructor builds the adapter over the given list.
 * setCallBack then registers the header and child click listeners, so taps select nothing before
 * it is called. selectOneItem keeps mSelected as the one selected item, and the OK tap reports its
 * result, or an empty string, through the callback after a 100 ms delay.
 */
package com.quavifen.jiaotongketang.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ProfessionBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.ProfessionAdapter;
import com.quavifen.jiaotongketang.util.ISelectModel;
import com.quavifen.jiaotongketang.util.Utils;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

public class RightPopupView extends DrawerPopupView {
    /**
     * Also read by the click listeners to map group and child positions back to items.
     */
    private List<ProfessionListBean> mList;
    RecyclerView mRecycler;
    ProfessionAdapter mAdapter;
    private CallBack callBack;
    private boolean ishead;
    /**
     * The last item tapped; it may have been deselected by a second tap while still stored here.
     */
    ISelectModel mSelected;

    public RightPopupView(@NonNull Context mContext, List<ProfessionListBean> mData) {
        super(mContext);
        this.mList = mData;
        mRecycler = findViewById(R.id.mRecycler);
        TextView tv_ok = findViewById(R.id.tv_ok);
        mAdapter = new ProfessionAdapter(getContext(), mData);
        final AutoLineFeedLayoutManager layoutManager = new AutoLineFeedLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mAdapter);
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK tap needs setCallBack to have been called first, since callBack is used
                // here without a null check.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only a stored item that is still selected yields getResult; otherwise
                        // the result is an empty string.
                        if (mSelected != null) {
                            if (mSelected.getSelected()) {
                                callBack.onCallBack(mSelected.getResult());
                            } else {
                                callBack.onCallBack("");
                            }
                        } else {
                            callBack.onCallBack("");
                        }
                    }
                }, 100);
            }
        });
    }

    public void setCallBack(final CallBack callBack) {
        this.callBack = callBack;
        if (mAdapter != null) {
            mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                    if (callBack == null) return;
                    if (!Utils.isNullOrEmpty(mList)) {
                        ProfessionListBean group = mList.get(groupPosition);
                        selectOneItem(group, callBack);
                        ishead = true;
                    }
                }
            });
            mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                    if (callBack == null) return;
                    if (!Utils.isNullOrEmpty(mList)) {
                        List<ProfessionBean> mchildList = mList.get(groupPosition).professList;
                        // Child lookups need both the group list and that group's professList to
                        // be non-empty.
                        if (!Utils.isNullOrEmpty(mchildList)) {
                            ProfessionBean profession = mchildList.get(childPosition);
                            selectOneItem(profession, callBack);
                            ishead = false;
                        }
                    }
                }
            });
        }
    }

    //一次只能选中一个
    private void selectOneItem(ISelectModel selected, final CallBack callBack) {
        // Example: tap header A, so A is selected; tap child B, so A is cleared and B selected;
        // tap B again, so B is toggled off while mSelected stays B, and OK then sends an empty
        // string.
        if (selected != mSelected) {
            if (mSelected != null) {
                mSelected.setSelected(false);
            }
            selected.setSelected(true);
            mSelected = selected;
            // The adapter is refreshed after every change so the highlight follows the flags.
            mAdapter.changeDataSet();
            this.callBack = callBack;
        } else {
            mSelected.setSelected(!mSelected.getSelected());
            mAdapter.changeDataSet();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_class_popup;
    }

    public interface CallBack {
        void onCallBack(String examTypeId);
    }
}
