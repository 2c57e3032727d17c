/*
 * Holds a paged record of received red packets and transfers as the server returns it: totals, the
 * owner's avatar and nickname, and a page of items. Gson fills the three nested levels from either
 * the m-prefixed keys or the server keys such as money_all, list and data.
 */
package messager.app.im.pojo.redpacket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedPactetRList {
    /**
     * money_all: "0",
     * count_all: "0",
     * count_best: "0",
     */
    @SerializedName(value = "mAmountBanlace", alternate = {"money_all"})
    public float mAmountBanlace;
    @SerializedName(value = "mAmountCount", alternate = {"count_all"})
    public int mAmountCount;
    @SerializedName(value = "mBestCount", alternate = {"count_best"})
    public int mBestCount;
    /**
     * avatar: "/WEB/uploads/avatar/d6/d60d3cc4f59d428b1b8cd04d60de88e9.jpg",
     * nickname: "...",
     * list: {current_page:1,from:1,last_page:0,per_page:20,total:0,
     * data:[
     * {
     * "sname": "成语10",
     * "money": "1900000.00",
     * "date_send": "2019-01-23 17:02:28",
     * "count": "0",
     * "count_rec": "1",
     * "type": 0 // 0收到的红包, 1 普通转账收款, 2 继续使用红包领取
     * }
     * ]
     * }
     */
    @SerializedName(value = "mIco", alternate = {"avatar"})
    public String mIco;
    @SerializedName(value = "mNickname", alternate = {"nickname"})
    public String mNickname;

    /**
     * The list object carries paging numbers plus the data array. Gson skips keys with no matching
     * field, such as from and last_page.
     */
    @SerializedName(value = "mRecorders", alternate = {"list"})
    public RedPactetRRecorder mRecorders;

    public static class RedPactetRRecorder {
        @SerializedName(value = "mCurrentPage", alternate = {"current_page"})
        public int mCurrentPage;
        @SerializedName(value = "mPerPage", alternate = {"per_page"})
        public int mPerPage;
        @SerializedName(value = "mTotal", alternate = {"total"})
        public int mTotal;
        @SerializedName(value = "mItems", alternate = {"data"})
        public List<RedPactetRRecorderItem> mItems;
    }

    /**
     * money is kept as a String, so the amount text is used as sent; the date comes from date_rec.
     */
    public static class RedPactetRRecorderItem {
        @SerializedName(value = "mBalance", alternate = {"money"})
        public String mBalance;
        @SerializedName(value = "mDate", alternate = {"date_rec"})
        public String mDate;
        @SerializedName(value = "mType", alternate = {"type"})
        public int mType;
        @SerializedName(value = "mNmae", alternate = {"nickname"})
        public String mNmae;
    }
}
