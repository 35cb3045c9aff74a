package com.quavifen.jiaotongketang.constants;

/**
 * Declaration order fixes the ordinal values, so add new constants at the end.
 */
public enum ErrorNetUIEnum {
    TopBar,//头部Bar
    TopBarTab,//头部Tab
    TopBarBottomButton,//底部button按钮
}
