/*
 * Chapter data mapped from JSON keys through Gson's SerializedName and passed between Android
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The nested note list is written as a typed
 * list and rebuilt through ChapterNoteBean.CREATOR.
 */
package com.quavifen.jiaotongketang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterBean implements Parcelable {
    @SerializedName("ChapterId")
    public String chapterId;
    @SerializedName("Title")
    public String title;
    @SerializedName("Price")
    public String price;
    @SerializedName("SubjectCount")
    public String subjectCount;
    @SerializedName("IsBuy")
    public boolean isBuy;
    @SerializedName("ChapterNoteList")
    public List<ChapterNoteBean> chapterNoteList;

    /**
     * This field has no JSON key annotation, but it is still parceled, written last after the note
     * list, so its value survives a round trip.
     */
    public boolean isSelected;

    /**
     * Gives a no-argument way to build the object, which Gson uses when one is present.
     */
    public ChapterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chapterId);
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.subjectCount);
        // Booleans go out as one byte, 1 or 0, and the reader maps any non-zero byte back to true.
        dest.writeByte(this.isBuy ? (byte) 1 : (byte) 0);
        // A null list is written as a -1 length marker, and createTypedArrayList then returns
        // null, so null stays null after unparceling.
        dest.writeTypedList(this.chapterNoteList);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected ChapterBean(Parcel in) {
        this.chapterId = in.readString();
        this.title = in.readString();
        this.price = in.readString();
        this.subjectCount = in.readString();
        this.isBuy = in.readByte() != 0;
        this.chapterNoteList = in.createTypedArrayList(ChapterNoteBean.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChapterBean> CREATOR = new Parcelable.Creator<ChapterBean>() {
        @Override
        public ChapterBean createFromParcel(Parcel source) {
            return new ChapterBean(source);
        }

        @Override
        public ChapterBean[] newArray(int size) {
            return new ChapterBean[size];
        }
    };
}
