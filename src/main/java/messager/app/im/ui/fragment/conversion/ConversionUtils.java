/*
 * Static helpers that classify chat messages, mostly by comparing the "MSG_TYPE" string attribute
 * through protocolJudge, and also by direction, sender and other attributes; isNoice combines many
 * of these checks into one. ckeckReceive and confirmReceive call ImDataRepository asynchronously.
 * On a true result they set a flag attribute and save the message through the chat manager, so a
 * later call on the same message returns early. Other helpers map the "robot" id and the current
 * user to a system-notice display name, and open a file in another app through a FileProvider URI
 * with a MIME type taken from the file's extension. The only field is the log TAG.
 */
package messager.app.im.ui.fragment.conversion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import common.app.AppApplication;
import common.app.Injection;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyMessage;

public class ConversionUtils {

  /**
   * Used only as the log tag in openFile.
   */
  private static final String TAG = "ConversionUtils";

  public static boolean isGroup(Chat chat) {
    // Only a chat type equal to 1 counts as a group; every other value gives false.
    return chat.getType() == 1;
  }

  public static boolean isReceive(XsyMessage message) {
    return message.direct() == XsyMessage.Direct.RECEIVE;
  }

  public static boolean isSend(XsyMessage message) {
    return message.direct() == XsyMessage.Direct.SEND;
  }

  public static boolean isYhjfMsg(XsyMessage message) {
    // Message types are told apart by an exact match on the MSG_TYPE attribute; the show time and
    // first-read time below are further attributes on the same message.
    return protocolJudge(message, "MESSAGE_BURN_AFTER_READING");
  }

  public static int getYhjfShowTime(XsyMessage message) {
    // Unlike the first-read time below, no default value is passed for a missing attribute.
    return message.getIntAttribute("MSG_SHOW_TIME");
  }

  public static long getYhjfFirsReadTime(XsyMessage message) {
    // Returns 0 when the attribute is absent, so 0 reads as "no first-read time recorded".
    return message.getLongAttribute("MESSAGE_BURN_FIRST_READ_TIME", 0L);
  }

  public static XsyMessage setYhjfFirstReadTime(XsyMessage message, long time) {
    // Only the in-memory attribute changes, and the same instance is returned for chaining; unlike
    // ckeckReceive, no updateMessage call follows here.
    message.setAttribute("MESSAGE_BURN_FIRST_READ_TIME", time);
    return message;
  }

  public static boolean isMySendRedPacket(XsyMessage message, String account) {
    // A null account gives false, and a missing attribute compares against "", so any non-empty
    // account then gives false too.
    return account != null && account.equals(message.getStringAttribute("MESSAGE_PACK_FROM", ""));
  }

  public static boolean isMySendCopiedMsg(XsyMessage message, String account) {
    return account != null && account.equals(message.getStringAttribute("CUSTOM_MSG_ID", ""));
  }

  /**
   * Same CUSTOM_MSG_ID comparison as isMySendCopiedMsg.
   */
  public static boolean isMySendFiredMsg(XsyMessage message, String account) {
    return account != null && account.equals(message.getStringAttribute("CUSTOM_MSG_ID",
        ""));
  }


  public static boolean isneedDelneedDelMsg(XsyMessage message) {
    // True only for a received group-chat READ_PACKET_BACK message whose MESSAGE_PACK_FROM is not
    // the current user; e.g. user "a" receiving one with pack-from "b" gets true, with pack-from
    // "a" gets false.
    return ConversionUtils.isReadPacketNoice(message) && isReceive
        (message) && !ConversionUtils.isMySendRedPacket(message, XsyIMClient.getInstance().getCurrentUser())
        && XsyMessage.ChatType.GroupChat == message.getChatType();
  }

  public static boolean isneedDelneedDelCopiedMsg(XsyMessage message) {
    // Requires a sent copied-message notice whose CUSTOM_MSG_ID differs from the current user; the
    // screenshot and fired checks below follow the same pattern.
    return ConversionUtils.isCopiedMsg(message) && isSend(message)
        && !ConversionUtils.isMySendCopiedMsg(message, XsyIMClient.getInstance()
        .getCurrentUser());
  }

