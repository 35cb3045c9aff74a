/*
 * Holder for one paper's data: ids, title, times and scores as Strings, counts as ints, and a
 * finished flag, each read and set through plain accessors. The nested Card class pairs an int Id
 * with a Status String. Card is a non-static inner class, so each Card instance needs an enclosing
 * ExamBean. ExamBean itself declares no Card field.
 */
package com.quavifen.jiaotongketang.bean;

public class ExamBean {

    private String ChapterId;
    private String Title;
    private String StartTime;
    private String SubTime;
    /**
     * TotalNum, RightNum and WrongNum are ints that read 0 when never set, while TotalScore and
     * GetScore are Strings that stay null.
     */
    private int TotalNum;
    private boolean IsFinish;
    private String PaperId;
    private String TotalScore;
    private String PaperType;
    private String GetScore;
    private int RightNum;
    private int WrongNum;
    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String ChapterId) {
        this.ChapterId = ChapterId;
    }
    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getSubTime() {
        return SubTime;
    }

    public void setSubTime(String SubTime) {
        this.SubTime = SubTime;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    /**
     * isFinish and setFinish read and write IsFinish; the setter's parameter name drops the Is.
     */
    public boolean isFinish() {
        return IsFinish;
    }

    public void setFinish(boolean Finish) {
        IsFinish = Finish;
    }

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String PaperId) {
        this.PaperId = PaperId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
    public String getPaperType() {
        return PaperType;
    }

    public void setPaperType(String PaperType) {
        this.PaperType = PaperType;
    }
    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String TotalScore) {
        this.TotalScore = TotalScore;
    }
    /**
     * The getter name doubles Get because the field itself is called GetScore.
     */
    public String getGetScore() {
        return GetScore;
    }

    public void setGetScore(String GetScore) {
        this.GetScore = GetScore;
    }
    public int getRightNum() {
        return RightNum;
    }

    public void setRightNum(int RightNum) {
        this.RightNum = RightNum;
    }
    public int getWrongNum() {
        return WrongNum;
    }

    public void setWrongNum(int WrongNum) {
        this.WrongNum = WrongNum;
    }

    /**
     * Because it is non-static, a Card can only be created through an ExamBean instance, for
     * example exam.new Card(), and each one keeps a hidden reference to that instance.
     */
    public class Card {

        private int Id;
        private String Status;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
