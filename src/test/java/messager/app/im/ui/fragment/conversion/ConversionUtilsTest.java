/*
 * Each test builds messages, sets their `MSG_TYPE` and other attributes, and checks how the static
 * `ConversionUtils` predicates classify them. Before each test, the logged-in XMPP id on
 * `XsyIMClient` is set by reflection. This makes messages that `XsyMessage` creates for sending
 * carry `me` as sender, and the receive/send direction checks depend on it.
 */
package messager.app.im.ui.fragment.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyMessage;

/**
 * The message kinds the chat rows and the service act on, read from a message's MSG_TYPE and
 * other attributes: red packets and transfers (and their answers), notices, @-mentions, and which
 * side a red-packet answer belongs to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversionUtilsTest {

    @Before
    public void loggedInAsMe() throws Exception {
        Field f = XsyIMClient.class.getDeclaredField("mLoginedXmppId");
        f.setAccessible(true);
        f.set(null, "me@im.example");
    }

    /**
     * Builds an incoming text message from `other`; a null type leaves `MSG_TYPE` unset, which the
     * tests use as plain text.
     */
    private static XsyMessage received(String type) {
        XsyMessage m = XsyMessage.createReceiveMessage(XsyMessage.Type.TXT, "other@im.example");
        if (type != null) {
            m.setAttribute("MSG_TYPE", type);
        }
        return m;
    }

    @Test
    public void moneyMessagesAndTheirAnswers() {
        XsyMessage packet = received("READ_PACKET_ACTION");
        assertTrue(ConversionUtils.isReadPacket(packet));
        // A red packet is an action to confirm, not a notice line in the chat.
        assertTrue("a packet must be confirmed as received", ConversionUtils.messageNeedCheck(packet));
        assertFalse(ConversionUtils.isNoice(packet));

        XsyMessage transfer = received("TRANSFER_BANLANCE");
        assertTrue(ConversionUtils.isTransfer(transfer) && ConversionUtils.isSendTransfer(transfer));
        assertTrue(ConversionUtils.messageNeedCheck(transfer));

        // A collected transfer counts as a transfer and as its answer, but not as a new send. It
        // needs confirming rather than checking.
        XsyMessage collected = received("TRANSFER_MONEY_COLLECTION");
        assertTrue(ConversionUtils.isTransfer(collected) && ConversionUtils.isTransferBack(collected));
        assertFalse(ConversionUtils.isSendTransfer(collected));
        assertTrue(ConversionUtils.messageNeedConfirm(collected));

        XsyMessage drawn = received("READ_PACKET_BACK");
        // `MESSAGE_PACK_FROM` names who sent the packet; `isMySendRedPacket` is true only when it
        // equals the name passed in, as the two asserts below show.
        drawn.setAttribute("MESSAGE_PACK_FROM", "me");
        assertTrue("the answer to a packet is a notice", ConversionUtils.isNoice(drawn));
        assertTrue(ConversionUtils.isMySendRedPacket(drawn, "me"));
        assertFalse(ConversionUtils.isMySendRedPacket(drawn, "someone"));

        // This has the same type attribute as the packet above but is an image message. It shows
        // that the money check also depends on the message kind.
        XsyMessage image = XsyMessage.createReceiveMessage(XsyMessage.Type.IMAGE, "other@im.example");
        image.setAttribute("MSG_TYPE", "READ_PACKET_ACTION");
        assertFalse("only text messages carry money", ConversionUtils.messageNeedCheck(image));
    }

    @Test
    public void noticesMentionsAndDirection() {
        // Every type in this list must be shown as a notice; each assert names the type that
        // fails.
        for (String notice : new String[]{"REVOKE_ACTION", "CREATE_GROUP", "GROUP_INVITE_ACTION", "GROUP_NAME_CHANGE",
                "MESSAGE_FOCUS_TYPE", "MSG_MESSAGE_GROUP_COLLECT", "MSG_MESSAGE_GROUP_FORWARD", "MESSAGE_lcoal_NOTCIE"}) {
            assertTrue(notice, ConversionUtils.isNoice(received(notice)));
        }
        assertFalse(ConversionUtils.isNoice(received(null)));
        assertFalse("an unknown type is plain text", ConversionUtils.isNoice(received("SOMETHING_ELSE")));

        XsyMessage at = received("MESSAGE_GROUP_AT");
        // The member list is comma-separated and matched exactly: "a,me,b" contains `me`, while
        // "a, me" holds " me" with a space and does not match.
        at.setAttribute("MESSAGE_GROUP_AT_MEMBER", "a,me,b");
        assertTrue(ConversionUtils.isAtMeGroupMsg(at));
        at.setAttribute("MESSAGE_GROUP_AT_MEMBER", "a, me");
        assertFalse("entries are not trimmed", ConversionUtils.isAtMeGroupMsg(at));

        XsyMessage call = received(null);
        // The voice-call flag alone makes a message a long voice message and not a long video one.
        call.setAttribute("is_voice_call", true);
        assertTrue(ConversionUtils.isLongVoice(call));
        assertFalse(ConversionUtils.isLongVedio(call));

        XsyMessage mine = XsyMessage.createTxtSendMessage("hi", "other@im.example");
        assertTrue(ConversionUtils.isSend(mine) && !ConversionUtils.isReceive(mine));
        // The sender is the local part of the id set in `loggedInAsMe`, not the full JID.
        assertEquals("me", mine.getFrom());
        assertTrue(ConversionUtils.isReceive(received(null)));
    }
}
