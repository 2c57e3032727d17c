package common.app.lg4e.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import common.app.pojo.RegionInfo;

/**
 * 登录账号，对应ACCOUNT表；current=1 的一行是当前登录的账号
 */
public class Account extends RegionInfo implements Parcelable {
    public Long id;//表SQLite自增id
    @SerializedName(value = "innerAccount", alternate = {"inner_account", "uid"})
    public String innerAccount;//用户内部id，也是IM账号
    public String account;//登录账号
    @SerializedName(value = "accessToken", alternate = {"access_token", "token"})
    public String accessToken;//登录令牌，为空表示需要重新登录
    @SerializedName(value = "nickName", alternate = {"nickname", "nick_name"})
    public String nickName;
    @SerializedName(value = "userName", alternate = {"username", "user_name"})
    public String userName;
    public String loginUser;//登录时输入的用户名
    @SerializedName(value = "ico", alternate = {"avatar", "logo"})
    public String ico;//头像
    @SerializedName(value = "gender", alternate = {"sex"})
    public String gender;//0男 1女
    public String birthday;
    public String email;
    public String mobile;
    @SerializedName(value = "name", alternate = {"truename"})
    public String name;//真实姓名
    public String country_code;
    public String synopsis;//个人简介
    public String robot;//机器人名称
    public String is_shop;//online/offline 表示开通的店铺类型
    public String qrcode;
    public String qrcode_user;
    public String qrcode_type;
    public String quick_pay;
    public int is_set_question;
    public int approve_user;//实名认证状态
    public int current;//1表示当前登录的账号
    public Long createTime;//写入时间，越新越靠前
    public String openid;//第三方登录openid
    public String unionid;
    public String type;//第三方登录类型 weixin/qq
    public int status;//第三方登录：1已绑定 0未绑定
    public int is_weak_pwd;//1表示弱密码，需要修改

    public Account() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInnerAccount() {
        return innerAccount;
    }

    public void setInnerAccount(String innerAccount) {
        this.innerAccount = innerAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getRobot() {
        return robot;
    }

    public void setRobot(String robot) {
        this.robot = robot;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQrcode_user() {
        return qrcode_user;
    }

    public void setQrcode_user(String qrcode_user) {
        this.qrcode_user = qrcode_user;
    }

    public String getQrcode_type() {
        return qrcode_type;
    }

    public void setQrcode_type(String qrcode_type) {
        this.qrcode_type = qrcode_type;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public void setQuick_pay(String quick_pay) {
        this.quick_pay = quick_pay;
    }

    public int getIs_set_question() {
        return is_set_question;
    }

    public void setIs_set_question(int is_set_question) {
        this.is_set_question = is_set_question;
    }

    public int getApprove_user() {
        return approve_user;
    }

    public void setApprove_user(int approve_user) {
        this.approve_user = approve_user;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_weak_pwd() {
        return is_weak_pwd;
    }

    public void setIs_weak_pwd(int is_weak_pwd) {
        this.is_weak_pwd = is_weak_pwd;
    }

    /**
     * 网络状态检测页显示的简短信息.
     */
    public String toShortString() {
        return "innerAccount=" + innerAccount + ", userName=" + userName + ", nickName=" + nickName;
    }

    @Override
    public String toString() {
        return "Account{" +
                "id=" + id +
                ", innerAccount='" + innerAccount + '\'' +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userName='" + userName + '\'' +
                ", loginUser='" + loginUser + '\'' +
                ", ico='" + ico + '\'' +
                ", current=" + current +
                ", createTime=" + createTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.innerAccount);
        dest.writeString(this.account);
        dest.writeString(this.accessToken);
        dest.writeString(this.nickName);
        dest.writeString(this.userName);
        dest.writeString(this.loginUser);
        dest.writeString(this.ico);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.province);
        dest.writeString(this.province_code);
        dest.writeString(this.city);
        dest.writeString(this.city_code);
        dest.writeString(this.county);
        dest.writeString(this.county_code);
        dest.writeString(this.town);
        dest.writeString(this.town_code);
        dest.writeString(this.country_code);
        dest.writeString(this.address);
        dest.writeString(this.synopsis);
        dest.writeString(this.robot);
        dest.writeString(this.is_shop);
        dest.writeString(this.qrcode);
        dest.writeString(this.qrcode_user);
        dest.writeString(this.qrcode_type);
        dest.writeString(this.quick_pay);
        dest.writeInt(this.is_set_question);
        dest.writeInt(this.approve_user);
        dest.writeInt(this.current);
        dest.writeValue(this.createTime);
        dest.writeString(this.openid);
        dest.writeString(this.unionid);
        dest.writeString(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.is_weak_pwd);
    }

    protected Account(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.innerAccount = in.readString();
        this.account = in.readString();
        this.accessToken = in.readString();
        this.nickName = in.readString();
        this.userName = in.readString();
        this.loginUser = in.readString();
        this.ico = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.name = in.readString();
        this.province = in.readString();
        this.province_code = in.readString();
        this.city = in.readString();
        this.city_code = in.readString();
        this.county = in.readString();
        this.county_code = in.readString();
        this.town = in.readString();
        this.town_code = in.readString();
        this.country_code = in.readString();
        this.address = in.readString();
        this.synopsis = in.readString();
        this.robot = in.readString();
        this.is_shop = in.readString();
        this.qrcode = in.readString();
        this.qrcode_user = in.readString();
        this.qrcode_type = in.readString();
        this.quick_pay = in.readString();
        this.is_set_question = in.readInt();
        this.approve_user = in.readInt();
        this.current = in.readInt();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.openid = in.readString();
        this.unionid = in.readString();
        this.type = in.readString();
        this.status = in.readInt();
        this.is_weak_pwd = in.readInt();
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
