/*
 * Presenter for the chat screen: it connects the conversation view to ImDataRepository and the IM
 * client. Most send methods pass their arguments straight to the repository, while the lookup
 * methods build NextSubscriber callbacks that write results back into the view, into the caller's
 * TextView and ImageView, or into NameIco caches. Every tracked subscriber goes into one
 * CompositeDisposable, which unsubscribe clears; after that mView is null, so callbacks that can
 * still arrive test it first. A ContentObserver, registered in subscribe, reacts to
 * notify-provider URIs by reloading contact data, refreshing the view or closing the activity. It
 * needs setChat to have run before any change arrives, because it reads mChat.
 */
package messager.app.im.ui.fragment.conversion;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImPic;
import common.app.im.pojo.GoodsSend;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.my.RxNotice;
import common.app.utils.SpUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.NameIco;
import messager.app.im.pojo.redpacket.RedPacketInfo;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyMessage;

/**
 * Built by the view, which it binds to itself through setPresenter; subscribe and unsubscribe
 * bracket the period in which observer callbacks reach mView.
 */
public class ConversionPresenter implements ConversionContract.Presenter {
    private static final String TAG = "logConversionPresenter";
    /**
     * Set to null in unsubscribe, so callbacks that fire later must check it before touching the
     * UI.
     */
    private ConversionContract.View mView;
    /**
     * Holds the repository subscriptions started here so that unsubscribe can cancel them all
     * together; subscribers that are never added to it are not cancelled.
     */
    private CompositeDisposable mDisposable;
    private ImDataRepository mRepository;
    /**
     * Supplied by setChat; the content observer reads its id and type, so it must be set before
     * the first change notification.
     */
    private Chat mChat;

    @Override
    public void sendInvitateGroupConfim(String msg, String room, String from,String fromname) {
        mRepository.sendInvitateGroupConfim(msg,room,from,fromname);
    }

