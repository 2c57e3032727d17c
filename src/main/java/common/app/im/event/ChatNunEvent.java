/*
 * Carries two unread counts, num and groupnum. The one-argument constructor leaves groupnum at 0.
 */
package common.app.im.event;

public class ChatNunEvent {

    public ChatNunEvent(int num){
        this.num=num;
    }
    public ChatNunEvent(int num,int groupnum){
        this.num=num;
        this.groupnum = groupnum;
    }
   public int groupnum;
   public int num;
}
