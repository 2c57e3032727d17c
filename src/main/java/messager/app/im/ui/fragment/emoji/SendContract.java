/*
 * Defines a send screen's presenter and view. The presenter sends an XsyMessage directly or builds
 * one from text, images, files, voice, video or location for a target and chat type. The view only
 * needs to clear its input box.
 */
package messager.app.im.ui.fragment.emoji;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.pojo.FileInfo;

import java.util.List;

import org.tigase.messenger.chat.XsyMessage;

public interface SendContract {
    interface Presenter extends BasePresenter {
        /**
         * Takes an already built message, unlike the other methods, which take raw content plus a
         * chat type and target.
         */
        void sendMessage(XsyMessage msg);

        /**
         * 发送文字消息
         */
        void sendText(int chatType, String to, String content, boolean blockSend);

        /**
         * 发送群聊文字消息
         */
        void sendSelectGroupMemberText(int chatType, String to, String content, boolean blockSend, String atId);

        /**
         * 发送图片
         */
        void sendImage(int chatType, String to, String imagePath, boolean isOriginalPic);

        /**
         * 发送文件
         */
        void sendFile(int chatType, String to, String filePath);

        /**
         * 发送语音
         */
        void sendVoice(int chatType, String to, String voicePath, int time);

        /**
         * 发送视频
         */
        void sendVideo(int chatType, String to, String videoPath, String thumbnailPath, int duration);

        /**
         * 发送地址位置
         */
        void sendLocation(int chatType, String to, float latitude, float longitude, String address);

        /**
         * 发送多个文件
         */
        void sendFiles(int chatType, String to, List<FileInfo> fileInfos);

        /**
         * 发送文字消息
         */
        void sendYhjfText(int chatType, String to, String content, boolean blockSend, int showTime);

        /**
         * 发送语音
         */
        void sendYhjfVoice(int chatType, String to, String voicePath, int time, String voiceChange, int showTime);

        /**
         * 发送图片
         */
        void sendYhjfImage(int chatType, String to, String imagePath, boolean isOriginalPic, int showTime);

    }

    /**
     * clearEditText is the only callback the presenter can make on the input area.
     */
    interface View extends BaseFragmentView<Presenter> {
        void clearEditText();
    }
}
