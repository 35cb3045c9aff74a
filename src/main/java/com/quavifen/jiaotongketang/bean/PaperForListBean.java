/*
 * Holds one paper category from JSON and exposes it through ISelectModel. A selection list shows
 * paperForName, returns paperForId as the chosen value and tracks a checked flag.
 */
package com.quavifen.jiaotongketang.bean;

import com.quavifen.jiaotongketang.util.ISelectModel;
import com.google.gson.annotations.SerializedName;

public class PaperForListBean implements ISelectModel {
    @SerializedName("PaperForId")
    public String paperForId;
    @SerializedName("PaperForName")
    public String paperForName;
    @SerializedName("ProfessionId")
    public String professionId;
    /**
     * Has no SerializedName, so Gson matches this field only by its own name.
     */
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
        return paperForName;
    }

    @Override
    public String getResult() {
        return paperForId;
    }
}
