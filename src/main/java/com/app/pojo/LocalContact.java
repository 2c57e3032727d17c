/*
 * Contact record that can travel in a Parcel: writeToParcel writes the seven fields in a fixed
 * order, the protected constructor reads them back in that same order, and CREATOR lets Android
 * build instances and arrays from a Parcel.
 */
package com.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalContact implements Parcelable {
    public int id;
    public int photo_id;
    public String lookup_key;
    public String display_name;
    public int has_phone_number;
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

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; adding or moving a field means
        // changing both.
        dest.writeInt(this.id);
        dest.writeInt(this.photo_id);
        dest.writeString(this.lookup_key);
        dest.writeString(this.display_name);
        dest.writeInt(this.has_phone_number);
        dest.writeString(this.account_type);
        dest.writeString(this.phone_number);
    }

    /**
     * Leaves numbers at 0 and strings null for the caller to fill.
     */
    public LocalContact() {
    }

    protected LocalContact(Parcel in) {
        this.id = in.readInt();
        this.photo_id = in.readInt();
        this.lookup_key = in.readString();
        this.display_name = in.readString();
        this.has_phone_number = in.readInt();
        this.account_type = in.readString();
        this.phone_number = in.readString();
    }

    public static final Creator<LocalContact> CREATOR = new Creator<LocalContact>() {
        @Override
        public LocalContact createFromParcel(Parcel source) {
            return new LocalContact(source);
        }

        @Override
        public LocalContact[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new LocalContact[size];
        }
    };
}
