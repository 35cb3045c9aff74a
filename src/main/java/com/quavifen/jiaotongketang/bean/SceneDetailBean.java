/*
 * Holds one scene detail record behind getter and setter pairs. Every value is a String except the
 * three flags IsLogin, IsCollection and IsBuy.
 */
package com.quavifen.jiaotongketang.bean;

/**
 * 描述: 现场详情
 */

public class SceneDetailBean {

    /**
     * These fields are capitalised and have no annotation, so a name-matching mapper such as Gson
     * reads keys spelled exactly SceneId, Title and so on.
     */
    private String SceneId;
    private String Title;
    private String Price;
    private String SuitCrowd;
    private String Body;
    private String Expert;
    private String Address;
    private String Direction;
    /**
     * StartTime and EndTime stay raw strings. Nothing here parses them or checks their order, so
     * an end time before the start time is stored as given.
     */
    private String StartTime;
    private String EndTime;
    /**
     * Status is not validated, so any value that comes in is stored.
     */
    private String Status;
    private boolean IsLogin;
    private boolean IsCollection;
    private boolean IsBuy;
    private String ImgPath;
    /**
     * BuyNum holds a count as text, so it must be parsed before comparing or adding. Null or
     * non-numeric text fails at that point.
     */
    private String BuyNum;

    public String getSceneId() {
        return SceneId;
    }

    public void setSceneId(String sceneId) {
        SceneId = sceneId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getSuitCrowd() {
        return SuitCrowd;
    }

    public void setSuitCrowd(String suitCrowd) {
        SuitCrowd = suitCrowd;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getExpert() {
        return Expert;
    }

    public void setExpert(String expert) {
        Expert = expert;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * The boolean getters use the is prefix while the setters drop it. For example, setLogin(true)
     * makes isLogin() return true.
     */
    public boolean isLogin() {
        return IsLogin;
    }

    public void setLogin(boolean login) {
        IsLogin = login;
    }

    public boolean isCollection() {
        return IsCollection;
    }

    public void setCollection(boolean collection) {
        IsCollection = collection;
    }

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getBuyNum() {
        return BuyNum;
    }

    public void setBuyNum(String buyNum) {
        BuyNum = buyNum;
    }
}
