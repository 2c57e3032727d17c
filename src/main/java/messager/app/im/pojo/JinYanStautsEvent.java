/*
 * Event object carrying a user id, a group id, an isAll flag and an isJinYan flag, all set by the
 * constructor and changeable through setters.
 */
package messager.app.im.pojo;

public class JinYanStautsEvent {

    private String uid;

    private boolean isJinYan;

    private boolean isAll;

    private String groupId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isJinYan() {
        return isJinYan;
    }

    public void setJinYan(boolean jinYan) {
        isJinYan = jinYan;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The argument order is uid, groupId, isAll, isJinYan, unlike the field order, and the two
     * adjacent booleans are easy to swap at call sites because the compiler cannot tell them
     * apart.
     */
    public JinYanStautsEvent(String uid, String groupId, boolean isAll, boolean isJinYan) {
        this.uid = uid;
        this.isJinYan = isJinYan;
        this.isAll = isAll;
        this.groupId = groupId;
    }
}
