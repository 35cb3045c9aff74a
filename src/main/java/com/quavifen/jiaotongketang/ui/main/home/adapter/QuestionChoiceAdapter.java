/*
 * Renders the answer options for one exam question. Each Nochar item shows its letter and text, an
 * optional image and a check icon. The icon depends on the question type set with setQtype and on
 * the chosen answer: setIsCheck for types "1" and "3", setIsChecks for type "2". The setters only
 * store state, so the adapter must be notified before rows redraw.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.ArrayList;
import java.util.List;

public class QuestionChoiceAdapter extends BaseQuickAdapter<ExamSubjectBean.Nochar, BaseViewHolder> {

    /**
     * Chosen option letter for types "1" and "3", compared with each item's letter.
     */
    private String ischeck = "";
    /**
     * Chosen letters for type "2". setIsChecks replaces this field with the caller's list.
     */
    private List<String> ischecks = new ArrayList<>();
    /**
     * Starts empty, which matches none of the switch cases, so icons stay as laid out until a type
     * is set.
     */
    private String qtype = "";//题型
    private String[] list;


    public QuestionChoiceAdapter(@Nullable List<ExamSubjectBean.Nochar> data) {
        super(R.layout.item_question_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamSubjectBean.Nochar item) {
        //设置不可回收，否则状态会混乱
        helper.setIsRecyclable(false);

        // Example: letter "A" and name "Red" display "A.Red".
        helper.setText(R.id.tv_question_item, item.getNochar() + "." + item.getName());
        // getImg must not return null, since isEmpty is called on it. Only an empty value hides
        // the image view.
        if (!item.getImg().isEmpty()) {
            String image = UrlFactory.getImageUrl(item.getImg());
            ImageView ivIcon = helper.getView(R.id.img);
            Glide.with(mContext)
                    .load(image)
                    .into(ivIcon);
        } else {
            helper.getView(R.id.img).setVisibility(View.GONE);
        }


        //改变皮肤（选项状态）

        if (item.getNochar() != null) {
            // A type other than "1", "2" or "3" leaves the icon untouched. Types "1" and "3"
            // behave the same way, matching a single letter with equals.
            switch (qtype) {
                case "1":
                    if (item.getNochar().equals(ischeck)) { //1、判断单选
                        helper.setBackgroundRes(R.id.iv_question_item, R.drawable.ico_pay_ok);
                    } else {
                        helper.setBackgroundRes(R.id.iv_question_item, R.drawable.ico_pay_no);
                    }
                    break;
                case "2": //2、判断多选
                    // This is a membership test, so several options can show as checked at once.
                    // For example, ischecks ["A","C"] marks rows A and C.
                    if (ischecks.contains(item.getNochar())) { //选中
                        helper.setBackgroundRes(R.id.iv_question_item, R.drawable.ico_pay_yes_fang);
                    } else { //默认
                        helper.setBackgroundRes(R.id.iv_question_item, R.drawable.ico_pay_no_fang);
                    }
                    break;
                case "3": //3、判断判断
                    if (item.getNochar().equals(ischeck)) {
                        helper.setBackgroundRes(R.id.iv_question_item, R.drawable.ico_pay_ok);
                    } else {
                        helper.setBackgroundRes(R.id.iv_question_item, R.drawable.ico_pay_no);
                    }
                    break;
            }
        }

    }

    //设置答案
    public void setIsCheck(String str) {
        // Takes effect only when rows are bound again.
        this.ischeck = str;
    }

    //设置题型
    public void setQtype(String str) {
        this.qtype = str;
    }

    /**
     * Stores the list reference itself, so changes the caller later makes to that list show at the
     * next bind.
     */
    public void setIsChecks(List<String> ischecks) {
        this.ischecks = ischecks;
    }



}
