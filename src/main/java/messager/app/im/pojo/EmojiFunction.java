/*
 * Holds one function entry: a key string such as the FUNCTION_ constants, an int image selector
 * and a description. It is Parcelable so entries can travel in intents or bundles, and
 * writeToParcel and the Parcel constructor must share one field order.
 */
package messager.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能
 */

public class EmojiFunction implements Parcelable{

    public String mFunction;
    public int mImgSelector;
    public String mDes;

    public static final String FUNCTION_CAMERA = "camera";
    public static final String FUNCTION_IMAGE = "image";
    public static final String FUNCTION_FILE = "file";
    public static final String FUNCTION_LOCATION = "location";
    public static final String FUNCTION_TRANSFER = "transfer";
    public static final String FUNCTION_VOICE_CALL = "voiceCall";
    public static final String FUNCTION_VIDEO_CALL = "videoCall";
    public static final String FUNCTION_COLLECT = "collect";
    /**
     * 红包功能
     */
    public static final String FUNCTION_REDPACKT = "redpackt";
    public static final String FUNCTION_METTING = "metting";

    public EmojiFunction(@FunctionType String function, int imgSelector, String des) {
        mFunction = function;
        mImgSelector = imgSelector;
        mDes = des;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is selector, description, then function key, which differs from the
        // declaration order; the Parcel constructor must read in exactly this order or the values
        // shift into the wrong fields.
        dest.writeInt(this.mImgSelector);
        dest.writeString(this.mDes);
        dest.writeString(this.mFunction);
    }

    protected EmojiFunction(Parcel in) {
        this.mImgSelector = in.readInt();
        this.mDes = in.readString();
        this.mFunction = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * supports typed arrays of entries.
     */
    public static final Creator<EmojiFunction> CREATOR = new Creator<EmojiFunction>() {
        @Override
        public EmojiFunction createFromParcel(Parcel source) {
            return new EmojiFunction(source);
        }

        @Override
        public EmojiFunction[] newArray(int size) {
            return new EmojiFunction[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface FunctionType {

    }
}
