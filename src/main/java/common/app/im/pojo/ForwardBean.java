/*
 * Carries one forwarded item between Android components as a Parcelable: an int type plus either a
 * string payload or a Share2Con, depending on which constructor is used. writeToParcel, the Parcel
 * constructor and readFromParcel must keep the same order of int type, string data, then the
 * nested Share2Con, because Parcel reads are positional.
 */
package common.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ForwardBean implements Parcelable {
    private int mType;
    private String mData;
    private Share2Con mCon;

    public ForwardBean(){}
    /**
     * Leaves mCon null; writeParcelable and readParcelable carry a null value through, so the
     * object still round-trips.
     */
    public ForwardBean(int type,String data) {
        mType = type;
        mData = data;
    }

    /**
     * Leaves mData null; writeString and readString carry null through, so getContent also returns
     * null after unparceling.
     */
    public ForwardBean(int type, Share2Con con) {
        mType = type;
        mCon = con;
    }

    public int getType() {
        return mType;
    }

    /**
     * 转发的内容：文字或图片地址.
     */
    public String getContent() {
        return mData;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getmData() {
        return mData;
    }

    public void setmData(String mData) {
        this.mData = mData;
    }

    public Share2Con getmCon() {
        return mCon;
    }

    public void setmCon(Share2Con mCon) {
        this.mCon = mCon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeString(this.mData);
        dest.writeParcelable(this.mCon, flags);
    }

    /**
     * Refills an existing instance in place, reading in the same order that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.mType = source.readInt();
        this.mData = source.readString();
        // The Share2Con class loader is passed so the nested object's class can be found when the
        // parcel is read.
        this.mCon = source.readParcelable(Share2Con.class.getClassLoader());
    }

    protected ForwardBean(Parcel in) {
        this.mType = in.readInt();
        this.mData = in.readString();
        this.mCon = in.readParcelable(Share2Con.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForwardBean> CREATOR = new Parcelable.Creator<ForwardBean>() {
        @Override
        public ForwardBean createFromParcel(Parcel source) {
            return new ForwardBean(source);
        }

        @Override
        public ForwardBean[] newArray(int size) {
            return new ForwardBean[size];
        }
    };
}
