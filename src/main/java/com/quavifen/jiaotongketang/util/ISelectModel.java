/*
 * Item contract for selectable lists: display text, result value and checked flag.
 */
package com.quavifen.jiaotongketang.util;

public interface ISelectModel {
    String getText();

    String getResult();

    boolean getSelected();

    void setSelected(boolean selected);
}
