/*
 * Holds the other party's id and a flag, both set once at construction.
 */
package messager.app.im.pojo;

public class VoiceVideoCall {
    public String mUid;//对方id
    public boolean isAccept;//true:发起方 false：接收方
    public VoiceVideoCall(String uid,boolean accept){
        this.mUid=uid;
        this.isAccept=accept;
    }

}
