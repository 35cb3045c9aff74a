/*
 * Holder for one question: type, title, answer, body, YourAnswer and DoneNum as Strings, plus two
 * lists of nested types. CardList entries pair an int Id with a Status String, and Nochar entries
 * hold NoChar, Name and Img Strings. Both nested classes are non-static, so each of their
 * instances needs an enclosing ExamSubjectBean.
 */
package com.quavifen.jiaotongketang.bean;

import java.util.List;

public class ExamSubjectBean {

    private String SubjectType;
    private String Title;
    private String Answer;
    private String Body;
    private String YourAnswer;
    /**
     * DoneNum is text, so numeric use needs parsing and a null check.
     */
    private String DoneNum;
    /**
     * Java keeps field names and type names apart, so List<CardList> names the nested class, while
     * CardList alone in an expression is this field.
     */
    private List<CardList> CardList;
    /**
     * ItemList holds Nochar elements; there is no class called ItemList.
     */
    private List<Nochar> ItemList;

    public String getDoneNum() {
        return DoneNum;
    }

    public void setDoneNum(String DoneNum) {
        this.DoneNum = DoneNum;
    }

    public List<CardList> getCardList() {
        return CardList;
    }

    public void setCardList(List<CardList> CardList) {
        this.CardList = CardList;
    }

    public List<Nochar> getItemList() {
        return ItemList;
    }

    public void setItemList(List<Nochar> ItemList) {
        this.ItemList = ItemList;
    }
    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
    public String getSubjectType() {
        return SubjectType;
    }

    public void setSubjectType(String SubjectType) {
        this.SubjectType = SubjectType;
    }
    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }
    public String getBody() {
        return Body;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }
    public String getYourAnswer() {
        return YourAnswer;
    }

    public void setYourAnswer(String YourAnswer) {
        this.YourAnswer = YourAnswer;
    }
    public class CardList {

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
    public class Nochar {

        private String NoChar;
        private String Name;
        private String Img;

        /**
         * The accessor spelling Nochar differs in case from the field NoChar, so callers must use
         * getNochar and setNochar.
         */
        public String getNochar() {
            return NoChar;
        }

        public void setNochar(String NoChar) {
            this.NoChar = NoChar;
        }
        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }
    }
}
