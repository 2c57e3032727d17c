/*
 * Relative request paths that ImCommonImpl passes to RequstData.getResponseBody.
 */
package messager.app.im.model.net.im_common;

public interface ImCommonConstant {
    // 获取短信分享
    String C_COMMON_SHARE = "user/share/GetShareData";

    // 添加超级群管理员

    String ADD_GROUP_MANAGERS = "user/groupchat/ManagerAdd";

    String CHECK_GUID_VALIDATE = "user/login/AutoLogin";
}
