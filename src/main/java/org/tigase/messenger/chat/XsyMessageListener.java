package org.tigase.messenger.chat;

import java.util.List;

/**
 * xsy消息监听类
 * 包含收到消息，送达回执，已读回执，撤回和消息有更新等监听
 * 有事件回调时消息事件请参考XsyMessage.java文件中定义
 */
public interface XsyMessageListener {

    /**
     * 收到消息
     *
     * @param messageList
     */
    void onMessageReceived(List<XsyMessage> messageList);

    /**
     * 收到CMD消息
     *
     * @param messageList
     */
    void onCmdMessageReceived(List<XsyMessage> messageList);

    /**
     * 消息状态更新
     *
     * @param message 消息
     * @param change 变化内容
     */
    void onMessageChanged(XsyMessage message, Object change);

    /**
     * 送达回执
     *
     * @param messageList
     */
    void onMessageDelivered(List<XsyMessage> messageList);

    /**
     * 已读回执
     *
     * @param messageList
     */
    void onMessageRead(List<XsyMessage> messageList);

    /**
     * 消息撤回通知
     *
     * @param messageList
     */
    void onMessageRecalled(List<XsyMessage> messageList);

}
