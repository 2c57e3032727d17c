package messager.app.im.ui.fragment.emoji;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.pojo.FileInfo;

import java.util.List;

import org.tigase.messenger.chat.XsyMessage;

/**
 * Contract for sending chat messages; every send takes cUserType and the target userId.
 */
public interface SendContract {
    interface Presenter extends BasePresenter {
        void sendMessage(XsyMessage msg);

        /**
         * 发送文字消息
         */
        void sendText(int cUserType, String userId, String msgText, boolean noAtUserId);

        /**
         * 发送群聊文字消息
         */
        void sendSelectGroupMemberText(int chatType, String to, String content, boolean blockSend, String atId);

        /**
         * 发送图片
         */
        void sendImage(int cUserType, String userId, String filePath, boolean isOriginalPic);

        /**
         * 发送文件
         */
        void sendFile(int cUserType, String userId, String filePath);

        /**
         * 发送语音
         */
        void sendVoice(int cUserType, String userId, String filePath, int duration);

        /**
         * 发送视频
         */
        void sendVideo(int cUserType, String userId, String filePath, String thumbUrl, int duration);

        /**
         * 发送地址位置
         */
        void sendLocation(int cUserType, String userId, float longitude, float latitude, String address);

        /**
         * 发送多个文件
         */
        void sendFiles(int cUserType, String userId, List<FileInfo> fileInfos);

        /**
         * 发送文字消息
         */
        void sendYhjfText(int cUserType, String userId, String msgText, boolean noAtUserId, int bizType);

        /**
         * 发送语音
         */
        void sendYhjfVoice(int cUserType, String userId, String filePath, int duration, String voiceData, int bizType);

        /**
         * 发送图片
         */
        void sendYhjfImage(int cUserType, String userId, String filePath, boolean isOriginalPic, int bizType);

    }

    /**
     * clearEditText lets the presenter empty the input box once a send has been issued.
     */
    interface View extends BaseFragmentView<Presenter> {
        void clearEditText();
    }
}
