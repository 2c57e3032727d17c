/*
 * A shared link card, holding an image, a link, a title, a digest and an optional source table and
 * row id, passed to the forward page as a Parcelable. The convenience constructors record the
 * creation time. writeToParcel and the Parcel constructor keep one field order.
 */
package common.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享到聊天的图文链接（转发页的参数，也是推送消息的 JSON 内容）
 */
public class Share2Con implements Parcelable {
    public String mIocLink;//图片地址
    public String mLink;//链接
    public String mTitle;
    public String mDigst;//摘要
    /**
     * Boxed: null when built with the empty constructor, otherwise milliseconds since the epoch.
     */
    public Long mTime;
    public String data_table;//分享的数据表，如 live_video_rooms
    public String data_id;

    public Share2Con() {
    }

    public Share2Con(String iocLink, String link, String title, String digst) {
        mIocLink = iocLink;
        mLink = link;
        mTitle = title;
        mDigst = digst;
        mTime = System.currentTimeMillis();
    }

    public Share2Con(String iocLink, String link, String title, String digst, String dataTable, String dataId) {
        // Delegating means the timestamp is set the same way as in the four-argument form.
        this(iocLink, link, title, digst);
        data_table = dataTable;
        data_id = dataId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mIocLink);
        dest.writeString(this.mLink);
        dest.writeString(this.mTitle);
        dest.writeString(this.mDigst);
        // writeValue rather than writeLong, so a null time survives the round trip.
        dest.writeValue(this.mTime);
        dest.writeString(this.data_table);
        dest.writeString(this.data_id);
    }

    /**
     * Reads in writeToParcel's order; changing one side alone would misplace every later field.
     */
    protected Share2Con(Parcel in) {
        this.mIocLink = in.readString();
        this.mLink = in.readString();
        this.mTitle = in.readString();
        this.mDigst = in.readString();
        this.mTime = (Long) in.readValue(Long.class.getClassLoader());
        this.data_table = in.readString();
        this.data_id = in.readString();
    }

    public static final Creator<Share2Con> CREATOR = new Creator<Share2Con>() {
        @Override
        public Share2Con createFromParcel(Parcel source) {
            return new Share2Con(source);
        }

        @Override
        public Share2Con[] newArray(int size) {
            return new Share2Con[size];
        }
    };
}
