/*
 * Material detail mapped from JSON by Gson annotations and parceled for passing between Android
 * components. The parcel sequence is six Strings, then three flag bytes, then filePath last. The
 * Parcel constructor reads in exactly that order, so a field added on one side must be added at
 * the same spot on the other. A public no-arg constructor is also declared.
 */
package com.quavifen.jiaotongketang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MaterialDetailBean implements Parcelable {

    @SerializedName("MaterialId")
    public String materialId;
    @SerializedName("Title")
    public String title;
    @SerializedName("ImgPath")
    public String imgPath;
    @SerializedName("Price")
    public String price;
    @SerializedName("SuitCrowd")
    public String suitCrowd;
    @SerializedName("Body")
    public String body;
    @SerializedName("IsLogin")
    public boolean isLogin;     //是否已经登录
    @SerializedName("IsCollection")
    public boolean isCollection;//是否已经收藏
    /**
     * isBuy is parceled like the two flags above it, as a 1 or 0 byte written after them.
     */
    @SerializedName("IsBuy")
    public boolean isBuy;
    @SerializedName("FilePath")
    public String filePath;

    protected MaterialDetailBean(Parcel in) {
        this.materialId = in.readString();
        this.title = in.readString();
        this.imgPath = in.readString();
        this.price = in.readString();
        this.suitCrowd = in.readString();
        this.body = in.readString();
        this.isLogin = in.readByte() != 0;
        this.isCollection = in.readByte() != 0;
        this.isBuy = in.readByte() != 0;
        // filePath is read after the three flag bytes, matching where it is written; reading it
        // earlier would shift every later value.
        this.filePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.materialId);
        dest.writeString(this.title);
        dest.writeString(this.imgPath);
        dest.writeString(this.price);
        dest.writeString(this.suitCrowd);
        dest.writeString(this.body);
        dest.writeByte((byte) (this.isLogin ? 1 : 0));
        dest.writeByte((byte) (this.isCollection ? 1 : 0));
        dest.writeByte((byte) (this.isBuy ? 1 : 0));
        dest.writeString(this.filePath);
    }

    /**
     * Lets the object be created empty, for example by Gson, before its fields are filled.
     */
    public MaterialDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MaterialDetailBean> CREATOR = new Parcelable.Creator<MaterialDetailBean>() {
        @Override
        public MaterialDetailBean createFromParcel(Parcel source) {
            return new MaterialDetailBean(source);
        }

        @Override
        public MaterialDetailBean[] newArray(int size) {
            return new MaterialDetailBean[size];
        }
    };
}
