/*
 * Pairs a Baidu map coordinate with an address and passes them between Android components as a
 * Parcelable; the coordinate is nested as its own Parcelable and rebuilt with LatLng's class
 * loader.
 */
package common.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class MapInfo
		implements Parcelable {

	//位置信息
	public LatLng mLatLng;
	//地址信息
	public String address;


	public MapInfo(LatLng latLng, String address) {
		mLatLng = latLng;
		this.address = address;
	}
	public MapInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The coordinate is written before the address, and MapInfo(Parcel) must read them in this
		// same order.
		dest.writeParcelable(this.mLatLng, flags);
		dest.writeString(this.address);
	}

	protected MapInfo(Parcel in) {
		this.mLatLng = in.readParcelable(LatLng.class.getClassLoader());
		this.address = in.readString();
	}

	public static final Parcelable.Creator<MapInfo> CREATOR = new Parcelable.Creator<MapInfo>() {
		@Override
		public MapInfo createFromParcel(Parcel source) {
			return new MapInfo(source);
		}

		@Override
		public MapInfo[] newArray(int size) {
			return new MapInfo[size];
		}
	};

	@Override
	public String toString() {
		// Guards a null coordinate; otherwise latitude 39.9 and longitude 116.4 print as
		// 39.9====116.4.
		return "MapInfo{" +
				"mLatLng=" + (mLatLng == null ? "null" : mLatLng.latitude+"===="+mLatLng.longitude) +
				", address='" + address + '\'' +
				'}';
	}
}
