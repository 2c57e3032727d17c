/*
 * Holds one contact row (ids, lookup key, display name, account type and phone number) and passes
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * list the seven fields in the same order.
 */
package messager.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneLocalContact  implements Parcelable {
    public  int id;
    public  int photo_id;
    public  String lookup_key;
    public  String display_name;
    public  int has_phone_number;
    public String account_type;
    public String phone_number;

    @Override
    public String toString() {
        return "LocalContact{" +
                "id=" + id +
                ", photo_id=" + photo_id +
                ", lookup_key='" + lookup_key + '\'' +
                ", display_name='" + display_name + '\'' +
                ", has_phone_number=" + has_phone_number +
                ", account_type='" + account_type + '\'' +
                ", phone_number='" + phone_number + '\'' +
                '}';
    }

    /**
     * Lets callers build an empty contact and then fill the public fields one by one.
     */
    public PhoneLocalContact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.photo_id);
        dest.writeString(this.lookup_key);
        dest.writeString(this.display_name);
        dest.writeInt(this.has_phone_number);
        dest.writeString(this.account_type);
        dest.writeString(this.phone_number);
    }

    protected PhoneLocalContact(Parcel in) {
        // The order here mirrors writeToParcel: int, int, string, string, int, string, string. A
        // mismatch would, for example, put the display name into lookup_key.
        this.id = in.readInt();
        this.photo_id = in.readInt();
        this.lookup_key = in.readString();
        this.display_name = in.readString();
        this.has_phone_number = in.readInt();
        this.account_type = in.readString();
        this.phone_number = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel. newArray returns an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<PhoneLocalContact> CREATOR = new Parcelable.Creator<PhoneLocalContact>() {
        @Override
        public PhoneLocalContact createFromParcel(Parcel source) {
            return new PhoneLocalContact(source);
        }

        @Override
        public PhoneLocalContact[] newArray(int size) {
            return new PhoneLocalContact[size];
        }
    };
}
