/*
 * Holds one profession from JSON together with its parent id, and exposes it through ISelectModel.
 * The name is shown, the id is returned as the result, and isSelected tracks whether the item is
 * checked.
 */
package com.quavifen.jiaotongketang.bean;

import com.quavifen.jiaotongketang.util.ISelectModel;
import com.google.gson.annotations.SerializedName;

public class ProfessionBean implements ISelectModel {
    @SerializedName("ProfessionId")
    public String professionId;
    @SerializedName("ParentId")
    public String parentId;
    @SerializedName("ProfessionName")
    public String professionName;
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
        return professionName;
    }

    @Override
    public String getResult() {
        return professionId;
    }
}
