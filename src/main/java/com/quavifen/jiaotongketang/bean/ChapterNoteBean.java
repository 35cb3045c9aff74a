/*
 * Note entry inside a chapter, mapped from JSON keys by Gson annotations and parceled so that
 * ChapterBean can nest a list of them. The Parcel constructor must read in the same order that
 * writeToParcel writes. Any field added later must go into the same slot on both sides, or every
 * later value shifts.
 */
package com.quavifen.jiaotongketang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChapterNoteBean implements Parcelable {
    @SerializedName("ChapterId")
    public String chapterId;
    @SerializedName("Title")
    public String title;
    @SerializedName("IsFree")
    public boolean isFree;
    @SerializedName("FilePath")
    public String filePath;

    /**
     * This flag has no JSON key annotation, but it is still sent through the parcel as the last
     * byte.
     */
    public boolean isSelected;

    protected ChapterNoteBean(Parcel in) {
        this.chapterId = in.readString();
        this.title = in.readString();
        this.isFree = in.readByte() != 0;
        this.filePath = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chapterId);
        dest.writeString(this.title);
        // Casting the result of the ternary gives the same 1 or 0 byte as the form used in
        // ChapterBean.
        dest.writeByte((byte) (this.isFree ? 1 : 0));
        dest.writeString(this.filePath);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChapterNoteBean> CREATOR = new Parcelable.Creator<ChapterNoteBean>() {
        @Override
        public ChapterNoteBean createFromParcel(Parcel source) {
            return new ChapterNoteBean(source);
        }

        @Override
        public ChapterNoteBean[] newArray(int size) {
            return new ChapterNoteBean[size];
        }
    };
}
