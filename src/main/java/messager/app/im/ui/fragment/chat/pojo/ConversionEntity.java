/*
 * Holds one conversation-list row, with flags for edit and selection state, and provides an
 * in-place sort for a list of such rows. The comparator and toString both read mConversation, so
 * every entry must have it set or a NullPointerException follows.
 */
package messager.app.im.ui.fragment.chat.pojo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

public class ConversionEntity  {
    public int mCount;
    public XsyImConversation mConversation;
    public String mName;
    public String mIco;
    public int mType;
    public boolean isEdit = false;
    public boolean isSelect = false;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
    /**
     * 置顶会话在前（按置顶时间倒序），其余按最后一条消息时间倒序
     */
    public static void sortConByLastTime(List<ConversionEntity> sortList) {
        // Collections.sort works in place and is stable, so entries that compare as equal (same
        // pin time, or both without a message) keep their earlier relative order.
        Collections.sort(sortList, new Comparator<ConversionEntity>() {
            @Override
            public int compare(ConversionEntity o1, ConversionEntity o2) {
                // The names are crossed: l1est is o2's last message and l2est is o1's, and the
                // message branches below depend on that.
                XsyMessage l1est = o2.mConversation.getLastMessage();
                XsyMessage l2est = o1.mConversation.getLastMessage();
                boolean top2 = o2.mConversation.isTop();
                boolean top1=o1.mConversation.isTop();
                // Pinning is decided first; among unpinned entries one without a last message
                // goes after one with a message, and two without messages compare as equal.
                if (l2est != null || l1est != null || top1 || top2) {
                    // A pinned entry always goes before an unpinned one.
                    if(top1&&!top2){
                        return -1;
                    }else if(!top1&&top2){
                        return 1;
                    }else if(top1&&top2){
                        // Example: o1 pinned at 500 and o2 at 800 gives topTime2 > topTime, which
                        // returns 1, so o2 is placed first.
                        long topTime=o1.mConversation.getSetTopTime();
                        long topTime2=o2.mConversation.getSetTopTime();
                        // Among two pinned entries the later pin time goes first; equal pin times
                        // compare as equal.
                        if(topTime2>topTime){
                            return 1;
                        }else if(topTime2<topTime){
                            return -1;
                        }else {
                            return 0;
                        }
                    }else if (l1est == null || l2est == null) {
                        return l1est == null ? (l2est == null ? 0 : -1) : 1;
                    }else if (l1est.getMsgTime() == l2est.getMsgTime()) {
                        return 0;
                    }else if(l1est.getMsgTime() > l2est.getMsgTime()){
                        return 1;
                    }else {
                        return -1;
                    }
                } else {
                    return 0;
                }
            }
        });
    }
    @Override
    public String toString() {
        return "ConversionEntity{" +
                "id="+mConversation.conversationId()+
                ", mName='" + mName + '\'' +
                '}';
    }

}
