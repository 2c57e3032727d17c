/*
 * Holds a product being sent in chat together with its sender, and moves it between Android
 * components as a Parcelable: writeToParcel flattens six strings, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package common.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GoodsSend
	implements Parcelable {

	@Expose(serialize = false, deserialize = false)
	public  String nickName;
	//发送者
	@Expose(serialize = false, deserialize = false)
	public  String account;
	//产品id
	public  String goodId;
	//商品标题
	public  String goodTitle;
	//商品价格
	public  String goodPrice;
	//商品图标
	public  String goodICo;


	@Override
	public String toString() {
		return "GoodsSend{" +
				"account='" + account + '\'' +
				", nickName='" + nickName+ '\'' +
				", goodId='" + goodId + '\'' +
				", goodTitle='" + goodTitle + '\'' +
				", goodPrice='" + goodPrice + '\'' +
				", goodICo='" + goodICo + '\'' +
                '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must mirror GoodsSend(Parcel): a Parcel stores values without names, so
		// reordering one side silently swaps fields.
		dest.writeString(this.account);
		dest.writeString(this.nickName);
		dest.writeString(this.goodId);
		dest.writeString(this.goodTitle);
		dest.writeString(this.goodPrice);
		dest.writeString(this.goodICo);
	}

	public GoodsSend() {
	}

	protected GoodsSend(Parcel in) {
		this.account = in.readString();
		this.nickName= in.readString();
		this.goodId = in.readString();
		this.goodTitle = in.readString();
		this.goodPrice = in.readString();
		this.goodICo = in.readString();
	}

	/**
	 * Android finds this field by name when unparcelling.
	 */
	public static final Parcelable.Creator<GoodsSend> CREATOR = new Parcelable.Creator<GoodsSend>() {
		@Override
		public GoodsSend createFromParcel(Parcel source) {
			return new GoodsSend(source);
		}

		@Override
		public GoodsSend[] newArray(int size) {
			return new GoodsSend[size];
		}
	};
}
