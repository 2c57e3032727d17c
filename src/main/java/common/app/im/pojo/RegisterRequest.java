/*
 * Collects registration input step by step and carries it between pages as a Parcelable. It
 * extends RegionInfo, so the inherited region fields (province down to address, with their codes)
 * travel in the same Parcel after the fields declared here. writeToParcel and the Parcel
 * constructor share one fixed field order, and the getters and setters work on the same public
 * fields.
 */
package common.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.pojo.RegionInfo;

/**
 * 注册时一步步填写的资料，在注册页之间传递
 */
public class RegisterRequest extends RegionInfo implements Parcelable {
    public String username;
    public String nickname;
    public String intro;//推荐人
    public String mobile;
    public String verify;//短信验证码
    public String passwd_one;//登录密码
    public String pay_password;//支付密码
    /**
     * A primitive flag, so until it is set it holds 0 and any check for 1 fails.
     */
    public int showPayPwd;//1表示注册时要设置支付密码
    public int agreement;//1表示同意协议

    /**
     * Needed alongside the Parcel constructor so a page can start with an empty request and fill
     * it in.
     */
    public RegisterRequest() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getPasswd_one() {
        return passwd_one;
    }

    public void setPasswd_one(String passwd_one) {
        this.passwd_one = passwd_one;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public int getShowPayPwd() {
        return showPayPwd;
    }

    public void setShowPayPwd(int showPayPwd) {
        this.showPayPwd = showPayPwd;
    }

    public int getAgreement() {
        return agreement;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class's own fields go first, then the inherited RegionInfo fields; the constructor
        // below reads them back in exactly this order.
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeString(this.intro);
        dest.writeString(this.mobile);
        dest.writeString(this.verify);
        dest.writeString(this.passwd_one);
        dest.writeString(this.pay_password);
        dest.writeInt(this.showPayPwd);
        dest.writeInt(this.agreement);
        // RegionInfo's fields are written here directly rather than through the superclass, so a
        // field added to RegionInfo does not travel until it is added both here and in the
        // constructor.
        dest.writeString(this.province);
        dest.writeString(this.province_code);
        dest.writeString(this.city);
        dest.writeString(this.city_code);
        dest.writeString(this.county);
        dest.writeString(this.county_code);
        dest.writeString(this.town);
        dest.writeString(this.town_code);
        dest.writeString(this.address);
    }

    /**
     * The implicit super() runs RegionInfo's no-argument constructor first; the inherited fields
     * are then overwritten from the Parcel in write order.
     */
    protected RegisterRequest(Parcel in) {
        this.username = in.readString();
        this.nickname = in.readString();
        this.intro = in.readString();
        this.mobile = in.readString();
        this.verify = in.readString();
        this.passwd_one = in.readString();
        this.pay_password = in.readString();
        this.showPayPwd = in.readInt();
        this.agreement = in.readInt();
        this.province = in.readString();
        this.province_code = in.readString();
        this.city = in.readString();
        this.city_code = in.readString();
        this.county = in.readString();
        this.county_code = in.readString();
        this.town = in.readString();
        this.town_code = in.readString();
        this.address = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling; newArray lets it build typed arrays of
     * requests.
     */
    public static final Creator<RegisterRequest> CREATOR = new Creator<RegisterRequest>() {
        @Override
        public RegisterRequest createFromParcel(Parcel source) {
            return new RegisterRequest(source);
        }

        @Override
        public RegisterRequest[] newArray(int size) {
            return new RegisterRequest[size];
        }
    };
}
