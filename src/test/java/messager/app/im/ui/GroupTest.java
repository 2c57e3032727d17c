package messager.app.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.app.chat.ChatActivity;

import common.app.im.event.Chat;
import common.app.im.pojo.ForwardBean;
import common.app.lg4e.entity.Account;

import messager.app.R;
import messager.app.im.ImTestBase;
import messager.app.im.model.local.im_group_member.ImGroupMembermpl;
import messager.app.im.pojo.GroupType;
import messager.app.im.pojo.ManageType;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;
import messager.app.im.ui.fragment.detial.group.GDetialFragment;
import messager.app.im.ui.fragment.detial.group.del.DelMemberFragment;
import messager.app.im.ui.fragment.group.NewGroupNameFragment;
import messager.app.im.ui.fragment.group.manager.select.SetManagerFragment;
import messager.app.im.ui.fragment.group.select_meb.CreateGroupFragment;
import messager.app.im.ui.trtcvideo.TRTCMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.tigase.messenger.XmppServer;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.phone.pro.providers.ChatProvider;

/**
 * A group created from the chat screen's + with a name and an invite rule, a friend picked as member, a message in the group chat
 * reaching the member, the group's red packet form, and the group renamed from its detail screen's name row
 * and dissolved; the panel's group meeting opens for the owner and is refused to a plain member; a manager's
 * add tile, a member muted and un-muted, a group I muted that stays muted when I rename myself in it, the
 * manager picker's letter index, the group's QR card, a member ticked for removal whose tick stays with it
 * when the list scrolls, a group created while forwarding offered as the forward's target, a friend's
 * advert for my group whose notice opens the chat with the friend, a group created from picked friends
 * that has them as members, and a member's invite awaiting my confirmation that still opens hours after
 * it came.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends ImTestBase {

    @Override
    protected void beforeLogin() throws Exception {
        postIm("fans/follow", me.accessToken, "id", other.innerAccount, "type", "1");
        postIm("fans/follow", other.accessToken, "id", me.innerAccount, "type", "1");
    }

    @Test
    public void createPickMemberChatRenameAndDissolve() throws Exception {
        app.startActivity(new Intent(app, ChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle(1500);
        host.tap("add_acticle_img");
        host.tap("发起群聊");
        host.settle(1500);
        shown(NewGroupNameFragment.class);
        host.type("group_name_ed_name", "周末爬山群");
        host.tap("所有人可邀请");
        host.tap("group_name_bt_create");
        await("the new group's chat opens", () -> host.top() != null && isGroupChatShown());
        String gid = shown(ConversionFragment.class).getChat().getId();
        assertTrue("created with the rule chosen", groupInfo(gid).contains("\"auth\":2"));

        open(CreateGroupFragment.class, new GroupType("GROUP_INVITE", gid, 1));
        await("my friends are offered", () -> host.texts().contains(other.nickName));
        host.tap(other.nickName);
        host.tap("create_group_search_ok");
        await("the friend is a member", () -> members(gid).contains("\"" + other.innerAccount + "\""));
        await("back in the group chat", this::isGroupChatShown);

        open(SetManagerFragment.class, new ManageType(SetManagerFragment.SELECT_ADD, gid));
        await("the members are offered", () -> host.texts().contains(other.nickName));
        host.tap(other.nickName);
        host.tap("确定(1)");
        await("the member is made a manager", () -> "已设置管理员".equals(ShadowToast.getTextOfLatestToast()));

        Uri otherSide = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + jid(other) + "/"
                + Uri.encode(gid + "@" + XmppServer.MUC_DOMAIN));
        await("the member joined the room", () -> {
            host.type("et_cons_content", "周六早上八点出发");
            host.tap("iv_more_send");
            return count(otherSide, "body=?", "周六早上八点出发") > 0;
        });

        host.tap("iv_more_send");
        host.settle(800);
        host.tap("红包");
        await("the group's red packet form counts the members", () -> host.texts().contains("本群共2人"));
        assertTrue("count, amount, greeting, total:\n" + host.describe(), Collections.indexOfSubList(host.texts(),
                Arrays.asList("红包个数", "请输入红包个数 (hint)", "个", "本群共2人", "总金额", "请输入金额 (hint)", "元",
                        "群成员领取的金额随机，", "改为普通红包", "恭喜发财，大吉大利 (hint)", "¥0.00", "塞钱进红包")) >= 0);
        host.back();

        open(GDetialFragment.class, new Chat(Chat.CHATTYPE_GROUP, gid, "周末爬山群"));
        await("the detail shows my nickname in the group", () -> host.texts().contains(me.nickName));
        List<String> rows = host.texts();
        assertEquals("周末爬山群", rows.get(rows.indexOf("群名称") + 1));
        assertEquals(me.nickName, rows.get(rows.indexOf("我在本群的昵称") + 1));
        host.tap("ll_group_name");
        host.settle(800);
        host.type("dialog_edit_content", "周末骑行群");
        host.tap("dialog_edit_ok");
        await("renamed on the server", () -> groupInfo(gid).contains("周末骑行群"));
        await("the member hears of the new name", () -> count(otherSide, "body LIKE ?", "%周末骑行群") > 0);

        host.tap("group_dismiss");
        await("dissolved on the server", () -> !groups().contains("\"" + gid + "\""));
    }

    @Test
    public void meetingOpensForTheOwnerAndIsRefusedToAMember() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(NewGroupNameFragment.class, null);
        host.type("group_name_ed_name", "周一例会群");
        host.tap("group_name_bt_create");
        await("the new group's chat opens", () -> host.top() != null && isGroupChatShown());
        await("its details are loaded", () -> host.texts().contains("周一例会群(1)"));
        host.tap("iv_more_send");
        host.settle(800);
        host.tap("群会议");
        await("the meeting screen opens", () -> host.top() instanceof TRTCMainActivity);
        host.tap("ali_vedio_hangup_call");
        await("back in the group chat", () -> host.top() != null && isGroupChatShown());

        String gid = post("user/groupchat/GroupAdd", other.accessToken, "name", "对方的群", "id_str", me.innerAccount)
                .getAsJsonObject("data").get("group_id").getAsString();
        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_GROUP, gid, "对方的群"));
        await("its details are loaded", () -> host.texts().contains("对方的群(2)"));
        host.tap("iv_more_send");
        host.settle(800);
        host.tap("群会议");
        host.settle(800);
        assertEquals("群主或者群管理员才能发起群会议", ShadowToast.getTextOfLatestToast());
        assertTrue(isGroupChatShown());
    }

    @Test
    public void aManagersAddTileOpensTheInviteScreen() throws Exception {
        String gid = groupOf(other, me.innerAccount);
        postIm("member/memberroleset", other.accessToken, "group_id", gid, "id", me.innerAccount, "set_type", "1");
        open(GDetialFragment.class, new Chat(Chat.CHATTYPE_GROUP, gid, "同好群"));
        await("a manager's grid has the add and remove tiles", () -> listCount("group_person") == 4);
        host.tap("list_group_member_iv#3");
        await("the invite screen opens", () -> host.top() != null && host.describe().contains("CreateGroupFragment"));
    }

    @Test
    public void aMemberMutedThenUnmutedCanSpeak() throws Exception {
        String gid = groupOf(me, other.innerAccount);
        open(GDetialFragment.class, new Chat(Chat.CHATTYPE_GROUP, gid, "同好群"));
        await("the owner's detail offers 成员禁言", () -> host.find("成员禁言") != null);
        host.tap("成员禁言");
        await("the members are listed", () -> host.texts().contains(other.nickName));
        host.tap("slbJinYan");
        await("the member is muted", () -> "禁言成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the member is muted", muted(gid));
        host.tap("slbJinYan");
        await("the mute is lifted", () -> "已解除禁言".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the member can speak", muted(gid));
    }

    @Test
    public void aGroupIMutedStaysMutedWhenIRenameMyselfInIt() throws Exception {
        String gid = groupOf(other, me.innerAccount);
        open(GDetialFragment.class, new Chat(Chat.CHATTYPE_GROUP, gid, "同好群"));
        await("the detail shows my nickname in the group", () -> host.texts().contains(me.nickName));
        host.slide("gdetial_disturbing_slide");
        await("muted on the server", () -> groupInfo(gid).contains("\"is_not_disturb\":1"));
        host.tap("ll_self_nickname");
        host.settle(800);
        host.type("dialog_edit_content", "爬山的小王");
        host.tap("dialog_edit_ok");
        await("my nickname is changed on the server", () -> groupInfo(gid).contains("爬山的小王"));
        assertTrue("the group is still muted", groupInfo(gid).contains("\"is_not_disturb\":1"));
    }

    @Test
    public void theLetterIndexScrollsTheMembers() throws Exception {
        Account third = newUser("张三");
        String gid = groupOf(me, other.innerAccount + "," + third.innerAccount);
        open(SetManagerFragment.class, new ManageType(SetManagerFragment.SELECT_ADD, gid));
        await("the members are offered", () -> host.texts().contains(third.nickName));
        View index = host.find("vg_right_container");
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, index.getHeight() * 25.5f / 27, 0));
        host.settle(300);
        assertEquals("Z", ((TextView) host.find("tv_center_tip")).getText().toString());
    }

    @Test
    public void theGroupQrCodeIsACardToScan() throws Exception {
        open(GDetialFragment.class, new Chat(Chat.CHATTYPE_GROUP, groupOf(me, other.innerAccount), "同好群"));
        await("the detail shows my nickname in the group", () -> host.texts().contains(me.nickName));
        host.tap("二维码");
        await("the card shows the group and the tip",
                () -> host.texts().containsAll(Arrays.asList("同好群", "扫一扫上面的二维码，加入群聊")));
        View qr = host.find("group_qr_content");
        assertTrue("a QR code of a size to scan", qr.getWidth() >= 200 * qr.getResources().getDisplayMetrics().density);
    }

    @Test
    public void aMemberTickedForRemovalKeepsItsTickWhenTheListScrolls() throws Exception {
        StringBuilder members = new StringBuilder(other.innerAccount);
        for (int i = 1; i <= 8; i++) {
            members.append(',').append(newUser("成员" + i).innerAccount);
        }
        String gid = groupOf(me, members.toString());
        open(DelMemberFragment.class, gid);
        ListView list = (ListView) host.find("gdetial_del_list");
        await("the members are listed", () -> list.getChildCount() > 2);
        host.settle(1500);
        host.tap(other.nickName);
        assertEquals("删除(1)", ((TextView) host.find("del_tv")).getText().toString());
        host.push("gdetial_del_list");
        host.settle(800);
        host.pull("gdetial_del_list");
        host.settle(800);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tv_del_friends_name)).getText().toString();
            assertEquals("the tick of " + name, other.nickName.equals(name),
                    ((CheckBox) row.findViewById(R.id.del_group_ck)).isChecked());
        }
    }

    @Test
    public void aGroupCreatedWhileForwardingIsOfferedAsTheTarget() throws Exception {
        open(ForwardFragment.class, new ForwardBean(2, "周六早上八点出发"));
        open(NewGroupNameFragment.class, null);
        host.type("group_name_ed_name", "转发用的群");
        host.tap("group_name_bt_create");
        await("the forward dialog offers the new group",
                () -> host.find("forward_ok") != null && host.texts().containsAll(Arrays.asList("转发用的群", "周六早上八点出发")));
    }

    @Test
    public void anAdvertFromAFriendForMyGroupOpensTheFriendsChatFromItsNotice() throws Exception {
        String gid = groupOf(other, me.innerAccount);
        Map<String, String> advert = new HashMap<>();
        advert.put("MSG_TYPE", "MESSAGE_GROUP_ADVER");
        advert.put("MESSAGE_GROUP_ID", gid);
        otherSends("新店开业，全场八折", advert);
        Uri group = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + jid(me) + "/" + Uri.encode(gid + "@" + XmppServer.MUC_DOMAIN));
        await("the advert is put in my group", () -> count(group, "body=?", "新店开业，全场八折") > 0);
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await("the friend's advert is noticed", () -> noticeFrom(notices, other.nickName) != null);
        noticeFrom(notices, other.nickName).contentIntent.send();
        host.settle(1500);
        Chat chat = shown(ConversionFragment.class).getChat();
        assertFalse("the notice opens a group chat", chat.isGroup());
        assertEquals(other.innerAccount, chat.getId());
    }

    private static Notification noticeFrom(NotificationManager notices, String title) {
        for (Notification n : shadowOf(notices).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.get(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void aGroupCreatedFromPickedFriendsHasThemAsMembers() throws Exception {
        open(CreateGroupFragment.class, new GroupType("GROUP_CREATE", ""));
        await("my friends are offered", () -> host.texts().contains(other.nickName));
        host.tap(other.nickName);
        host.tap("create_group_search_ok");
        host.settle(1500);
        host.type("group_name_ed_name", "周末读书群");
        host.tap("group_name_bt_create");
        await("the new group's chat opens", () -> host.top() != null && isGroupChatShown());
        String gid = shown(ConversionFragment.class).getChat().getId();
        assertTrue("the picked friend is a member", members(gid).contains("\"" + other.innerAccount + "\""));
    }

    @Test
    public void anInviteAwaitingMyConfirmationStillOpensHoursLater() throws Exception {
        String gid = groupOf(me, other.innerAccount);
        // three hours ago the member invited a friend of theirs, which waits for me, the owner, to confirm
        XsyMessage invite = XsyMessage.createReceiveGroupMessage(XsyMessage.Type.TXT, other.innerAccount, gid);
        MessageBody body = new MessageBody();
        body.setBody("对方邀请张三加入了群聊");
        invite.addBody(body);
        invite.setAttribute("MSG_TYPE", "GROUP_INVITE_NEED_CONFIRM");
        invite.setAttribute("GROUP_INVITE_ID", "1");
        invite.setAttribute("GROUP_INVITE_OWNER", me.innerAccount);
        invite.setMsgTime(System.currentTimeMillis() - 3 * 60 * 60 * 1000L);
        XsyIMClient.getInstance().chatManager().saveMessage(invite);

        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_GROUP, gid, "同好群"));
        String notice = "对方邀请张三加入了群聊," + app.getString(R.string.weiqueren);
        await("the invite is shown to me", () -> host.find(notice) != null);
        TextView row = (TextView) host.find(notice);
        ClickableSpan[] link = ((Spanned) row.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        assertEquals(1, link.length);
        link[0].onClick(row);
        host.settle(1500);
        assertFalse("not refused as expired", "邀请已过期".equals(ShadowToast.getTextOfLatestToast()));
        await("the invites to confirm open", () -> host.top() != null
                && shown(ConversionFragment.class).getChat().getIsRobotGroup() == 1);
    }

    private String groupOf(Account owner, String members) throws Exception {
        String gid = post("user/groupchat/GroupAdd", owner.accessToken, "name", "同好群", "id_str", members)
                .getAsJsonObject("data").get("group_id").getAsString();
        // as a person opens a group once it is listed: the app has stored it and its members
        int size = members.split(",").length + 1;
        await("the group reached me", () -> new ImGroupMembermpl().getTopGroupMembers(gid, me.innerAccount).blockingFirst().size() == size);
        return gid;
    }

    private boolean muted(String gid) {
        try {
            return postIm("member/memberNotSpeakLists", me.accessToken, "group_id", gid).toString()
                    .contains("\"" + other.innerAccount + "\"");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private boolean isGroupChatShown() {
        try {
            ConversionFragment chat = shown(ConversionFragment.class);
            return chat.getChat().isGroup();
        } catch (AssertionError notYet) {
            return false;
        }
    }

    private String members(String gid) {
        try {
            return postIm("member/memberLists", me.accessToken, "id", gid).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String groupInfo(String gid) {
        try {
            return postIm("group/groupInfo", me.accessToken, "id", gid).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String groups() {
        try {
            return postIm("group/groupListMy", me.accessToken).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
