/*
 * Defines the view and presenter pair for creating a group: the view supplies an Activity and
 * opens the resulting group, while the presenter creates the group and can send text, image or
 * share messages to a chat.
 */
package messager.app.im.ui.fragment.group;

import android.app.Activity;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImGroup;
import common.app.im.pojo.Share2Con;

public interface GroupNameContract {
    interface View extends BaseFragmentView<Presenter> {
        Activity getActivity();
        void toGroupConversion(ImGroup group);
    }
    interface Presenter extends BasePresenter {
        void createGroup(String name,String memberIds,String chatId,String extra);
        void sendText(String chatId,String content);
        void sendImage(String chatId,String path);
        void sendShare(String chatId,Share2Con share2Con);
    }
 
}
