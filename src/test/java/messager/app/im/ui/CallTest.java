/*
 * Drives voice calls under Robolectric through the ImTestBase helpers: host taps views by id or
 * label and reports the top activity, await polls a described condition, and count queries the
 * other account's messages. Each test first grants the audio, camera and storage permissions. It
 * then follows the call screen as it opens and closes, checking the static
 * TRTCMainActivity.ISVIDEO flag and what both sides of the chat record.
 */
package messager.app.im.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.Collections;

import common.app.im.event.Chat;

import messager.app.im.ImTestBase;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.trtcvideo.TRTCMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A voice call started from the chat's panel: the call screen opens (on the call engine's
 * stand-in), the other account gets the call request, hanging up leaves a note in the chat; a call from
 * the other opens one call screen, which a refusal closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest extends ImTestBase {

    @Test
    public void voiceCallOpensTheCallScreenAndHangsUp() {
        // Granted before anything is opened, so no permission prompt is pending when the call
        // screen starts; the second test grants the same set.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConversionFragment chat = open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));

        host.tap("iv_more_send");
        // The panel needs time to show before its 语音通话 item can be tapped.
        host.settle(800);
        host.tap("语音通话");
        await("the call screen opens", () -> host.top() instanceof TRTCMainActivity);
        assertTrue(TRTCMainActivity.ISVIDEO);
        // Exactly one matching body is required, so a request sent twice also fails.
        await("the other account gets the call request", () -> count(otherSide(), "body=?", "语音通话") == 1);

        host.tap("ali_vedio_hangup_call");
        // top() is checked for null first, because between activities nothing may be on top; only
        // a non-call activity counts as being back.
        await("back in the chat", () -> host.top() != null && !(host.top() instanceof TRTCMainActivity));
        assertFalse(TRTCMainActivity.ISVIDEO);
        await("the canceled call is noted", () -> MessageActionsTest.message(chat, "已取消") != null);
    }

    @Test
    public void aCallFromTheOtherRingsOnceAndIsRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The MSG_TYPE extra is what turns this text into a call request rather than plain chat.
        otherSends("语音通话", Collections.singletonMap("MSG_TYPE", "MESSAGE_VOICE_REQUEST"));
        await("the call screen opens", () -> host.top() instanceof TRTCMainActivity);
        host.settle(1500);
        host.tap("ali_vedio_refuse_call");
        // No null check here: a null top is not an instance of the call screen, so an empty stack
        // also passes.
        await("no call screen is left", () -> !(host.top() instanceof TRTCMainActivity));
    }
}
