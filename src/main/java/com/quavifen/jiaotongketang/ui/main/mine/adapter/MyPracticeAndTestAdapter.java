/*
 * Binds each practice or test row: title, question count, score when the item has a paperId, right
 * and wrong counts, and a detail button whose label follows the status. The button is registered
 * for child clicks.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.MyExercisesListBean;

import java.util.List;

public class MyPracticeAndTestAdapter extends BaseQuickAdapter<MyExercisesListBean, BaseViewHolder> {
    public MyPracticeAndTestAdapter(@Nullable List<MyExercisesListBean> data) {
        super(R.layout.item_my_practice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExercisesListBean item) {
        helper.setText(R.id.tv_Title, item.getTitle());
        // Appending "" makes a String, so the CharSequence overload of setText is used, not one
        // that takes an int.
        helper.setText(R.id.tv_TotalNum, item.getTotalNum() + "");
        // When there is no paperId, the score and its label are hidden; a recycled row shows them
        // again for an item with one.
        if (TextUtils.isEmpty(item.getPaperId())) {
            helper.getView(R.id.tv_fen).setVisibility(View.GONE);
            helper.getView(R.id.tv_TotalFen).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_fen).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_TotalFen).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_TotalFen, item.getTotalScore() + "");
        }
        // For example, 8 right and 2 wrong gives "对8题/错2题".
        helper.setText(R.id.tv_answer, "对" + item.getRightCount() + "题/错" + item.getWrongCount() + "题");
        TextView tvLookDetail = helper.getView(R.id.tv_look_detail);
        helper.addOnClickListener(R.id.tv_look_detail);
        // A status outside 0 to 2 leaves the button text as a recycled row last set it.
        int status = item.getStatus();
        switch (status) {
            case 0:
                tvLookDetail.setText("开始做题");
                break;
            case 1:
                tvLookDetail.setText("继续做题");
                break;
            case 2:
                tvLookDetail.setText("查看内容");
                break;
        }
    }
}
