/*
 * Two unread counters, both starting at 0.
 */
package messager.app.im.pojo;

/**
 * 通讯录角标上的未读数
 */
public class UnNumBean {
    public int invites;//未处理的群邀请数
    public int fans;//新粉丝数

    public UnNumBean() {
    }

}
