/*
 * Long-presses a message through ConversionFragment.onBubbleLongClick, takes the ContextMenu that
 * opens as the top window and calls its handlers directly. The results are then checked in the
 * clipboard, in toasts, in the chat's adapter and in other's stored history. Messages are found in
 * the adapter by body text with message(), which both the menu helpers and the polls use. The last
 * test compares the menu texts exactly, so a missing or repeated item fails.
 */
package messager.app.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import common.app.im.event.Chat;

import messager.app.im.ImTestBase;
import messager.app.im.ui.dialog.conmenu.ContextMenu;
import messager.app.im.ui.fragment.collect.MyCollectsFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.tigase.messenger.chat.XsyMessage;

/**
 * The long-press menu of a message: copy, collect (then listed in my favourites), delete, recall
 * and forward; the menu of a text and of a picture offers each of its actions once.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActionsTest extends ImTestBase {

    @Test
    public void copyCollectAndDelete() {
        otherSends("明天十点见");
        ConversionFragment chat = openChat();
        await("the text is listed", () -> message(chat, "明天十点见") != null);

        // Handlers are called with null as the clicked view; each action opens the menu again
        // through a fresh long-press.
        menu(chat, "明天十点见").copy(null);
        host.settle(800);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明天十点见", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu(chat, "明天十点见").collect(null);
        await("collected", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one 收藏消息了 notice must reach other, matched as a suffix with LIKE.
        await("the other account hears of it", () -> count(otherSide(), "body LIKE ?", "%收藏消息了") == 1);

        menu(chat, "明天十点见").delete(null);
        await("deleted from the chat", () -> message(chat, "明天十点见") == null);

        open(MyCollectsFragment.class, null);
        await("my favourites list it", () -> host.texts().contains("明天十点见"));
    }

    @Test
    public void recallAndForward() {
        ConversionFragment chat = openChat();
        host.type("et_cons_content", "发错了");
        host.tap("iv_more_send");
        await("sent", () -> count(otherSide(), "body=?", "发错了") == 1);

        // The recalled message keeps its body in the adapter, and ConversionUtils.isRevoke must
        // return true for it.
        menu(chat, "发错了").revoke(null);
        await("recalled in my chat", () -> {
            XsyMessage m = message(chat, "发错了");
            return m != null && ConversionUtils.isRevoke(m);
        });

        otherSends("请转给他");
        await("the text is listed", () -> message(chat, "请转给他") != null);
        menu(chat, "请转给他").forward(null);
        host.settle(1500);
        shown(ForwardFragment.class);
        await("my conversations are offered", () -> host.texts().contains(other.nickName));
        host.tap(other.nickName);
        host.settle(800);
        host.tap("forward_ok");
        // The count is 2 because other's history already holds the original from otherSends, and
        // the forward adds the second copy.
        await("forwarded to the other account", () -> count(otherSide(), "body=?", "请转给他") == 2);
    }

    @Test
    public void menuOffersEachActionOnce() throws Exception {
        otherSends("周五聚餐");
        ConversionFragment chat = openChat();
        await("the text is listed", () -> message(chat, "周五聚餐") != null);
        menu(chat, message(chat, "周五聚餐"));
        // A text from other: only copy, forward and delete, in this order and with none repeated.
        assertEquals(java.util.Arrays.asList("复制", "转发", "删除"), host.texts());
        host.back();

        // This picture is sent by me, and its menu must also offer 保存 and 撤回.
        messager.app.im.model.ImDataRepository.getInstance().sendImage(Chat.CHATTYPE_SINGLE, other.innerAccount,
                ChatTest.picture(app, "menu.jpg").getPath(), true);
        await("the picture is listed", () -> ChatTest.types(chat, XsyMessage.Type.IMAGE) == 1);
        // Once the wait passes, exactly one image exists, so the menu is opened once.
        for (XsyMessage m : chat.getAdapter().getmMessages()) {
            if (m.getType() == XsyMessage.Type.IMAGE) {
                menu(chat, m);
            }
        }
        assertEquals(java.util.Arrays.asList("保存", "转发", "撤回", "删除"), host.texts());
    }

    private ConversionFragment openChat() {
        return open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
    }

    /**
     * Long-presses the message and returns the menu that opens (its items are the menu's
     * onClick handlers).
     */
    private ContextMenu menu(ConversionFragment chat, String body) {
        host.settle(300);
        XsyMessage m = message(chat, body);
        assertTrue("message " + body, m != null);
        return menu(chat, m);
    }

    private ContextMenu menu(ConversionFragment chat, XsyMessage m) {
        // getmMessages() returns an array, which is wrapped to find the position by equals; a
        // message that is not there gives -1.
        int position = java.util.Arrays.asList(chat.getAdapter().getmMessages()).indexOf(m);
        chat.onBubbleLongClick(m, position);
        host.settle(800);
        // The menu must be the top window, otherwise the cast below would fail.
        assertTrue("the menu is open", host.top() instanceof ContextMenu);
        return (ContextMenu) host.top();
    }

    /**
     * Returns the first message whose body text equals body, skipping messages with no body; it
     * returns null while none matches, which the polls read as not listed yet.
     */
    static XsyMessage message(ConversionFragment chat, String body) {
        for (XsyMessage m : chat.getAdapter().getmMessages()) {
            if (m.getBody() != null && body.equals(m.getBody().getMessage())) {
                return m;
            }
        }
        return null;
    }
}
