/*
 * Carries a group management action (a type string, a group id and an int flag) and moves it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package messager.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ManageType implements Parcelable {
    public String mType;
    public String group_id;
    public int mCanFreeJoin;
    /**
     * This constructor leaves mCanFreeJoin at 0, so a parcel written from this instance reads back
     * 0.
     */
    public ManageType(String type,String g_id){
        this.mType=type;
        this.group_id=g_id;
    }

    public ManageType(String type, String g_id, int isPermission) {
        this.mType=type;
        this.group_id=g_id;
        this.mCanFreeJoin=isPermission;
    }


    @Override
    public String toString() {
        // Prints only the type and the group id; mCanFreeJoin is not shown.
        return "GroupType{" +
                "mType='" + mType + '\'' +
                ", mGIdl='" + group_id + '\'' +
                '}';
    }


    public ManageType(Parcel in) {
        // Reads in the same order writeToParcel writes: type, group id, then the int. Reordering
        // either side shifts every value.
        mType = in.readString();
        group_id = in.readString();
        mCanFreeJoin=in.readInt();
    }


    public static final Creator<ManageType> CREATOR = new Creator<ManageType>() {
        @Override
        public ManageType createFromParcel(Parcel in) {
            return new ManageType(in);
        }

        @Override
        public ManageType[] newArray(int size) {
            return new ManageType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(group_id);
        dest.writeInt(mCanFreeJoin);
    }
}
