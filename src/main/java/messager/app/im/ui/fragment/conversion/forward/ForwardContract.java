/*
 * Declares the screen contract for choosing a forward target. The presenter loads recent
 * conversations, runs searches, fills in each row's name and avatar, and sends text, image or
 * share content through the repository. The view supplies its context and activity, and it redraws
 * its lists in showData after the presenter has changed them in place.
 */
package messager.app.im.ui.fragment.conversion.forward;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.pojo.Share2Con;

import messager.app.im.pojo.NameIco;

import org.tigase.messenger.chat.XsyImConversation;

public class ForwardContract {

    public interface Presenter extends BasePresenter {
        void getChatData();

        void sendImage(int chat, String username, String faceURL);

        void sendShare(int chat, String username, Share2Con share2Con);

        void sendText(int chat, String username, String chatText);

        /**
         * Looks up the name and avatar asynchronously, writes them into the given TextView and
         * ImageView, and caches them in nameIcoArrayMap under the conversation's single id.
         */
        void setNameIco(TextView tv, ImageView iv, XsyImConversation conversation, ArrayMap<String, NameIco> nameIcoArrayMap);

        void searchEntity(String content);
    }

    public interface View extends BaseFragmentView<Presenter> {
        Context getContext();

        Activity getActivity();

        /**
         * Called after the presenter has refilled a shared list, so the view can notify whichever
         * adapter is showing.
         */
        void showData();
    }
}
