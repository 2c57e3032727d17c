/*
 * Pairs the view of the conversation-list screen with its presenter. The presenter fetches
 * conversations and unread-notice counts and fills name widgets. The view takes the results
 * through showData, refershListData, showUnNum and setNetFlag.
 */
package messager.app.im.ui.fragment.chat;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.pojo.NameIco;
import messager.app.im.pojo.UnNumBean;
import messager.app.im.ui.fragment.chat.pojo.ConversionEntity;

public interface ChatContract {

    interface View extends BaseFragmentView<ChatContract.Presenter> {
        /**
         * 刷新列表
         */
        void showData();

        void setNetFlag(boolean netstates);

        void refershListData();

        void showUnNum(UnNumBean bean);

    }

    interface Presenter extends BasePresenter {
        /**
         * 获取会话列表
         */
        void getData(int tag);

        /**
         * 获取未读通知数
         */
        void getUnNum();

        void refersh();

        /**
         * Overload that fills only a nickname for a uid; tempArray is the caller's map of String
         * keys to NameIco.
         */
        void loadName(String uid, TextView nickname, ArrayMap<String, NameIco> tempArray);

        /**
         * Overload that fills a title, a logo and a subtitle for one conversation entry, sharing
         * the same kind of map.
         */
        void loadName(ConversionEntity mItem, TextView title, ImageView ivLogo, TextView subTitle, ArrayMap<String, NameIco> tempArray);

    }
}
