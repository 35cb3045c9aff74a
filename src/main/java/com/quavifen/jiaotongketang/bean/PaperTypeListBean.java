package com.quavifen.jiaotongketang.bean;

import com.quavifen.jiaotongketang.util.ISelectModel;
import com.google.gson.annotations.SerializedName;

/**
 * A selectable paper type. The list shows paperTypeName and hands back paperTypeId as the chosen
 * value, and isSelected holds the selection state.
 */
public class PaperTypeListBean implements ISelectModel {
    @SerializedName("PaperTypeId")
    public String paperTypeId;
    @SerializedName("PaperTypeName")
    public String paperTypeName;
    public boolean isSelected;

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean getSelected() {
        return isSelected;
    }

    @Override
    public String getText() {
        return paperTypeName;
    }

    @Override
    public String getResult() {
        return paperTypeId;
    }
}