    @Override
    public void getRedPacket(final XsyMessage msg, final String id) {
        // The loading text is read from the activity, so this must be called while the view is
        // attached.
        String message = mView.getActivity().getString(R.string.red_packet_loading);
        // This subscriber gets the view and the loading text; on success it hands the original
        // message, packet id and fetched details to the view.
        NextSubscriber<RedPacketInfo> nextSubscriber = new NextSubscriber<RedPacketInfo>(mView, message) {
            @Override
            public void dealData(RedPacketInfo info) {
                mView.toRedPacketDetial(msg,id,info);
            }
        };
        mRepository.getRedPacketInfo(id, nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    public ConversionPresenter(ConversionContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mDisposable = new CompositeDisposable();
        mRepository = ImDataRepository.getInstance();
    }

    @Override
    public void checkJinYanState(final String gid) {
        if (TextUtils.isEmpty(gid)) return;
        // Fetches the list of muted members of group gid and works out whether the current user
        // appears in it.
        NextSubscriber<List<GroupMember>> nextSubscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> list) {

                Account account = AppApplication.getInstance().getAccount();
                // With no logged-in account the id stays empty, the loop is skipped, and the user
                // counts as allowed to speak.
                String id ="";
                if(account!=null){
                     id = account.innerAccount;
                }

                boolean canNotPost = false;
                if (list != null && list.size() > 0 && !TextUtils.isEmpty(id)) {
                    for (int i = 0; i < list.size(); i++) {
                        // Matches on the account's innerAccount; the first hit sets the flag and
                        // ends the scan.
                        if (list.get(i).account.equals(id)) {
                            canNotPost = true;
                            break;
                        }
                    }
                }
                // The stored speak setting is written before the view check, so it persists even
                // after unsubscribe; the notice is posted only while a view is attached. Example:
                // stored true and the user is no longer in the list, so it is reset to false and
                // the notice is posted; stored false and not in the list, so nothing happens.
                if (canNotPost) {
                    SpUtil.saveSpeakSetting(gid, true);
                    if (mView == null) return;
                    RxBus.getInstance().post(new RxNotice(24));
                } else if (SpUtil.getSpeakfSetting(gid)) {
                    SpUtil.saveSpeakSetting(gid, false);
                    if (mView == null) return;
                    RxBus.getInstance().post(new RxNotice(24));
                }
            }
        };
        mRepository.memberNotSpeakLists(gid, nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void getTheOtherStatus(String mChatId) {
        if (TextUtils.isEmpty(mChatId)) return;

    }

    @Override
    public void revokeMsg(int chatType, String to, String msgId,String stanzaId) {
        // The callback runs only once the revoke request has finished; when the status is not
        // SUCCESS the local copy stays as it is.
        mRepository.sendRevokeMessage(chatType, to, msgId,stanzaId, xsyMessage -> {
            if (xsyMessage.status() == XsyMessage.Status.SUCCESS) {
                String group = xsyMessage.getTo();
                // A chatType of 1 resolves the recipient as a group (MUC) bare JID; any other
                // value resolves it as a one-to-one chat bare JID.
                String meJid = chatType == 1 ? Chat.getMucBarejid(group) : Chat.getChatBarejid(group);
                XsyMessage msg = XsyIMClient.getInstance().chatManager()
                        .getConversation(meJid).getMessage(msgId, false);
                if (msg != null) {
                    // Tagging the stored message and saving it through the chat manager is how the
                    // revoked state reaches later renders of the conversation.
                    msg.setAttribute("MSG_TYPE","REVOKE_ACTION");
                    XsyIMClient.getInstance().chatManager().updateMessage(msg);
                }
                // Copied into a local variable because unsubscribe may set mView to null between
                // the check and the use; the UI update is posted to the main thread and tests the
                // field once more there.
                ConversionContract.View view = mView;
                if (view != null && view.getActivity() != null) {
                    view.getActivity().runOnUiThread(() -> {
                        if (mView != null) mView.updateView();
                    });
                }
            }
        });

    }

    @Override
    public void getContact(String account, boolean isGroup) {
        // For a group two requests run side by side: one loads the group info for the header, the
        // other loads the QR info, which is used only to detect whether the user has been removed.
        if (isGroup) {
            NextSubscriber<ImGroup> nextSubscriber = new NextSubscriber<ImGroup>() {
                @Override
                public void dealData(ImGroup imGroup) {
                    mView.setGroupInfo(imGroup);
                }

                // Errors from the plain group lookup are ignored, leaving the view without an
                // update.
                @Override
                protected void dealError(Throwable e) {
                }
            };
            mRepository.getSingleGroupInfo(account,nextSubscriber);
            mDisposable.add(nextSubscriber);

            NextSubscriber<ImGroup> nextSubscriber2 = new NextSubscriber<ImGroup>() {
                @Override
                public void dealData(ImGroup imGroup) {
                    // An mInGroup value of 0 means the user is not in the group, and the view is
                    // told with an empty error message.
                    if(imGroup!=null&&imGroup.mInGroup==0){
                        mView.onGroupInfoError("",account);
                    }

                }

                @Override
                protected void dealError(Throwable e) {
                    if(e!=null&&!TextUtils.isEmpty(e.getMessage())){
                        // Only this exact server error text is forwarded; any other failure is
                        // silently dropped.
                        if("群信息错误".equals(e.getMessage())){
                            mView.onGroupInfoError(e.getMessage(),account);
                        }
                    }

                }
            };
            mRepository.groupQrInfo(account,nextSubscriber2);
            mDisposable.add(nextSubscriber2);

        } else {

            // For a single chat only the friend profile is loaded, and errors are ignored.
            NextSubscriber<Friends> nextSubscriber = new NextSubscriber<Friends>() {
                @Override
                public void dealData(Friends result) {
                    mView.setFirendsInfo(result);
                }

                @Override
                protected void dealError(Throwable e) {
                }
            };
            mRepository.getUserInfo(account,nextSubscriber);
            mDisposable.add(nextSubscriber);
        }
    }

    @Override
    public void getUserName(TextView view, String id) {

    }

    @Override
    public void savePic(ImPic url, XsyMessage msg) {

    }

    /**
     * Shows the cached name and loads the avatar URL, using the default head drawable when there
     * is no avatar; the from argument is not read.
     */
    private void loadNameIco(TextView tvName, ImageView imageView, String from, NameIco ico) {
        tvName.setText(ico.name);

        if (!TextUtils.isEmpty(ico.ico)) {
            ShowImageUtils.loadAvatar(mView.getContext(), ico.ico, imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_head);
        }
    }

    @Override
    public void getNameIco(String id, NameIco ico) {

        // Fills the caller's NameIco in place with avatar and nickname and clears its tag; no view
        // is refreshed, so the caller has to re-render to show the new values.
        NextSubscriber<Friends> nextSubscriber = new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends result) {
                ico.ico = result.avatar;
                ico.tag = false;
                ico.name = result.nickName;
            }
        };
        mRepository.getUserInfo(id,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    @Override
    public void setNameIco(final TextView tvName, final ImageView imageView, XsyMessage xsyMessage, NameIco obj) {

        final String from = xsyMessage.getFrom();
        // A NameIco whose tag is false already holds loaded data and is drawn at once; the profile
        // is fetched again anyway to bring it up to date.
        if (!obj.tag) {
            loadNameIco(tvName, imageView, obj);
        }


        NextSubscriber<Friends> nextSubscriber = new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends user) {
                // The TextView tag must still equal the sender; recycled list rows may have been
                // rebound to another message by the time the answer arrives, and this check stops
                // a stale name from being drawn.
                if (from.equals(tvName.getTag()) && user != null) {
                    obj.ico = user.avatar;
                    obj.tag = false;
                    // Display-name priority is remark name, then nickname, then user name; for
                    // example an empty remark with nickname "Ann" gives "Ann".
                    if (!TextUtils.isEmpty(user.remarkName)) {
                        obj.name = user.remarkName;
                    } else {
                        if (!TextUtils.isEmpty(user.nickName)) {
                            obj.name = user.nickName;
                        } else {
                            obj.name = user.userName;
                        }
                    }
                    loadNameIco(tvName, imageView, from, obj);
                }
            }
        };
        mRepository.getUserInfo(from,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }

    /**
     * Unlike the four-argument overload this one passes the avatar to ShowImageUtils even when it
     * is empty, without the default-head fallback.
     */
    private void loadNameIco(TextView tvName, ImageView imageView, NameIco ico) {

        tvName.setText(ico.name);
        ShowImageUtils.loadAvatar(mView.getContext(), ico.ico, imageView);
    }


    @Override
    public void setNameIco(final TextView tvName, final ImageView imageView, XsyMessage xsyMessage,
                           final ArrayMap<String, NameIco> nameIcos) {
        final String from = xsyMessage.getFrom();
        String to = xsyMessage.getTo();

        // Group-message sender lookup: it first asks for the sender's member record in the room
        // given by the message's recipient, and falls back to the friend profile when no member
        // with an account comes back.
        NextSubscriber<GroupMember> nextSubscriber = new NextSubscriber<GroupMember>() {
            @Override
            public void dealData(GroupMember user) {
                if (from.equals(tvName.getTag())) {
                    if (user != null && !TextUtils.isEmpty(user.account)) {
                        NameIco obj = new NameIco();
                        obj.ico = user.avatar;
                        obj.tag = false;
                        // Member records choose nickname and then user name; there is no remark
                        // name at this level.
                        if (!TextUtils.isEmpty(user.nickName)) {
                            obj.name = user.nickName;
                        } else {
                            obj.name = user.userName;
                        }
                        // Results are cached in the caller's map under the sender id, so the
                        // caller can reuse them without another request.
                        nameIcos.put(from, obj);
                        loadNameIco(tvName, imageView, from, obj);
                    } else {

                        // Fallback for senders with no member record: the friend profile is used,
                        // with remark name first, and is cached and drawn as in the member branch.
                        NextSubscriber<Friends> nextSubscriber = new NextSubscriber<Friends>() {
                            @Override
                            public void dealData(Friends user) {
                                if (from.equals(tvName.getTag()) && user != null) {
                                    NameIco obj = new NameIco();
                                    obj.ico = user.avatar;
                                    obj.tag = false;
                                    if (!TextUtils.isEmpty(user.remarkName)) {
                                        obj.name = user.remarkName;
                                    } else {
                                        if (!TextUtils.isEmpty(user.nickName)) {
                                            obj.name = user.nickName;
                                        } else {
                                            obj.name = user.userName;
                                        }
                                    }
                                    nameIcos.put(from, obj);
                                    loadNameIco(tvName, imageView, from, obj);
                                }
                            }
                        };
                        mRepository.getUserInfo(from, nextSubscriber);
                        mDisposable.add(nextSubscriber);
                    }
                }
            }

            // Errors from the member lookup are ignored, so the fallback runs only when the lookup
            // succeeds with an empty or account-less result.
            @Override
            protected void dealError(Throwable e) {

            }
        };
        mRepository.getGroupFriend(to, from, nextSubscriber);
        mDisposable.add(nextSubscriber);


    }

    @Override
    public void sendTransferCollect(int type, String id, String extra, String value, String toName) {
        mRepository.sendTransferCollect(type, id, extra, value, toName);
    }

    @Override
    public void sendTransferReject(int type, String id, String extra, String value, String toName) {
        mRepository.sendTransferReject(type, id, extra, value, toName);
    }

    @Override
    public void sendReadPacketReceive(int type, String toId, String packetId, String packetTitle) {
        mRepository.sendReadPacketReceive(type, toId, packetId, packetTitle);
    }

    @Override
    public void sendGroupReadPacketReceive(int type, String room, String messageId, String packetId, String fromName) {
        mRepository.sendGroupReadPacketReceive(type, room, messageId, packetId, fromName);
    }

    @Override
    public void sendProduct(String toId, GoodsSend goods, boolean isLocal) {
        // This subscriber is not added to mDisposable, so unsubscribe does not cancel it, and the
        // null check on mView is what keeps it away from a detached view.
        mRepository.sendProduct(toId, goods, isLocal, new NextSubscriber<XsyMessage>() {
            @Override
            public void dealData(XsyMessage message) {
                if (mView == null) return;
                mView.showYwDelMsg(message, isLocal);
            }
        });
    }

    @Override
    public void sendCreateGroup(int type, String toId, String name) {
        mRepository.sendCreateGroup(type, toId, name);
    }

    @Override
    public void sendInvateMember(int type, String toId, String contents) {
        mRepository.sendInvateMember(type, toId, contents);
    }

    @Override
    public void sendDelMember(int type, String toId, String accounts) {
        mRepository.sendDelMember(type, toId, accounts);
    }

    @Override
    public void sendReadPacket(int type, String toId, String content, String packetId) {
        mRepository.sendReadPacket(type, toId, content, packetId);
    }

    @Override
    public void sendText(int type, String toId, String content) {
        mRepository.sendText(type, toId, content);
    }

    @Override
    public void sendVoice(int type, String toId, String voicepath, int duration) {
        mRepository.sendVoice(type, toId, voicepath, duration);
    }

    @Override
    public void sendVideo(int type, String toId, String videoPath, String picPath, int duration) {
        mRepository.sendVideo(type, toId, videoPath, picPath, duration);
    }

    @Override
    public void sendImage(int type, String toId, String img, boolean isYuantu) {
        mRepository.sendImage(type, toId, img, isYuantu);
    }

    @Override
    public void sendLocation(int type, String toId, long longitude, long latitude, String image) {
        mRepository.sendLocation(type, toId, longitude, latitude, image);
    }

    @Override
    public void sendFile(int type, String toId, String content) {
        mRepository.sendFile(type, toId, content);
    }

    /**
     * 加载撤回消息的用户名
     */
    @Override
    public void loadName(final String account, final TextView textView, final ArrayMap<String, NameIco> nameIcos) {

        // Builds the "user revoked a message" line: the name starts as the nickname and is
        // replaced by the remark name when one exists, then it is inserted into the revoke format
        // string and cached under the account.
        NextSubscriber<Friends> nextSubscriber = new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends user) {
                // Draws only if the TextView still carries this account as its tag, which keeps
                // recycled rows from getting stale text.
                if (account.equals(textView.getTag()) && user != null) {
                    NameIco obj = new NameIco();
                    obj.ico = user.avatar;
                    obj.tag = false;
                    obj.name = user.nickName;
                    if (!TextUtils.isEmpty(user.remarkName)) {
                        obj.name = user.remarkName;
                    }
                    String tip_rev_msg = mView.getContext().getString(R.string.revoke_group_msg);
                    textView.setText(String.format(tip_rev_msg, obj.name));
                    nameIcos.put(account, obj);
                }
            }
        };
        mRepository.getUserInfo(account,nextSubscriber);
        mDisposable.add(nextSubscriber);
    }
    @Override
    public void sendLocalNotice(int type, String toId, String title) {
        mRepository.sendLocalNotice(type, toId, title);
    }


    @Override
    public void subscribe() {
        registerContentObserver();
    }

    @Override
    public void unsubscribe() {
        // The observer must be unregistered before mView is cleared, because unregistering goes
        // through mView's context.
        unregisterContentObserver();
        mDisposable.clear();
        mView = null;
    }

    /**
     * 注册contentobserver (监听数据变化)
     */
    private void registerContentObserver() {
        // Each base URI is registered with notifyForDescendants set to true, so child URIs such as
        // ones ending in the chat id or the group delete path are delivered as well.
        List<Uri> list = new ArrayList<>();
        list.add(Uri.parse("content://com.zskj.app.notify.provider/imgroup"));
        list.add(Uri.parse("content://com.zskj.app.notify.provider/friends"));
        list.add(Uri.parse("content://com.zskj.app.notify.provider/msg/id"));
        list.add(Uri.parse("content://com.zskj.app.notify.provider/msg/ico/id"));
        list.add(Uri.parse("content://com.zskj.app.notify.provider/cleanmsg/id"));
        for (int i = 0; i < list.size(); i++) {
            // Registration uses the application context's resolver, so the observer is not tied to
            // the fragment and has to be removed in unsubscribe.
            mView.getContext().getApplicationContext().getContentResolver().registerContentObserver(list.get(i), true, mContentObserver);
        }
    }

    private void unregisterContentObserver() {
        mView.getContext().getApplicationContext().getContentResolver().unregisterContentObserver(mContentObserver);
    }

    /**
     * The Handler is created when the presenter is constructed and uses that thread's looper;
     * onChange therefore runs on that thread, normally the main one, which is what lets it touch
     * the view directly.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        // Only the two-argument form is acted on; this form does nothing.
        @Override
        public void onChange(boolean selfChange) {
        }

        @Override
        public void onChange(boolean selfChange, final Uri uri) {

            // Notifications that arrive after unsubscribe or without an activity are dropped.
            if (mView == null || mView.getActivity() == null) return;
            String privateRoom = "content://com.zskj.app.notify.provider/cleanmsg/id/" + mChat.getId();
            // Exact base URIs are matched first; anything else is compared with URIs that end in
            // the current chat id, so notices for other chats do nothing.
            switch (uri.toString()) {
                case "content://com.zskj.app.notify.provider/imgroup/del":
                    mView.getActivity().finish();
                    return;
                // Type 1 means a group chat, matching the chatType convention in revokeMsg.
                case "content://com.zskj.app.notify.provider/imgroup":

                    getContact(mChat.getId(), 1 == mChat.getType());
                    break;
                case "content://com.zskj.app.notify.provider/friends":

                    getContact(mChat.getId(), 1 == mChat.getType());
                    mView.updateView();
                    break;
                default:
                    // Example with chat id g1: a msg/id/g1 notice refreshes the view,
                    // msg/ico/id/g1 refreshes avatars, cleanmsg/id/g1 or imgroup/del/g1 close the
                    // screen, and msg/id/g2 matches nothing and is ignored.
                    String s1 = "content://com.zskj.app.notify.provider/msg/id/" + mChat.getId();
                    String s2 = "content://com.zskj.app.notify.provider/imgroup/del/" + mChat.getId();
                    if (privateRoom.equals(uri.toString())) {
                        mView.getActivity().finish();
                    } else if (s2.equals(uri.toString())) {
                        mView.getActivity().finish();
                    } else if (s1.equals(uri.toString())) {
                        mView.updateView();
                    } else {
                        //更新头像
                        String s3 = "content://com.zskj.app.notify.provider/msg/ico/id/" + mChat.getId();
                        if (s3.equals(uri.toString())) {
                            mView.refershView();
                        }
                    }

            }
        }
    };

    @Override
    public void sendScreenShotMsg(int chatType, String to, String content,String fromId) {
        mRepository.sendScreenShotMsg(chatType,to,content,fromId);
    }

    @Override
    public void setChat(Chat chat) {
        // Must be called before any observed change fires, because the observer reads mChat's id
        // and type without a null check.
        mChat = chat;
    }

    @Override
    public void sendCollectMsg(int chatType, String to, String content, String fromId) {
        mRepository.sendCollectMsg(chatType,to,content,fromId);
    }

    @Override
    public void sendZhuanFaMsg(int chatType, String to, String content, String fromId) {
        mRepository.sendZhuanFaMsg(chatType,to,content,fromId);
    }

}
