/*
 * Deprecated holder for a server notice with icon, title, subtitle, image, link, link title, type
 * title and ext fields. Gson fills it from either the m-prefixed names or the short keys;
 * RobotNotice reads the same short keys.
 */
package messager.app.im.pojo.redpacket;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class ServerNotice {
    /**
     *  "ico" : "http://files.example/static/web/images/sina.png",
     "title" : "測試消息ABC",
     "sub_title" : "龐貝30.5%，心怡47.7%，子珊9%，沐陽2.6%",
     "img" : "http://files.example/static/web/images/yes.jpg",
     "link_url" : "http://site.example",
     "link_title" : "點擊閱讀",
     "type_title" : "新賬號廣播",
     "ext":[
     {"_key":"稱象", "_value":"..."},
     {"_key":"豬仔", "_value":"..."},
     {"_key":"stuion", "_value":"..."}
     ]
     */
    @SerializedName(value = "mAvater", alternate = {"ico"})
    public String mAvater;

    @SerializedName(value = "mTitle", alternate = {"title"})
    public String mTitle;

    @SerializedName(value = "mSubTitle", alternate = {"sub_title"})
    public String mSubTitle;

    @SerializedName(value = "mImg", alternate = {"img"})
    public String mImg;

    /**
     * Read from link_url, the same key that RobotNotice maps to mUrl.
     */
    @SerializedName(value = "mLinkUrl", alternate = {"link_url"})
    public String mLinkUrl;

    @SerializedName(value = "mLinkTitle", alternate = {"link_title"})
    public String mLinkTitle;
    @SerializedName(value = "mTypeTitle", alternate = {"type_title"})
    public String mTypeTitle;
    @SerializedName(value = "mExt", alternate = {"ext"})
    public String mExt;
}
