/*
 * Holds a paged record of sent red packets and transfers: the overall money and count, the owner's
 * avatar and nickname, and one page of items under list.data. Gson fills it from the m-prefixed
 * keys or the server keys shown in the sample. It ignores keys that have no field here, such as
 * from, last_page or sname.
 */
package messager.app.im.pojo.redpacket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedPactetSList {
    /**
     * money_all: "500.00",
     * count_all: "0",
     * avatar: "/WEB/uploads/avatar/ed/ed460e6d8a178e086370bbd274a54592.png",
     * nickname: "Default",
     * list: {current_page:1,from:1,last_page:0,per_page:20,total:0,
     *           data:[
     *           {
     *               "sname": "快捷消息回复", -----------------------------------回复内容
     *               "money": "500.00",       ----------------------------------汇款金额
     *               "date_send": "2018-12-15 16:57:42",   --------------------汇款时间
     *               "count": "0",            ----------------------------------红包数量
     *               "count_rec": "2",        ----------------------------------已被领取数量
     *               "type": 0 // 0普通转账, 1 群普通转账, 2发红包               ------0 个人转账 1 群转账  2 发红包
     *           }
     *      ]
     *}
     */
    @SerializedName(value = "mAmountBanlace", alternate = {"money_all"})
    public float mAmountBanlace;
    @SerializedName(value = "mAmountCount", alternate = {"count_all"})
    public int mAmountCount;
    @SerializedName(value = "mIco", alternate = {"avatar"})
    public String mIco;
    @SerializedName(value = "mNickname", alternate = {"nickname"})
    public String mNickname;

    @SerializedName(value = "mRecorders", alternate = {"list"})
    public RedPactetSRecorder mRecorders;

    /**
     * Paging numbers for the page held in mItems; in the sample, current_page starts at 1.
     */
    public static class RedPactetSRecorder {
        @SerializedName(value = "mCurrentPage", alternate = {"current_page"})
        public int mCurrentPage;
        @SerializedName(value = "mPerPage", alternate = {"per_page"})
        public int mPerPage;
        @SerializedName(value = "mTotal", alternate = {"total"})
        public int mTotal;
        @SerializedName(value = "mItems", alternate = {"data"})
        public List<RedPactetSRecorderItem> mItems;
    }

    /**
     * Besides the amount, date and type, each sent item keeps count and count_rec, so every row
     * records both the packet total and how many were drawn.
     */
    public static class RedPactetSRecorderItem {
        /**
         * money stays a String here, while the outer total is a float.
         */
        @SerializedName(value = "mBalance", alternate = {"money"})
        public String mBalance;
        @SerializedName(value = "mDate", alternate = {"date_send"})
        public String mDate;
        @SerializedName(value = "mType", alternate = {"type"})
        public int mType;
        @SerializedName(value = "mAmountCount", alternate = {"count"})
        public int mAmountCount;
        @SerializedName(value = "mCountRec", alternate = {"count_rec"})
        public int mCountRec;
    }
}
