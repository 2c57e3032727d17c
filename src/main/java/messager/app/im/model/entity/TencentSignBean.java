/*
 * Holds a user id and the userSig for audio and video calls as plain public fields with matching
 * getters and setters.
 */
package messager.app.im.model.entity;

/**
 * 音视频通话签名
 */
public class TencentSignBean {
    public String uid;
    public String sign;//音视频通话的 userSig

    public TencentSignBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
