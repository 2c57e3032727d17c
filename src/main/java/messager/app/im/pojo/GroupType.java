/*
 * Parcelable pair of a group type string and a group id, plus the int flag mCanFreeJoin. The
 * two-argument constructor leaves the flag at 0. writeToParcel writes type, id, then the flag, and
 * the Parcel constructor reads them back in the same order.
 */
package messager.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupType implements Parcelable {
    public String mType;
    public String mGIdl;
    /**
     * 1 可以
     */
    public int mCanFreeJoin;

    /**
     * mCanFreeJoin keeps its default of 0, which is not the value 1 noted on the field.
     */
    public GroupType(String type, String groupId) {
        mType = type;
        mGIdl = groupId;
    }

    public GroupType(String type, String groupId, int canFreeJoin) {
        mType = type;
        mGIdl = groupId;
        mCanFreeJoin = canFreeJoin;
    }

    @Override
    public String toString() {
        return "GroupType{" +
                "mType='" + mType + '\'' +
                ", mGIdl='" + mGIdl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mGIdl);

        // Written after the two strings; the Parcel constructor reads it last to match.
        dest.writeInt(this.mCanFreeJoin);
    }

    protected GroupType(Parcel in) {
        this.mType = in.readString();
        this.mGIdl = in.readString();

        this.mCanFreeJoin = in.readInt();
    }

    public static final Creator<GroupType> CREATOR = new Creator<GroupType>() {
        @Override
        public GroupType createFromParcel(Parcel source) {
            return new GroupType(source);
        }

        @Override
        public GroupType[] newArray(int size) {
            return new GroupType[size];
        }
    };
}
