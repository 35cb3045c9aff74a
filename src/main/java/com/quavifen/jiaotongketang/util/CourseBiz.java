/*
 * Keeps the selection flags of a chapter list in step with a select-all checkbox icon. Select-all
 * never changes bought chapters (isBuy), and they are ignored when deciding whether everything is
 * selected.
 */
package com.quavifen.jiaotongketang.util;

import android.widget.ImageView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ChapterBean;

import java.util.List;

//购物车课程选择
public class CourseBiz {

    public static boolean selectAll(List<ChapterBean> mList, boolean isChecked, ImageView mIvAllCheck) {
        // The caller passes the current state, and the flipped value is applied to the icon and to
        // every unbought chapter, then returned. For example, true gives false and clears them.
        isChecked = !isChecked;
        checkItem(isChecked, mIvAllCheck);
        for (int i = 0; i < mList.size(); i++) {
            ChapterBean courseBean = mList.get(i); //获取到course
            if (!courseBean.isBuy)
                courseBean.isSelected = isChecked;
        }
        return isChecked;
    }

    /*
     *单选
     */
    public static boolean selectOne(List<ChapterBean> mList, int position) {
        ChapterBean courseBean = mList.get(position);
        // Toggles the item even if the chapter is bought; the return value is the new select-all
        // state for the header icon.
        courseBean.isSelected = !courseBean.isSelected;
        return isSelectAll(mList);

    }

    /*
     * 是否全选
     */
    public static boolean isSelectAll(List<ChapterBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            ChapterBean courseBean = mList.get(i);
            if (!courseBean.isBuy) {
                if (!courseBean.isSelected) {
                    return false;
                }
            }
        }
        // An empty list, or one with only bought chapters, counts as all selected.
        return true;
    }

    /*
     * 是否有购买
     */
    public static boolean isHasBuy(List<ChapterBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            ChapterBean courseBean = mList.get(i);
            if (courseBean.isBuy) {
                return true;
            }
        }
        return false;
    }


    public static boolean checkItem(boolean isChecked, ImageView iv) {
        if (isChecked) {
            iv.setImageResource(R.drawable.ic_select);
        } else {
            iv.setImageResource(R.drawable.ic_unselect);
        }
        return isChecked;
    }
}
