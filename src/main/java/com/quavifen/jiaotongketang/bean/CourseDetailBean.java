/*
 * Course detail mapped from JSON by Gson annotations and parceled for passing between Android
 * components. The parcel holds seven Strings, three flag bytes, and then the chapter list. That
 * list is rebuilt through ChapterBean.CREATOR, and so in turn through ChapterNoteBean.CREATOR for
 * each chapter's notes. writeToParcel and the Parcel constructor must keep the same order, so a
 * new field has to be inserted at the same spot in both.
 */
package com.quavifen.jiaotongketang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseDetailBean implements Parcelable {
    /**
     * The field name courseid differs in case from the JSON key CourseId; the annotation does the
     * mapping.
     */
    @SerializedName("CourseId")
    public String courseid;
    @SerializedName("Title")
    public String title;
    @SerializedName("ImgPath")
    public String imgPath;
    @SerializedName("Price")
    public String price;
    /**
     * KeepDays arrives as a String, not a number, so numeric use needs parsing.
     */
    @SerializedName("KeepDays")
    public String keepDays;
    @SerializedName("SuitCrowd")
    public String suitCrowd;
    @SerializedName("Body")
    public String body;
    @SerializedName("IsLogin")
    public boolean isLogin;     //是否已经登录
    @SerializedName("IsAllBuy")
    public boolean isAllBuy;    //是否已经全部购买
    @SerializedName("IsCollection")
    public boolean isCollection;    //是否已经收藏
    @SerializedName("ChapterList")
    public List<ChapterBean> chapterList;

    /**
     * No public constructor is declared, so code outside the package and its subclasses gets
     * instances from CREATOR rather than calling new.
     */
    protected CourseDetailBean(Parcel in) {
        this.courseid = in.readString();
        this.title = in.readString();
        this.imgPath = in.readString();
        this.price = in.readString();
        this.keepDays = in.readString();
        this.suitCrowd = in.readString();
        this.body = in.readString();
        this.isLogin = in.readByte() != 0;
        this.isAllBuy = in.readByte() != 0;
        this.isCollection = in.readByte() != 0;
        this.chapterList = in.createTypedArrayList(ChapterBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseid);
        dest.writeString(this.title);
        dest.writeString(this.imgPath);
        dest.writeString(this.price);
        dest.writeString(this.keepDays);
        dest.writeString(this.suitCrowd);
        dest.writeString(this.body);
        dest.writeByte((byte) (this.isLogin ? 1 : 0));
        dest.writeByte((byte) (this.isAllBuy ? 1 : 0));
        dest.writeByte((byte) (this.isCollection ? 1 : 0));
        // A null chapterList is written as -1 and read back as null, so a missing list and an
        // empty list stay distinct.
        dest.writeTypedList(this.chapterList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CourseDetailBean> CREATOR = new Parcelable.Creator<CourseDetailBean>() {
        @Override
        public CourseDetailBean createFromParcel(Parcel source) {
            return new CourseDetailBean(source);
        }

        @Override
        public CourseDetailBean[] newArray(int size) {
            return new CourseDetailBean[size];
        }
    };
}
