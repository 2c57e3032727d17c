/*
 * Gson model of a contact: each field is read from its primary JSON key or its alternate, and
 * written back under the primary key, so payloads in either naming load into one object.
 */
package common.app.im.model.protocol.im_contact;

import com.google.gson.annotations.SerializedName;

public class PRContact {

	@SerializedName(value = "ico",alternate = "avatar")
	public String ico;
	@SerializedName(value = "userName",alternate = "username")
	public String userName;
	@SerializedName(value = "nickNmae",alternate = "nickname")
	public String nickNmae;
	@SerializedName("name")
	public String name;
	@SerializedName(value = "phone",alternate = "num")
	public String phone;
	/**
	 * Primitive int, so a payload with neither key leaves relation at 0.
	 */
	@SerializedName(value = "relation",alternate = "status")
	public int relation;
	@SerializedName(value = "account",alternate = "uid")
	public String account;

	@Override
	public String toString() {
		return "PRContact{" +
				"name='" + name + '\'' +
				", account='" + account + '\'' +
				", userName='" + userName + '\'' +
				", nickNmae='" + nickNmae + '\'' +
				", ico='" + ico + '\'' +
				", phone='" + phone + '\'' +
				", relation=" + relation +
				'}';
	}
}
