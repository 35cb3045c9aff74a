/*
 * Holds a profession group from JSON together with its child professions, and exposes the group
 * itself through ISelectModel by its name, its id and a checked flag.
 */
package com.quavifen.jiaotongketang.bean;

import com.quavifen.jiaotongketang.util.ISelectModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfessionListBean implements ISelectModel {
    @SerializedName("ProfessionId")
    public String professionId;
    @SerializedName("ParentId")
    public String parentId;
    @SerializedName("ProfessionName")
    public String professionName;
    /**
     * The children are ProfessionBean items. This field stays null when the JSON has no
     * ProfessList key.
     */
    @SerializedName("ProfessList")
    public List<ProfessionBean> professList;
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
