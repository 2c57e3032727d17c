/*
 * Describes one picked image by its original path, thumbnail path, size and flags, and can be
 * passed in a Parcel. getBitmap decodes the original from disk, shrinking it by a power of two so
 * its long side is at most 1280 px. writeToParcel and the Parcel constructor must keep one field
 * order.
 */
package common.app.my.localalbum.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的本地图片
 */
public class LocalFile implements Parcelable {
    public String originalUri;//原图路径
    public String thumbnailUri;//缩略图路径
    /**
     * A byte count stored as a string, for example "204800".
     */
    public String size;//文件大小（字节）
    public boolean ishttp;//true 表示网络图片
    public int orientation;

    public LocalFile() {
    }

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean getIshttp() {
        return ishttp;
    }

    public void setIshttp(boolean ishttp) {
        this.ishttp = ishttp;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Returns the same field as getIshttp.
     */
    public boolean ishttp() {
        return ishttp;
    }

    /**
     * 读出原图（长边超过 1280 时按 2 的倍数缩小），读不到时为 null.
     */
    public Bitmap getBitmap() {
        if (originalUri == null) {
            return null;
        }
        String path = originalUri.startsWith("file://") ? originalUri.substring(7) : originalUri;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height into options, so the whole image is not
        // loaded just to choose a scale.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer division decides the scale. For 4000x3000, 4000/1 and 4000/2 are both over 1280,
        // and 4000/4 = 1000 is not, so the sample is 4 and the result is about 1000x750. A long
        // side of exactly 2560 stops at 2, because 1280 is not over the limit.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Returns null when the file cannot be decoded. In that case the size pass gives no usable
        // size, so the loop leaves the sample at 1.
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(this.originalUri);
        dest.writeString(this.thumbnailUri);
        dest.writeString(this.size);
        // Parcel is written here without a boolean writer, so the flag goes in as one byte, and
        // any nonzero byte reads back as true.
        dest.writeByte(this.ishttp ? (byte) 1 : (byte) 0);
        dest.writeInt(this.orientation);
    }

    protected LocalFile(Parcel in) {
        this.originalUri = in.readString();
        this.thumbnailUri = in.readString();
        this.size = in.readString();
        this.ishttp = in.readByte() != 0;
        this.orientation = in.readInt();
    }

    public static final Creator<LocalFile> CREATOR = new Creator<LocalFile>() {
        @Override
        public LocalFile createFromParcel(Parcel source) {
            return new LocalFile(source);
        }

        @Override
        public LocalFile[] newArray(int size) {
            return new LocalFile[size];
        }
    };
}
