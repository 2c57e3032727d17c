/*
 * Pairs a group-list view, which only needs showData to redraw, with a presenter that fetches
 * groups and sends text, image or share messages to a chat id.
 */
package messager.app.im.ui.fragment.contact.item.group;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.pojo.Share2Con;

public interface GroupContract {
    interface View extends BaseFragmentView<Presenter> {
        void showData();
    }

    interface Presenter extends BasePresenter {
        void getData();

        void sendText(String toId, String content);

        void sendImage(String toId, String path);

        void sendShare(String toId, Share2Con share);
    }
}
