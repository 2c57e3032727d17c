/*
 * Plain event object that pairs a user id with the boolean isJinYan, both set by the constructor
 * and changeable through setters; it holds no other logic.
 */
package messager.app.im.pojo;

public class BlackListStautsEvent {

    private String uid;

    private boolean isJinYan;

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

    public BlackListStautsEvent(String uid, boolean isJinYan) {
        this.uid = uid;
        this.isJinYan = isJinYan;
    }
}
