/*
 * Holds one paper's detail record, filled by Gson from the JSON keys named in the annotations, and
 * lets it pass between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types. CREATOR is what Android calls to rebuild the object from that stream.
 */
package com.quavifen.jiaotongketang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaperDetailBean implements Parcelable {
    @SerializedName("PaperId")
    public String paperId;
    @SerializedName("Title")
    public String title;
    @SerializedName("ImgPath")
    public String imgPath;
    @SerializedName("Price")
    public String price;
    @SerializedName("Brief")
    public String brief;
    @SerializedName("TotalNum")
    public String totalNum;
    @SerializedName("TotalScore")
    public String totalScore;
    @SerializedName("Body")
    public String body;
    @SerializedName("IsLogin")
    public boolean isLogin;
    @SerializedName("IsCollection")
    public boolean isCollection;
    @SerializedName("IsBuy")
    public boolean isBuy;
    @SerializedName("PaperType")
    public String PaperType;
    @SerializedName("KeepDays")
    public String KeepDays;

    /**
     * Reads the fields back in the order writeToParcel wrote them: eight strings, three flag
     * bytes, then two more strings. Moving or adding a field on only one side shifts every later
     * read.
     */
    protected PaperDetailBean(Parcel in) {
        this.paperId = in.readString();
        this.title = in.readString();
        this.imgPath = in.readString();
        this.price = in.readString();
        this.brief = in.readString();
        this.totalNum = in.readString();
        this.totalScore = in.readString();
        this.body = in.readString();
        // Each boolean travels as one byte, so any nonzero byte reads as true; for example 1
        // becomes true and 0 becomes false.
        this.isLogin = in.readByte() != 0;
        this.isCollection = in.readByte() != 0;
        this.isBuy = in.readByte() != 0;
        this.PaperType = in.readString();
        this.KeepDays = in.readString();
    }

    public static final Creator<PaperDetailBean> CREATOR = new Creator<PaperDetailBean>() {
        @Override
        public PaperDetailBean createFromParcel(Parcel in) {
            return new PaperDetailBean(in);
        }

        @Override
        public PaperDetailBean[] newArray(int size) {
            return new PaperDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the fields are only strings and booleans, and none of them is a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paperId);
        dest.writeString(this.title);
        dest.writeString(this.imgPath);
        dest.writeString(this.price);
        dest.writeString(this.brief);
        dest.writeString(this.totalNum);
        dest.writeString(this.totalScore);
        dest.writeString(this.body);
        // Writes 1 for true and 0 for false, which matches the nonzero test used when reading.
        dest.writeByte((byte) (this.isLogin ? 1 : 0));
        dest.writeByte((byte) (this.isCollection ? 1 : 0));
        dest.writeByte((byte) (this.isBuy ? 1 : 0));
        dest.writeString(this.PaperType);
        dest.writeString(this.KeepDays);
    }
}
