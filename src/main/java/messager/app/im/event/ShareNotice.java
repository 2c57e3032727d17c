/*
 * Holds a list position and a share target type, whose annotated values are WEIXIN or QQ, as a
 * plain event object.
 */
package messager.app.im.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享给朋友
 */
public class ShareNotice {


    public static final int WEIXIN = 0;
    public static final int QQ = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WEIXIN, QQ})
    public @interface ShareNoticeType {
    }

    public ShareNotice(int postion, int type) {
        this.postion = postion;
        this.type = type;
    }

    public int postion;

    public int type;

    @Override
    public String toString() {
        return "ShareNotice{" +
                "postion=" + postion +
                ", type=" + type +
                '}';
    }
}
