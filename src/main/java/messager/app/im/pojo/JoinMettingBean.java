/*
 * Immutable-by-convention event values set once by the constructor; the fields stay public and
 * writable.
 */
package messager.app.im.pojo;

/**
 * 群音视频会议的开始、结束、加入、退出通知（RxBus），开始时也存到 SpUtil
 */
public class JoinMettingBean {
    public String groupId;//会议所在的群
    public String creator;//发起人，非开始/结束消息时为空
    public String userId;//消息发送人
    public boolean start;//true 表示会议开始
    public String nickName;//发送人昵称

    public JoinMettingBean(String groupId, String creator, String userId, boolean start, String nickName) {
        this.groupId = groupId;
        this.creator = creator;
        this.userId = userId;
        this.start = start;
        this.nickName = nickName;
    }

}