  public static boolean isneedDelneedDelScreenShotMsg(XsyMessage message) {
    // The screenshot variant reuses isMySendCopiedMsg, since both compare CUSTOM_MSG_ID.
    return ConversionUtils.isScreenShotMsg(message) && isSend(message)
        && !ConversionUtils.isMySendCopiedMsg(message, XsyIMClient.getInstance()
        .getCurrentUser());
  }

  public static boolean isneedDelneedDelFiredMsg(XsyMessage message) {
    return ConversionUtils.isFiredMsg(message) && isSend(message)
        && !ConversionUtils.isMySendFiredMsg(message, XsyIMClient.getInstance()
        .getCurrentUser());
  }

  public static boolean isGroupAdvtMsg(XsyMessage message) {
    return protocolJudge(message, "MESSAGE_GROUP_ADVER");
  }

  public static boolean isReadPacket(XsyMessage message) {
    return protocolJudge(message, "READ_PACKET_ACTION");
  }

  public static void ckeckReceive(XsyMessage emMessage) {
    // Applies only to text messages of type READ_PACKET_ACTION or TRANSFER_BANLANCE.
    if (messageNeedCheck(emMessage)) {
      String redpacketIds = emMessage.getStringAttribute("CUSTOM_MSG_ID",
          "");
      // Once confirmed, the flag short-circuits later calls, so the server is asked only until one
      // call succeeds.
      if (emMessage.getBooleanAttribute("READ_PACKET_CONFIRM", false))
        return;

      // The callback runs later and writes to the same emMessage object that was passed in.
      ImDataRepository.getInstance().receiveConfirm(redpacketIds, new NextSubscriber<Boolean>() {
        @Override
        public void dealData(Boolean aBoolean) {
          // Only a true result sets the flag and persists it; a false result or an error leaves
          // the message unchanged, so the next call tries again.
          if (aBoolean) {
            emMessage.setAttribute("READ_PACKET_CONFIRM", aBoolean);
            XsyIMClient.getInstance().chatManager().updateMessage(emMessage);
          }
        }

        @Override
        protected void dealError(Throwable e) {

        }
      });
    }
  }

  public static void confirmReceive(XsyMessage emMessage) {
    // Applies only to text messages carrying a read-packet return or a transfer collection or
    // rejection.
    if (messageNeedConfirm(emMessage)) {
      String redpacketIds = emMessage.getStringAttribute("CUSTOM_MSG_ID", "");
      // READ_PACKET_HANDLE is a separate flag from READ_PACKET_CONFIRM, so the two flows are
      // tracked independently on one message.
      if (emMessage.getBooleanAttribute("READ_PACKET_HANDLE",
          false))
        return;

      String loginUser = XsyIMClient.getInstance().getCurrentUser();
      // For a received message the sender's address is sent; for one the current user sent, the
      // current user's own id is used.
      String address = isReceive(emMessage) ? emMessage.getFrom() : loginUser;

      ImDataRepository.getInstance().packet(redpacketIds, address, new NextSubscriber<Boolean>() {
        @Override
        public void dealData(Boolean aBoolean) {
          // As in ckeckReceive, the flag is stored and saved only on success, so failures are
          // retried on the next call.
          if (aBoolean) {
            emMessage.setAttribute("READ_PACKET_HANDLE", aBoolean);
            XsyIMClient.getInstance().chatManager().updateMessage(emMessage);
          }
        }

        @Override
        protected void dealError(Throwable e) {

        }
      });
    }
  }


  public static boolean messageNeedConfirm(XsyMessage emMessage) {
    // Both conditions must hold: type TXT, plus one of READ_PACKET_BACK, TRANSFER_MONEY_COLLECTION
    // or TRANSFER_MONEY_COLLECTION_REJECT.
    return XsyMessage.Type.TXT == emMessage.getType()
        &&
        (isReadPacketBack(emMessage) || isTransferBack(emMessage));
  }

  public static boolean isReadPacketBack(XsyMessage message) {
    // Same check as isReadPacketNoice.
    return protocolJudge(message, "READ_PACKET_BACK");
  }

  public static boolean isShare(XsyMessage message) {
    return protocolJudge(message, "MESSAGE_SHARE_TYPE");
  }

  public static boolean isAddGroup(XsyMessage message) {
    return protocolJudge(message, "MESSAGE_ADD_GROUP");
  }

