/*
 * Records where an image sits on screen and how large it is, so it can be passed in a Parcel to a
 * viewer screen. The four ints are written in one fixed order by writeToParcel and read back in
 * that same order by the Parcel constructor, which CREATOR calls.
 */
package common.app.my.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片在屏幕上的位置和大小，看大图时做放大动画用
 */
public class LocationBean implements Parcelable {
    public int locationX;
    public int locationY;
    public int width;
    public int height;

    public LocationBean() {
    }

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order x, y, width, height must match the read order in the Parcel constructor
        // exactly, or the values come back in the wrong fields.
        dest.writeInt(this.locationX);
        dest.writeInt(this.locationY);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Used only by CREATOR. It reads the four ints in the order writeToParcel wrote them.
     */
    protected LocationBean(Parcel in) {
        this.locationX = in.readInt();
        this.locationY = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
