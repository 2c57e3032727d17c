/*
 * Carries a search type code plus an optional height and search-type string, and can be passed
 * between Android components as a Parcelable.
 */
package messager.app.im.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Search implements Parcelable {
    public static final int EM_SINGLE = 0;
    public static final int EM_FRINEDS = 1;
    public static final int EM_FOCUS = 2;
    public static final int EM_FLLOW = 3;
    public static final int EM_GROUP = 4;
    public static final int EM_CHAT = 5;

    public int type;
    public int height ;
    public String mSearchType;

    public Search(int type, int height) {
        this.type = type;
        this.height = height;
    }

    /**
     * Leaves height at 0 and mSearchType at null until they are set directly.
     */
    public Search(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "Search{" +
                "type=" + type +
                ", height=" + height +
                ", mSearchType='" + mSearchType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as int, int, string; the Parcel constructor reads them back in
        // exactly this order, so both must change together.
        dest.writeInt(this.type);
        dest.writeInt(this.height);
        // writeString accepts null, so an unset mSearchType comes back as null after the round
        // trip.
        dest.writeString(this.mSearchType);
    }

    protected Search(Parcel in) {
        this.type = in.readInt();
        this.height = in.readInt();
        this.mSearchType = in.readString();
    }

    /**
     * Required by Parcelable to recreate instances; it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Search> CREATOR = new Parcelable.Creator<Search>() {
        @Override
        public Search createFromParcel(Parcel source) {
            return new Search(source);
        }

        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }
    };
}
