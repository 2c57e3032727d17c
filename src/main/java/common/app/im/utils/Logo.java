package common.app.im.utils;

import common.app.utils.GlideUtil;

/**
 * 头像、群头像的大图地址：相对地址补全为站点地址，去掉缩略图参数（? 之后的部分）。
 */
public class Logo {

    public static String getLogo(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        if (query > 0) {
            url = url.substring(0, query);
        }
        return GlideUtil.getHttpUrl(url);
    }
}
