/*
 * Holds seven private fields and declares no accessors and no constructor beyond the default.
 */
package com.quavifen.jiaotongketang.bean;

public class MyExamListBean {
    private String PaperId;
    private int TotalScore;
    private String Title;
    private int TotalNum;
    private int Status;
    private int RightCount;
    private int WrongCount;
}
