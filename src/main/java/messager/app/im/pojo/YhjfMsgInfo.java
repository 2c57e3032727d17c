/*
 * Tracks when a message was first read and for how many seconds it may stay shown, measuring the
 * elapsed time against System.currentTimeMillis().
 */
package messager.app.im.pojo;

public class YhjfMsgInfo {
    public long msgTime;//消息服务器时间（秒）
    public long firstReadTime;//第一次提示时间(毫秒)
    public int showTime;//自毁时间
    public String statneId;//状态id
    public String msgDbId;//消息id
    public String conversionId;

    public YhjfMsgInfo(long msgTime, long firstReadTime, int showTime, String msgDbId, String id, String conversionId) {
        this.msgTime = msgTime;
        this.firstReadTime = firstReadTime;
        this.showTime = showTime;
        this.statneId=id;
        this.msgDbId=msgDbId;
        this.conversionId=conversionId;
    }
    /**
     * Compares whole elapsed seconds with showTime. With showTime 5 and a first read 4999 ms ago,
     * readSeconds is 4 and the result is false. Zero or negative times always give false.
     */
    public boolean isShowTimeOut(){
        if(firstReadTime>0&&showTime>0){
            long readSeconds = (System.currentTimeMillis() - firstReadTime) / 1000;
            return readSeconds>=showTime;
        }else {
            return false;
        }
    }

    /**
     * Goes negative once the time has passed, and returns 0 when either time is zero or negative.
     */
    public long getRemainShowTime() {
        long remainTime = 0;
        if(firstReadTime>0&&showTime>0){
            long readSeconds = (System.currentTimeMillis() - firstReadTime) / 1000;
            remainTime = showTime - readSeconds;
        }
        return remainTime;
    }
}
