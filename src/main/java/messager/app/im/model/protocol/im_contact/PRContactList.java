/*
 * Gson target for the contact relationship reply, split into two PRContact lists.
 */
package messager.app.im.model.protocol.im_contact;

import com.google.gson.annotations.SerializedName;

import common.app.im.model.protocol.im_contact.PRContact;

import java.util.List;

/**
 * Description : <br>
 * 通讯录关系对象
 */

public class PRContactList {

    /**
     * fansAble : []
     * firends : []
     */

    @SerializedName(alternate = "notFans", value = "fansAble")
    public List<PRContact> fansAble;
    /**
     * Gson fills firends from either firends or isFans in the JSON, and writes it back under
     * firends.
     */
    @SerializedName(alternate = "isFans", value = "firends")
    public List<PRContact> firends;
}
