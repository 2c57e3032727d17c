/*
 * Parcelable holder for one bank card record: identity, default flag, bank, holder, card number,
 * branch address, image and province or area codes. writeToParcel, the Parcel constructor used by
 * CREATOR, and readFromParcel all handle the same sixteen fields in one fixed order. That order
 * differs from the order the fields are declared in, so all three must be changed together, or
 * values will land in the wrong fields after unparceling. The remaining methods are plain
 * accessors with no checks.
 */
package common.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardBean implements Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor, which lets Intents and Bundles
     * carry a card between screens.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel source) {
            return new BankCardBean(source);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };
    private String id;// 银行卡在数据库id
    private int is_default;   // 1:默认银行卡   other;不是默认银行卡
    private String bank_id;
    private String bankname;
    private String name;
    private String bankuser;
    private String type;// 卡类型
    private String bankcard;
    private String bankaddress;
    private String image;

    private String bank_code;
    private String bank_tel_no;
    private String prov_name;
    private String prov_code;
    private String area_name;
    private String area_code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankaddress() {
        return bankaddress;
    }

    public void setBankaddress(String bankaddress) {
        this.bankaddress = bankaddress;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBankuser() {
        return bankuser;
    }

    public void setBankuser(String bankuser) {
        this.bankuser = bankuser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBank_tel_no() {
        return bank_tel_no;
    }

    public void setBank_tel_no(String bank_tel_no) {
        this.bank_tel_no = bank_tel_no;
    }

    public String getProv_name() {
        return prov_name;
    }

    public void setProv_name(String prov_name) {
        this.prov_name = prov_name;
    }

    public String getProv_code() {
        return prov_code;
    }

    public void setProv_code(String prov_code) {
        this.prov_code = prov_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order written is id, is_default, bank_id, bankname, bankaddress, bankcard, bank_code,
     * bankuser, name, image, type, bank_tel_no, prov_name, prov_code, area_name, area_code. Only
     * is_default is written as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.is_default);
        dest.writeString(this.bank_id);
        dest.writeString(this.bankname);
        dest.writeString(this.bankaddress);
        dest.writeString(this.bankcard);
        dest.writeString(this.bank_code);
        dest.writeString(this.bankuser);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeString(this.bank_tel_no);
        dest.writeString(this.prov_name);
        dest.writeString(this.prov_code);
        dest.writeString(this.area_name);
        dest.writeString(this.area_code);
    }

    /**
     * Overwrites every field of an existing instance from a parcel written by writeToParcel. It
     * reads in exactly the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.is_default = source.readInt();
        this.bank_id = source.readString();
        this.bankname = source.readString();
        this.bankaddress = source.readString();
        this.bankcard = source.readString();
        this.bank_code = source.readString();
        this.bankuser = source.readString();
        this.name = source.readString();
        this.image = source.readString();
        this.type = source.readString();
        this.bank_tel_no = source.readString();
        this.prov_name = source.readString();
        this.prov_code = source.readString();
        this.area_name = source.readString();
        this.area_code = source.readString();
    }

    public BankCardBean() {
    }

    protected BankCardBean(Parcel in) {
        this.id = in.readString();
        this.is_default = in.readInt();
        this.bank_id = in.readString();
        this.bankname = in.readString();
        this.bankaddress = in.readString();
        this.bankcard = in.readString();
        this.bank_code = in.readString();
        this.bankuser = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.bank_tel_no = in.readString();
        this.prov_name = in.readString();
        this.prov_code = in.readString();
        this.area_name = in.readString();
        this.area_code = in.readString();
    }
}
