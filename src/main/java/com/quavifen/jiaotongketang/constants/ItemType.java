/*
 * Defines the item type codes: BIG_SORT is 0 and SMALL_SORT is 1.
 */
package com.quavifen.jiaotongketang.constants;

public @interface ItemType {
    //大分类
    int BIG_SORT = 0;
    //小分类
    int SMALL_SORT = 1;
}