  public static boolean isXsyProduct(XsyMessage message) {
    return protocolJudge(message, "MESSAGE_PRODUCT_TYPE");
  }

  public static boolean isXsyProductLocal(XsyMessage message) {
    return protocolJudge(message, "MESSAGE_PRODUCT_TYPE_LOCAL");
  }

  public static boolean isTransferBack(XsyMessage message) {
    // Covers the two reply types of a transfer, but not the transfer itself.
    return protocolJudge(message, "TRANSFER_MONEY_COLLECTION")
        || protocolJudge(message, "TRANSFER_MONEY_COLLECTION_REJECT");
  }

  public static boolean isSendTransfer(XsyMessage message) {
    // Matches only the outgoing transfer, while isTransfer below also accepts both reply types.
    return protocolJudge(message, "TRANSFER_BANLANCE");
  }

  public static boolean isTransfer(XsyMessage message) {
    return protocolJudge(message, "TRANSFER_BANLANCE")
        || protocolJudge(message, "TRANSFER_MONEY_COLLECTION")
        || protocolJudge(message, "TRANSFER_MONEY_COLLECTION_REJECT");
  }

  public static boolean protocolJudge(XsyMessage message, String type) {
    // Central type test: a missing MSG_TYPE defaults to "", so it never matches a non-empty type,
    // and a null type gives false; the comparison is exact and case-sensitive.
    return type != null && type.equals(message.getStringAttribute("MSG_TYPE", ""));
  }

  public static Account getAccount() {
    return AppApplication.getInstance().getAccount();
  }

  public static String getString(int resId) {
    // Resolves the string from the injected application context, so no Activity is needed.
    return Injection.provideContext().getResources().getString(resId);
  }

  public static boolean isRevoke(XsyMessage emMessage) {
    return protocolJudge(emMessage, "REVOKE_ACTION");
  }

  public static boolean isReadPacketNoice(XsyMessage emMessage) {
    return protocolJudge(emMessage, "READ_PACKET_BACK");
  }

  public static boolean isGreateGroup(XsyMessage emMessage) {
    return protocolJudge(emMessage, "CREATE_GROUP");
  }

  public static boolean isGroupInvite(XsyMessage emMessage) {
    return protocolJudge(emMessage, "GROUP_INVITE_ACTION");
  }

  public static boolean isGroupNameChange(XsyMessage emMessage) {
    return protocolJudge(emMessage, "GROUP_NAME_CHANGE");
  }

  public static boolean isFocus(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MESSAGE_FOCUS_TYPE");
  }

  public static boolean isInvitatedConfirm(XsyMessage emMessage) {
    return protocolJudge(emMessage, "GROUP_INVITE_NEED_CONFIRM");
  }

  public static boolean isInvitatedConfirmed(XsyMessage emMessage) {
    return protocolJudge(emMessage, "GROUP_INVITE_CONFIRM");
  }

  public static boolean isAtMeGroupMsg(XsyMessage emMessage) {
    boolean atMeMember = false;
    // Non-@ messages return false straight away.
    if (protocolJudge(emMessage, "MESSAGE_GROUP_AT")) {
      String at_member = emMessage.getStringAttribute("MESSAGE_GROUP_AT_MEMBER");
      // A null or empty member list means nobody was mentioned.
      if (TextUtils.isEmpty(at_member)) {
        return atMeMember;
      }
      // The list is split on commas and each entry must equal the current user exactly, with no
      // trimming; e.g. "u1,u2" matches user "u2", but "u1, u2" yields " u2" and does not.
      List<String> atMes = Arrays.asList(at_member.split(","));
      String me = XsyIMClient.getInstance().getCurrentUser();
      if (atMes != null && atMes.contains(me)) {
        atMeMember = true;
      }
    }
    return atMeMember;
  }

