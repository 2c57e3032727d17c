/*
 * Holds a social-login profile that Gson fills, with several JSON keys mapped to differently named
 * fields, and lets it pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor work as a pair: they write and read the same strings in one fixed order.
 * CREATOR is the hook the framework uses to reach that constructor and to size arrays.
 */
package com.app.lg4e.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyInfo implements Parcelable {
    public String id;
    public String type;
    public String openid;
    /**
     * Gson fills accessToken from the guid key, not from a key named accessToken.
     */
    @SerializedName("guid") public String accessToken;
    public String token;
    @SerializedName("logo") public String ico;
    @SerializedName("nickname") public String nickName;
    /**
     * innerAccount holds the platform username, while account below holds the mobile number.
     */
    @SerializedName("username") public String innerAccount;
    @SerializedName("mobile") public String account;
    @SerializedName("truename") public String name;
    @SerializedName("sex") public String gender;
    public int status;//手机号是否绑定过
    @SerializedName("robot_name") public String robot;

    @Override
    public String toString() {
        return "ThirdPartyInfo{" +
                "type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", ico='" + ico + '\'' +
                ", nickName='" + nickName + '\'' +
                ", innerAccount='" + innerAccount + '\'' +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", robot='" + robot + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this write order must match the read order in the
        // Parcel constructor exactly. A new field has to be added at the same position in both
        // places.
        dest.writeString(this.token);
        dest.writeString(this.ico);
        dest.writeString(this.nickName);
        dest.writeString(this.innerAccount);
        dest.writeString(this.account);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.robot);
        dest.writeString(this.accessToken);
    }

    public ThirdPartyInfo() {
    }

    /**
     * Reads in the order writeToParcel wrote. If the two orders drift apart, values land in the
     * wrong fields; for example, ico could end up in token.
     */
    protected ThirdPartyInfo(Parcel in) {
        this.token = in.readString();
        this.ico = in.readString();
        this.nickName = in.readString();
        this.innerAccount = in.readString();
        this.account = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.robot = in.readString();
        this.accessToken = in.readString();
    }

    public static final Creator<ThirdPartyInfo> CREATOR = new Creator<ThirdPartyInfo>() {
        @Override
        public ThirdPartyInfo createFromParcel(Parcel source) {
            return new ThirdPartyInfo(source);
        }

        @Override
        public ThirdPartyInfo[] newArray(int size) {
            return new ThirdPartyInfo[size];
        }
    };
}
