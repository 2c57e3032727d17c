/*
 * Defines the view and presenter pair for searching inside one conversation. The presenter runs
 * the first search and the paging searches around a message time, and it fills in sender names and
 * avatars for result rows.
 */
package messager.app.im.ui.fragment.con_search;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import messager.app.im.pojo.NameIco;

import org.tigase.messenger.chat.XsyMessage;

public interface ConversionSearchContract {
    interface Presenter extends BasePresenter {
        void getSearchContent(String sessionId, String content);

        void getUpSearchContent(String sessionId, String content, long msgTime);

        void getDownSearchContent(String sessionId, String content, long msgTime);

        void showNameIco(TextView conSearchTxt, ImageView conSearchIco, XsyMessage message, ArrayMap<String, NameIco> nameIco);

    }

    interface View extends BaseFragmentView<Presenter> {


        /**
         * Called after the presenter has rewritten the shared message list, so the view only needs
         * to refresh its adapter.
         */
        void showData();
    }
}