  public static boolean isNoice(XsyMessage emMessage) {
    // True when any listed check matches; join and leave meeting messages and server pushes are
    // not part of this set.
    return isInvitatedConfirm(emMessage) || isInvitatedConfirmed(emMessage) || isFocus
        (emMessage)
        || isLocalMessage(emMessage) || isRevoke(emMessage) || isGreateGroup(emMessage)
        || isBlacklistNoice(emMessage) || isBlacklistRemoveNoice(emMessage)
        || isGroupInvite(emMessage) || isGroupNameChange(emMessage) || isReadPacketNoice
        (emMessage)
        || isCopiedMsg(emMessage) || isFiredMsg(emMessage) || isSpeakNoice(emMessage) ||
        isSpeakJieJinNoice(emMessage) || isSpeakAllNoice(emMessage)
        || isSpeakAllJieJinNoice(emMessage) || isScreenShotMsg(emMessage) || isCollectMsg(emMessage) ||
        isZhuanFaMsg(emMessage) || isStartMettingMsg(emMessage) || isEndMettingMsg(emMessage);
  }

  public static boolean messageNeedCheck(XsyMessage emMessage) {
    // Because && binds tighter than ||, this reads as (TXT and READ_PACKET_ACTION) or (TXT and
    // TRANSFER_BANLANCE).
    return XsyMessage.Type.TXT == emMessage.getType() &&
        (isReadPacket(emMessage)) || XsyMessage.Type.TXT == emMessage.getType() &&
        (isSendTransfer(emMessage));
  }

  public static boolean isServerNoice(XsyMessage emMessage) {
    return isServerPushNoice(emMessage);
  }

  public static boolean isServerPushNoice(XsyMessage emMessage) {
    return protocolJudge(emMessage, "NEW_PUSH");
  }

