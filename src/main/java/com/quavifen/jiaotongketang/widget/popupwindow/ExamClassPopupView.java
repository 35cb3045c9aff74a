/*
 * Shows a side drawer that lists ISelectModel items in a three-column grid, with at most one item
 * marked selected. When the OK button is tapped, it reports the chosen item's result text. Views
 * and the adapter are built in the constructor, but item taps are handled only after setCallBack
 * attaches the click listener. selectOneItem keeps mSelected pointing at the last tapped model,
 * and the OK handler reads it 200 ms later to choose between getResult() and an empty string.
 */
package com.quavifen.jiaotongketang.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.util.ISelectModel;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.statusBar.StatusBarUtils;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

/**
 * 考证分类弹窗
 */
public class ExamClassPopupView extends DrawerPopupView {
    RecyclerView mRecycler;
    List<ISelectModel> models;
    String title;
    /**
     * Last tapped model; it may have been toggled off again, so the OK handler checks
     * getSelected() and not just null.
     */
    ISelectModel mSelected;
    TextView tvTitle;
    View rootView;
    private CallBack callBack;//回调
    private final TextView tvOk;
    BaseQuickAdapter mAdapter;

    public ExamClassPopupView(@NonNull Context context, List<ISelectModel> models, String title) {
        super(context);
        this.models = models;
        this.title = title;
        rootView = findViewById( R.id.rootView );
        StatusBarUtils.setPaddingSmart(getContext(), rootView);
        tvTitle = findViewById( R.id.tvTitle );
        mRecycler = findViewById( R.id.mRecycler );
        tvOk = findViewById( R.id.tv_ok );
        tvTitle.setText( title );
        tvOk.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is posted 200 ms after the tap rather than sent at once.
                postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        // Example: no tap, or tapping the same item twice, sends ""; a single tap
                        // on an item sends its getResult().
                        if (mSelected != null) {
                            if (mSelected.getSelected()) {
                                callBack.onCallBack( mSelected.getResult() );
                            } else {
                                callBack.onCallBack( "" );
                            }
                        } else {
                            callBack.onCallBack( "" );
                        }

                    }
                }, 200 );
            }
        } );
        mAdapter = new BaseQuickAdapter<ISelectModel, BaseViewHolder>( R.layout.adapter_profession_child_layout, models ) {

            @Override
            protected void convert(BaseViewHolder holder, ISelectModel model) {
                TextView view = holder.getView( R.id.tv_small );
                view.setText(model.getText());
                // Style follows each model's own selected flag, so notifyDataSetChanged after a
                // selection change restyles both the old and the new item.
                if(model.getSelected()){
                    view.setBackgroundResource(R.drawable.shape_13c496_item_bg);
                    view.setTextColor(mContext.getResources().getColor(R.color.white));
                }else{
                    view.setBackgroundResource(R.drawable.shape_gray_item_bg);
                    view.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }
            }
        };
        mRecycler.setLayoutManager( new GridLayoutManager( context, 3 ) );
        mRecycler.setAdapter( mAdapter );
    }

    /**
     * Replaces both the list read by selectOneItem and the adapter data, keeping positions in the
     * two in step.
     */
    public void setDate(List<ISelectModel> models){
        this.models=models;
        mAdapter.setNewData(models);
    }

    /**
     * 单选
     */
    private void selectOneItem(int position, CallBack callBack) {
        ISelectModel model = models.get( position );
        // Tapping a different item clears the previous one first, so at most one model is
        // selected; tapping the same one toggles it.
        if (model != mSelected) {
            if (mSelected != null)
                mSelected.setSelected( false );
            model.setSelected( true );
            mSelected = model;
            mAdapter.notifyDataSetChanged();
        } else {//同一个对象
            mSelected.setSelected( !mSelected.getSelected() );
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        // The item listener is attached only here, so items can't be selected until a callback is
        // set; taps are also ignored while models is null or empty.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (callBack != null && !Utils.isNullOrEmpty(models)) {
                        selectOneItem( position, callBack );
                    }
                }
            } );
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_examclass_layout;
    }

    public interface CallBack {
        void onCallBack(String result);
    }
}
