/*
 * A bottom sheet showing exam answer cards in a six-column grid; tapping a card's number closes
 * the sheet and passes that card's id to the callback. The list comes from a constructor and
 * defaults to empty, and the views and adapter are only set up in onCreate. The close icon logs
 * the first card's status and dismisses.
 */
package com.quavifen.jiaotongketang.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.SheepAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class SheetPopupView extends BottomPopupView {
    /**
     * Stays empty when the one-argument constructor is used, so the grid then shows no cards.
     */
    private List<ExamBean.Card> data = new ArrayList<>();
    RecyclerView mRecycler;
    ImageView ivClose;
    SheepAdapter adapter;
    private SheetPopupView.CallBack callback;

    public SheetPopupView(@NonNull Context context) {
        super(context);
    }

    public SheetPopupView(@NonNull Context context, List<ExamBean.Card> data) {
        super(context);
        this.data = data;
    }

    public SheetPopupView(@NonNull Context context, List<ExamBean.Card> data, SheetPopupView.CallBack callBack) {
        super(context);
        this.data = data;
        this.callback = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecycler = findViewById(R.id.mRecycler);
        ivClose = findViewById(R.id.iv_close);
        // Six cards per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 6);
        mRecycler.setLayoutManager(manager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new SheepAdapter(data);
        // SheepAdapter hands taps on a card's number to the child-click listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                // The position indexes the same list the adapter was built from, so it names the
                // tapped card.
                int id = data.get(position).getId();
                // A callback must be set by a constructor or by setCallBack before a tap, as it is
                // called without a null check.
                callback.onCallBack(id);
            }
        });
        mRecycler.setAdapter(adapter);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded so that an empty or null list skips the log.
                if (data != null && !data.isEmpty()) {
                    Log.i("", data.get(0).getStatus() + "");
                }
                dismiss();
            }
        });

    }

    public void setCallBack(SheetPopupView.CallBack callBack) {
        this.callback = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_sheet_popup;
    }


    public interface CallBack {
        /**
         * Receives the card id from getId.
         */
        void onCallBack(int id);
    }
}