  public static boolean isCopiedMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MSG_MESSAGE_COPY");
  }

  public static boolean isScreenShotMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MSG_MESSAGE_SCREENSHOT");
  }

  public static boolean isMettingMsg(XsyMessage emMessage) {
    // Any of the four meeting types matches, which is wider than isNoice, since that one includes
    // only start and end.
    return isStartMettingMsg(emMessage) || isEndMettingMsg(emMessage)
        || isJoinMettingMsg(emMessage) || isOutMettingMsg(emMessage);
  }

  public static boolean isStartMettingMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MSG_MESSAGE_START_METTING");
  }

  public static boolean isEndMettingMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MSG_MESSAGE_END_METTING");
  }

  public static boolean isJoinMettingMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MSG_MESSAGE_JOIN_METTING");
  }

  public static boolean isOutMettingMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MSG_MESSAGE_OUT_METTING");
  }

  public static boolean isCollectMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MSG_MESSAGE_GROUP_COLLECT");
  }

  public static boolean isZhuanFaMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MSG_MESSAGE_GROUP_FORWARD");
  }

  public static boolean isFiredMsg(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MESSAGE_HAS_READ_BURN");
  }

  public static boolean isLongVoice(XsyMessage emMessage) {
    // Call flags are separate boolean attributes, not MSG_TYPE values, and default to false.
    return emMessage.getBooleanAttribute("is_voice_call", false);
  }

  public static boolean isLongVedio(XsyMessage emMessage) {
    return emMessage.getBooleanAttribute("is_video_call", false);
  }


  public static boolean isLocalMessage(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MESSAGE_lcoal_NOTCIE");
  }

  public static boolean hasUnreadMessage(XsyMessage msg) {

    // A null message gives false instead of failing.
    return msg != null && msg.getBooleanAttribute("UPDATE_MESSAGE_UNREAD",
        false);
  }

  public static boolean isGroupInfo(String messageType) {
    // The String overloads classify a bare type value without needing a message.
    return "CREATE_GROUP".equals(messageType)
        || "GROUP_INVITE_ACTION".equals(messageType);
  }

  public static boolean isReadPacket(String messageType) {
    // Unlike isReadPacket(XsyMessage), this also accepts READ_PACKET_BACK.
    return "READ_PACKET_ACTION".equals(messageType)
        || "READ_PACKET_BACK".equals(messageType);
  }

  public static boolean isTransfer(String messageType) {
    return "TRANSFER_BANLANCE".equals(messageType)
        || "TRANSFER_MONEY_COLLECTION".equals(messageType)
        || "TRANSFER_MONEY_COLLECTION_REJECT".equals(messageType);
  }

  public static void openFile(File file, Activity activity) {
    Intent intent = new Intent();
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Lets the receiving app read the content URI, which it could not open otherwise.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // 设置intent的Action属性
    intent.setAction(Intent.ACTION_VIEW);
    /* 调用getMIMEType()来取得MimeType */
    String type = getMIMEType(file);
    LogUtil.i(TAG, type);
    /* 设置intent的file与MimeType */
    Uri contentUri = FileProvider.getUriForFile(activity, "com.zskj.app.fileprovider", file);
    intent.setDataAndType(contentUri, type);
    try {
      // If no app handles the intent, the exception is caught and a toast is shown instead of a
      // crash.
      activity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(activity, "Can't find proper app to open this file", Toast.LENGTH_SHORT)
          .show();
    }
  }

  private static void test(File file, Activity activity) {
  }


  public static String getMIMEType(File f) {
    // The extension is the text after the last dot, lower-cased; e.g. "Report.PDF" gives "pdf". A
    // name with no dot makes lastIndexOf return -1, so the whole name is used as the extension.
    String fName = f.getName();
    /* 取得扩展名 */
    String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();

    /* 依扩展名的类型决定MimeType */
    MimeTypeMap singleton = MimeTypeMap.getSingleton();
    // Returns null for an extension the map does not know.
    return singleton.getMimeTypeFromExtension(end);
  }

  public static String getFriendsShowName(Friends friends) {
    if (friends == null)
      return "";

    // Prefers the remark name, then the nickname, then userName, which is used even if empty.
    String showName =
        !TextUtils.isEmpty(friends.remarkName) ? friends.remarkName : !TextUtils.isEmpty(friends
            .nickName) ? friends.nickName : friends.userName;

    // The "robot" account and the user's own account both display as the system notice string.
    if (TextUtils.equals("robot", friends.account) || TextUtils.equals(XsyIMClient.getInstance()
        .getCurrentUser(), friends.account)) {
      showName = getString(R.string.system_notice);
    }
    return showName;
  }

  public static String getShowName(String friendId, String showName) {
    // Same rule as getFriendsShowName, but applied to a bare id and a given name.
    if (TextUtils.equals("robot", friendId) || TextUtils.equals(XsyIMClient.getInstance()
        .getCurrentUser(), friendId)) {
      showName = getString(R.string.system_notice);
    }
    return showName;
  }

  public static String getAccount(String friendId) {
    // Maps "robot" to the current user's id; any other id is returned unchanged.
    if (TextUtils.equals("robot", friendId)) {
      friendId = XsyIMClient.getInstance().getCurrentUser();
    }
    return friendId;
  }

  public static boolean isRobotFriends(Friends friends) {
    // True only when the account is neither "robot" nor the current user.
    return !TextUtils.equals("robot", friends.account) && !TextUtils.equals(XsyIMClient.getInstance
        ().getCurrentUser(), friends.account);
  }

  public static boolean isRobotChat(Chat chat) {
    // True only when the chat id is not "robot".
    return !TextUtils.equals("robot", chat.getId());
  }

  public static boolean isRobotNoticeMessage(XsyMessage emMessage) {
    boolean isRobotMessage = false;
    // Only the literal "robot" sender counts here, while isRobotMessage also counts the current
    // user.
    if (TextUtils.equals("robot", emMessage.getFrom())) {
      isRobotMessage = true;
    }
    return isRobotMessage;
  }

  public static boolean isRobotMessage(XsyMessage emMessage) {
    boolean isRobotMessage = false;
    // A message from the current user is grouped with robot messages here.
    if (TextUtils.equals("robot", emMessage.getFrom()) || TextUtils.equals(emMessage.getFrom(),
        XsyIMClient.getInstance().getCurrentUser())) {
      isRobotMessage = true;
    }
    return isRobotMessage;
  }

  public static String isRobotId(String to) {
    // Same mapping as getAccount(String).
    if (TextUtils.equals("robot", to)) {
      to = XsyIMClient.getInstance().getCurrentUser();
    }
    return to;
  }


  public static boolean isOtherSpeakNotice(XsyMessage emMessage) {
    boolean isSpeak = false;
    String currentUser = XsyIMClient.getInstance().getCurrentUser();
    String custom_msg_id = emMessage.getStringAttribute("CUSTOM_MSG_ID", "");
    // contains is a substring test, so user "u1" is also found inside "u12"; an empty id or an
    // empty current user leaves isSpeak false.
    if (!TextUtils.isEmpty(custom_msg_id) && !TextUtils.isEmpty(currentUser) && !custom_msg_id
        .contains(currentUser)) {
      isSpeak = true;
    }

    // All three conditions must hold: the message was received, it is of type MESSAGE_FORBIDDEN,
    // and the id does not name the current user.
    return isReceive(emMessage) && isSpeakNoice(emMessage) && isSpeak;
  }

  public static boolean isOtherSpeakJieJinNotice(XsyMessage emMessage) {
    boolean isSpeak = false;
    String currentUser = XsyIMClient.getInstance().getCurrentUser();
    String custom_msg_id = emMessage.getStringAttribute("CUSTOM_MSG_ID", "");
    // Same substring test as isOtherSpeakNotice, applied to the removal notice.
    if (!TextUtils.isEmpty(custom_msg_id) && !TextUtils.isEmpty(currentUser) && !custom_msg_id
        .contains(currentUser)) {
      isSpeak = true;
    }

    return isReceive(emMessage) && isSpeakJieJinNoice(emMessage) && isSpeak;
  }

  public static boolean isMySpeakNotice(XsyMessage emMessage) {
    // A received mute-all notice counts for the current user whatever its CUSTOM_MSG_ID holds.
    if (isReceive(emMessage) && isSpeakAllNoice(emMessage)) {
      return true;
    }

    String currentUser = XsyIMClient.getInstance().getCurrentUser();
    String custom_msg_id = emMessage.getStringAttribute("CUSTOM_MSG_ID", "");
    // Otherwise the current user must appear as a substring of CUSTOM_MSG_ID on a received
    // MESSAGE_FORBIDDEN notice.
    if (!TextUtils.isEmpty(custom_msg_id) && !TextUtils.isEmpty(currentUser) && custom_msg_id
        .contains(currentUser)) {
      if (isReceive(emMessage) && isSpeakNoice(emMessage)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isMySpeakJiejinNotice(XsyMessage emMessage) {
    // Mirrors isMySpeakNotice, using the removal types MESSAGE_FORBIDDEN_ALL_REMOVE and
    // MESSAGE_FORBIDDEN_REMOVE.
    if (isReceive(emMessage) && isSpeakAllJieJinNoice(emMessage)) {
      return true;
    }

    String currentUser = XsyIMClient.getInstance().getCurrentUser();
    String custom_msg_id = emMessage.getStringAttribute("CUSTOM_MSG_ID", "");
    if (!TextUtils.isEmpty(custom_msg_id) && !TextUtils.isEmpty(currentUser) && custom_msg_id
        .contains(currentUser)) {
      if (isReceive(emMessage) && isSpeakJieJinNoice(emMessage)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isSpeakNoice(XsyMessage emMessage) {
    // The single-member and all-member forms are distinct types; the other-user and current-user
    // checks above rely on that split.
    return protocolJudge(emMessage, "MESSAGE_FORBIDDEN");
  }


  public static boolean isSpeakJieJinNoice(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MESSAGE_FORBIDDEN_REMOVE");
  }


  public static boolean isSpeakAllNoice(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MESSAGE_FORBIDDEN_ALL");
  }

  public static boolean isSpeakAllJieJinNoice(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MESSAGE_FORBIDDEN_ALL_REMOVE");
  }


  public static boolean isBlacklistNoice(XsyMessage emMessage) {
    // Adding to and removing from the blacklist are two separate types, and isNoice includes both.
    return protocolJudge(emMessage, "MESSAGE_BLACKLIST");
  }

  public static boolean isBlacklistRemoveNoice(XsyMessage emMessage) {
    return protocolJudge(emMessage, "MESSAGE_BLACKLIST_REMOVE");
  }


  public static boolean isVideoCallRequest(XsyMessage message) {
    return protocolJudge(message, "MESSAGE_VIDEO_REQUEST");
  }

  public static boolean isVoiceCallRequest(XsyMessage message) {
    return protocolJudge(message, "MESSAGE_VOICE_REQUEST");
  }


  public static boolean isCallRequestReject(XsyMessage message) {
    // Call requests are MSG_TYPE values, unlike the is_voice_call and is_video_call boolean
    // attributes read above.
    return protocolJudge(message, "MESSAGE_CALL_REQUEST_REJECT");
  }
}
