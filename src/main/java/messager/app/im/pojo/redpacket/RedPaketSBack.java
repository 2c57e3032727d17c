/*
 * Holds an id and a tname, read only from the exact keys id and tname.
 */
package messager.app.im.pojo.redpacket;

import com.google.gson.annotations.SerializedName;

public class RedPaketSBack {
    /**
     * "id" : "98198",
     * "tname" : "AIRline",
     */
    @SerializedName("id")
    public String mId;
    @SerializedName("tname")
    public String mTname;

}
