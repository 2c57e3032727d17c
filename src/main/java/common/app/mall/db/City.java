/*
 * Models a region at province, city or area level, linked to its parent through pcode and to its
 * children through child. It travels between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, including the child list,
 * which recurses through CREATOR.
 */
package common.app.mall.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 省市区，对应CITY表
 */
public class City implements Parcelable {
    public String id;//地区id，主键
    public String code;//地区编码，下级的pcode
    public String pcode;//上级编码，省级为"0"
    public String name;
    public String type;//province/city/area
    public String sortLetters;//名称拼音首字母
    public List<City> child;//下级地区，只在解析服务器数据时有值

    public City() {
    }

    /**
     * Fills only id and name; code, pcode, type, sortLetters and child stay null.
     */
    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public List<City> getChild() {
        return child;
    }

    public void setChild(List<City> child) {
        this.child = child;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.pcode);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.sortLetters);
        // A null list is written as a marker and read back as null, while an empty list comes back
        // empty, so the two stay distinct.
        dest.writeTypedList(this.child);
    }

    protected City(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.pcode = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.sortLetters = in.readString();
        // Must stay last to match writeToParcel; each child is rebuilt through CREATOR.
        this.child = in.createTypedArrayList(City.CREATOR);
    }

    /**
     * Parcelable requires this name and static type so the framework can rebuild City objects.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
